/*
 * Plays looping background music in a started service whose single MediaPlayer is driven by
 * in-process broadcasts. onCreate registers a local receiver for the MusicBroadcaster actions and
 * a system receiver for screen on/off, then builds the player; onDestroy undoes both and releases
 * it. The action receiver maps each action onto a playback method. Each source switch runs stop,
 * reset, set source, prepare, start so the player is in a valid state for every call. Companion
 * fields live per process, so the last raw resource id and the current source key outlast a single
 * service instance.
 */
package com.valsanix.feature.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valsanix.core.data.configManager.VolumeManager
import com.valsanix.core.util.MusicBroadcaster
import com.valsanix.feature.R
import com.valsanix.lib_log.HiLog
import java.io.IOException

class MusicService : Service() {

    /**
     * Shared by every instance in the process: onCreate reads resId to choose the starting track,
     * and the play methods read currentFileUrl to skip reloading a source that is already playing.
     */
    companion object{
        var resId = 0
        var paused = false
        var ready = false
        var currentFileUrl = ""
    }

    /**
     * Null before onCreate and after onDestroy; the playback methods wrap their work in ?.let so
     * calls outside that window do nothing.
     */
    private var mediaPlayer: MediaPlayer? = null

    fun pausePlayback() {
        mediaPlayer?.let {
            paused = true
            it.pause()
        }
    }

    fun startPlayback() {
        HiLog.logDebug("开始播放")
        mediaPlayer?.let {
            // Resumes from the paused position, because start after pause continues where playback
            // stopped; a source switch instead restarts from the beginning.
            if (!it.isPlaying) {
                it.start()
                HiLog.logDebug("开始播放---")
            }
        }
    }

    fun setPlaybackVolume(volume: Int) {
        //0-1
        HiLog.logDebug("service===收到的是volume=${volume}")
        // Maps a 0-100 percentage onto MediaPlayer's scale: 50 becomes 0.5f and 100 becomes 1.0f,
        // and the same value goes to both the left and right channels.
        val vol = volume / 100f
        mediaPlayer?.let {
            HiLog.logDebug("service===收到的是vol=${vol}")
            it.setVolume(vol, vol)
        }
    }

    fun playRawResource(resId:Int) {
        // Sources are keyed by the decimal string of the resource id, so a raw id and a file path
        // share currentFileUrl. The early return applies only while that same source is playing,
        // so a paused track with the same id is reloaded and starts from its beginning.
        if (currentFileUrl == "" + resId && mediaPlayer!!.isPlaying)
            return
        mediaPlayer?.let {
            // stop() throws IllegalStateException in states such as Idle, for example right after
            // a reset; catching it lets reset() still bring the player to Idle so setDataSource is
            // allowed.
            try {
                it.stop()
            } catch (e: IllegalStateException) {
                HiLog.logDebug("---stop=${resId}=IllegalStateException=${e}")
            }
            it.reset()
            try {
                val fd = resources.openRawResourceFd(resId)
                it.setDataSource(fd)
                it.isLooping = true
                // Synchronous prepare is used for a bundled raw resource; on IOException the
                // player stays reset and neither currentFileUrl nor resId is updated.
                it.prepare()
                it.start()
                currentFileUrl = "$resId"
                MusicService.resId = resId
            } catch (e: IOException) {
            }
        }
    }

    /**
     * Switches to a file path or URL prepared asynchronously, so the calling thread is not
     * blocked; playback begins in the prepared callback rather than in this method.
     */
    fun playFile(newaudiofile:String) {
        if (currentFileUrl == newaudiofile && mediaPlayer!!.isPlaying) {
            HiLog.logDebug("--cur")
            return
        }
        mediaPlayer?.let {
            try {
                it.stop()
            } catch (e: IllegalStateException) {
                HiLog.logDebug("---stop=${newaudiofile}=IllegalStateException=${e}")
            }
            it.reset()
            try {
                it.setDataSource(newaudiofile)
                it.isLooping = true
                it.prepareAsync()
                it.setOnPreparedListener(object :MediaPlayer.OnPreparedListener{
                    override fun onPrepared(mp: MediaPlayer?) {
                        try {
                            // If start throws here, the player is reset to Idle instead of being
                            // left in an error state.
                            mediaPlayer!!.start()
                        }catch (e:IllegalStateException){
                            mediaPlayer!!.reset()
                            HiLog.logDebug("eeee=${e}")
                        }
                    }
                })
                // The key is stored as soon as async preparation is requested, before playback
                // begins; until then isPlaying is false, so a repeat request for the same file is
                // not skipped.
                currentFileUrl = newaudiofile
            } catch (e: IOException) {
                HiLog.logDebug("---playstr=${newaudiofile}=IOException=${e}")
            }catch (e: IllegalStateException) {
                HiLog.logDebug("---playstr=${newaudiofile}=IllegalStateException=${e}")
            }catch (e: SecurityException) {
                HiLog.logDebug("---playstr=${newaudiofile}=SecurityException=${e}")
            }catch (e: java.lang.IllegalArgumentException) {
                HiLog.logDebug("---playstr=${newaudiofile}=IllegalArgumentException=${e}")
            }
        }
    }


