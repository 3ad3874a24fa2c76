/*
 * Holds no state: every member is a default that forwards to another member, returns null or does
 * nothing, so a host overrides only what it supplies. Several chains end in one place:
 * pageController follows dispatcher, subtitleView follows toastView, currentDialogue follows
 * speech, and all four story-player names return storyPlayer(). glSurfaceView, toastView,
 * topLayerView, speech, getSpeechByHitArea and storyPlayer() return null by default.
 */
package app.player

import android.opengl.GLSurfaceView
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import app.dialogue.NpcDialogue
import app.events.EventBus
import app.events.InputEventManager
import com.valsanix.core.storyPlayer.pagePlayerManager.control.PagePlayerController
import com.valsanix.player.LAppDefine
import dialogue.Dialogue
import player.StoryPlayer

/**
 * What a player hands to its components: the hosting activity, the event bus, the page player
 * controller, the views they draw on and the story player.
 *
 * Hosts and components name several of these in two ways (activity / activity(),
 * inputEventManager / eventBus(), dispatcher / pagePlayerController(), storyPlayer /
 * storyPlayer(), speech / currentDialogue, ...). Each pair is one value: an implementation
 * overrides one name of each pair it provides (activity and the event bus are required), and the
 * other name returns the same. Values a host does not provide are null, and the notifications
 * do nothing.
 */
interface PlayerContext {
    /**
     * activity and activity() call each other, so an implementation must override one of them;
     * otherwise either call recurses until the stack overflows. The same holds for
     * inputEventManager and eventBus().
     */
    val activity: AppCompatActivity get() = activity()
    fun activity(): AppCompatActivity = activity

    val inputEventManager: InputEventManager get() = eventBus()
    fun eventBus(): EventBus = inputEventManager

    val dispatcher: PagePlayerController? get() = pagePlayerController()
    fun pagePlayerController(): PagePlayerController? = dispatcher
    val pageController: PagePlayerController? get() = dispatcher

    val glSurfaceView: GLSurfaceView? get() = null
    val toastView: AppCompatTextView? get() = null
    val subtitleView: AppCompatTextView? get() = toastView
    fun topLayerView(): ImageView? = null

    /** The line for the current moment, when the host has one. */
    val speech: NpcDialogue? get() = null
    val currentDialogue: Dialogue? get() = speech

    /** The line for a tap on the given hit area, when the host has one. */
    fun getSpeechByHitArea(name: LAppDefine.HitAreaName?): NpcDialogue? = null
    fun findDialogue(name: LAppDefine.HitAreaName?): Dialogue? = getSpeechByHitArea(name)

    fun storyPlayer(): StoryPlayer? = null
    /**
     * storyPlayer() is the base of this group: it returns null by default, and the property and
     * the three other names read it.
     */
    val storyPlayer: StoryPlayer? get() = storyPlayer()
    fun getStoryController(): StoryPlayer? = storyPlayer()
    fun getElementPlayer(): StoryPlayer? = storyPlayer()
    fun voicePlayer(): StoryPlayer? = storyPlayer()

    /**
     * The notifications default to doing nothing, so hosts override only the ones they react to.
     */
    fun onSpeakStart() {}
    fun onSpeakEnd() {}
    fun onNpcSpeakStart() {}
    fun onNpcSpeakEnd() {}
    fun onResume() {}
    fun onPause() {}
}
