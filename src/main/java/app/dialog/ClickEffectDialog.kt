/*
 * Shows a small transparent dialog whose root view is moved to a given point and plays a 500 ms
 * scale-and-fade-in there. The constructor inflates the layout and sizes the window, so binding is
 * ready before playClickAnimation is called.
 */
package app.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.view.animation.AccelerateDecelerateInterpolator
import com.valsanix.core.databinding.ClickViewLayoutBinding
import com.valsanix.lib_common_ui.R
import com.valsanix.lib_log.dpToPx
import com.valsanix.lib_utils.util.ScreenUtil
import com.valsanix.lib_utils.util.StatusBarUtil

class ClickEffectDialog @JvmOverloads constructor(
    context: Context,
    themeResId: Int = R.style.transparentBackSimpleDialog2
) : Dialog(context, themeResId) {
    /**
     * Assigned in initWindow, which runs from init, so it is set once construction ends.
     */
    lateinit var binding: ClickViewLayoutBinding

    init {
        initWindow()
    }

    fun initWindow() {
        binding = ClickViewLayoutBinding.inflate(layoutInflater)
        setContentView(
            binding.root
        )
        window?.let {
            val params = it.attributes
            // The window ends up 80 dp square, converted to pixels with the current resources.
            params.width = dpToPx(80f, context.resources)
            params.height = ScreenUtil.getScreenHeight(context) - StatusBarUtil.getStatusBarHeight(context)
            params.height = dpToPx(80f, context.resources)
            it.attributes = params
            it.setBackgroundDrawableResource(R.color.transparent)
        }
    }

    /**
     * 在对应位置生成一个动画
     */
    fun playClickAnimation(x: Float, y: Float) {
        // Centers the view on the point: with x = 300 and a width of 160 px, view.x becomes 220.
        // Width and height are integers, so halving drops an odd pixel, and before layout they are
        // 0.
        val view = binding.root
        //移动View
        view.x = x - view.width / 2
        view.y = y - view.height / 2
        //透明度，缩放变化
        val animatorScaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.2f, 1.2f)
        val animatorScaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.2f, 1.2f)
        val animatorAlpha = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1.0f)
        //设置时长
        animatorScaleX.duration = 500
        animatorScaleY.duration = 500
        animatorAlpha.duration = 500
        //设置插值器...
        animatorScaleX.interpolator = AccelerateDecelerateInterpolator()
        animatorScaleY.interpolator = AccelerateDecelerateInterpolator()
        animatorAlpha.interpolator = AccelerateDecelerateInterpolator()
        //播放动画
        AnimatorSet().apply {
            // Starting all three together keeps scale and alpha in step.
            playTogether(animatorScaleX, animatorScaleY, animatorAlpha)
            start()
        }
    }

}
