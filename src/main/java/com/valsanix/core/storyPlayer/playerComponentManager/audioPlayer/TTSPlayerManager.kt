/*
 * Plays a Live2D character's greeting and touch-reaction voice lines, and types the matching text
 * into a text view. start() loads two JSON lists of entries from the asset cache once, on an IO
 * coroutine, and then restarts a countdown timer. When the timer finishes, a say-hi entry chosen
 * by the current time is played; when a clip completes, the timer restarts one second later.
 * playHitAreaAudio picks an entry by touched area, and both paths go through playNpcVoice. That
 * method selects the NPC by model id and the text by language, then prepares the asset clip on one
 * reused MediaPlayer, which starts it once prepared.
 */
package com.valsanix.core.storyPlayer.playerComponentManager.audioPlayer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.AssetFileDescriptor
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.PowerManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import animation.ActivityLifecycleAdapter
import app.cache.AssetCache
import com.google.gson.Gson
import com.valsanix.core.model.live2d.HomeHitAreaInfoModel
import com.valsanix.core.ui.baseview.CommonActivity
import com.valsanix.core.ui.widget.TextViewAnimator
import com.valsanix.core.util.CountDownTimer2
import com.valsanix.core.util.DateTimeUtil
import com.valsanix.core.util.LanguageCodes
import com.valsanix.lib_log.HiLog
import com.valsanix.player.LAppDefine
import com.valsanix.player.model.Live2dModel
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.gson.reflect.TypeToken as TypeHolder

/**
 * Constructing it already hooks the activity's lifecycle and creates the player, so one instance
 * belongs to one activity and text view.
 */
class TTSPlayerManager(val activity: CommonActivity, val textview: AppCompatTextView) {

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set on activity pause and cleared on resume; while true, prepared clips are not started,
     * hit-area taps are ignored and timer finishes play nothing.
     */
    private var paused = false
    /**
     * True from onPrepared until completion or a pause or resume; playNpcVoice refuses to start
     * another clip while it is set.
     */
    private var playing = false
    /**
     * Null until setLive2dModel is called; while null, playNpcVoice neither types text nor plays
     * audio.
     */
    private var live2dModel: Live2dModel? = null
    private var callback: AudioPlayerListener? = null
    private val hitAreaJsonPath = "home_hitarea/home_hitarea.json"
    private val sayHiJsonPath = "home_say_hi/home_sayhi.json"
    private val hitAreaAudioDir = "home_hitarea/home_hitarea_mp3/"
    private val sayHiAudioDir = "home_say_hi/home_say_hi_audio/"
    private val ryutoHitAreaDir = "home_hitarea/RyutoHitArea/"
    private val ryutoSayHiDir = "home_say_hi/Ryuto_sayHi/"


    /**
     * Only compared with 2 to choose the localization language code.
     */
    private var languageType: Int = 2
    /**
     * Set once loading has finished, so later start() calls skip loading and only restart the
     * timer.
     */
    private var ready = AtomicBoolean(false)
    /**
     * Empty until loadResources runs; lookups on an empty list find nothing and play nothing.
     */
    private var hitAreaModels: List<HomeHitAreaInfoModel> = mutableListOf()
    private var sayHiModels: List<HomeHitAreaInfoModel> = mutableListOf()
    private val countDownTimer by lazy {
        SpeechCountDownTimer()
    }

    init {
        registerLifecycleCallbacks()
        initMediaPlayer()
    }

