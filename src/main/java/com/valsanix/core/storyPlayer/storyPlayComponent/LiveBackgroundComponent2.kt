/*
 * Shows story card backgrounds and the alpha and pip image overlays drawn over them, driven by
 * player events sent to the inner Component. A "show_background_set" event resets state, posts
 * "pre_deal_new_scenes" and drops old alpha overlays, then updateCard builds the background view
 * and compares the card with the previous one. If the card differs, the view is placed in
 * backContainer and StoryExitTransition.runTransition runs; its callback then updates the overlays
 * in alphaPipContainer. Component keeps previousCard, currentView and activeView across events.
 * Overlay views carry "<type>_<cardId>_<url>" tags so later cards can find and remove older ones.
 */
package com.valsanix.core.storyPlayer.storyPlayComponent

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import cardutil.CardStoryUtil
import com.valsanix.core.databinding.ViewStoryBackgroundBinding
import com.valsanix.core.model.live2d.play.CardStoryData
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.BaseComponent
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.ComponentHolder
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.PlayerComponent
import com.valsanix.core.ui.widget.AnimationManager
import com.valsanix.core.ui.widget.RemoteImageCache
import com.valsanix.core.ui.widget.StoryAnimationCreator
import com.valsanix.core.ui.widget.WidgetScaleUtil
import com.valsanix.lib_log.HiLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import story.StoryUiData
import app.player.PlayerContext
import transition.StoryExitTransition

class LiveBackgroundComponent2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ComponentHolder {

    private val logTag = "LiveBackgroundComponent2"

    // Type prefixes of child view tags, which read "<type>_<cardId>_<imageUrl>"
    private val backgroundTag = 11
    private val pipTag = 12
    private val alphaTag = 13

    private var binding = ViewStoryBackgroundBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Created on first use; the same factory supplies plain background image views, alpha overlays
     * and pip overlays.
     */
    private val imageViewFactory by lazy {
        RemoteImageCache(context)
    }

