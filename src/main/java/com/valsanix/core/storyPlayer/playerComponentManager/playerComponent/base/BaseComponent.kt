/*
 * Gives player components one shared setup and default hooks. init stores the player context,
 * caches its activity and event bus, and adds the component to that bus as a listener. Subclasses
 * must call super.init because the overridden method is marked CallSuper and the lateinit fields
 * below are assigned only there. Every lifecycle hook is empty, isEnabled reports false, and
 * onEvent handles nothing, so subclasses override only what they need.
 */
package com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base

import android.content.Intent
import android.content.res.Configuration
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.events.EventBus
import app.events.EventListener
import app.player.PlayerContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseComponent : PlayerComponent, EventListener {

    /**
     * All three are assigned only by init, so reading them before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventManager: EventBus
    lateinit var activity: AppCompatActivity
    lateinit var playerContext: PlayerContext

    /**
     * Default order is 0, and ChoiceController overrides it with -100.
     */
    override fun getOrder(): Int = 0

    @CallSuper
    override fun init(playerContext: PlayerContext) {
        this.playerContext = playerContext
        eventManager = playerContext.eventBus()
        eventManager.addListener(this)
        activity = playerContext.activity
    }

    fun postEvent(action: String, vararg args: Any?) {
        eventManager.dispatch(action, *args)
    }

    /**
     * The event is dispatched later on the main thread inside the activity's lifecycleScope, so
     * this can be called from a background thread. If the lifecycle is destroyed before the
     * coroutine starts, the event is dropped.
     */
    fun postEventInCoroutine(action: String, vararg args: Any?) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            postEvent(action, *args)
        }
    }

    override fun onPause2() {

    }

    override fun onResume2() {

    }

    override fun onConfigChanged(newConfig: Configuration?) {

    }

    override fun onStart() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun isEnabled(): Boolean = false

    override fun onStop() {

    }

    open fun onRestart() {

    }

    override fun onDestroy() {

    }

    /**
     * Returns false for every action, because both the listed actions and the else branch do
     * nothing. Subclasses call this first and then add their own handling.
     */
    override fun onEvent(action: String, vararg args: Any?): Boolean {
        when (action) {
            "play_PAUSE", "play_resume" -> {
            }

            else -> {}
        }
        return false
    }

}
