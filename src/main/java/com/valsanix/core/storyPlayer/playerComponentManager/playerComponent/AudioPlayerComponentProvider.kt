/*
 * Plays dialogue audio tracks for the story player and turns playback state into speak events.
 * Other components post "TriggerStartPlayAudio" with an AudioTrack, and this component hands it to
 * AudioPlayerManager. The manager's PlaybackCallback maps start and resume to
 * "on_npc_speak_start", and completion or error to "on_npc_speak_end"; the Live2d component uses
 * these events to run lip sync. init must run first, because it creates the lateinit manager and
 * registers for TTS volume events, which adjust the volume until "play_exit".
 */
package com.valsanix.core.storyPlayer.playerComponentManager.playerComponent

import android.content.Context
import android.util.Log
import com.valsanix.core.data.configManager.VolumeManager
import com.valsanix.core.storyPlayer.playerComponentManager.audioPlayer.AudioPlayerManager
import com.valsanix.core.storyPlayer.playerComponentManager.audioPlayer.AudioTrack
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.BaseComponent
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.ComponentHolder
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.PlayerComponent
import com.valsanix.lib_utils.util.AppGlobals
import com.valsanix.lib_utils.util.OtherUtil
import app.event.TtsVolumeChangedEvent
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.player.PlayerContext

class AudioPlayerComponentProvider : ComponentHolder {
    override fun getComponent(): PlayerComponent = audioPlayerComponent

    /**
     * Built with the provider, so getComponent returns the same component object on every call.
     */
    private val audioPlayerComponent = AudioPlayerComponent()

    class AudioPlayerComponent :
        BaseComponent() {
        // Assigned in initAudioPlayer during init; onEvent, onResume2 and the volume handler all
        // use it, so none of them may run before init.
        lateinit var audioPlayerManager: AudioPlayerManager

        // True from a start or resume callback until the next pause, stop, completion or error;
        // only the callbacks and helpers below write it.
        var isSpeaking = AtomicBoolean(false)
        // Set on "play_exit" and never cleared, so every later volume event is ignored for the
        // rest of this component's life.
        var playExited = AtomicBoolean(false)

        override fun getOrder(): Int = -90

        // Pausing fires onPaused, which only clears isSpeaking and posts nothing, so the end event
        // is posted here to stop lip sync.
        override fun onResume2() {
            audioPlayerManager.pause()
            postEventInCoroutine("on_npc_speak_end")
        }

        override fun init(playerContext: PlayerContext) {
            super.init(playerContext)
            OtherUtil.securityRegisterEventBus(this)
            initAudioPlayer()
        }

        private fun unregisterEventBus() {
            OtherUtil.securityUnregisterEventBus(this)
        }

        override fun onEvent(action: String, vararg args: Any?): Boolean {
            when (action) {
                "npc_changed" -> {
                    Log.d("AudioPlayerComponent", "NPC_CHANGED")
                    // stop() reports through onStopped, which posts no event, so the speak end is
                    // posted explicitly when the NPC changes.
                    audioPlayerManager.stop()
                    postEventInCoroutine("on_npc_speak_end")
                }
                "TriggerStartPlayAudio" -> {
                    (args.getOrNull(0) as? AudioTrack)?.let { track ->
                        audioPlayerManager.playTrack(track)
                    }
                }
                //退出播放时立即取消注册事件总线，并停止响应音量调整
                "play_exit" -> {
                    unregisterEventBus()
                    // Unregistering does not reach an event already dispatched on an EventBus
                    // background thread; the handler checks this flag before touching the manager.
                    playExited.set(true)
                    audioPlayerManager.stop()
                }
            }
            // Returns false for every action, whether it was handled or not.
            return false
        }

        override fun onStart() {

        }

        override fun onStop() {

        }

        override fun onPostResume() {

        }

        /**
         * 监听音量调节，并主动更新音量
         */
        @Subscribe(threadMode = ThreadMode.BACKGROUND)
        fun onVolumeChangedEvent(event: TtsVolumeChangedEvent) {
            if (playExited.get()) {
                return
            }
            Log.e("tttt3", "volume is:" + event.volume)
            audioPlayerManager.setVolume(event.volume)
        }

        fun initAudioPlayer() {
            // Prefers the global application context and falls back to the activity's application
            // context when AppGlobals returns null.
            val context: Context = AppGlobals.get() ?: playerContext.activity.applicationContext
            audioPlayerManager = AudioPlayerManager(context)

            // Applies the stored TTS volume before any track plays, so the first track uses it
            // even if no volume event has arrived yet.
            val volume: Float = VolumeManager.getTtsVolume()
            audioPlayerManager.setVolume(volume)
            audioPlayerManager.setPlaybackCallback(object : AudioPlayerManager.PlaybackCallback {
                override fun onStarted(track: AudioTrack) {
                    val trackName = track.titleOrNull ?: track.sourceUrl
                    Log.d("AudioPlayerComponent", "播放开始: $trackName")
                    startSpeakFromListener()
                }

                override fun onCompleted(track: AudioTrack) {
                    val trackName = track.titleOrNull ?: track.sourceUrl
                    Log.d("AudioPlayerComponent", "播放结束: $trackName")
                    notifySpeakEnd()
                }

                override fun onPaused(track: AudioTrack) {
                    val trackName = track.titleOrNull ?: track.sourceUrl
                    Log.d("AudioPlayerComponent", "播放暂停: $trackName")
                    // Pause clears the flag but posts no end event; onResume2 posts the end event
                    // itself after pausing.
                    clearSpeaking()
                }

                override fun onStopped() {
                    isSpeaking.set(false)
                }

                override fun onResumed(track: AudioTrack) {
                    val trackName = track.titleOrNull ?: track.sourceUrl
                    Log.d("AudioPlayerComponent", "播放恢复: $trackName")
                    startSpeakFromListener()
                }

                override fun onError2(track: AudioTrack?, errorMsg: String) {
                    // Uses the title when present, otherwise the source URL, or a fixed
                    // placeholder when the track itself is null.
                    val trackName = track?.titleOrNull ?: if (track != null) track.sourceUrl else "未知曲目"
                    Log.e(
                        "AudioPlayerComponent",
                        "播放异常: $trackName，错误信息: $errorMsg"
                    )
                    // Errors end speaking the same way completion does, so lip sync is stopped
                    // after a failed track just as after a finished one.
                    notifySpeakEnd()
                }
            })
        }

        fun startSpeakFromListener() {
            isSpeaking.set(true)
            postEventInCoroutine("on_npc_speak_start")
        }

        fun clearSpeaking() {
            isSpeaking.set(false)
        }

        fun notifySpeakEnd() {
            isSpeaking.set(false)
            postEventInCoroutine("on_npc_speak_end")
        }
    }


}
