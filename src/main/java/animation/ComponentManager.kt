/*
 * Gathers player components, either added one by one or found by walking a view tree, keeps them
 * sorted by order, and drives them with direct calls for touch and lifecycle-style steps and with
 * string-keyed dispatch for playback and scene events. findStoryView then picks the view that
 * renders a story card, preferring a Live2D surface over a video view.
 */
package animation

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.events.EventBus
import app.player.PlayerContext
import com.valsanix.core.model.live2d.play.CardStoryData
import com.valsanix.core.storyPlayer.storyPlayComponent.Live2DPlayerComponent2
import com.valsanix.core.storyPlayer.storyPlayComponent.StoryVideoPlayComponent
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.ComponentHolder
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.ComponentListHolder
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.PlayerComponent
import com.valsanix.core.ui.widget.WidgetScaleUtil
import com.valsanix.core.util.CollectionUtils
import io.reactivex.rxjava3.functions.Consumer
import story.StoryUiData
import java.util.ArrayList
import java.util.Collections

class ComponentManager : EventBus() {
    /**
     * A plain public field; writes made from outside skip sortComponents, so callers that change
     * it directly must sort again.
     */
    @JvmField
    val components: MutableList<PlayerComponent> = ArrayList()

    fun addComponent(component: PlayerComponent) {
        components.add(component)
        sortComponents()
    }

    fun forEachComponent(action: Consumer<PlayerComponent>) {
        for (c in components) {
            action.accept(c)
        }
    }

    /**
     * Ascending by order and stable, so ties keep insertion order; both addComponent and
     * collectComponents call this after changing the list.
     */
    fun sortComponents() {
        Collections.sort(components) { first, second -> first.order - second.order }
    }

    fun attachContext(playerContext: PlayerContext) {
        forEachComponent { playerComponent -> playerComponent.init(playerContext) }
    }

    fun findStoryView(cardStoryData: CardStoryData?): View? {
        if (cardStoryData == null) {
            return null
        }
        val live2dData = cardStoryData.live2dData
        // Live2D wins over video: data with containLive2d true and a video background image still
        // returns the Live2D surface, and the video check never runs. Only the first match in
        // sorted order is used, so with several Live2D components the one with the lowest order
        // supplies the view.
        return if (live2dData != null && live2dData.containLive2d) {
            val arrayList = ArrayList<Live2DPlayerComponent2.Live2DComponent>()
            for (o in components) {
                if (o is Live2DPlayerComponent2.Live2DComponent) {
                    arrayList.add(o)
                }
            }
            val live2DComponent = arrayList.firstOrNull()
            live2DComponent?.getSurfaceView()
        } else if (WidgetScaleUtil.isVideoUrl(cardStoryData.backgroundImage)) {
            val arrayList = ArrayList<StoryVideoPlayComponent.StoryVideoComponent>()
            for (o in components) {
                if (o is StoryVideoPlayComponent.StoryVideoComponent) {
                    arrayList.add(o)
                }
            }
            val storyVideoComponent =
                arrayList.firstOrNull()
            storyVideoComponent?.getVideoView()
        } else {
            null
        }
    }

    /**
     * Appends each non-null entry of components not already in result by equals, keeping
     * first-seen order; an empty list adds nothing. The contains check scans result each time, so
     * cost grows with the square of the count.
     */
    fun addMissingComponents(result: MutableList<PlayerComponent>, components: List<PlayerComponent?>) {
        if (CollectionUtils.isNotEmpty(components)) {
            for (component in components) {
                if (component != null && !result.contains(component)) {
                    result.add(component)
                }
            }
        }
    }

    fun updateComponents() {
        forEachComponent { playerComponent -> playerComponent.onPostResume() }
    }

    fun prepareComponents() {
        forEachComponent { playerComponent -> playerComponent.onStop() }
    }

    fun notifyPlayModeChanged() {
        dispatch("play_mode_changed")
    }

    fun notifyPlaySpeedChanged() {
        dispatch("play_speed_changed")
    }

    fun dispatchTouchEvent(event: MotionEvent) {
        forEachComponent { playerComponent -> playerComponent.onTouchEvent(event) }
    }

    fun notifyDismissLoadingView() {
        dispatch("dismiss_loading_view")
    }

    fun notifyPlayPause() {
        dispatch("play_PAUSE")
    }

    fun notifyPlayExit() {
        dispatch("play_exit")
    }

    fun playModelExpression(expressionNameMapKey: Int) {
        dispatch("PlayModelExpression", expressionNameMapKey)
    }

    fun notifyNewScenes(storyUIData: StoryUiData) {
        dispatch("play_new_scenes", storyUIData)
    }

    /**
     * 立绘展示新模型
     */
    fun notifyShowLive2dModel(storyUIData: StoryUiData) {
        dispatch("show_live2d_model", storyUIData)
    }

    /**
     * 通知分支选单界面展示剧情选项
     */
    fun notifyShowNextCandidates(storyUIData: StoryUiData) {
        dispatch("show_next_candidates", storyUIData)
    }

    fun notifyShowLoadingView() {
        dispatch("show_loading_view")
    }

    fun notifyPlayResume() {
        dispatch("play_resume")
    }

    fun notifyFastToScenesEnd(storyUIData: StoryUiData) {
        dispatch("fast_to_scenes_end", storyUIData)
    }

    /**
     * Duplicates are removed only within the found set, not against components already held, so
     * collecting the same tree twice registers each component twice.
     */
    fun collectComponents(view: View) {
        val foundComponents = findComponents(view)
        components.addAll(foundComponents.toList())
        sortComponents()
    }

    /**
     * Depth-first walk: the view's own component comes first, then its list, then each child's
     * results in child order, all merged without duplicates. Example: a ViewGroup that is a
     * ComponentHolder for A, with one child holding A and another listing [B, null, A], yields [A,
     * B].
     */
    fun findComponents(rootView: View): List<PlayerComponent> {
        val filteredComponents = ArrayList<PlayerComponent>()
        if (rootView is ComponentHolder) {
            addMissingComponents(filteredComponents, mutableListOf(rootView.component))
        }
        if (rootView is ComponentListHolder) {
            val subComponents = rootView.components
            addMissingComponents(filteredComponents, subComponents)
        }
        if (rootView is ViewGroup) {
            val count = rootView.childCount
            for (i in 0 until count) {
                val child = rootView.getChildAt(i)
                addMissingComponents(filteredComponents, findComponents(child))
            }
        }
        return filteredComponents
    }
}
