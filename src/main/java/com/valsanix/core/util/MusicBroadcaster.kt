/*
 * Broadcasts music-control intents within the app's own process through LocalBroadcastManager, so
 * receivers registered for these action strings can start, pause, resume or switch playback,
 * change the volume, or return to the main page. Each send method builds a new Intent for one
 * action, attaches any extras, and hands it to the manager for the given context. The getter
 * functions return the same constants, so receivers can register filters that match what the
 * senders use.
 */
package com.valsanix.core.util

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.valsanix.lib_log.HiLog

object MusicBroadcaster {
    @JvmField
    val ACTION_START :String = "com.example.wtc.start"
    @JvmField
    val ACTION_PLAY :String = "com.example.wtc.play"
    @JvmField
    val ACTION_PAUSE :String = "com.example.wtc.pause"
    @JvmField
    val ACTION_CHANGE :String = "com.example.wtc.change"
    @JvmField
    val ACTION_MAIN_PAGE :String = "com.example.wtc.mainpg"
    @JvmField
    val ACTION_SET_VOLUME: String = "com.example.wtc.setvolume"

    fun sendPause(context: Context){
        var intent: Intent = Intent(ACTION_PAUSE)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendMainPage(context: Context){
        var intent: Intent = Intent(ACTION_MAIN_PAGE)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * The receiver reads the level from the "volume" Int extra; the value is passed through
     * unchecked, and a debug line is logged after sending.
     */
    fun sendVolume(volume : Int, context: Context){
        var intent: Intent = Intent(ACTION_SET_VOLUME)
        intent.putExtra("volume", volume)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

        HiLog.logDebug("广播音乐音量已发送volume=$volume")
    }

    fun sendPlay(context: Context){
        var intent: Intent = Intent(ACTION_PLAY)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * ACTION_CHANGE carries either an id or a URL under the same "fileurl" key; the "type" extra
     * tells receivers which one it is, 2 for an id here and 1 for a URL below.
     */
    fun sendChangeById(id: Int?,context: Context){
        var intent: Intent = Intent(ACTION_CHANGE)
        intent.putExtra("fileurl", id)
        intent.putExtra("type",2)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        HiLog.logDebug("广播切换音乐已发送")
    }

    fun sendChangeByUrl(url : String?,context: Context){
        var intent: Intent = Intent(ACTION_CHANGE)
        intent.putExtra("fileurl", url)
        intent.putExtra("type",1)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        HiLog.logDebug("广播切换音乐已发送")
    }

    /**
     * The accessors expose the constants to callers that prefer a method over the fields.
     */
    fun getStartAction() = ACTION_START

    fun getPlayAction() = ACTION_PLAY

    fun getPauseAction() = ACTION_PAUSE

    fun getChangeAction() = ACTION_CHANGE

    fun getMainPageAction() = ACTION_MAIN_PAGE

    fun getSetVolumeAction() = ACTION_SET_VOLUME
}