    inner class Component : BaseComponent() {

        /**
         * The last card passed to updateCard, set before its transition finishes;
         * showBackgroundView, removeStaleAlpha and the next updateCard compare against it.
         */
        var previousCard: CardStoryData? = null

        /**
         * The view treated as on screen; updated only once a transition completes, or at once for
         * an unchanged card, and passed as the outgoing view to the next transition.
         */
        private var currentView: View? = null

        /**
         * The most recently created background view, set even before its transition runs and null
         * when creation failed.
         */
        private var activeView: View? = null

        private fun onPlayPause() {}

        fun releaseAnimations() {}
        fun resetCurrentView() {}
        fun resetAll() {
            resetCurrentView()
            releaseAnimations()
        }

        fun finishScenes() {
            widget.seekToEnd()
        }

        /**
         * Live2D cards and video URLs get their view from the story player, which yields null when
         * no player is reachable; other cards get an image view from the factory with alpha
         * restored to 1.
         */
        fun createBackgroundView(cardData: CardStoryData): View? {
            if (cardData.live2dData?.containLive2d == true
                || WidgetScaleUtil.isVideoUrl(cardData.backgroundImage)
            ) {
                return playerContext?.storyPlayer?.createView(cardData)
            }

            return imageViewFactory.getOrCreate(cardData.backgroundImage).apply {
                alpha = 1f
            }
        }

        fun onResume() {

        }

        /**
         * Runs before updateCard, so removeStaleAlpha still sees the old card in previousCard.
         */
        fun onSceneStart(playUiData: StoryUiData) {
            resetAll()
            preDealNewScenes(playUiData)
            removeStaleAlpha(playUiData.cardData, previousCard)
        }

        private fun preDealNewScenes(playUiData: StoryUiData) {
            postEvent("pre_deal_new_scenes", playUiData)
        }

        /**
         * A card repeating the previous image and Live2D data is skipped unless the previous card
         * has AI chat. Otherwise every other child of backContainer is hidden and the view is
         * shown at alpha 0 with z 5.
         */
        fun showBackgroundView(view: View, data: CardStoryData) {
            if (data.backgroundImage == previousCard?.backgroundImage &&
                data.live2dData == previousCard?.live2dData &&
                (previousCard == null || !previousCard!!.containAiChat)
            ) {
                Log.d(logTag, "图片相同，跳过")
                return
            } else {
                view.alpha = 0f
                binding.backContainer.children.forEach {
                    it.visibility = View.GONE
                }
                // A reused view may already be a child; addView rejects a view that already has a
                // parent.
                if (binding.backContainer.indexOfChild(view) == -1) {
                    binding.backContainer.addView(view)
                }
                view.visibility = View.VISIBLE
                view.tag =
                    backgroundTag.toString() + "_" + data.id + "_" + data.backgroundImage
                view.z = 5f
            }
        }

        fun showImageOnly(view: View, data: CardStoryData) {

        }

        /**
         * Live2D cards never reach backContainer here; a card that canShowBackground rejects
         * reaches showImageOnly only when its background is a video URL.
         */
        fun showBackground(view: View, data: CardStoryData, playUiData: StoryUiData) {
            if (data.live2dData?.containLive2d == true) {
                return
            }
            if (CardStoryUtil.canShowBackground(data)) {
                showBackgroundView(view, data)
            } else if (WidgetScaleUtil.isVideoUrl(data.backgroundImage)) {
                showImageOnly(view, data)
            }
        }

        /**
         * One AnimationManager serves playAnimation in updateCard, clearAnimator on each new set
         * and seekToEnd on fast-forward.
         */
        val widget by lazy { AnimationManager() }
        override fun init(playerContext: PlayerContext) {
            super.init(playerContext)
            // Both fixed background views stay hidden; backgrounds are added to backContainer at
            // runtime instead.
            binding.background1.visibility = View.GONE
            binding.background2.visibility = View.GONE
        }

        override fun getOrder(): Int {
            return 0
        }

        /**
         * Only "show_background_set" reports the event as consumed; the other handled actions
         * still return false.
         */
        override fun onEvent(action: String, vararg args: Any?): Boolean {
            super.onEvent(action, *args)
            when (action) {
                "play_PAUSE" -> {
                    onPlayPause()
                }

                "play_resume" -> {
                    onResume()
                }

                "show_background_set" -> {
                    // Launched in the activity's lifecycleScope, so this work is cancelled with
                    // that lifecycle.
                    activity.lifecycleScope.launch {
                        widget.clearAnimator()
                        // A missing or wrong-typed argument takes the else branch: the pending
                        // view becomes current and previousCard is cleared so the next card counts
                        // as new.
                        val uiData = args.getOrNull(0) as? StoryUiData
                        if (uiData != null) {
                            onSceneStart(uiData)
                            updateCard(uiData.cardData, uiData)
                        } else {
                            resetCurrentView()
                            playerContext.storyPlayer?.setListener(uiData)
                            currentView = activeView
                            previousCard = null
                        }
                    }
                    return true
                }


                "fast_to_scenes_end" -> {
                    resetCurrentView()
                    finishScenes()
                }
            }
            return false
        }

        fun updateCard(
            cardData: CardStoryData,
            playUiData: StoryUiData
        ) {
            // A copy is taken now because previousCard is overwritten below while the transition
            // callback, which runs later, still needs the old card.
            val previousData = previousCard?.let { CardStoryUtil.copyOf(it) }
            val previousView = currentView
            previousView?.clearAnimation()
            val view =
                createBackgroundView(cardData)
            activeView = view
            // Returns without touching previousCard or currentView, so the next card is still
            // compared with the last one shown.
            if (view == null) {
                HiLog.logWarnNew(logTag, "展示的view找不到")
                playerContext.storyPlayer?.setListener(null)
                return
            }
            // The animation starts before the same-card check, so an unchanged card still replays
            // it.
            widget.playAnimation(cardData, view) {

            }

            // With no previous card every left-hand value is null, so the card matches only if all
            // its compared fields are null too.
            if (isSameCard(previousData, cardData)) {
                Log.d(logTag, "相同不处理")
                currentView = view
                previousCard = cardData
                playerContext.storyPlayer?.setListener(null)
                return
            }

            updateLive2d(cardData)

            showBackground(view, cardData, playUiData)

            // previousCard is set right after this call, before the transition ends, so a card
            // arriving mid-transition is compared with this one.
            StoryExitTransition.runTransition(binding.backContainer, previousView, view, previousData, cardData) {
                activity.lifecycleScope.launch {
                    updateAlphaImage(cardData, previousData)
                    updatePipImage(cardData, previousData)
                    playerContext.storyPlayer?.setListener(null)
                    currentView = view
                }
            }
            previousCard = cardData

        }
    }



    private val component = Component()

    /**
     * The card id is not compared, so two cards with different ids but identical visual fields
     * count as the same.
     */
    private fun isSameCard(data: CardStoryData?, other: CardStoryData): Boolean {
        return data?.live2dData == other.live2dData
                && data?.backgroundImage == other.backgroundImage
                && data?.alphaImage == other.alphaImage
                && data?.pipImage == other.pipImage
                && data?.pipSlideType == other.pipSlideType
                && data?.animationType == other.animationType
                && data?.fadeOutColor == other.fadeOutColor
                && data?.fadeOutDuration == other.fadeOutDuration
                && data?.containAiChat == other.containAiChat
    }

    override fun getComponent(): PlayerComponent {
        return component
    }

    private fun updateLive2d(data: CardStoryData) {
        if (data.live2dData?.containLive2d == true) {
            binding.backContainer.visibility = View.GONE
        } else {
            binding.backContainer.visibility = View.VISIBLE
        }
    }

