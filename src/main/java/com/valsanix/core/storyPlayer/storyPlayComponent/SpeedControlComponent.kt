/*
 * Shows the current play speed, a play/pause icon state and a rotating dot that marks auto-play
 * mode, and keeps them in step with events from the story player. The outer view holds the binding
 * and the single rotation animation. The inner ControlHandler receives player events and refreshes
 * the texts, icons and animation from the player's current state. Visibility is decided per event:
 * the panel is hidden whenever the player reports isPlaying, and otherwise a new scene shows it
 * unless that scene carries AI chat.
 */
package com.valsanix.core.storyPlayer.storyPlayComponent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.player.PlayerContext
import com.valsanix.core.R
import com.valsanix.core.databinding.ViewStoryPlaySpeedPanelBinding
import story.StoryUiData
import com.valsanix.core.storyPlayer.pagePlayerManager.control.PlayMode
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.BaseComponent
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.ComponentHolder
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.PlayerComponent
import com.valsanix.lib_utils.util.FastClickUtil
import kotlinx.coroutines.launch

class SpeedControlComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ComponentHolder {

    init {
        this.visibility = GONE
    }

    lateinit var mBinding: ViewStoryPlaySpeedPanelBinding


    /**
     * The handler is created before the second init block inflates mBinding; this works because
     * ControlHandler reads mBinding only inside methods called after construction.
     */
    private val component: PlayerComponent = ControlHandler()

    override fun getComponent(): PlayerComponent = component

    /**
     * One instance, loaded on first use, is shared by the start and cancel paths, so
     * isRotationAnimRunning always checks the animation that was actually started.
     */
    private val mRotationAnim: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.anim_rotation_repeat)
            .apply { interpolator = LinearInterpolator() }
    }


    /**
     * Init blocks and property initializers run in declaration order: first visibility becomes
     * GONE, then the component is created, then the layout is inflated here.
     */
    init {
        mBinding = ViewStoryPlaySpeedPanelBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    inner class ControlHandler : BaseComponent() {


        override fun init(playerContext: PlayerContext) {
            super.init(playerContext)
            bindClicks()

            // The first refresh is launched on the activity's lifecycle scope, so it is dropped if
            // that lifecycle is destroyed first.
            activity.lifecycleScope.launch {
                updateAll()
            }
        }

        override fun onEvent(eventKey: String, vararg args: Any?): Boolean {
            // The base result is discarded; this method returns false in every case.
            super.onEvent(eventKey, *args)
            val inActivePlaying = playerContext.storyPlayer?.isPlaying == true
            // While the player reports isPlaying, every event, including a new scene, only hides
            // the panel.
            if (inActivePlaying) {
                this@SpeedControlComponent.visibility = View.GONE
                return false
            }
            when (eventKey) {

                //新场景出现
                "play_new_scenes" -> {
                    handleNewScenes(args.getOrNull(0) as? StoryUiData)
                }

                //速度改变
                "play_speed_changed" -> {
                    updateSpeedAndIcon()
                }

                //播放器mode改变
                "play_mode_changed" -> {
                    updateRotationAnim()
                }

                //暂停播放
                "play_PAUSE" -> {
                    updateAll()
                }
                //恢复播放
                "play_resume" -> {
                    updateAll()
                }

                else -> {
                    //do nothing
                }
            }
            return false
        }

        private fun handleNewScenes(storyUiData: StoryUiData?) {
            // A null scene or null card data also counts as "no AI chat": null != true, so the
            // panel becomes visible.
            if (storyUiData?.cardStoryData?.containAiChat != true) {
                this@SpeedControlComponent.visibility = View.VISIBLE
            } else {
                this@SpeedControlComponent.visibility = View.GONE
            }
        }


        /**
         * False before the first start. After cancel, hasEnded turns true, so the next auto-play
         * start is allowed.
         */
        private val isRotationAnimRunning: Boolean
            get() = mRotationAnim.hasStarted() && !mRotationAnim.hasEnded()


        private fun updateAll() {
            updateSpeedAndIcon()
            updateRotationAnim()
        }

        private fun updateSpeedAndIcon() {
            val speed = playerContext.storyPlayer?.playSpeed
            val isPaused = playerContext.storyPlayer?.isPaused
            mBinding.storySpeedText.text = speed?.title.toString()
            // Selected only when isPaused is exactly false; with no player, isPaused is null and
            // the icon shows as not selected.
            mBinding.storyPlayIcon.isSelected = isPaused == false
        }

        private fun updateRotationAnim() {
            val isAutoplay = playerContext.storyPlayer?.playMode == PlayMode.AutoPlay
            if (isAutoplay) {
                // The guard keeps a repeated "play_mode_changed" in AutoPlay from restarting the
                // rotation. Example: the first event finds the animation never started, so it
                // starts; a second event finds it running and leaves it alone.
                if (!isRotationAnimRunning) {
                    mBinding.cardAutoSelectDot.startAnimation(mRotationAnim)
                    mRotationAnim.start()
                }
                mBinding.cardAutoSelectDot.visibility = View.VISIBLE
                mBinding.cardAutoSelectBg.visibility = View.VISIBLE
            } else {
                if (isRotationAnimRunning) {
                    mRotationAnim.cancel()
                    mBinding.cardAutoSelectDot.clearAnimation()
                }
                // INVISIBLE rather than GONE keeps the dot's space in the layout when auto-play is
                // off.
                mBinding.cardAutoSelectDot.visibility = View.INVISIBLE
                mBinding.cardAutoSelectBg.visibility = View.INVISIBLE
            }
        }

        //bind ui item click
        private fun bindClicks() {
            // Each button goes through FastClickUtil.isNotFastClick, so taps that come too close
            // together are dropped before reaching the player.
            mBinding.storyAutoNextText.setOnClickListener { v ->
                if (FastClickUtil.isNotFastClick()) playerContext.storyPlayer?.nextPage()
            }
            mBinding.storySpeedText.setOnClickListener { v ->
                if (FastClickUtil.isNotFastClick()) playerContext.storyPlayer?.previousPage()
            }
            mBinding.storyPlayIcon.setOnClickListener { v ->
                if (FastClickUtil.isNotFastClick()) playerContext.storyPlayer?.reset()
            }
        }

        override fun getOrder(): Int {
            return -100
        }
    }
}
