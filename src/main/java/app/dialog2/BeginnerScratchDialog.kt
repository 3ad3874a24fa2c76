/*
 * Shows a full-screen scratch-card overlay that reports completion and closes when a finger is
 * lifted anywhere on its layout, and can loop a hand image along a curved path. The caller assigns
 * scratchListenerr, shows the dialog, then calls startAnimation. The loop stops once the dialog is
 * dismissed or the animation is cancelled.
 */
package app.dialog2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Path
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.valsanix.feature.R
import com.valsanix.feature.databinding.DialogTravelBeginnerScratchBinding
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_utils.util.ScreenUtil
import com.valsanix.lib_utils.util.StatusBarUtil

/**
 * 刮刮卡
 */
class BeginnerScratchDialog : Dialog {
    lateinit var binding: DialogTravelBeginnerScratchBinding


    constructor(context: Context) : this(context, R.style.transparentBackSimpleDialog)

    constructor(context: Context, theme: Int) : super(context, theme) {
        initView()
    }

    /**
     * Converts dp to pixels by the screen density; with density 3, 190dp gives 570px.
     */
    fun dpToPx(dp: Float): Float {
        val density = context.resources.displayMetrics.density
        return dp * density
    }

    private fun initView() {
        binding = DialogTravelBeginnerScratchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val win = window
        if (win != null) {
            val wlp = win.attributes
            wlp.gravity = Gravity.CENTER
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
            val absHeight =
                ScreenUtil.getScreenHeight(context) - StatusBarUtil.getStatusBarHeight(context)
            wlp.height = ViewGroup.LayoutParams.MATCH_PARENT
            win.attributes = wlp
            win.setBackgroundDrawableResource(com.valsanix.lib_common_ui.R.color.base_transparent_30)
        }

        // A release anywhere in the layout calls scratchListenerr and dismisses the
        // dialog.
        binding.layout.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Claiming ACTION_DOWN is what lets the layout receive the later ACTION_UP; every
                // other action, including the release, returns false.
                if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
                    return true
                } else if (event != null && event.getAction() == MotionEvent.ACTION_UP) {
                    // scratchListenerr is lateinit, so it must be assigned before the first
                    // release or this line throws.
                    scratchListenerr.onScratchComplete()
                    dismiss()
                }
                return false
            }
        })
    }


    /**
     * 开始动画
     */
    fun startAnimation() {
        val widthinit  =  dpToPx(190f)
        val heightinitt = dpToPx(312f)
         HiLog.logDebug("==wid="+widthinit+"==height="+heightinitt)

         val path = Path()
         path.moveTo(widthinit,heightinitt)
         //控制点
        val controllL = 120f
         // The curve bends toward a control point offset in raw pixels, 120 left and 120 down, and
         // ends 200 pixels lower; with density 2 that is (380, 624) through (260, 744) to (380,
         // 824).
         path.quadTo(
            widthinit - controllL, heightinitt + 120f,
            widthinit, heightinitt + 200f
        )

         val animate = ObjectAnimator.ofFloat(binding.ivHand, "x", "y", path)
         animate.setDuration(2000);

         // 动画结束后重新开始，循环播放
         animate.addListener(object : Animator.AnimatorListener {

             // Set by cancel(), which fires onAnimationCancel before onAnimationEnd, so the end
             // handler sees it and stops; the same listener serves every restart, so a cancelled
             // loop stays stopped.
             var cancelled = false

             override fun onAnimationCancel(animation: Animator) {
                 cancelled = true

             }

             // Starting again on each end while shown and not cancelled makes the 2-second hand motion loop.
             override fun onAnimationEnd(animation: Animator) {
                 HiLog.logDebug("结束了==动画")
                 if (!cancelled && isShowing) animate.start();
             }

             override fun onAnimationRepeat(animation: Animator) {

             }

             override fun onAnimationStart(animation: Animator) {
                 HiLog.logDebug("结束了==开始")
             }
         })

        // Call after show(): the first end checks isShowing, which is false before showing, so the
        // hand would move only once.
        animate.start()
    }


    //刮刮卡结束
    interface ScratchListener{
        fun onScratchComplete()
    }

    lateinit var scratchListenerr:ScratchListener
}
