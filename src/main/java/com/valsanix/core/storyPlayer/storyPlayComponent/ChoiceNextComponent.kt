/*
 * Shows a story's branch choices as an overlay view that starts hidden. The inner ChoiceController
 * is the PlayerComponent handed out through getComponent. It receives bus events and drives the
 * view's binding directly, because it is an inner class. On a choice event it reads the card story
 * data from the first argument and shows one or two choice labels. Tapping a label seeks the story
 * controller to that choice's id and hides the overlay again.
 */
package com.valsanix.core.storyPlayer.storyPlayComponent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import story.StoryUiData
import com.valsanix.core.databinding.ViewStoryPlayChoiceNextBinding
import com.valsanix.core.model.live2d.play.ChoicesInfo
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.BaseComponent
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.ComponentHolder
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.PlayerComponent
import com.valsanix.lib_log.HiLog
import app.player.PlayerContext

class ChoiceNextComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), ComponentHolder {

    private val TAG = "ChoiceNextComponent"
    /**
     * Created with the view, so the component exists before the player calls init on it.
     */
    private val controller = ChoiceController()

    lateinit var mBinding: ViewStoryPlayChoiceNextBinding

    init {
        // Passing attachToRoot as true adds the inflated layout directly as this frame's child.
        mBinding = ViewStoryPlayChoiceNextBinding.inflate(LayoutInflater.from(context), this, true)
        this.visibility = GONE
        // Taps on the overlay itself are consumed and do nothing.
        setOnClickListener {
            EmptyClickListener()
        }
    }

    override fun getComponent(): PlayerComponent = controller


    inner class ChoiceController : BaseComponent() {


        override fun init(playerContext: PlayerContext) {
            super.init(playerContext)
        }

        /**
         * -100 sets this apart from the base order of 0.
         */
        override fun getOrder(): Int = -100


        /**
         * Both actions are handled the same way. If the first argument is missing or is not a
         * StoryUiData, the safe cast gives null and nothing is shown. The method always returns
         * false.
         */
        override fun onEvent(action: String, vararg args: Any?): Boolean {
            super.onEvent(action, *args)

            if (action == "show_next_candidates") {

                showChoices(args.getOrNull(0) as? StoryUiData)
            } else if (action == "fast_to_scenes_end") {

                showChoices(args.getOrNull(0) as? StoryUiData)
            }
            return false
        }

        /**
         * Does nothing when the data, its card story data, or containChoices is null or false, so
         * the overlay keeps its current visibility.
         */
        private fun showChoices(storyVibeUiData: StoryUiData?) {

            // Shows up to two choices; with none, the story moves on without a choice.
            storyVibeUiData?.getCardStoryData()?.let {

                if (it.containChoices) {
                    // With three choices, entries 0 and 1 are bound and the third is never shown.
                    if (it.choices.size >= 2) {
                        this@ChoiceNextComponent.visibility = VISIBLE
                        bindChoice(mBinding.tvChoice1, it.choices.getOrNull(0))
                        bindChoice(mBinding.tvChoice2, it.choices.getOrNull(1))
                    } else if (it.choices.size == 1) {

                        this@ChoiceNextComponent.visibility = VISIBLE
                        // tvChoice2 is not touched here, so it keeps the visibility that the
                        // layout or the last hideChoices call gave it.
                        bindChoice(mBinding.tvChoice1, it.choices.getOrNull(0))
                    } else {
                        HiLog.logWarnNew(TAG, "it.choices size is: ${it.choices.size}")
                        playerContext.getStoryController()?.seekTo(null)
                    }
                }
            }
        }

        /**
         * A null choice leaves the view unchanged. Each bind replaces the click listener, so a tap
         * always uses the most recently bound choice.
         */
        private fun bindChoice(choiceView: TextView, choicesInfo: ChoicesInfo?) {
            choicesInfo?.also {
                choiceView.visibility = VISIBLE
                choiceView.text = choicesInfo.choiceText
                choiceView.setOnClickListener { view ->
                    onChoiceClicked(it, view)
                }
            }
        }

        private fun onChoiceClicked(choicesInfo: ChoicesInfo, v: View) {

            // Without a story controller the seek is skipped, but the overlay still hides.
            playerContext.getStoryController()?.seekTo(choicesInfo.id)
            hideChoices()
        }

        private fun hideChoices() {

            // Both labels are set to GONE, so bindChoice must make each one visible again on the
            // next show.
            this@ChoiceNextComponent.mBinding.tvChoice1.visibility = GONE
            this@ChoiceNextComponent.mBinding.tvChoice2.visibility = GONE

            this@ChoiceNextComponent.visibility = GONE
        }
    }

    /**
     * Its onClick does nothing.
     */
    private class EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }
}
