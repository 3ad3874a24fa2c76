/*
 * Plays the audio for story scenes: an NPC voice clip and a background sound run on two media
 * players, and background music is handed to MusicBroadcaster. Actions come in through onEvent. A
 * new scene is passed on the lifecycle scope to playStoryData, which compares each track with the
 * URL already held and then starts, keeps or stops that track. Players are prepared on the IO
 * dispatcher, and the listeners bound in init start them once ready. When a voice clip ends or
 * fails, a speak-end event is posted and the element player is told the audio for the scene is
 * done. The URL fields and three atomic flags are the state shared between the event handlers and
 * the player callbacks.
 */
package com.valsanix.core.storyPlayer.storyPlayComponent

import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.lifecycleScope

import app.player.PlayerContext

import com.valsanix.core.data.configManager.VolumeManager
import com.valsanix.core.storyPlayer.pagePlayerManager.control.StoryResourceCache
import com.valsanix.core.storyPlayer.playerComponentManager.audioPlayer.AudioPlayerFactory
import com.valsanix.core.storyPlayer.playerComponentManager.audioPlayer.AudioPlayerUtils
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.BaseComponent
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.ComponentHolder
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.PlayerComponent
import com.valsanix.core.util.MusicBroadcaster
import com.valsanix.lib_log.HiLog

import story.StoryUiData

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 音频播放组件
 */
class AudioPlayComponent : ComponentHolder {
    /**
     * Used by some log calls; others pass literal tags that share the same prefix.
     */
    private val TAG = "AudioPlayComponent2"


