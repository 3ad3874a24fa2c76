/*
 * A full-screen hint overlay that places its btnLcb button at caller-given margins and makes
 * ivIcon bob up and down in an endless animation. setMarginsAndAnimate creates the animator and
 * keeps it in iconAnimator. onStop cancels it and onStart restarts it, so the motion runs only
 * while the dialog is visible. Tapping btnLcb calls listener.onConfirm if a listener is set,
 * without dismissing.
 */
package app.dialog2

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.valsanix.feature.databinding.ActivityBeginnerTraverseOneBinding
import com.valsanix.lib_common_ui.R
import com.valsanix.lib_utils.util.ScreenUtil
import com.valsanix.lib_utils.util.StatusBarUtil

class TraverseHintDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    constructor(context: Context) : this(context, R.style.transparentBackSimpleDialog)
    var listener:TraverseListener?=null

    interface TraverseListener {
        fun onConfirm()
    }

    private var binding: ActivityBeginnerTraverseOneBinding? = null
    private var iconAnimator: ValueAnimator? = null

    init {
        initView()
    }

    fun initView() {
        binding = ActivityBeginnerTraverseOneBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        window?.apply {
            val attributes = attributes
            attributes.gravity = Gravity.CENTER
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Sizes are queried, but the height stays match_parent
            ScreenUtil.getScreenHeight(this@TraverseHintDialog.context)
            StatusBarUtil.getStatusBarHeight(this@TraverseHintDialog.context)
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            setAttributes(attributes)
            setBackgroundDrawableResource(R.color.base_transparent_30)
            // These type, flag and format changes come after the first setAttributes, so the
            // second call below is what applies them to the window.
            attributes.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
            attributes.flags = attributes.flags or
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            attributes.format = PixelFormat.TRANSLUCENT
            setAttributes(attributes)

        }

        binding!!.btnLcb.setOnClickListener {
            listener?.onConfirm()
        }

    }
    fun setMarginsAndAnimate(leftMargin: Int, topMargin: Int) {
        val binding = binding!!
        // The cast needs btnLcb's parent to be a ConstraintLayout, and the margins are taken in
        // pixels, as layout params are.
        val params = binding.btnLcb.layoutParams as ConstraintLayout.LayoutParams
        params.leftMargin = leftMargin
        params.topMargin =topMargin
        binding.btnLcb.layoutParams=params
        // Cancelling the old animator stops repeated calls from running several animators against
        // the same view.
        iconAnimator?.cancel()
        val animator =
            ValueAnimator.ofFloat(-25f, 5f)
        animator.addUpdateListener { animation ->
            val floatValue = animation.animatedValue as Float
            this@TraverseHintDialog.binding!!.ivIcon.translationY = floatValue
        }
        animator.duration = 1000
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE
        animator.start()
        iconAnimator = animator
    }

    override fun onStart() {
        super.onStart()
        // A cancelled animator reports isStarted false, so reopening after onStop resumes the
        // motion; one still running is left alone.
        iconAnimator?.let { if (!it.isStarted) it.start() }
    }

    override fun onStop() {
        super.onStop()
        iconAnimator?.cancel()
    }
}
