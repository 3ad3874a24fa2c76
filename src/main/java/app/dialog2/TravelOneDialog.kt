/*
 * Shows a full-screen dimmed overlay with a hand image that bobs without stopping, a tappable
 * button, and a title view. The caller positions the button and title and sizes the title in
 * pixels through setPositions. The bobbing animator is created and started in the constructor,
 * before the dialog is shown. onStart and onStop then restart and cancel it around each showing.
 * Taps on the button go to listener when one is set.
 */
package app.dialog2

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.valsanix.feature.databinding.DialogTravel2OneBinding
import com.valsanix.lib_common_ui.R
import com.valsanix.lib_utils.util.ScreenUtil
import com.valsanix.lib_utils.util.StatusBarUtil

class TravelOneDialog(context: Context, themeResId: Int): Dialog(context, themeResId) {

    constructor(context: Context): this(context, R.style.transparentBackSimpleDialog)

    /**
     * Nullable, so a tap made before a listener is assigned is ignored.
     */
    var listener: ClickListener? = null
    lateinit var binding: DialogTravel2OneBinding
    /**
     * Assigned in initView during construction, so onStart and onStop can use it without a null
     * check.
     */
    private lateinit var handAnimator: ValueAnimator


    init {
        initView()
    }

    fun initView() {
        binding = DialogTravel2OneBinding.inflate(layoutInflater)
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
        //上下动画
        val animator = ValueAnimator.ofFloat(-25f, 5f).apply {
            addUpdateListener {
                binding.ivHand.translationY = (it.animatedValue as Float)
            }
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
        animator.start()
        handAnimator = animator
        //点击事件
        binding.relativeLayout3.setOnClickListener {
            listener?.onClick()
        }
    }

    /**
     * 设置按钮位置，以及目标控件的位置和大小
     */
    fun setPositions(buttonPosition: IntArray, targetPosition: IntArray, width: Int, height: Int) {
        //按钮{ x, y }
        binding.relativeLayout3.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            // buttonPosition is {x, y} in pixels, used as left and top margins, so it needs at least two
            // entries.
            params.leftMargin = ((buttonPosition[0]))
            params.topMargin = ((buttonPosition[1]))
            layoutParams = params
        }

        //目标控件位置和大小
        binding.tvTitle.apply {
            // targetPosition positions tvTitle the same way, and width and height become its size in
            // pixels.
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.leftMargin = ((targetPosition[0]))
            params.topMargin = ((targetPosition[1]))
            params.width = width
            params.height = height
            layoutParams = params
        }
    }



    override fun onStart() {
        super.onStart()
        // On the first show the animator is already running from the constructor, so this is
        // skipped. After onStop has cancelled it, isStarted is false and it starts again from -25.
        if (!handAnimator.isStarted) handAnimator.start()
    }

    override fun onStop() {
        super.onStop()
        handAnimator.cancel()
    }

    interface ClickListener {
        fun onClick()
    }
}