    /**
     * Holds all playback state; the outer holder only hands out one instance through getComponent.
     */
    inner class Component : BaseComponent() {


        /**
         * The last scene data given to playStoryData; playBackSound reads its loop flag from here,
         * so it must be set before playBackSound runs.
         */
        var storyData: StoryUiData? = null

        /**
         * URL loaded or being prepared in ttsPlayer; null means there is nothing to resume, and
         * finishTtsSpeech clears it.
         */
        private var ttsUrl: String? = null
        /**
         * URL loaded or being prepared in bgPlayer; it is set before preparing starts and cleared
         * on error, on one-shot completion, on exit, or when a scene has no background sound.
         */
        private var bgUrl: String? = null
        /**
         * Kept only so resumeAudio can send the music URL again; the music itself is played
         * through MusicBroadcaster.
         */
        private var musicUrl: String? = null
        /**
         * Id of the scene whose voice clip was last requested; notifySceneDone reports it.
         */
        var sceneId: Int? = null
        /**
         * Once the exit action sets it, onEvent drops every later action until init clears it.
         */
        private val exited = AtomicBoolean(false)
        /**
         * Set by music_pause and cleared by music_resume; while set, play_PAUSE and play_resume
         * are ignored, so only music_resume can restart audio.
         */
        private val paused = AtomicBoolean(false)
        /**
         * Checked by both prepared listeners, so a clip that finishes preparing while paused stays
         * idle until resumeAudio starts it.
         */
        private val audioPaused = AtomicBoolean(false)

        /**
         * Created on first access, which is in bindPlayerListeners during init; on API 34 and
         * above it comes from AudioPlayerFactory, otherwise from a plain MediaPlayer. The NPC
         * volume is read only at creation.
         */
        private val ttsPlayer by lazy {
            (if (Build.VERSION.SDK_INT >= 34) {
                AudioPlayerUtils.reset()
                AudioPlayerFactory.create(activity.applicationContext)
            } else MediaPlayer()).also {
                val volume = VolumeManager.getNpcVolume()
                it.setVolume(volume, volume)
            }
        }

        /**
         * Built the same way as ttsPlayer but with the BGM volume, which is also read only once.
         */
        private val bgPlayer by lazy {
            (if (Build.VERSION.SDK_INT >= 34) {
                AudioPlayerUtils.reset()
                AudioPlayerFactory.create(activity.applicationContext)
            } else MediaPlayer()).also {
                val volume = VolumeManager.getBgmVolume()
                it.setVolume(volume, volume)
            }
        }


        /**
         * Clears exited and audioPaused so a reused component accepts actions again; binding the
         * listeners also forces both lazy players into existence.
         */
        override fun init(playerContext: PlayerContext) {
            super.init(playerContext)

            exited.set(false)
            audioPaused.set(false)
            bindPlayerListeners()
        }

        override fun getOrder(): Int {
            return 0
        }

        /**
         * Every path returns false, including the pause and resume cases, which fall through to
         * the final return.
         */
        override fun onEvent(action: String, vararg args: Any?): Boolean {
            if (exited.get()) {
                HiLog.logWarnLegacy(TAG, "Component is exited, ignoring action: $action")
                return false
            }
            when (action) {
                ACTION_PLAY_NEW_SCENES -> {
                    // Scene changes run on the main thread. playStoryData then starts its own
                    // coroutines for preparing players.
                    activity.lifecycleScope.launch {
                        // A missing argument or one that is not StoryUiData becomes null, which
                        // playStoryData treats as a request to stop everything.
                        val data = args.getOrNull(0) as? StoryUiData
                        playStoryData(data)
                    }

                    return false
                }

                // Skipped while music_pause holds, because the audio is already paused.
                ACTION_PLAY_PAUSE -> {
                    if (paused.get()) {
                        return false
                    }
                    pauseAudio()
                }

                ACTION_PLAY_RESUME -> {
                    if (paused.get()) {
                        return false
                    }
                    resumeAudio()
                }

                ACTION_MUSIC_PAUSE -> {
                    paused.set(true)
                    pauseAudio()
                    return false
                }

                // resumeAudio does not read paused, so the flag is cleared after it to let later
                // play_PAUSE and play_resume actions through again.
                ACTION_MUSIC_RESUME -> {
                    resumeAudio()
                    paused.set(false)
                    return false
                }

                // Players and URLs are reset before exited is set; from then on onEvent ignores
                // everything until the next init.
                ACTION_PLAY_EXIT -> {
                    onStoryExit()
                    onExitCleanup()
                    exited.set(true)
                    return false
                }
            }
            return false
        }

        private fun onExitCleanup() {

        }

        /**
         * 配置 MediaPlayer 事件监听器。
         */
        private fun bindPlayerListeners() {
            // Speak-start is posted even when audioPaused keeps the clip from starting. If start
            // throws, the clip is treated as finished so the scene can still move on.
            ttsPlayer.setOnPreparedListener { mp ->
                try {
                    startTtsSpeech()
                    if (!audioPaused.get()) mp.start()
                } catch (e: IllegalStateException) {
                    HiLog.logError("AudioPlayComponent2_TTS", "Error starting TTS after prepare: ${e.message}")
                    finishTtsSpeech(mp)
                    notifySceneDone()
                }
            }
            // The end of the voice clip is what reports the scene's audio as complete.
            ttsPlayer.setOnCompletionListener { mp ->
                HiLog.logDebug("AudioPlayComponent2_TTS", "Playback completed for $ttsUrl")
                finishTtsSpeech(mp)
                notifySceneDone()
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener and the scene is not reported twice.
            ttsPlayer.setOnErrorListener { mp, what, extra ->
                HiLog.logError("AudioPlayComponent2_TTS", "MediaPlayer Error: what=$what, extra=$extra for url=$ttsUrl")
                finishTtsSpeech(mp)
                notifySceneDone()
                true
            }


            // Background failures only clear bgUrl and reset; they never call notifySceneDone, so
            // this track never holds up a scene.
            bgPlayer.setOnPreparedListener { mp ->
                try {
                    if (!audioPaused.get()) mp.start()
                } catch (e: IllegalStateException) {
                    HiLog.logError("AudioPlayComponent2_BG", "Error starting BG sound after prepare: ${e.message}")
                    bgUrl = null
                    mp.reset()
                }
            }
            // A looping player does not normally complete; for a one-shot sound bgUrl is cleared
            // so resumeAudio does not replay it.
            bgPlayer.setOnCompletionListener { mp ->
                HiLog.logDebug("AudioPlayComponent2_BG", "Playback completed for $bgUrl, isLooping: ${mp.isLooping}")
                if (!mp.isLooping) {
                    bgUrl = null
                    mp.reset()
                } else {
                    HiLog.logWarn("AudioPlayComponent2_BG", "Looping sound $bgUrl reached OnCompletion. Might be an error or unexpected stop.")
                }
            }
            bgPlayer.setOnErrorListener { mp, what, extra ->
                HiLog.logError("AudioPlayComponent2_BG", "MediaPlayer Error: what=$what, extra=$extra for url=$bgUrl")
                bgUrl = null
                mp.reset()
                true
            }
        }

        /**
         * Each player gets its own try, so a failure on one still lets the other reset; musicUrl
         * is left as it is.
         */
        fun onStoryExit() {
            HiLog.logDebug("AudioPlayComponent2", "onStoryExit called, resetting media players.")
            ttsUrl = null
            bgUrl = null
            try {
                if (ttsPlayer.isPlaying) ttsPlayer.stop()
                ttsPlayer.reset()
            } catch (e: Exception) {
                HiLog.logError("AudioPlayComponent2", "Exception on TTS reset during exit: ${e.message}")
            }
            try {
                if (bgPlayer.isPlaying) bgPlayer.stop()
                bgPlayer.reset()
            } catch (e: Exception) {
                HiLog.logError("AudioPlayComponent2", "Exception on BG reset during exit: ${e.message}")
            }
        }

        /**
         * Called from the voice listeners and when a new scene has no voice; the player passed in
         * is reset before speak-end is posted.
         */
        fun finishTtsSpeech(mediaPlayer: MediaPlayer) {
            mediaPlayer.reset()
            ttsUrl = null
            postEvent("on_npc_speak_end")
        }

        fun startTtsSpeech() {
            postEvent("on_npc_speak_start")
        }

        /**
         * The flag is set first so a player that finishes preparing just after the pause does not
         * start.
         */
        fun pauseAudio() {
            audioPaused.set(true)
            try {
                if (ttsPlayer.isPlaying) ttsPlayer.pause()
            } catch (e: IllegalStateException) {
                HiLog.logError("AudioPlayComponent2", "Error pausing NPC audio: ${e.message}")
            }
            try {
                if (bgPlayer.isPlaying) bgPlayer.pause()
            } catch (e: IllegalStateException) {
                HiLog.logError("AudioPlayComponent2", "Error pausing BG audio: ${e.message}")
            }

            MusicBroadcaster.sendPause(activity)
        }

        /**
         * Handles each track on its own. A track whose URL is empty or contains "mp4" anywhere is
         * stopped instead of played; for example, "intro.mp4" as backgroundSound stops the
         * background sound.
         */
        fun playStoryData(storyData: StoryUiData?) {
            this.storyData = storyData

            val scene = storyData?.cardStoryData()
            // With no scene, both players are stopped and reset, all three URLs are cleared and
            // music is paused.
            if (scene == null) {
                try {
                    if (ttsPlayer.isPlaying) ttsPlayer.stop()
                } catch (e: Exception) {
                    HiLog.logError(TAG, "Error stopping NPC audio on null storyData: ${e.message}")
                }
                ttsPlayer.reset()
                ttsUrl = null

                try {
                    if (bgPlayer.isPlaying) bgPlayer.stop()
                } catch (e: Exception) {
                    HiLog.logError(TAG, "Error stopping BG audio on null storyData: ${e.message}")
                }
                bgPlayer.reset()
                bgUrl = null
                musicUrl = null
                MusicBroadcaster.sendPause(activity)
                return
            }

            if (scene.characterSound.isNotEmpty() && !scene.characterSound.contains("mp4")) {
                playTTS(scene.characterSound, scene.id)
            } else {
                // Speak-end is posted only if a voice clip was playing or pending; notifySceneDone
                // is not called on this path.
                try {
                    if (ttsPlayer.isPlaying || ttsUrl != null) {
                        if (ttsPlayer.isPlaying) ttsPlayer.stop()
                        finishTtsSpeech(ttsPlayer)
                    }
                } catch (e: Exception) {
                    HiLog.logError(TAG, "Error stopping NPC audio for new sound: ${e.message}")
                    // Resets the player directly in case the state checks threw; finishTtsSpeech
                    // then resets it again and posts speak-end.
                    ttsPlayer.reset()
                    finishTtsSpeech(ttsPlayer)
                }
            }

            if (scene.backgroundSound.isNotEmpty() && !scene.backgroundSound.contains("mp4")) {
                try {
                    // Example: bgUrl "rain.mp3" is looping and the new scene has the same URL with
                    // isSoundLoop false, so the loop flags differ and playBackSound prepares it
                    // again without looping. If the flags match, the sound keeps playing
                    // untouched.
                    if (bgUrl == scene.backgroundSound && bgPlayer.isPlaying) {
                        if (bgPlayer.isLooping != scene.isSoundLoop) {
                            playBackSound(scene.backgroundSound)
                        }
                    } else {
                        playBackSound(scene.backgroundSound)
                    }
                } catch (e: Exception) {
                    // If the state query throws, the sound is simply loaded again.
                    HiLog.logError(TAG, "Error checking BG audio state: ${e.message}")
                    playBackSound(scene.backgroundSound)
                }
            } else {
                try {
                    if (bgPlayer.isPlaying || bgUrl != null) {
                        if (bgPlayer.isPlaying) bgPlayer.stop()
                        bgPlayer.reset()
                        bgUrl = null
                    }
                } catch (e: Exception) {
                    HiLog.logError(TAG, "Error stopping BG audio: ${e.message}")
                    bgPlayer.reset()
                    bgUrl = null
                }
            }
            if (scene.backgroundMusic.isNotEmpty() && !scene.backgroundMusic.contains("mp4")) {
                // Remembered for resumeAudio; the broadcaster is sent the URL straight away.
                musicUrl = scene.backgroundMusic
                Log.e(TAG, "play music url is $musicUrl")
                MusicBroadcaster.sendChangeByUrl(scene.backgroundMusic, activity)
            } else {
                MusicBroadcaster.sendPause(activity)
                musicUrl = null
            }

        }

        /**
         * Skips the reload only when the URL, the loop flag and the playing state all match. The
         * other two branches only log, and both fall through to preparing again.
         */
        fun playBackSound(url: String) {
            val scene = storyData?.cardStoryData()
            val isLoop = scene?.isSoundLoop ?: false
            try {
                if (TextUtils.isEmpty(url)) {
                    if (bgPlayer.isPlaying) bgPlayer.stop()
                    bgPlayer.reset()
                    bgUrl = null
                    return
                }
                if (url == bgUrl && bgPlayer.isLooping == isLoop && bgPlayer.isPlaying) {
                    HiLog.logDebug("AudioPlayComponent2_BG", "playBackSound: URL, looping state same and player active. Skipping. URL: $url")
                    return
                }
                if (url == bgUrl && bgPlayer.isLooping == isLoop && !bgPlayer.isPlaying && bgUrl != null) {
                    HiLog.logDebug("AudioPlayComponent2_BG", "playBackSound: URL, looping state same but player not active. Re-preparing. URL: $url")
                } else if (url != bgUrl || bgPlayer.isLooping != isLoop) {
                    HiLog.logDebug(
                        "AudioPlayComponent2_BG",
                        "playBackSound: New/different URL or loop state. PrevURL: $bgUrl, NewURL: $url, PrevLoop: ${bgPlayer.isLooping}, NewLoop: $isLoop"
                    )
                }
            } catch (e: Exception) {
                HiLog.logError(TAG, "Error checking BG sound state before play: ${e.message}")
            }

            // Assigned before the coroutine starts, so calls made while preparing see the new URL.
            bgUrl = url
            // Runs on the IO dispatcher because the cache lookup may touch storage; prepareAsync
            // returns at once and the prepared listener starts playback.
            activity.lifecycleScope.launch(Dispatchers.IO) {

                // A null result means the sound is not cached, so the player streams from the URL
                // itself.
                val localFile = StoryResourceCache.getFile(url)
                try {
                    bgPlayer.reset()
                    bgPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                    if (localFile != null) {
                        HiLog.logDebugLegacy("AudioPlayComponent2_BG", "Playing BG sound from cached file: ${localFile.path}")
                        bgPlayer.setDataSource(activity.applicationContext, Uri.fromFile(localFile))
                    } else {
                        HiLog.logWarnLegacy("AudioPlayComponent2_BG", "Playing from network  $url.")
                        bgPlayer.setDataSource(url)
                    }
                    // The loop flag is set before prepare so the loop check in playStoryData
                    // compares against this value.
                    bgPlayer.isLooping = isLoop
                    bgPlayer.prepareAsync()
                } catch (e: Exception) {
                    HiLog.logError(
                        "AudioPlayComponent2_BG",
                        "Error in playBackSound (setDataSource/prepareAsync): ${e.message} for URL $url, localFile: ${localFile?.path}"
                    )
                    // Clearing bgUrl means resumeAudio will not try to start a player that failed
                    // to load.
                    bgUrl = null
                    bgPlayer.reset()
                }
            }
        }


        /**
         * sceneId is updated before the same-URL check, so a skipped repeat still changes the id
         * that notifySceneDone reports. An empty URL clears the player without any speak-end
         * event.
         */
        fun playTTS(url: String?, id: Int?) {
            try {
                if (TextUtils.isEmpty(url)) {
                    if (ttsPlayer.isPlaying) ttsPlayer.stop()
                    ttsPlayer.reset()
                    ttsUrl = null
                    return
                }

                sceneId = id

                if (url == ttsUrl && ttsPlayer.isPlaying) {
                    HiLog.logDebug("AudioPlayComponent2_TTS", "playTTS: TTS URL is same and player is active. Skipping. URL: $url")
                    return
                }

                if (url == ttsUrl && !ttsPlayer.isPlaying && ttsUrl != null) {
                    HiLog.logDebug("AudioPlayComponent2_TTS", "playTTS: TTS URL is same but player not active. Re-preparing. URL: $url")
                } else if (url != ttsUrl) {
                    HiLog.logDebug("AudioPlayComponent2_TTS", "playTTS: New or different TTS URL. Current: $ttsUrl, New: $url")
                }

            } catch (e: Exception) {
                HiLog.logError(TAG, "Error checking TTS state before play: ${e.message}")
            }

            // As with bgUrl, this is set before preparing so a repeat call sees the pending URL.
            ttsUrl = url
            // The player is prepared on the IO dispatcher, and the prepared listener starts it and
            // posts speak-start.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val localFile = StoryResourceCache.getFile(url)
                try {
                    ttsPlayer.reset()
                    ttsPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                    if (localFile != null) {
                        ttsPlayer.setDataSource(activity.applicationContext, Uri.fromFile(localFile))
                    } else {
                        ttsPlayer.setDataSource(url)
                    }
                    ttsPlayer.prepareAsync()
                } catch (e: Exception) {
                    HiLog.logError("AudioPlayComponent2_TTS", "Error in playTTS (setDataSource/prepareAsync): ${e.message} for URL $url, localFile: ${localFile?.path}")
                    ttsUrl = null
                    ttsPlayer.reset()
                }
            }
        }

        /**
         * Starts any player that holds a URL and is not playing. Each player has its own try, so a
         * failure on one does not keep the other from resuming.
         */
        fun resumeAudio() {
            audioPaused.set(false)
            try {
                if (ttsUrl != null && !ttsPlayer.isPlaying) {
                    ttsPlayer.start()
                }
            } catch (e: IllegalStateException) {
                HiLog.logError("AudioPlayComponent2_TTS", "Error resuming TTS: ${e.message}")
            }
            try {
                if (bgUrl != null && !bgPlayer.isPlaying) {
                    bgPlayer.start()
                }
            } catch (e: IllegalStateException) {
                HiLog.logError("AudioPlayComponent2_BG", "Error resuming BG sound: ${e.message}")
            }
            if (musicUrl != null) {
                // Runs on the lifecycle scope's default dispatcher; the music URL is sent again
                // 600 ms after the players are resumed.
                activity.lifecycleScope.launch {
                    delay(600)
                    MusicBroadcaster.sendChangeByUrl(musicUrl, activity)
                }
            }
        }

        fun notifySceneDone() {
            // Reports the most recent sceneId, which may be null; nothing happens if the context
            // has no element player.
            playerContext.getElementPlayer()?.onElementPlayComplete(ComponentType.TYPE_AUDIO, sceneId)
        }

    }

    /**
     * The single Component that getComponent returns each time.
     */
    private val component = Component()


    override fun getComponent(): PlayerComponent {
        return component
    }

    companion object {
        /**
         * onEvent matches these strings exactly, so the mixed case in "play_PAUSE" must match what
         * the sender uses.
         */
        private const val ACTION_PLAY_NEW_SCENES = "play_new_scenes" // 接收新的故事片段
        private const val ACTION_PLAY_PAUSE = "play_PAUSE"
        private const val ACTION_PLAY_EXIT = "play_exit"
        private const val ACTION_PLAY_RESUME = "play_resume"

        private const val ACTION_MUSIC_PAUSE = "music_pause"
        private const val ACTION_MUSIC_RESUME = "music_resume"
    }


}
