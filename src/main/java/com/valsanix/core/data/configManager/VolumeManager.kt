/*
 * Keeps the background music, NPC and TTS volumes as values from 0 to 1. Each getter reads its key
 * from SPUtil once, falling back to a default, and caches the result. Each setter clamps its input
 * and skips unchanged values. Otherwise it updates the cache, notifies listeners and saves the
 * value in the background.
 */
package com.valsanix.core.data.configManager

import com.valsanix.core.util.MusicBroadcaster
import com.valsanix.lib_utils.util.AppManager
import com.valsanix.lib_utils.util.SPUtil
import app.event.NpcVolumeChangedEvent
import app.event.TtsVolumeChangedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Volumes are cached in memory and persisted to SharedPreferences off the main thread.
object VolumeManager {
    /**
     * Null means the value has not been loaded yet, so a set before any get is never skipped.
     */
    private var bgmVolume: Float? = null
    private var npcVolume: Float? = null
    private var ttsVolume: Float? = null

    fun getBgmVolume(): Float {
        val cached = bgmVolume
        if (cached != null) {
            return cached
        }
        // A stored value that is not a Float falls back to 0.45.
        val volume = (SPUtil.get("bgm_volume", 0.45f) as? Float)
            ?: 0.45f
        bgmVolume = volume
        return volume
    }

    fun getNpcVolume(): Float {
        val cached = npcVolume
        if (cached != null) {
            return cached
        }
        val volume = (SPUtil.get("npc_volume", 0.6f) as? Float)
            ?: 0.6f
        npcVolume = volume
        return volume
    }

    fun getTtsVolume(): Float {
        val cached = ttsVolume
        if (cached != null) {
            return cached
        }
        val volume = (SPUtil.get("tts_volume", 0.6f) as? Float)
            ?: 0.6f
        ttsVolume = volume
        return volume
    }

    fun setBgmVolume(volume: Float) {
        // For example, 1.3 becomes 1.0 and -0.2 becomes 0.
        val clamped = volume.coerceIn(0f, 1f)
        if (clamped == bgmVolume) {
            return
        }
        bgmVolume = clamped
        // The broadcast takes a whole percent, so 0.457 becomes 45. With no current activity, only
        // the cache and storage change.
        AppManager.getInstance().currentActivity?.let { activity ->
            MusicBroadcaster.sendVolume((clamped * 100).toInt(), activity)
        }
        GlobalScope.launch(Dispatchers.IO) {
            SPUtil.put("bgm_volume", clamped)
        }
    }

    fun setNpcVolume(volume: Float) {
        val clamped = volume.coerceIn(0f, 1f)
        if (clamped == npcVolume) {
            return
        }
        npcVolume = clamped
        org.greenrobot.eventbus.EventBus.getDefault().post(NpcVolumeChangedEvent(clamped))
        GlobalScope.launch(Dispatchers.IO) {
            SPUtil.put("npc_volume", clamped)
        }
    }

    fun setTTSVolume(volume: Float) {
        val clamped = volume.coerceIn(0f, 1f)
        if (clamped == ttsVolume) {
            return
        }
        ttsVolume = clamped
        org.greenrobot.eventbus.EventBus.getDefault().post(TtsVolumeChangedEvent(clamped))
        // The write is launched after the event is posted, so listeners can act on the new volume
        // before it is saved.
        GlobalScope.launch(Dispatchers.IO) {
            SPUtil.put("tts_volume", clamped)
        }
    }
}