    /**
     * Loads the home theme from a raw resource with the same stop, reset, prepare, start sequence
     * as playRawResource, but leaves currentFileUrl and resId unchanged.
     */
    fun playHomeBgm(){
        mediaPlayer?.let {
            try {
                it.stop()
            } catch (e: IllegalStateException) {
                HiLog.logDebug("---stop=home_bgm=IllegalStateException=${e}")
            }
            it.reset()

            try {
                val fd = resources.openRawResourceFd(R.raw.home_bgm_new)
                it.isLooping = true
                it.setDataSource(fd)
                it.prepare()
                it.start()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * Dispatches the MusicBroadcaster actions registered in onCreate. For ACTION_CHANGE, the
     * "type" extra chooses how "fileurl" is read: 1 reads it as a string path for playFile, and 2
     * reads it as an int resource id for playRawResource. Any other value is ignored, including
     * the default 0 when the extra is absent.
     */
    val mBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (MusicBroadcaster.ACTION_START == intent!!.action) {
                // nothing to do for the start action
            } else if (MusicBroadcaster.ACTION_PLAY == intent.action) {
                startPlayback()
            }  else if (MusicBroadcaster.ACTION_SET_VOLUME == intent.action) {
                // A missing "volume" extra defaults to 0, which mutes playback.
                val volume = intent.getIntExtra("volume", 0)
                setPlaybackVolume(volume)
            }  else if (MusicBroadcaster.ACTION_CHANGE == intent.action) {
                val type = intent.getIntExtra("type", 0)
                if (type == 1){
                    val fileurl = intent.getStringExtra("fileurl")
                    playFile("${fileurl}")
                    HiLog.logDebug("musicservices收到的fileurl$fileurl==ffff=type=${type}===切换音乐")
                }else if (type == 2){
                    val fileurl = intent.getIntExtra("fileurl", 0)
                    playRawResource(fileurl)
                    HiLog.logDebug("musicservices收到的iidddfileurl$fileurl==ffff=type=${type}===切换音乐")
                }

            } else if (MusicBroadcaster.ACTION_PAUSE == intent.action) {
                pausePlayback()
            } else if (MusicBroadcaster.ACTION_MAIN_PAGE == intent.action) {
                playHomeBgm()
                HiLog.logDebug("musicservices收到的切换首页bgm")
            }
        }
    }


    /**
     * Screen-off requests a pause through MusicBroadcaster, while screen-on only logs, so playback
     * is not resumed here when the screen comes back.
     */
    val screenStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (Intent.ACTION_SCREEN_ON == intent?.action) {
                HiLog.logDebug("应用进入前台")
            } else if (Intent.ACTION_SCREEN_OFF == intent?.action) {
                HiLog.logDebug("应用进入后台")
                MusicBroadcaster.sendPause(this@MusicService)
            }
        }
    }


    /**
     * Returning null means clients can only start this service, not bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? {
        HiLog.logDebug("musicservice==onBind")
        return null
    }

    /**
     * Screen on/off broadcasts reach only receivers registered at runtime, so screenStatusReceiver
     * is registered here in code; the lint suppression covers calling registerReceiver without an
     * export flag.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onCreate() {
        super.onCreate()
        val actionFilter = IntentFilter(MusicBroadcaster.ACTION_START)
        actionFilter.addAction(MusicBroadcaster.ACTION_CHANGE)
        actionFilter.addAction(MusicBroadcaster.ACTION_PLAY)
        actionFilter.addAction(MusicBroadcaster.ACTION_PAUSE)
        actionFilter.addAction(MusicBroadcaster.ACTION_MAIN_PAGE)
        actionFilter.addAction(MusicBroadcaster.ACTION_SET_VOLUME)
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, actionFilter)

        val screenStatusIF = IntentFilter()
        screenStatusIF.addAction(Intent.ACTION_SCREEN_ON)
        screenStatusIF.addAction(Intent.ACTION_SCREEN_OFF)
        registerReceiver(screenStatusReceiver,screenStatusIF)

        // The welcome track is the default. A nonzero resId saved by an earlier playRawResource in
        // this process picks that track instead, so a restarted service resumes the last raw
        // resource.
        mediaPlayer = MediaPlayer.create(this, R.raw.bgm_welcome)
        if (resId != 0) {
            mediaPlayer = MediaPlayer.create(this, resId)
        }
        mediaPlayer!!.isLooping = true
        HiLog.logDebug("启动服务create=="+this)
        // Applies the stored background volume so a new instance starts at the saved level instead
        // of MediaPlayer's full-volume default.
        val bgmVolume = VolumeManager.getBgmVolume()
        mediaPlayer!!.setVolume(bgmVolume,bgmVolume)
    }



    override fun onDestroy() {
        super.onDestroy()
        // Both receivers are unregistered before the player is released, so no broadcast reaches a
        // released player; nulling the field then turns later calls into no-ops.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver)
        unregisterReceiver(screenStatusReceiver)
        mediaPlayer?.let {
            it.stop()
            it.release()
            mediaPlayer = null
        }
        HiLog.logDebug("musicservice==onDestroy-this=${this}")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        HiLog.logDebug("启动服务onStartCommand=="+this)
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and picks the track from resId.
        return START_STICKY
    }
}