    /**
     * On the first call, loading runs on IO and the timer restart is posted to the main
     * dispatcher.
     */
    fun start() {
        if (ready.get()) {
            restartTimer()
        } else {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                loadResources()
                launch(Dispatchers.Main) {
                    restartTimer()
                }
                ready.set(true)
            }
        }
    }

    private fun restartTimer() {
        // Called from start() and after every completed clip, so the countdown starts over after
        // each playback.
        countDownTimer.cancel()
        countDownTimer.start()
    }

    private fun registerLifecycleCallbacks() {
        activity.registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {

            override fun onActivityStarted(activity: Activity) {
            }

            // The paused clip is not resumed here, so playing is cleared to let the next clip
            // through.
            override fun onActivityResumed(activity: Activity) {

                if (paused) {
                    paused = false
                }
                countDownTimer.resume()
                playing = false
            }

            override fun onActivityPaused(activity: Activity) {
                countDownTimer.pause()
                mediaPlayer?.pause()
                paused = true
                playing = false
            }

            override fun onActivityStopped(activity: Activity) {
            }
        })


    }

    private fun getAudioDir(isHitArea: Boolean): String {
        // One specific model id gets its own audio directories; every other model, and a null
        // model, uses the default ones.
        return if (live2dModel?.id == "SPsUI1PcmEvebhPoxGiBl") {
            if (isHitArea) ryutoHitAreaDir else ryutoSayHiDir
        } else {
            if (isHitArea) hitAreaAudioDir else sayHiAudioDir
        }
    }

    private fun initMediaPlayer() {

        // From UPSIDE_DOWN_CAKE on, the player is built with the activity as its context.
        mediaPlayer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            MediaPlayer(activity)
        } else {
            MediaPlayer()
        }
        // A partial wake lock keeps the CPU running while audio plays.
        mediaPlayer?.setWakeMode(activity, PowerManager.PARTIAL_WAKE_LOCK)
        mediaPlayer?.setOnPreparedListener {
            onPrepared(it)
        }
        mediaPlayer?.setOnCompletionListener {
            onCompletion(it)
        }
    }

    private fun onPrepared(mp: MediaPlayer) {
        // If the activity paused between prepareAsync and this callback, the clip stays prepared
        // but is never started.
        if (paused) {
            return
        }
        playing = true
        mediaPlayer?.start()
        callback?.onAudioPrepared()
    }

    /**
     * The listener is told at once, and the timer restarts one second later, so the next say-hi
     * countdown begins after that gap.
     */
    private fun onCompletion(mp: MediaPlayer) {
        playing = false
        callback?.onAudioCompleted()
        activity.lifecycleScope.launch {
            delay(1000)
            playing = false
            restartTimer()
        }
    }

    /**
     * Each file is parsed on its own, so a failure leaves only that list unchanged (empty on first
     * load). A null Gson result becomes an empty list.
     */
    private fun loadResources() {

        //读取hit area
        val hitAreaBytes = AssetCache.shared.loadBytes(hitAreaJsonPath)
        if (hitAreaBytes != null) {
            try {
                val text = String(hitAreaBytes, Charsets.UTF_8)
                val collectionType = object : TypeHolder<List<HomeHitAreaInfoModel>>() {}.getType()
                hitAreaModels = Gson().fromJson<List<HomeHitAreaInfoModel>>(text, collectionType) ?: mutableListOf()
            } catch (t: Throwable) {
                HiLog.logWarnNew("hit area loadResource error:" + t.message)
            }

        }

        //读取say hi
        val sayHiBytes = AssetCache.shared.loadBytes(sayHiJsonPath)
        if (sayHiBytes != null) {
            try {
                val text = String(sayHiBytes, Charsets.UTF_8)
                val collectionType = object : TypeHolder<List<HomeHitAreaInfoModel>>() {}.getType()
                sayHiModels = Gson().fromJson<List<HomeHitAreaInfoModel>>(text, collectionType) ?: mutableListOf()
            } catch (t: Throwable) {
                HiLog.logWarnNew("say hi loadResource error:" + t.message)
            }
        }
    }

    fun playHitAreaAudio(hitAreaName: LAppDefine.HitAreaName?) {
        if (hitAreaName == null) return
        if (paused || activity.isDestroyed) {
            HiLog.logDebug("mediaPause || activity.isDestroyed is true")
            return
        }

        val model = hitAreaModels.firstOrNull { e ->
            if (hitAreaName.id.contains("Hand")) {
                e.Group == "Hand"
            } else {
                e.Group == hitAreaName.id
            }
        }
        if (model != null) {
            playNpcVoice(model)
        }
    }

    /**
     * Text that is already shown is not typed again.
     */
    fun showToast(content: String, duration: Long) {
        if (textview.text.toString() != content) {
            with(TextViewAnimator) {
                textview.typeWrite(activity, content, duration)
            }
        }
    }

    private fun playRandomSayHi() {
        if (sayHiModels.isNotEmpty()) {

            // The time-based position is clamped into range; with 5 entries, -1 gives 0, 7 gives 4
            // and 3 stays 3.
            val pos = DateTimeUtil.getSayHiPosForNow()
            var safePos = 0
            if (pos < 0) {
                safePos = 0
            } else if (pos >= sayHiModels.size) {
                safePos = sayHiModels.size - 1
            } else {
                safePos = pos
            }
            // false selects the say-hi audio directories instead of the hit-area ones.
            playNpcVoice(sayHiModels[safePos], false)

        }
    }

    private fun playNpcVoice(model: HomeHitAreaInfoModel, isHitArea: Boolean = true) {

        if (playing) {
            return
        }
        live2dModel?.let {
            // The NPC is matched by the language name derived from the model id, and its
            // localization by the code for whether languageType is 2; one of its toasts is then
            // picked at random.
            val npcModel = model.NPCs.firstOrNull { e -> e.NPC == LanguageCodes.INSTANCE.toLanguageName(it.id) }
            if (npcModel != null) {
                val local = npcModel.Local.firstOrNull { it.Language == LanguageCodes.INSTANCE.languageCode(languageType == 2) }
                if (local != null) {
                    val toast = local.Toast[local.Toast.indices.random()]
                    if (textview.text.toString() != toast.Text) {
                        with(TextViewAnimator) {
                            textview.typeWrite(activity, toast.Text)
                        }
                    }
                    // The text is typed even when the toast has no audio file name.
                    if (toast.Audio.isNotEmpty()) {
                        playAssetAudio(getAudioDir(isHitArea) + toast.Audio)
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    fun prepareAsset(assetFile: AssetFileDescriptor) {
        if (mediaPlayer == null) {
            initMediaPlayer()
            mediaPlayer?.setDataSource(assetFile)
            mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer?.prepareAsync()
        } else {
            mediaPlayer?.reset()
            mediaPlayer?.setDataSource(assetFile)
            mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer?.prepareAsync()
        }
    }


    /**
     * Zero-length assets are skipped. An IOException, such as a missing file, is only printed, so
     * the text stays typed without sound, and the descriptor is closed either way.
     */
    private fun playAssetAudio(path: String) {
        var afd: AssetFileDescriptor? = null
        try {
            afd = activity.assets.openFd(path)
            if (afd.length > 0) {
                prepareAsset(afd)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                afd?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reports the flag, not the MediaPlayer's own state.
     */
    fun isPlaying(): Boolean = playing

    fun setCallback(callback: AudioPlayerListener) {
        this.callback = callback
    }

    fun setLanguageType(languageType: Int) {
        this.languageType = languageType
    }

    fun setLive2dModel(model: Live2dModel) {
        live2dModel = model
    }

    /**
     * As an inner class, it reads the manager's activity and paused flag; onTick only checks them,
     * and all the work happens in onFinish.
     */
    inner class SpeechCountDownTimer : CountDownTimer2(30000, 1000) {
        @SuppressLint("StringFormatMatches")
        override fun onTick(millisUntilFinished: Long) {
            if (activity.isDestroyed) return
            if (paused) {
                return
            }
        }

        override fun onFinish() {
            if (activity.isDestroyed) return
            if (paused) {
                return
            } else {
                // Runs in lifecycleScope after 100 ms, so the greeting is dropped if the lifecycle
                // is destroyed during the delay.
                activity.lifecycleScope.launch {
                    delay(100)
                    playRandomSayHi()
                }
            }
        }
    }
}
