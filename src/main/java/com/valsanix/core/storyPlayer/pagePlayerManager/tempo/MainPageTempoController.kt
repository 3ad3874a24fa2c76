/*
 * Counts down a beat on a lazily created timer and, when a run finishes, tells the registered
 * TempoListener through onTempoTick after a 100 ms delay. startTempo and stopTempo reset or cancel
 * that shared timer inside the activity's lifecycleScope. Lifecycle callbacks registered at
 * construction pause the timer and set the paused flag, then clear the flag and resume the timer.
 * The finish handler delivers nothing while paused, after the activity is destroyed, or with no
 * callback set.
 */
package com.valsanix.core.storyPlayer.pagePlayerManager.tempo

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import animation.ActivityLifecycleAdapter
import com.valsanix.core.util.CountDownTimer2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainPageTempoController(val activity: AppCompatActivity) : TempoControl {
    private var callback: TempoListener? = null
    private var paused = false
    private val tag = "MainPageTempoController"
    /**
     * Built on first use and shared by start, stop and the lifecycle hooks; it keeps a reference
     * back to this controller.
     */
    private val timer: BeatCountDownTimer by lazy { BeatCountDownTimer(this) }

    init {
        registerActivityCallbacks()
    }

    override fun stopTempo() {
        activity.lifecycleScope.launch {
            timer.cancel()
            Log.e(tag,  "stop")
        }
    }

    override fun startTempo() {
        activity.lifecycleScope.launch {
            // Cancelling first makes every startTempo restart the countdown instead of continuing
            // the current run.
            timer.cancel()
            timer.start()
            Log.e(tag, "start")
        }
    }

    fun registerActivityCallbacks() {
        activity.registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {

            override fun onActivityResumed(activity: Activity) {
                if(paused){
                    paused = false
                }
                // Resume runs on every activity resume, not only after a recorded pause.
                timer.resume()
            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
                timer.pause()
                // The flag also stops onTimerFinish from notifying if the count ends while paused.
                paused = true
            }
        })
    }

    fun setCallback(callback: TempoListener) {
        this.callback = callback
    }

    class BeatCountDownTimer(private val controller: MainPageTempoController) : CountDownTimer2(30000, 1000) {
        /**
         * Callback fired on regular interval
         * @param millisUntilFinished the amount of time until finished
         */
        @SuppressLint("StringFormatMatches")
        override fun onTick(millisUntilFinished: Long) {
            if (!controller.activity.isDestroyed && !controller.paused) {
            }
        }

        /**
         * Callback fired when the time is up
         */
        override fun onTimerFinish() {
            if (!controller.activity.isDestroyed && !controller.paused) {
                controller.activity.lifecycleScope.launch {
                    // The delay runs in lifecycleScope, so destroying the activity during the wait
                    // cancels the tick.
                    delay(100)
                    controller.callback?.onTempoTick()
                }
            }
        }
    }
}
