/*
 * Plays a looping background video for a story scene inside a FrameLayout that holds a
 * controller-less PlayerView. The inner StoryVideoComponent receives named events and runs each
 * one on a lifecycle coroutine scope, where it applies scene data, pauses, resumes or hides. These
 * paths all read and write the shared fields player, videoUrl, wasPaused and savedPosition. The
 * ExoPlayer is created lazily by initPlayer when a scene is applied, and it is released when the
 * view detaches. The player listener tells the story player when playback ends and clears all
 * state on an error.
 */
package com.valsanix.core.storyPlayer.storyPlayComponent

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.OptIn
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.player.PlayerContext
import com.valsanix.core.storyPlayer.pagePlayerManager.control.StoryResourceCache
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.BaseComponent
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.ComponentHolder
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.PlayerComponent
import com.valsanix.core.ui.widget.WidgetScaleUtil
import story.StoryUiData
import kotlinx.coroutines.launch
import java.io.File

/**
 * Media3 marks several of the APIs used here as unstable, so the opt-in covers the whole class.
 */
@OptIn(UnstableApi::class)
class StoryVideoPlayComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ComponentHolder {
    private val logTag = "StoryVideoPlayComponent2"
    private val playerView: PlayerView
    /**
     * Null until initPlayer runs and again after releasePlayer; every playback method returns
     * early while it is null.
     */
    private var player: ExoPlayer? = null
    /**
     * Holds the original URI string of the current video, not the cached file path, and is
     * compared with incoming scene data to decide whether to reload.
     */
    private var videoUrl: String? = null
    private var wasPaused: Boolean = false // Tracks if video was explicitly paused
    /**
     * Milliseconds, as returned by currentPosition.
     */
    private var savedPosition: Long = 0 // Saves playback position when paused

    /**
     * Null when no lifecycle owner is found in the view tree, for example before the view is
     * attached.
     */
    private val viewScope: LifecycleCoroutineScope?
        get() = ViewTreeLifecycleOwner.get(this)?.lifecycleScope

