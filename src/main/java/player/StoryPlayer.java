/*
 * Declares the contract for a story player of paged content: playback lifecycle, page stepping,
 * sound, control visibility, per-element completion and stop, state queries and view creation,
 * with a StoryUiData listener attached through setListener. The nested StoryPlayerDefaults class
 * holds static fallback bodies that take the player as their first argument, so an implementation
 * can delegate to them. These defaults report a paused, non-playing player in AutoPlay at 1x
 * speed, with no selection and no view.
 */
package player;

import android.view.View;

import com.valsanix.core.model.live2d.play.CardStoryData;

import story.StoryUiData;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface StoryPlayer {

    // Play Control
    void start();
    void pause();
    void resume();
    void reset();
    void finish();
    void release();
    void seekTo(@Nullable Integer position);
    boolean isPlaying();
    boolean isPaused();

    // Page Control
    void nextPage();
    void previousPage();

    // Sound Control
    void mute();
    void unmute();

    // UI Control

    void hideControls();

    // Play Element
    void onElementPlayComplete(@NonNull com.valsanix.core.storyPlayer.storyPlayComponent.ComponentType target, @Nullable Integer param);
    void stopElement(@NonNull com.valsanix.core.storyPlayer.storyPlayComponent.ComponentType target);
    @Nullable Integer getSelectedIndex();

    // Listeners
    void setListener(@Nullable StoryUiData listener);

    // State
    @NonNull
    com.valsanix.core.storyPlayer.pagePlayerManager.control.PlayMode getPlayMode();
    @NonNull
    com.valsanix.core.storyPlayer.pagePlayerManager.control.PlaySpeed getPlaySpeed();

    // View creation
    @Nullable
    View createView(@Nullable CardStoryData data);

    // Inner class for defaults
    final class StoryPlayerDefaults {

        // Default-argument bridge: bit 2 of the mask means the Integer argument was omitted
        public static void onElementPlayComplete(StoryPlayer storyPlayer, com.valsanix.core.storyPlayer.storyPlayComponent.ComponentType target, Integer component, int mask, Object marker) {
            // Any non-null marker makes the call fail with UnsupportedOperationException, so
            // callers pass null here.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onElementPlayComplete");
            }
            // Example: with mask 2, null is forwarded whatever component holds; with mask 0,
            // component is forwarded as given. Other mask bits are ignored.
            storyPlayer.onElementPlayComplete(target, (mask & 2) != 0 ? null : component);

        }

        // 기본 메소드 정의

        public static void release(@NonNull StoryPlayer storyPlayer) {
        }

        public static boolean isPlaying(@NonNull StoryPlayer storyPlayer) {
            return false;
        }

        /**
         * Together with isPlaying returning false, the defaults describe a paused rather than
         * playing player.
         */
        public static boolean isPaused(@NonNull StoryPlayer storyPlayer) {
            return true;
        }

        public static void mute(@NonNull StoryPlayer storyPlayer) {
        }

        public static void unmute(@NonNull StoryPlayer storyPlayer) {
        }

        @Nullable
        public static Integer getSelectedIndex(@NonNull StoryPlayer storyPlayer) {
            return null;
        }

        public static void hideControls(@NonNull StoryPlayer storyPlayer) {
        }

        @NonNull
        public static com.valsanix.core.storyPlayer.pagePlayerManager.control.PlayMode getPlayMode(@NonNull StoryPlayer storyPlayer) {
            // The default mode is AutoPlay, and getPlaySpeed below defaults to SPEED_1X.
            return com.valsanix.core.storyPlayer.pagePlayerManager.control.PlayMode.AutoPlay;
        }

        @NonNull
        public static com.valsanix.core.storyPlayer.pagePlayerManager.control.PlaySpeed getPlaySpeed(@NonNull StoryPlayer storyPlayer) {
            return com.valsanix.core.storyPlayer.pagePlayerManager.control.PlaySpeed.SPEED_1X;
        }

        @Nullable
        public static View createView(@NonNull StoryPlayer storyPlayer, @Nullable CardStoryData data) {
            // Callers must cope with a null view when the default is used.
            return null;
        }
    }
}
