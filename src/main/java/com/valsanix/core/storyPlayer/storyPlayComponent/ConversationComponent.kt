/*
 * Types out a page's line when "play_new_scenes" arrives and reports TYPE_CONVERSATION with the
 * page id once typing and a hold finish. Renderer events come in through
 * ConversationHandler.onEvent, and the result goes back through playerContext's element player.
 * Pause, resume, tap and exit events act on the running typing job and the TextViewAnimator state
 * of showContent.
 */
package com.valsanix.core.storyPlayer.storyPlayComponent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.player.PlayerContext
import com.valsanix.core.databinding.ViewStoryConversationBinding
import com.valsanix.core.model.live2d.play.CardStoryData
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.BaseComponent
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.ComponentHolder
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.PlayerComponent
import com.valsanix.core.ui.widget.TextViewAnimator
import com.valsanix.core.ui.widget.TextViewAnimator.pauseTyping
import com.valsanix.core.ui.widget.TextViewAnimator.resumeTyping
import com.valsanix.core.ui.widget.TextViewAnimator.stopTyping
import com.valsanix.core.ui.widget.TextViewAnimator.typeWriteContinuePause
import com.valsanix.core.ui.widget.TimeSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import story.StoryUiData

/**
 * The page's line: its speaker and its text, typed out at the player's speed and held a second,
 * then reported to the player as TYPE_CONVERSATION with the page id; "fast_to_scenes_end" (a tap)
 * shows it whole at once. A page without text hides it.
 */
class ConversationComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ComponentHolder {
    /**
     * The layout is inflated into this FrameLayout and attached to it at once.
     */
    private val binding: ViewStoryConversationBinding =
        ViewStoryConversationBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Starts hidden. Only "play_new_scenes" with a page that has text shows it.
        this.visibility = View.GONE
    }

    private val component: PlayerComponent = ConversationHandler()

    override fun getComponent(): PlayerComponent = component

    inner class ConversationHandler : BaseComponent() {
        /**
         * The current page, set only when it has text; showWholeLine needs it to show the full
         * line.
         */
        private var page: CardStoryData? = null
        /**
         * Covers the typing and the hold after it, so canceling it also cancels the report.
         */
        private var typing: Job? = null

        /** Read before each character: 120 ms at 1x, 80 ms at 1.5x, 60 ms at 2x. */
        private val typeSpeed = object : TimeSource {
            // Read before each character, so a speed change takes effect in the middle of a line.
            override fun currentMillis(): Long = TextViewAnimator.delayForSpeed(speed())
        }

        /**
         * Falls back to 1x when no player is attached.
         */
        private fun speed(): Float = playerContext.storyPlayer?.playSpeed?.speed ?: 1f

        override fun onEvent(action: String, vararg args: Any?): Boolean {
            when (action) {
                "play_new_scenes" -> showLine((args.getOrNull(0) as? StoryUiData)?.cardStoryData)
                "fast_to_scenes_end" -> showWholeLine()
                "play_PAUSE" -> binding.showContent.pauseTyping()
                "play_resume" -> binding.showContent.resumeTyping()
                "play_exit" -> stopLine()
                else -> {}
            }
            return false
        }

        private fun stopLine() {
            typing?.cancel()
            binding.showContent.stopTyping()
        }

        private fun showLine(data: CardStoryData?) {
            // The previous line's job is canceled first, so it can never report after the new page
            // has started.
            stopLine()
            page = data?.takeIf { it.text.isNotEmpty() }
            val line = page
            if (line == null) {
                this@ConversationComponent.visibility = View.GONE
                return
            }
            binding.showName.text = line.textPeople
            // The speaker title is hidden when the page names no one.
            binding.titleGroup.visibility = if (line.textPeople.isEmpty()) View.GONE else View.VISIBLE
            binding.nextView.visibility = View.INVISIBLE
            binding.showContent.text = ""
            this@ConversationComponent.visibility = View.VISIBLE
            typing = activity.lifecycleScope.launch {
                binding.showContent.typeWriteContinuePause(activity, line.text, typeSpeed).join()
                // The hold is scaled like the typing: 1000 ms at 1x, 500 ms at 2x.
                delay((1000 / speed()).toLong())
                lineEnded(line)
            }
            // A page that comes while paused (a choice picked meanwhile) waits for the resume.
            if (playerContext.storyPlayer?.isPaused == true) binding.showContent.pauseTyping()
        }

        /**
         * A tap: the line still typing shows whole at once. The player ends the page itself then,
         * so no end is reported (a report would move it on twice).
         */
        private fun showWholeLine() {
            val line = page ?: return
            // Canceling the job here also drops lineEnded, so a tap never reports an end.
            stopLine()
            binding.showContent.text = line.text
            binding.nextView.visibility = View.VISIBLE
        }

        private fun lineEnded(line: CardStoryData) {
            binding.nextView.visibility = View.VISIBLE
            // The page id lets the player drop the report if another page has already replaced
            // this one.
            playerContext.getElementPlayer()?.onElementPlayComplete(ComponentType.TYPE_CONVERSATION, line.id)
        }
    }
}
