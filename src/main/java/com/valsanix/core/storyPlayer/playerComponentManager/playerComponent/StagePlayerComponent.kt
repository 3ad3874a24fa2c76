/*
 * Drives one on-screen subtitle view from player events, typing text into it or hiding it. The
 * outer holder owns a single inner component and a ready flag set from outside. Each event handler
 * launches its view work on the activity's lifecycle coroutine scope, so the view changes happen
 * after onEvent has already returned. Two flags, the outer ready flag and the inner feedback flag,
 * together decide whether the end of NPC speech hides the subtitle.
 */
package com.valsanix.core.storyPlayer.playerComponentManager.playerComponent

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.player.PlayerContext
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.BaseComponent
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.ComponentHolder
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.PlayerComponent
import com.valsanix.core.ui.widget.TextViewAnimator
import com.valsanix.core.ui.widget.TextViewAnimator.stopTyping
import com.valsanix.core.ui.widget.TextViewAnimator.typeWrite
import com.valsanix.core.ui.widget.TextViewAnimator.typeWriteContinuePause
import com.valsanix.core.ui.widget.TimeSource
import kotlinx.coroutines.launch

class StagePlayerComponent : ComponentHolder {
    private val ttsComponent = Component()
    /**
     * Written only through setReadyState and read by the on_npc_speak_end branch; it starts false,
     * so the subtitle stays up after speech ends until this is set or feedback text was shown.
     */
    private var isReady = false

    fun clear(){
        // clearTTS also stops any typing still in progress, not only hiding and emptying the view.
        ttsComponent.clearTTS()
    }

    fun setReadyState(ready: Boolean) {
        isReady = ready
    }

    /**
     * Declared inner so that on_npc_speak_end can read the holder's isReady.
     */
    inner class Component : BaseComponent() {
        /**
         * Becomes true when a show_feedback_text coroutine runs, and false when show_tts_text or
         * ShowConversation runs; it is updated inside the launched coroutine, not when the event
         * arrives.
         */
        private var feedbackShown = false

        // Typing delay used by the continue/pause typewriter
        private val typeSpeed: TimeSource by lazy {
            // Built once on first use; every call returns TextViewAnimator.delayForSpeed(0f).
            object : TimeSource {
                override fun currentMillis(): Long {
                    return TextViewAnimator.delayForSpeed(0f)
                }
            }
        }

        override fun getOrder(): Int = 0

        override fun init(playerContext: PlayerContext) {
            super.init(playerContext)
        }

        /**
         * Every branch yields false, whether through an explicit return or as the when value.
         */
        override fun onEvent(action: String, vararg args: Any?): Boolean {
            return when(action){
                "show_tts_text" -> {
                    activity.lifecycleScope.launch {
                        // A missing or non-String first argument ends the coroutine without
                        // touching the flag or the view.
                        val text = (args.getOrNull(0) as? String) ?: return@launch
                        this@Component.feedbackShown = false

                        playerContext.subtitleView?.apply {
                            // Emptying the view and stopping the current typing first means the
                            // new text replaces any run still animating.
                            this.text = ""
                            stopTyping()
                            typeWriteContinuePause(
                                activity, text, typeSpeed
                            )
                            visibility = View.VISIBLE
                        }
                    }

                    return false
                }
                "ShowConversation" -> {
                    activity.lifecycleScope.launch {
                        // Unlike the two text events, this does not empty the view or stop prior
                        // typing, and it uses typeWrite without typeSpeed.
                        val line = args.getOrNull(0) as? String ?: return@launch
                        this@Component.feedbackShown = false
                        playerContext.subtitleView?.also { tv ->
                            tv.typeWrite(
                                lifecycleOwner = activity,
                                text = line
                            )
                        }
                        playerContext.subtitleView?.visibility = View.VISIBLE
                    }

                    false
                }
                "show_feedback_text" -> {
                    activity.lifecycleScope.launch {
                        val text = (args.getOrNull(0) as? String) ?: return@launch
                        this@Component.feedbackShown = true
                        playerContext.subtitleView?.apply {
                            this.text  = ""
                            stopTyping()
                            typeWriteContinuePause(
                                activity, text, typeSpeed
                            )
                            visibility = View.VISIBLE
                        }
                    }

                    return false
                }
                "on_npc_speak_end" -> {
                    // Only hide the subtitle when ready or a feedback text is showing
                    if (!isReady && !this@Component.feedbackShown) {
                        false
                    } else {
                        activity.lifecycleScope.launch {
                            playerContext.subtitleView?.apply {
                                // INVISIBLE keeps the view's layout space; typing is not stopped
                                // here, unlike in clearTTS.
                                visibility = View.INVISIBLE
                                text = ""
                            }
                        }
                        false
                    }
                }
                "npc_changed" -> {
                    // Hides unconditionally and leaves both flags unchanged.
                    activity.lifecycleScope.launch {
                        playerContext.subtitleView?.apply {
                            visibility = View.INVISIBLE
                            text = ""
                        }
                    }

                    return false
                }
                else -> {
                    false
                }
            }
        }

        fun clearTTS() {
            activity.lifecycleScope.launch {
                playerContext.subtitleView?.apply {
                    stopTyping()
                    visibility = View.INVISIBLE
                    text = ""
                }
            }
        }
    }

    /**
     * Returns the same component instance on every call.
     */
    override fun getComponent(): PlayerComponent = ttsComponent
}
