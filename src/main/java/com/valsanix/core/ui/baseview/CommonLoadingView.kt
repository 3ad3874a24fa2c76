/*
 * Full-screen loading overlay attached to a window decor. startLoading shows it and runs a
 * 10-second simulated progress animation. When that animation ends, or when the delay from
 * dismissAfter expires, dismissLoading hides the overlay and runs the actions queued by
 * postAfterLoading. Actions posted while it is hidden run at once. removeRoot cancels the
 * animation, detaches the view and drops queued actions without running them.
 */
package com.valsanix.core.ui.baseview

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.valsanix.core.databinding.CommonPageLoadingDialogBinding
import com.valsanix.core.util.LogUtil

class CommonLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding = CommonPageLoadingDialogBinding.inflate(
        LayoutInflater.from(this.context),
        this, true
    )

    /**
     * Counts from 0 to 100 over 10000 ms with deceleration, so progress slows near the end. The
     * apply block runs initViews and initProgress during construction, after binding has been
     * inflated.
     */
    private val progressAnimator = ValueAnimator.ofInt(0, 100).also {
        it.duration = 10000
        it.interpolator = DecelerateInterpolator()
    }.apply {
        initViews()
        initProgress()
    }

    /**
     * Callbacks keyed by name and run on dismissal; posting a key that is already present replaces
     * the earlier action.
     */
    private val pendingActions = mutableMapOf<String, () -> Unit>()
    /**
     * This main-looper handler carries only the delayed dismissal.
     */
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        const val RANDOM_TIP_FILE = "randomTip.json"
    }


    var tips: List<String> = ArrayList()

    private fun initViews() {
    }


    fun addRoot(decorView: View) {
        LogUtil.logByClass(this@CommonLoadingView, "addRoot")
        if (decorView is ViewGroup) {
            if (decorView.indexOfChild(this@CommonLoadingView) == -1) {
                decorView.addView(this@CommonLoadingView)
            }
        }
        // Attaching never shows the overlay; startLoading must be called to display it.
        visibility = GONE
    }

    fun removeRoot(decorView: View) {
        visibility = GONE
        progressAnimator.cancel()
        if (decorView is ViewGroup) {
            if (decorView.indexOfChild(this@CommonLoadingView) != -1) {
                decorView.removeView(this@CommonLoadingView)
            }
        }
        pendingActions.clear()
    }

    /**
     * hook after view stop loading
     */
    fun postAfterLoading(key: String = "", run: () -> Unit) {
        // Without a key, the current time in milliseconds is used, so two keyless posts in the
        // same millisecond share a key and the later one replaces the earlier.
        val k = key.ifEmpty { System.currentTimeMillis().toString() }
        if (isVisible) {
            pendingActions[k] = run
        } else {
            run()
        }
    }

    fun removePendingAction(key: String) {
        pendingActions.remove(key)
    }

    fun dismissAfter(milli: Long = 5000) {
        if (isVisible) {
            // Removing all pending messages means only the latest dismissAfter delay applies.
            // Nothing happens when the view is hidden.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ dismissLoading() }, milli)
        }
    }

    /**
     * 开始 Loading 动画
     * 封装了 ValueAnimator 做了模拟进度
     */
    fun startLoading() {
        LogUtil.logByClass(this@CommonLoadingView, "startLoading")
        // A visible view is already loading, so calling again does not restart progress.
        if (isVisible) return
        visibility = View.VISIBLE
        startAnimator()
    }

    /**
     * Resets progress to 0. The empty click listener makes the loading layout clickable, so it
     * takes taps instead of letting them reach the views beneath.
     */
    fun initProgress() {
        updateProgress(0)
        binding.loadingLayout.setOnClickListener {
        }
    }

    private fun dismissLoading() {
        LogUtil.logByClass(this@CommonLoadingView, "dismissLoading")
        this@CommonLoadingView.visibility = View.GONE
        progressAnimator.cancel()
        // mutableMapOf keeps insertion order, so actions run in the order they were posted; the
        // map is cleared only after all of them have run.
        pendingActions.onEach {
            it.value.invoke()
        }
        pendingActions.clear()
    }


    fun startAnimator() {
        progressAnimator.cancel()
        progressAnimator
            .addUpdateListener { animation ->
                updateProgress(animation.animatedValue as Int)
            }
        progressAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // When a run reaches 100, the overlay hides and queued actions are flushed.
            override fun onAnimationEnd(animation: Animator) {
                dismissLoading()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        progressAnimator.start()
    }

    fun updateProgress(progress: Int) {
    }
}