    init {
        // Stays GONE until a scene whose background is a video URL is applied.
        visibility = View.GONE // Initially hidden
        setBackgroundColor(Color.BLACK)

        playerView = PlayerView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            useController = false // Disable player controls for background
        }
        addView(playerView)
    }

    /**
     * Shared by every player instance; initPlayer adds it and releasePlayer removes it before
     * release.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            val stateString = when (playbackState) {
                Player.STATE_IDLE -> "IDLE"
                Player.STATE_BUFFERING -> "BUFFERING"
                Player.STATE_READY -> "READY"
                Player.STATE_ENDED -> "ENDED"
                else -> "UNKNOWN"
            }
            Log.i(logTag, "onPlaybackStateChanged: new state is $stateString for URL: $videoUrl")
            // While repeat mode is ONE the player loops instead of reaching ENDED, so this mainly
            // runs when looping is off.
            if (playbackState == Player.STATE_ENDED) {
                playerComponent.playerContext2?.storyPlayer?.stopElement(ComponentType.TYPE_VIDEO)
                // If looping and ended (shouldn't happen if repeat mode is active, but good to handle)
                if (player?.repeatMode != Player.REPEAT_MODE_ONE) {
                    wasPaused = false // Reset if it truly ended without looping
                }
            }
        }

        override fun onRenderedFirstFrame() {
            Log.i(logTag, "onRenderedFirstFrame: First frame has been rendered for URL: $videoUrl")
        }

        override fun onPlayerError(error: PlaybackException) {
            Log.e(logTag, "ExoPlayer error for URL: $videoUrl. Error: ${error.message}", error)
            Log.e(
                logTag,
                "PlayerError details: errorCode=${error.errorCode}, errorCodeName=${error.errorCodeName}"
            )
            // The extra cause log is written only for unspecified IO errors that carry a cause.
            if (error.errorCode == PlaybackException.ERROR_CODE_IO_UNSPECIFIED && error.cause != null) {
                Log.e(logTag, "Source error", error.cause)
            }
            // Reset state on error
            videoUrl = null
            wasPaused = false
            savedPosition = 0
            player?.stop() // Stop player on error
            player?.clearMediaItems()
        }
    }

    /**
     * Builds the player only once. Decoder fallback lets the renderer try another decoder if the
     * preferred one fails to initialise.
     */
    private fun initPlayer() {
        if (player == null) {
            player = ExoPlayer.Builder(context, DefaultRenderersFactory(context).setEnableDecoderFallback(true))
                .build()
                .apply {
                    addListener(playerListener)
                }
            playerView.player = player
        }
    }

    /**
     * Resets every field, so the next applied scene starts from a fresh player at position 0.
     */
    fun releasePlayer() {
        player?.apply {
            removeListener(playerListener)
            release()
        }
        player = null
        playerView.player = null
        videoUrl = null
        wasPaused = false
        savedPosition = 0
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A later scene event recreates the player through initPlayer.
        releasePlayer()
    }

    /**
     * Inner class, so the component shares the player and state fields of this view.
     */
    private val playerComponent = StoryVideoComponent()
    override fun getComponent(): PlayerComponent {
        return playerComponent
    }

    inner class StoryVideoComponent : BaseComponent() {
        /**
         * Kept here so the player listener can reach the story player when a video ends.
         */
        var playerContext2: PlayerContext? = null

        override fun init(playerContext: PlayerContext) {
            super.init(playerContext)
            playerContext2 = playerContext
        }

        fun getVideoView(): View {
            return playerView
        }

        /**
         * Each event only schedules its work, so changes happen after this returns. False is
         * returned for every event name.
         */
        override fun onEvent(eventName: String, vararg args: Any?): Boolean {
            // Use activity.lifecycleScope if viewScope is null (e.g. view not attached)
            val scope = viewScope ?: activity.lifecycleScope

            when (eventName) {
                "play_new_scenes" -> {
                    // A missing or wrong-typed first argument becomes null, and applySceneData
                    // then hides the view.
                    val uiData = args.getOrNull(0) as? StoryUiData
                    scope.launch { applySceneData(uiData) }
                }

                "play_exit" -> {
                    scope.launch { hideAndReset() }
                }

                "play_PAUSE" -> {
                    scope.launch { pausePlayback() }
                }

                "play_resume" -> {
                    scope.launch { resumePlayback() }
                }
            }
            return false
        }

        override fun getOrder(): Int {
            return 1
        }

        /**
         * Example: the same URL arrives after a pause. wasPaused is true, so playback resumes from
         * savedPosition. A different URL loads fresh, and a null or non-video background hides and
         * resets.
         */
        private fun applySceneData(uiData: StoryUiData?) {
            initPlayer() // Ensure player is initialized
            val videoSource = uiData?.cardStoryData?.backgroundImage

            if (videoSource != null && WidgetScaleUtil.isVideoUrl(videoSource)) {
                visibility = View.VISIBLE
                // A video that is already playing and looping needs no change, so the player is
                // left untouched.
                if (videoSource == videoUrl && player?.isPlaying == true && player?.repeatMode == Player.REPEAT_MODE_ONE) {
                    // Video already playing and set to loop, nothing to do
                    return
                }
                if (videoSource == videoUrl) { // Same URL, could be resume or already playing
                    if (wasPaused) { // It was paused, now resuming
                        resumePlayback()
                    } else if (player?.isPlaying == true) {
                        // Already playing, make sure it keeps looping.
                        player?.repeatMode = Player.REPEAT_MODE_ONE
                    } else { // Not playing, prepare and start
                        prepareAndStartVideo(videoSource)
                    }
                } else { // New video URL
                    prepareAndStartVideo(videoSource)
                }
            } else {
                hideAndReset()
            }
        }

        /**
         * The replay flag forces a reload and a seek to 0 even when the same item is loaded.
         */
        fun prepareAndStartVideo(uriString: String, replay: Boolean = false) {
            player ?: return
            Log.i(
                logTag,
                "prepareAndStartVideo: URI: $uriString. Replay: $replay. CurrentMediaID: ${player?.currentMediaItem?.mediaId}, CurrentStateUrl: $videoUrl"
            )

            // The media ID is always the original uriString, so a cached file and the network copy
            // of one video share the same key.
            val isSameUrlAsLastPlayed = (player?.currentMediaItem?.mediaId == uriString)

            // Prefer a locally cached copy of the video when there is one
            val cachedFile: File? = StoryResourceCache.getFile(uriString)
            val uri: Uri
            if (cachedFile != null) {
                uri = Uri.fromFile(cachedFile)
                Log.i(logTag, "Playing video from cached file: ${cachedFile.path}")
            } else {
                uri = Uri.parse(uriString)
                Log.w(logTag, "Video cache miss or download failed for $uriString. Playing from network.")
            }

            // When the URL matches and replay is false, the already prepared item and its buffered
            // position are kept.
            if (!isSameUrlAsLastPlayed || replay) {
                player?.stop() // Stop previous, if any
                videoUrl = uriString
                val mediaItem =
                    MediaItem.Builder().setUri(uri).setMediaId(uriString).build()
                player?.setMediaItem(mediaItem)
                player?.prepare()
                // Only a newly loaded item resets the saved position.
                savedPosition = 0 // Reset for new video
            }

            wasPaused = false // Video is "playing" or about to play
            // Set Repeat Mode to ONE to loop the video
            player?.repeatMode = Player.REPEAT_MODE_ONE

            // The seek runs only if the current item is the requested one.
            if (replay && player?.currentMediaItem?.mediaId == uriString) {
                player?.seekTo(0) // Start from beginning for replay
            } else if (savedPosition > 0 && player?.currentMediaItem?.mediaId == uriString) {
                if (wasPaused) {
                    // wasPaused was reset above, so no position is restored here
                }
            }
            // Starts playback, or starts it once preparation completes.
            player?.playWhenReady = true
        }

        /**
         * Resumes only if there is a current URL and the player was paused or is not playing.
         */
        fun resumePlayback() {
            player ?: return
            if (videoUrl != null && (wasPaused || player?.isPlaying == false)) {
                player?.repeatMode = Player.REPEAT_MODE_ONE // Ensure looping
                // After a stop the player is idle, so the item is rebuilt from the parsed
                // videoUrl. If it was paused, it starts at savedPosition; otherwise at 0.
                if (player?.playbackState == Player.STATE_IDLE) {
                    // If player is idle (e.g., stopped, or ready for a new item)
                    val mediaItem =
                        MediaItem.Builder().setUri(Uri.parse(videoUrl!!)).setMediaId(videoUrl!!)
                            .build()
                    player?.setMediaItem(mediaItem, if (wasPaused) savedPosition else 0)
                    player?.prepare()
                } else if (player?.playbackState == Player.STATE_ENDED && player?.repeatMode != Player.REPEAT_MODE_ONE) {
                    // If ended and not looping (this case should ideally not be hit if looping is active)
                    player?.seekTo(if (wasPaused && savedPosition > 0) savedPosition else 0)
                } else if (wasPaused) {
                    // If it was explicitly paused, seek to the saved position.
                    // Ensure it's the same media item.
                    if (player?.currentMediaItem?.mediaId == videoUrl && player?.currentPosition != savedPosition) {
                        // Seeks only when the loaded item still matches videoUrl and the position
                        // has moved away from the saved one.
                        player?.seekTo(savedPosition)
                    }
                }
                player?.playWhenReady = true
                // Cleared after the seek, because the branches above read it.
                wasPaused = false // Successfully resuming
            }
        }

        /**
         * Saves the position and sets wasPaused only while actually playing. A pause during
         * buffering leaves both unchanged.
         */
        fun pausePlayback() {
            player ?: return
            if (player?.isPlaying == true) {
                savedPosition = player?.currentPosition ?: 0
                player?.pause()
                wasPaused = true
            }
        }

        /**
         * Makes the view GONE and clears the URL and pause flag, so the next video scene loads
         * from scratch.
         */
        fun hideAndReset() {
            player?.apply {
                stop() // Stops playback
                clearMediaItems()
                // This reset sits inside apply, so it is skipped when no player exists.
                // releasePlayer has already zeroed savedPosition in that case.
                savedPosition = 0
            }
            visibility = View.GONE
            videoUrl = null // Clear current video URL
            wasPaused = false
        }
    }
}
