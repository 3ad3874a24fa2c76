/*
 * Holds player components sorted by order and fans events out to them: touch and activity
 * lifecycle events are called directly on each component, while audio, text and model requests go
 * through the inherited dispatch under a string key. attachContext initializes only the components
 * present when it runs and then ties that activity's lifecycle to the same live list, so
 * addComponents should come first.
 */
package animation

import android.app.Activity
import android.view.MotionEvent
import app.events.EventBus
import app.player.PlayerContext
import com.valsanix.core.storyPlayer.playerComponentManager.audioPlayer.AudioTrack
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.PlayerComponent
import io.reactivex.rxjava3.functions.Consumer
import java.util.ArrayList
import java.util.Collections

class ComponentBroadcaster : EventBus() {
    /**
     * Public and exposed as a plain Java field, so outside code can change the list directly and
     * bypass the sorting done in addComponents.
     */
    @JvmField
    val components: MutableList<PlayerComponent> = ArrayList()

    /**
     * Iterates the live list, so a component must not add to or remove from components during the
     * callback, or the ArrayList iterator throws ConcurrentModificationException.
     */
    private fun forEachComponent(action: Consumer<PlayerComponent>) {
        for (c in components) {
            action.accept(c)
        }
    }

    fun addComponents(componentList: List<PlayerComponent>) {
        components.addAll(componentList)
        sortComponents()
    }

    private fun sortComponents() {
        // Collections.sort is stable, so components with equal order keep their insertion order;
        // orders 3, 1, 2 become 1, 2, 3.
        Collections.sort(components) { first, second -> first.order - second.order }
    }

    fun attachContext(playerContext: PlayerContext) {
        forEachComponent { playerComponent -> playerComponent.init(playerContext) }
        registerActivityCallbacks(playerContext.activity)
    }

    /**
     * Each call registers another listener, so calling it twice for one activity makes every
     * component receive each forwarded event twice.
     */
    fun registerActivityCallbacks(activity: Activity) {
        // Forwards lifecycle events of the given activity only to the components
        activity.registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {
            override fun onActivityPaused(callbackActivity: Activity) {
                if (activity == callbackActivity) {
                    forEachComponent { playerComponent -> playerComponent.onPostResume() }
                }
            }

            override fun onActivityStarted(callbackActivity: Activity) {
                if (activity == callbackActivity) {
                    forEachComponent { playerComponent -> playerComponent.onStart() }
                }
            }

            override fun onActivityStopped(callbackActivity: Activity) {
                if (activity == callbackActivity) {
                    forEachComponent { playerComponent -> playerComponent.onResume2() }
                }
            }

            override fun onActivityDestroyed(callbackActivity: Activity) {
                if (activity == callbackActivity) {
                    forEachComponent { playerComponent -> playerComponent.onDestroy() }
                }
            }

            override fun onActivityResumed(callbackActivity: Activity) {
                if (activity == callbackActivity) {
                    forEachComponent { playerComponent -> playerComponent.onStart() }
                }
            }
        })
    }

    fun notifyNpcChanged() {
        dispatch("npc_changed")
    }

    fun dispatchTouchEvent(event: MotionEvent) {
        forEachComponent { playerComponent -> playerComponent.onTouchEvent(event) }
    }

    fun playAudio(audioPath: String, loop: Boolean) {
        // Packs the path and loop flag into one AudioTrack payload for the event.
        dispatch("TriggerStartPlayAudio", AudioTrack(audioPath, loop))
    }

    fun showFeedbackText(broadcastShortContent: String?) {
        dispatch("show_feedback_text", broadcastShortContent)
    }

    /**
     * TTS的短句
     */
    fun showTtsText(ttsShortContent: String?) {
        dispatch("show_tts_text", ttsShortContent)
    }

    fun playModelExpression(expressionNameMapKey: Int) {
        dispatch("PlayModelExpression", expressionNameMapKey)
    }

    fun playModelTapAction(actionMapKey: Int) {
        dispatch("PlayModelTapAction", actionMapKey)
    }
}
