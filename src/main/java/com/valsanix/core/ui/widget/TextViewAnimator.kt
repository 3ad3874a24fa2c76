/*
 * Animates text into an AppCompatTextView one character at a time, using coroutines launched in
 * the lifecycle owner's scope. Each view keeps its running Job and a pause flag flow in its own
 * tags, so starting a new animation on a view cancels that view's previous one. Pause and resume
 * only toggle the flag, and the typing loops suspend before each character until it is false.
 * typeWriteContinuePause keeps the visible text when the new text extends it and types only the
 * rest.
 */
package com.valsanix.core.ui.widget

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.valsanix.core.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object TextViewAnimator {
    var DEFAULT_DELAY: Long = 120L
    /**
     * Shared by every view, and each typeWrite call overwrites it. Loops still running on other
     * views read it before every character, so they pick up the new pace.
     */
    private var currentDelay = DEFAULT_DELAY

    private fun AppCompatTextView.getTypingJob(): Job? {
        return getTag(R.id.tag_typing_job) as? Job
    }

    private fun AppCompatTextView.setTypingJob(job: Job?) {
        setTag(R.id.tag_typing_job, job)
    }

    // Lazy MutableStateFlow for pause/resume
    private fun AppCompatTextView.getPausedFlow(): MutableStateFlow<Boolean> {
        val key = R.id.tag_typing_is_paused_flow
        var flow = getTag(key) as? MutableStateFlow<Boolean>
        // Created on first use and stored on the view, so the pause state persists between typing
        // calls.
        if (flow == null) {
            flow = MutableStateFlow(false)
            setTag(key, flow)
        }
        return flow
    }

    // Maps a speed multiplier to a per-character delay in milliseconds
    fun delayForSpeed(speedMultiplier: Float): Long {
        // Only these exact float values match. For example, 2.5f or 1.0f fall through to
        // DEFAULT_DELAY.
        return when (speedMultiplier) {
            1.5f -> 80L  // 1.5x
            2.0f -> 60L  // 2x
            3.0f -> 40L  // 3x
            4.0f -> 30L  // 4x
            8.0f -> 15L  // 8x
            else -> DEFAULT_DELAY
        }
    }

    fun AppCompatTextView.stopTyping() {
        getTypingJob()?.cancel()
        // Clears the flag so that a later animation does not start paused.
        getPausedFlow().value = false
    }

    fun AppCompatTextView.pauseTyping() {
        getPausedFlow().value = true
    }

    fun AppCompatTextView.resumeTyping() {
        getPausedFlow().value = false
    }

    fun AppCompatTextView.typeWrite(
        lifecycleOwner: LifecycleOwner,
        text: String,
        delayMillis: Long = DEFAULT_DELAY
    ) {
        // Returns without cancelling a running animation or clearing the view.
        if (text.isEmpty()) return
        currentDelay = delayMillis
        var isFinish = false
        getTypingJob()?.cancel()
        getPausedFlow().value = false
        this.text = ""
        val job = lifecycleOwner.lifecycleScope.launch {
            val length = text.length
            var idx = 0
            // For "abc" (length 3), idx runs 0, 1, 2 and shows "a", "ab", "abc". The
            // post-increment test 2 < 2 then ends the loop.
            do {
                // Handle delay even for the first character
                delay(currentDelay)
                // A pause takes effect after the current delay and before the next character is
                // shown.
                getPausedFlow().first { paused -> !paused } // Wait until not paused
                this@typeWrite.text = text.take(idx + 1)
                isFinish = idx >= length - 1
            } while (idx++ < length - 1)
        }
        setTypingJob(job)
    }

    fun AppCompatTextView.typeWriteContinuePause(
        lifecycleOwner: LifecycleOwner,
        newText: String,
        interceptor: TimeSource
    ): Job {
        getTypingJob()?.cancel()
        // Reset the pause state when starting a new typing job
        getPausedFlow().value = false

        val currentVisibleText = this.text.toString()

        // Callers still receive a Job, even though nothing needs typing.
        if (newText == currentVisibleText && newText.isNotEmpty()) {
            val emptyJob = lifecycleOwner.lifecycleScope.launch { /* no-op */ }
            setTypingJob(emptyJob)
            return emptyJob
        }

        val prefixText: String
        val textToActuallyType: String

        // Visible "Hel" with new "Hello" keeps "Hel" and types "lo". Visible "Help" fails the
        // prefix test, so the view is cleared and all of "Hello" is typed.
        if (currentVisibleText.isEmpty() || currentVisibleText.length > newText.length || !newText.startsWith(currentVisibleText)) {
            prefixText = ""
            textToActuallyType = newText
            this.text = "" // Clear the TextView
        } else {
            prefixText = currentVisibleText
            textToActuallyType = newText.substring(prefixText.length)
        }

        // Reached only when newText is empty, because equal non-empty text has already returned.
        if (textToActuallyType.isEmpty()) {
            if (this.text.toString() != newText) {
                this.text = newText
            }
            val emptyJob = lifecycleOwner.lifecycleScope.launch { /* no-op */ }
            setTypingJob(emptyJob)
            return emptyJob
        }

        val job = lifecycleOwner.lifecycleScope.launch {
            try {
                // A fixed 200 ms wait comes first. After that, the interceptor's delay follows
                // each character.
                delay(200)
                for (i in 0 until textToActuallyType.length) {
                    if (!isActive) break // Check for cancellation (very important!)
                    getPausedFlow().first { paused -> !paused || !isActive } // Wait until not paused
                    if (!isActive) break

                    val nextText = prefixText + textToActuallyType.substring(0, i + 1)
                    this@typeWriteContinuePause.text = nextText

                    delay(interceptor.currentMillis())
                }
                // Ensure final text is correct if all characters were typed
                if (isActive && (this@typeWriteContinuePause.text.toString() != newText)) {
                    this@typeWriteContinuePause.text = newText
                }
            } finally {
                // A newer call may already have stored its own job. Clearing the tag only when it
                // still holds this job keeps the newer job reachable for cancel.
                if (getTypingJob() == coroutineContext[Job]) { // Ensure this job is still the active one
                    setTypingJob(null)
                }
            }
        }
        setTypingJob(job)
        return job
    }
}
