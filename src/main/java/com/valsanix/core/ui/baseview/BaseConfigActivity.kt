/*
 * Base activity that adds two overlays to each screen built on it. One is a CommonLoadingView
 * attached to the window decor in onCreate; it is shown on start and resume when showLoading is
 * set, and hidden on pause. The other is a tap effect that plays a Lottie animation centred on
 * each touch-down point. hookAfterLoading lets subclasses defer work until the loading view hides.
 * The loading view is detached in onDestroy before the superclass teardown.
 */
package com.valsanix.core.ui.baseview

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.ContentFrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.valsanix.core.ui.widget.WidgetScaleUtil

open class BaseConfigActivity : TiaBaseActivity() {
    /**
     * This is created in onCreate and is null before that; while it is null, hookAfterLoading runs
     * its action at once.
     */
    var loadingView: CommonLoadingView? = null
    /**
     * Read only by refreshLoading, so a change takes effect at the next onStart or onResume.
     */
    var showLoading = false
    var hasTouchEvent3 = false

    var wantLoading = true

    override fun getBindingView(): View? {
        return null
    }

    override fun initEvents() {

    }

    override fun initPresenters() {

    }

    override fun initViews() {

    }

    /**
     * The loading view runs afterRun immediately when it is hidden, or queues it until it is
     * dismissed.
     */
    fun hookAfterLoading(afterRun: () -> Unit) {
        if (loadingView == null) {
            afterRun()
        } else {
            loadingView?.postAfterLoading(run = afterRun)
        }
    }


    val noopLazyO by lazy { }
    val noopLazyL by lazy { }

    fun onStartHook() {
        // do nothing
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    fun refreshLoading() {
        if (showLoading) {
            loadingView?.startLoading()
        }
    }

    /**
     * Only ACTION_DOWN is handled here, and the event is still passed to super, so the effect
     * never consumes the touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            if (it.action == MotionEvent.ACTION_DOWN) {
                val x = it.x.toInt()
                val y = it.y.toInt()
                // The overlay frame is added to the content view on the first touch and sized to
                // fill it.
                findViewById<ContentFrameLayout>(android.R.id.content)?.also { view ->
                    if (view.indexOfChild(frameLayout) == -1) {
                        view.addView(frameLayout)
                        frameLayout.layoutParams.let { p ->
                            p.width = ViewGroup.LayoutParams.MATCH_PARENT
                            p.height = ViewGroup.LayoutParams.MATCH_PARENT
                            frameLayout.layoutParams = p
                        }
                    }
                }
                // Clearing the frame first stops the single animation view from being added twice.
                frameLayout.removeAllViews()
                frameLayout.addView(animationView)
                animationView.layoutParams.run {
                    val p = this as FrameLayout.LayoutParams
                    p.width = WidgetScaleUtil.toScreenInt(100)
                    p.height = WidgetScaleUtil.toScreenInt(100)
                    // Subtracting half the size centres the effect on the touch. For example, if
                    // toScreenInt(50) returns 75, a tap at x=300 gives a left margin of 225.
                    p.setMargins(x - WidgetScaleUtil.toScreenInt(50), y - WidgetScaleUtil.toScreenInt(50), 0, 0)
                    animationView.layoutParams = p
                }
                animationView.playAnimation()
                animationView.visibility = View.VISIBLE
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    val animationView by lazy {
        LottieAnimationView(this).also {
            it.imageAssetsFolder = "click/"
            it.setAnimation("touch_animate.json")
            // 动画重复播放的方式，RESTART 表示从头开始播放
            it.repeatMode = LottieDrawable.RESTART
            // 表示重复播放一次
            it.repeatCount = 1
            // Visibility follows playback: the view is shown at fraction 0 and hidden at fraction
            // 1, so it does not linger once the animation has played.
            it.addAnimatorUpdateListener { value ->
                if (value.animatedFraction == 0F) {
                    it.visibility = View.VISIBLE
                } else if (value.animatedFraction == 1F) {
                    it.visibility = View.GONE
                }
            }
        }
    }

    val frameLayout by lazy {
        FrameLayout(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // addRoot leaves the view GONE; refreshLoading then shows it only if showLoading is
        // already true.
        loadingView = CommonLoadingView(this).also {
            val rootView = window.decorView
            it.addRoot(rootView)
        }
        refreshLoading()
    }


    override fun onDestroy() {
        loadingView?.also {
            it.removeRoot(window.decorView)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // With a zero delay the view hides right after pause and flushes its queued actions, but
        // only if it was visible.
        loadingView?.dismissAfter(0)
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        refreshLoading()
        super.onResume()
    }

    override fun onStart() {
        refreshLoading()
        super.onStart()
        onStartHook()
    }

    override fun onStop() {
        super.onStop()
    }
}
