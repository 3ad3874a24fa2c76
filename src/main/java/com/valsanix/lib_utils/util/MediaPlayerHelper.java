/*
 * Wraps one shared static MediaPlayer that plays audio from raw resources or from URLs and paths,
 * and offers pause, resume and release. Each play method creates the player on first use or resets
 * the existing one, then sets the data source and prepares it. Preparation is either synchronous
 * (prepare, then start) or asynchronous (prepareAsync, with an OnPreparedListener that starts
 * playback). Because the player is reused, the error and prepared listeners set at creation stay
 * from whichever call created it until release() nulls the field. pause() and resume() share the
 * isPause flag, and release() also fires and clears the public onReleaseListener.
 */
package com.valsanix.lib_utils.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import androidx.annotation.Nullable;

import com.valsanix.lib_log.HiLog;

public class MediaPlayerHelper {
    /**
     * Shared by every method; null before the first play call and again after release().
     */
    private static MediaPlayer mMediaPlayer;
    /**
     * Written only by the two-argument playFromUrl, which the one-argument overload calls; the
     * other play methods leave it unchanged.
     */
    private static String lastUrl;
    /**
     * True only between a pause() that actually paused a playing player and the next resume(),
     * which uses it to decide whether to call start().
     */
    private static boolean isPause;

    /**
     * Delegates with no extra OnCompletionListener, so only mediaPlayerListener hears the outcome.
     */
    public static void play(String playUrl, MediaPlayerListener mediaPlayerListener) {
        play(playUrl, mediaPlayerListener, null);
    }

