/*
 * Draws its text three times per frame: with a shadow offset up-left, with one offset down-right,
 * then with no shadow, so clean glyphs sit above both shadows.
 */
package com.valsanix.lib_common_ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 带有双重阴影的文本视图
 */
class DoubleShadowTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(
    context,
    attrs,
    defStyleAttr
) {

    // 阴影半径
    private val shadowRadius = 8f

    // 阴影偏移
    private val shadowDx = 6f
    private val shadowDy = 6f

    // 阴影颜色
    private val shadowColorNegative = Color.parseColor("#0B0A12")
    private val shadowColorPositive = Color.parseColor("#0B0A12")

    init {
        this.let { setLayerType(LAYER_TYPE_SOFTWARE, null) }
    }

    override fun onDraw(canvas: Canvas) {
        // Both passes use the same radius and color; only the signs of dx and dy differ.
        paint.setShadowLayer(shadowRadius, -shadowDx, -shadowDy, shadowColorNegative)
        super.onDraw(canvas)

        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorPositive)
        super.onDraw(canvas)
        // Clearing the shadow before the last pass stops it from carrying over to later draws that
        // use this paint.
        paint.clearShadowLayer()
        super.onDraw(canvas)
    }
}
