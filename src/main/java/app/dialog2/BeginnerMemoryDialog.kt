/*
 * Shows a full-screen dimmed overlay with one button, which the caller places by pixel margins,
 * and an image that bobs up and down. The caller builds the dialog, assigns listener, then calls
 * animateFrom to place the button and create the bobbing animator. After that, onStart restarts
 * the animator and onStop cancels it as the dialog is shown and hidden. Taps on the button are
 * passed to listener.
 */
package app.dialog2

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.valsanix.feature.databinding.DialogTravel2BeginnerMemoryBinding
import com.valsanix.lib_common_ui.R
import com.valsanix.lib_utils.util.ScreenUtil
import com.valsanix.lib_utils.util.StatusBarUtil

class BeginnerMemoryDialog(context: Context, themeResId: Int): Dialog(context, themeResId) {

    constructor(context: Context): this(context, R.style.transparentBackSimpleDialog)

    /**
     * Must be assigned before the button can be tapped, because it is lateinit and a tap while it
     * is unset throws.
     */
    lateinit var listener: ClickListener
    lateinit var binding: DialogTravel2BeginnerMemoryBinding
    /**
     * Stays null until animateFrom runs, so onStart has nothing to restart before then.
     */
    private var animator: ValueAnimator? = null


    init {
        initView()
    }

    fun initView() {
        binding = DialogTravel2BeginnerMemoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //全屏显示布局
        window?.apply {
            val params = attributes
            params.gravity = Gravity.CENTER
            //背景全屏
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ScreenUtil.getScreenHeight(context) - StatusBarUtil.getStatusBarHeight(context)
            params.height =  ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
            setBackgroundDrawableResource(R.color.base_transparent_60)
        }
        binding.btnLcb.setOnClickListener {
            listener.onClick()
        }
    }

    /**
     * 设置按钮位置，并启动上下动画
     */
    fun animateFrom(data: IntArray) {
        //按钮{ x, y }
        binding.btnLcb.apply {
            // data is {x, y} in pixels and becomes the left and top margins, so it needs at least
            // two entries. The cast expects the button's parent to be a ConstraintLayout.
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.leftMargin = ((data[0]))
            params.topMargin = ((data[1]))
            layoutParams = params
        }
        //上下动画
        val animator = ValueAnimator.ofFloat(-25f, 5f).apply {
            addUpdateListener {
                binding.imageView15.translationY = (it.animatedValue as Float)
            }
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
        this.animator = animator
        animator.start()
    }

    override fun onStart() {
        super.onStart()
        animator?.let { if (!it.isStarted) it.start() }
    }

    override fun onStop() {
        super.onStop()
        animator?.cancel()
    }

    interface ClickListener {
        fun onClick()
    }
}