    /***
     * 播放原始音频文件
     * @param context
     * @param playUrl
     * @param onCompletionListener
     */
    public static void playAssetAudio(Context context, int playUrl, MediaPlayer.OnCompletionListener onCompletionListener) {
        // The descriptor's start offset and length pick out the resource's bytes inside the
        // package file, and setDataSource uses all three values below.
        AssetFileDescriptor assetFileDescriptor = context.getResources().openRawResourceFd(playUrl);
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    // Resetting lets the player take a new data source. The failure is then
                    // reported as a completion with a null player, and returning true marks the
                    // error as handled, so MediaPlayer does not also call the
                    // OnCompletionListener.
                    getMediaPlayer().reset();
                    HiLog.logError("播放失败" + what);
                    if (onCompletionListener != null) {
                        onCompletionListener.onCompletion(null);
                    }
                    return true;
                }
            });
        } else {
            // reset() puts a reused player back in the idle state that setDataSource requires,
            // which also stops whatever it was playing.
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                    assetFileDescriptor.getStartOffset(),
                    assetFileDescriptor.getLength());
            // With a null listener setOnCompletionListener is not called here, so a listener from
            // an earlier call is not replaced.
            if (onCompletionListener != null) {
                mMediaPlayer.setOnCompletionListener(onCompletionListener);
            }
            // prepare() blocks the calling thread until the source is ready, so start() can begin
            // playback right after it.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            // Setup failures are only printed, and no listener is told.
            e.printStackTrace();
        }
    }

    /**
     * 播放原始音频资源
     * @param context
     * @param playUrl
     */
    public static void playAssetAudio(Context context, int playUrl) {
        playAssetAudio(context, playUrl, null);
    }

    /**
     * 从地址播放
     * @param playUrl
     * @param completionListener
     */
    public static void playFromUrl(String playUrl, MediaPlayer.OnCompletionListener completionListener) {
        // Recorded before preparation begins, so getLastUrl returns it even if this source later
        // fails.
        lastUrl = playUrl;
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener((mediaPlayer, what, extra) -> {
                mMediaPlayer.reset();
                HiLog.logError("播放失败" + what + "**" + extra);
                // Returning false marks the error as unhandled, so MediaPlayer then calls the
                // OnCompletionListener on the already reset player.
                return false;
            });
            // Playback starts only once asynchronous preparation finishes, so playFromUrl returns
            // before any audio plays.
            mMediaPlayer.setOnPreparedListener(mediaPlayer -> mMediaPlayer.start());
        } else {
            mMediaPlayer.reset();
        }
        if (completionListener != null) mMediaPlayer.setOnCompletionListener(completionListener);

        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(playUrl);
            // prepareAsync returns at once, and start() happens in the prepared callback.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void playFromUrl(String playUrl) {
        playFromUrl(playUrl, null);
    }

    /**
     * Synchronous variant: onErrorListener is attached only when this call creates the player, and
     * the completion listener is set even when null, replacing any earlier one.
     */
    public static void playFromUrl(String playUrl, MediaPlayer.OnCompletionListener completionListener, MediaPlayer.OnErrorListener onErrorListener) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener(onErrorListener);
        } else {
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(playUrl);
            mMediaPlayer.setOnCompletionListener(completionListener);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放远程资源
     * @param playUrl
     */
    public static void playFromUrlAsync(String playUrl, MediaPlayer.OnCompletionListener completionListener, MediaPlayer.OnErrorListener onErrorListener) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            // With a null onErrorListener no error handler is installed. Otherwise the caller's
            // listener is wrapped so the player is reset first, and false is returned so
            // completion also fires.
            if (onErrorListener != null)
                mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                        getMediaPlayer().reset();
                        onErrorListener.onError(mediaPlayer, what, extra);
                        return false;
                    }
                });
            mMediaPlayer.setOnPreparedListener(mediaPlayer -> mMediaPlayer.start());
        } else {
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(playUrl);
            if (completionListener != null)
                mMediaPlayer.setOnCompletionListener(completionListener);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null before any play call and after release().
     */
    public static MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    @Nullable
    public static String getLastUrl() {
        return lastUrl;
    }

    /**
     * 停止播放并释放资源
     */
    public static void release() {
        if (mMediaPlayer != null) {
            try {
                // If stop() throws IllegalStateException it is caught, so release() and the null
                // assignment still run.
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // Fires even when no player existed, and is cleared afterwards, so the listener must be
        // set again before each release it should hear about.
        if (onReleaseListener != null) {
            onReleaseListener.onRelease();
            onReleaseListener = null;
        }
    }

    /***
     * 暂停播放
     */
    public static void pause() {
        if (mMediaPlayer != null) {
            // Pausing a player that is not playing leaves isPause unchanged, so a later resume()
            // does nothing.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                isPause = true;
            }
        }
    }

    /***
     * 播放状态
     */
    public static boolean isPlaying() {
        return mMediaPlayer != null ? mMediaPlayer.isPlaying() : false;
    }

    /***
     * 暂停后重新唤起播放
     */
    public static void resume() {
        if (mMediaPlayer != null) {
            if (isPause) {
                mMediaPlayer.start();
                isPause = false;
            }
        }

    }

    //释放资源回调处理的接口
    public static ReleaseListener onReleaseListener;

    public interface ReleaseListener {
        void onRelease();
    }

    public interface MediaPlayerListener {
        void onPlayComplete();

        void onPlayError();
    }

    /***
     * 播放
     * @param playUrl
     * @param mediaPlayerListener 根据当前视频状态监听此接口，统一管理当前播放状态
     */
    public static void play(String playUrl, MediaPlayerListener mediaPlayerListener, MediaPlayer.OnCompletionListener completionListener) {

        // The only play method that wraps completion so that both mediaPlayerListener and
        // completionListener fire. Setup exceptions are reported through onPlayComplete and a
        // null-player completion, not through onPlayError.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener(
                    (mediaPlayer, what, extra) -> {
                        // This handler is installed only when the player is created, so later
                        // calls keep the listeners captured by the first call.
                        mMediaPlayer.reset();
                        HiLog.logError("播放失败" + what);
                        if (mediaPlayerListener != null) {
                            mediaPlayerListener.onPlayError();
                        }
                        if (completionListener != null) {
                            completionListener.onCompletion(null);
                        }
                        return true;
                    });
        } else {
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(playUrl);
            mMediaPlayer.setOnCompletionListener(mediaPlayer -> {
                if (mediaPlayerListener != null) {
                    mediaPlayerListener.onPlayComplete();
                }
                if (completionListener != null) {
                    completionListener.onCompletion(mediaPlayer);
                }
            });
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            // Reached when setDataSource or the blocking prepare fails, for example on a bad path.
            HiLog.logError(e.getLocalizedMessage());
            if (mediaPlayerListener != null) {
                mediaPlayerListener.onPlayComplete();
            }
            if (completionListener != null) {
                completionListener.onCompletion(null);
            }
        }
    }
}
