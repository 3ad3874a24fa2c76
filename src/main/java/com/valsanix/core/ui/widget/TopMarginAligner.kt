package com.valsanix.core.ui.widget

import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 两个 View 顶边对齐工具
 *
 * 对齐规则：锚点 View 的 topMargin = 参照 View 高度 × 参照系数 - 目标 View 高度 × 目标系数
 */
object TopMarginAligner {
    /**
     * 默认参照系数
     */
    private const val mChangeAlignRefFactor = 0.1f

    /**
     * 默认目标系数
     */
    private const val mChangeAlignTargetFactor = 0.06f

    /**
     * 在参照 View 布局完成后设置锚点 View 的 topMargin
     *
     * @param referenceView 参照 View（如 viewBaseBg）
     * @param targetView 目标 View（如 ivBaseShader）
     * @param anchorView 需要设置 topMargin 的 View
     * @param referenceFactor 参照系数，默认 0.1
     * @param targetFactor 目标系数，默认 0.06
     */
    fun alignTopMargin(
        referenceView: View,
        targetView: View,
        anchorView: View,
        referenceFactor: Float = mChangeAlignRefFactor,
        targetFactor: Float = mChangeAlignTargetFactor,
    ) {
        // Registered on the reference view's observer so the heights are read on the next layout
        // pass, after measuring; read earlier they would be 0.
        referenceView.viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutMarginListener(
                referenceView = referenceView,
                referenceFactor = referenceFactor,
                targetView = targetView,
                targetFactor = targetFactor,
                anchorView = anchorView,
            ),
        )
    }

    /**
     * 使用固定系数的便捷方法
     * 系数：参照 0.109，目标 0.202
     */
    fun alignTopMarginWithDefaults(
        viewBaseBg: View,
        ivBaseShader: View,
        alignmentAnchor: View,
    ) {
        alignTopMargin(
            referenceView = viewBaseBg,
            targetView = ivBaseShader,
            anchorView = alignmentAnchor,
            referenceFactor = 0.109f,
            targetFactor = 0.202f,
        )
    }

    /**
     * 监听类：布局完成后设置锚点 View 的 topMargin 并移除自身
     */
    class GlobalLayoutMarginListener(
        private val referenceView: View,
        private val referenceFactor: Float,
        private val targetView: View,
        private val targetFactor: Float,
        private val anchorView: View,
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Removed first so the margin is applied only once. Setting layoutParams below
            // triggers another layout pass, which would otherwise call this again.
            referenceView.viewTreeObserver.removeOnGlobalLayoutListener(this)

            // 按照系数计算像素高度，各自取整
            val refHeightPx = (referenceView.height * referenceFactor).toInt()
            // Each product is truncated before subtracting. Example: 1000 × 0.109 = 109 and 500 ×
            // 0.202 = 101, so the margin is 8. It goes negative when the target part is larger.
            val targetHeightPx = (targetView.height * targetFactor).toInt()

            // 差值作为锚点 View 的 topMargin
            val topMarginPx = refHeightPx - targetHeightPx

            // 只修改 topMargin，保留其他现有 margin
            val params = anchorView.layoutParams as ConstraintLayout.LayoutParams
            // The cast throws ClassCastException unless the anchor's parent gives it
            // ConstraintLayout.LayoutParams.
            params.topMargin = topMarginPx
            // Reassigning the params requests a layout, so the new margin takes effect.
            anchorView.layoutParams = params
        }
    }
}
