/*
 * Wraps a Media3 ExoPlayer bound to a PlayerView behind a MediaPlayer-style API. Callers register
 * completion, error, info and prepared listeners, and one shared Player.Listener turns player
 * events into those callbacks, always passing null in place of the MediaPlayer. The constructor
 * sets the view's resize mode and builds the player through initPlayer, which picks a renderers
 * factory from the device manufacturer and model. loadVideo or setVideoPath then queues one media
 * item, and play, pause and resume toggle playWhenReady. release frees the player; after that,
 * each player-backed method does nothing or returns a default until initPlayer runs again.
 */
package com.valsanix.feature.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.annotation.OptIn;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import java.io.File;

@OptIn(markerClass = UnstableApi.class)
public class ExoPlayerWrapper {
    /**
     * Null until initPlayer builds it and again after release; the methods that drive it check for
     * null first.
     */
    public ExoPlayer player;
    public PlayerView playerView;
    /**
     * The listener fields are read on each player event, so replacing one takes effect on the next
     * event, and a null field just skips that callback.
     */
    public OnCompletionListener completionListener;
    public OnErrorListener errorListener;
    public OnInfoListener infoListener;
    public OnPreparedListener preparedListener;
    public Context context;

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mediaPlayer);
    }

    public interface OnErrorListener {
        boolean onError(MediaPlayer mediaPlayer, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(MediaPlayer mediaPlayer, int what, int extra);
    }

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mediaPlayer);
    }

    public ExoPlayerWrapper(Context context, PlayerView playerView) {
        this.context = context;
        this.playerView = playerView;
        // 设置默认的缩放模式
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        // playerListener is an instance field initializer, which runs before this constructor
        // body, so it is already non-null when initPlayer registers it. context and playerView
        // must be assigned before this call because initPlayer reads both.
        initPlayer();
    }

    public final Player.Listener playerListener =
            new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    // Fires every time the state becomes READY, including after rebuffering or a
                    // seek, so onPrepared can be called more than once for one item.
                    if (playbackState == Player.STATE_READY && preparedListener != null) {
                        preparedListener.onPrepared(null);
                    } else if (playbackState == Player.STATE_ENDED && completionListener != null) {
                        completionListener.onCompletion(null);
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    if (errorListener != null) {
                        // what stays 1 and extra stays 0 for any error code other than the two
                        // mapped below; only errorCode is inspected, and the boolean the listener
                        // returns is ignored.
                        int what = 1, extra = 0;
                        // 根据错误码映射到 MediaPlayer 常量
                        if (error.errorCode == PlaybackException.ERROR_CODE_IO_UNSPECIFIED) {
                            what = MediaPlayer.MEDIA_ERROR_IO;
                        } else if (error.errorCode == PlaybackException.ERROR_CODE_DECODING_FAILED) {
                            what = MediaPlayer.MEDIA_ERROR_UNSUPPORTED;
                        }
                        errorListener.onError(null, what, extra);
                    }
                }

                @Override
                public void onRenderedFirstFrame() {
                    // Passed on as the rendering-start info code with extra 0.
                    if (infoListener != null) {
                        // 对应 MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START
                        infoListener.onInfo(null, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    }
                }
            };

    @OptIn(markerClass = UnstableApi.class) public void loadVideo(Uri uri) {
        // Only acts when a player exists. Stopping and clearing first replaces any queued item,
        // and prepare returns before loading finishes; readiness is reported later through
        // onPlaybackStateChanged. Playback starts on its own only if playWhenReady is still true
        // from an earlier play or resume, because stop does not change it.
        if (player != null) {
            player.stop();  // 停止当前播放
            player.clearMediaItems();  // 清除旧媒体项
            MediaItem mediaItem = MediaItem.fromUri(uri);  // 从 Uri 创建 MediaItem
            player.setMediaItem(mediaItem);
            player.prepare();  // 准备播放（异步）
        }
    }

    public void setVisibility(int visibility) {
        if (playerView != null) {
            playerView.setVisibility(visibility);
        }
    }

    public void play() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void stop() {
        if (player != null) {
            // Unlike reset, this keeps playWhenReady, so a later loadVideo after play() begins
            // playing as soon as the item is ready.
            player.stop();
            player.clearMediaItems();
        }
    }

    public int getCurrentPosition() {
        // Milliseconds from the player, narrowed to int; 0 when no player exists.
        return player != null ? (int) player.getCurrentPosition() : 0;
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    public int getVisibility() {
        // Reports GONE when there is no view.
        return playerView != null ? playerView.getVisibility() : View.GONE;
    }

    public final void initPlayer() {
        // The null check makes repeated calls no-ops and lets a call after release build a fresh
        // player.
        if (player == null) {
            // 检测设备，针对三星设备及特定型号使用软件解码器
            // 获取设备制造商和型号信息
            String manufacturer = Build.MANUFACTURER != null ? Build.MANUFACTURER.toLowerCase() : "";
            String model = Build.MODEL != null ? Build.MODEL.toLowerCase() : "";
            
            // 检测是否为三星设备或特定型号（k40, M2012K11）
            boolean isSamsung = manufacturer.contains("samsung");
            boolean isK40Or2012k = model.contains("k40") || model.contains("m2012k11");
            // A manufacturer containing samsung, or a model containing k40 or m2012k11, selects
            // SoftwareOnlyRenderersFactory; for example, manufacturer Samsung lowercases to
            // samsung and matches.
            boolean isOldSamsung = isSamsung || isK40Or2012k;
            
            boolean useSoftwareDecoder = isOldSamsung;
            RenderersFactory renderersFactory;
            if (useSoftwareDecoder) {
                // 使用自定义 RenderersFactory，仅使用软件解码器
                renderersFactory = new SoftwareOnlyRenderersFactory(context);
            } else {
                // 使用默认的 RenderersFactory，优先使用硬件解码器，失败时回退到软件解码
                renderersFactory = new DefaultRenderersFactory(context)
                        .setEnableDecoderFallback(true);
            }
            
            // The listener is added and the view bound right after build, so events from the first
            // prepare reach the callbacks and the view shows this player.
            player = new ExoPlayer.Builder(context, renderersFactory).build();
            player.addListener(playerListener);
            playerView.setPlayer(player);
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void release() {
        if (player != null) {
            // Removing the listener before release stops callbacks from a released player, and
            // nulling the field is what lets initPlayer rebuild it later.
            player.removeListener(playerListener);
            player.release();
            player = null;
        }
    }

    public void requestFocus() {
        if (playerView != null) {
            playerView.requestFocus();
        }
    }

    public void ignore(Object obj) {
    }

    public void reset() {
        if (player != null) {
            // Clears the item like stop, but also sets playWhenReady to false so the next
            // loadVideo waits for play or resume; exceptions are logged rather than thrown.
            try {
                // Stop playback and clear player state
                player.stop();
                player.clearMediaItems();
                // Set playWhenReady to false to prevent auto-playback
                player.setPlayWhenReady(false);
            } catch (Exception e) {
                Log.w("ExoPlayerWrapper", "Reset error: " + e.getMessage());
            }
        }
    }

    public void resume() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void setCompletionListener(OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setInfoListener(OnInfoListener listener) {
        this.infoListener = listener;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        if (playerView != null) {
            playerView.setOnClickListener(listener);
        }
    }

    public void setPreparedListener(OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    public void setRepeating(boolean repeating) {
        if (player != null) {
            // REPEAT_MODE_ONE loops the current item, so playback never reaches STATE_ENDED and
            // the completion listener is not called; only REPEAT_MODE_OFF lets it fire.
            player.setRepeatMode(
                    repeating ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        }
    }

    public void setResizeMode(int resizeMode) {
        if (playerView != null) {
            playerView.setResizeMode(resizeMode);
        }
    }

    public void setResizeModeFit() {
        setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }

    public void setResizeModeZoom() {
        setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
    }

    public void setVideoPath(String path) {
        if (player != null) {
            Uri uri = Uri.fromFile(new File(path));
            loadVideo(uri);
        }
    }
}
