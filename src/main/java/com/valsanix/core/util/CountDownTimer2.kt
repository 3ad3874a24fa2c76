/*
 * Runs a pausable countdown by posting one Runnable to a main-thread Handler, and that Runnable
 * reschedules itself until the deadline passes. The deadline is kept as an elapsedRealtime value,
 * so changes to the wall clock do not shift it. pause stores the time remaining, and resume builds
 * a new deadline from it.
 */
package com.valsanix.core.util

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * A countdown on the main thread that can be paused and resumed. It calls onTick every
 * countDownInterval ms while running and onFinish when the time is up; onFinish calls
 * onTimerFinish unless a subclass overrides it.
 */
abstract class CountDownTimer2(
    private val millisInFuture: Long,
    private val countDownInterval: Long
) {
    private val handler = Handler(Looper.getMainLooper())
    private var stopTimeInFuture = 0L
    private var millisLeftWhenPaused = 0L
    private var running = false
    private var paused = false

    private val tick = object : Runnable {
        override fun run() {
            // A tick that runs after running was cleared ends without rescheduling itself.
            if (!running) return
            val left = stopTimeInFuture - SystemClock.elapsedRealtime()
            if (left <= 0) {
                running = false
                onFinish()
            } else {
                onTick(left)
                // The last delay shrinks to the time left. A 10000 ms countdown with 3000 ms steps
                // ticks near 10000, 7000, 4000 and 1000, then waits 1000 ms and finishes. Time
                // spent in onTick pushes the later ticks back.
                handler.postDelayed(this, minOf(left, countDownInterval))
            }
        }
    }

    abstract fun onTick(millisUntilFinished: Long)

    open fun onFinish() {
        onTimerFinish()
    }

    open fun onTimerFinish() {}

    /** Starts the full countdown; a countdown already running goes on from where it is. */
    fun start(): CountDownTimer2 {
        if (!running) {
            paused = false
            run(millisInFuture)
        }
        return this
    }

    /** Stops the countdown; onFinish is not called. */
    fun cancel() {
        handler.removeCallbacks(tick)
        running = false
        paused = false
    }

    /** Holds a running countdown where it is. */
    fun pause() {
        if (!running) return
        // Clamped at zero, so resuming a countdown whose deadline has already passed finishes on
        // the first tick.
        millisLeftWhenPaused = maxOf(0L, stopTimeInFuture - SystemClock.elapsedRealtime())
        handler.removeCallbacks(tick)
        running = false
        paused = true
    }

    /** Continues a paused countdown with the time it had left; does nothing otherwise. */
    fun resume() {
        if (!paused) return
        paused = false
        run(millisLeftWhenPaused)
    }

    private fun run(millis: Long) {
        running = true
        stopTimeInFuture = SystemClock.elapsedRealtime() + millis
        // Removing first keeps only one tick queued when run is called again.
        handler.removeCallbacks(tick)
        handler.post(tick)
    }
}