    /**
     * An alpha overlay is kept when the new card has the same non-empty alpha image. Otherwise
     * alpha children from lower card ids with another URL are removed. Example: tag "13_4_a.png"
     * and new card id 7 with alpha "b.png" gives type 13, id 4 < 7 and different URLs, so the
     * child goes.
     */
    private fun removeStaleAlpha(newData: CardStoryData, oldData: CardStoryData?) {
        val container = binding.alphaPipContainer
        val shouldKeepAlpha = newData.alphaImage.isNotEmpty() && newData.alphaImage == (oldData?.alphaImage ?: "")
        if (shouldKeepAlpha) return

        for (index in 0 until container.childCount) {
            val child = container.getChildAt(index) ?: continue
            val tag = child.tag?.toString() ?: continue
            // Tags without an integer type and id and at least three segments throw inside
            // runCatching, and that child is left alone.
            runCatching {
                val tags = tag.split("_")
                val type = tags[0].toInt()
                val cardId = tags[1].toInt()
                val imageUrl = tags[2]
                if (type == alphaTag && cardId < newData.id && imageUrl != newData.alphaImage) {
                    child.visibility = View.GONE
                    child.clearAnimation()
                    container.removeView(child)
                }
            }
        }
    }

    /**
     * A card with no alpha image changes nothing here. A detached view is tagged, stretched to the
     * container with z 10 and added. Every call starts a blink animation, even when the view was
     * already attached.
     */
    private fun updateAlphaImage(newData: CardStoryData, oldData: CardStoryData?) {
        val container = binding.alphaPipContainer
        if (newData.alphaImage.isEmpty()) return
        val imageView = imageViewFactory.getOrCreate(newData.alphaImage)
        if (imageView.parent == null) {
            imageView.tag = "${alphaTag}_${newData.id}_${newData.alphaImage}"
            imageView.alpha = 0f
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            imageView.alpha = 1f
            imageView.z = 10f
            container.addView(imageView, layoutParams)
        }

        // post defers the animator until the view's queued layout work has run.
        imageView.post {
            StoryAnimationCreator.createBlinkAnimator(imageView).start()
        }
    }


    /**
     * The container is shown while either overlay is set. An unchanged pip, including two empty
     * ones, returns early after that.
     */
    private suspend fun updatePipImage(newData: CardStoryData, oldData: CardStoryData?) {
        val container = binding.alphaPipContainer
        if (newData.alphaImage.isNotEmpty() || newData.pipImage.isNotEmpty()) {
            container.visibility = View.VISIBLE
        } else {
            container.visibility = View.GONE
        }
        if (newData.pipImage == (oldData?.pipImage ?: "")) {
            return
        }

        for (index in 0 until container.childCount) {
            val child = container.getChildAt(index) ?: continue
            val tag = child.tag?.toString() ?: continue
            runCatching {
                val tags = tag.split("_")
                val type = tags[0].toInt()
                val cardId = tags[1].toInt()
                val imageUrl = tags[2]
                // Uses the same tag rule as removeStaleAlpha: pip children from lower card ids
                // with another URL are removed.
                if (type == pipTag && cardId < newData.id && imageUrl != newData.pipImage) {
                    child.clearAnimation()
                    container.removeView(child)
                }
            }
        }

        val pipUrl = newData.pipImage
        if (pipUrl.isEmpty()) return
        // The pip view is requested at 270 scaled units square.
        val imageView = imageViewFactory.getOrCreate(
            pipUrl,
            WidgetScaleUtil.toScreenInt(270),
            WidgetScaleUtil.toScreenInt(270)
        )
        if (imageView.parent == null) {
            imageView.tag = "$pipTag" + "_" + newData.id + "_" + newData.pipImage
            imageView.alpha = 0f
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            container.addView(imageView)
        }

        var hasNewImage = false
        // The view sits 210 scaled units down. Slide type 0 centres it at once, e.g. a 1080-wide
        // container and a 270-wide image give translationX 405. Any other type starts it at the
        // right edge and slides it in.
        imageView.setOnDisplayListener {
            val containerWidth = container.measuredWidth
            imageView.translationY = WidgetScaleUtil.toScreenInt(210).toFloat()
            if (newData.pipSlideType == 0) {
                imageView.alpha = 1f
                imageView.translationX = (containerWidth - imageView.measuredWidth) / 2f
            } else {
                imageView.translationX = containerWidth.toFloat()
                imageView.alpha = 1f
                val animator =
                    StoryAnimationCreator.createPipSlideAnimator(containerWidth, imageView)
                animator.start()
                hasNewImage = true
            }
            imageView.z = 10f
        }
        // Suspends the transition callback's coroutine for one second, so clearing the player
        // listener and setting currentView there happen only afterwards.
        delay(1000)
    }
}
