/*
 * Callbacks for a player's error (message may be null), play start and completion.
 */
package player;

import androidx.annotation.Nullable;

public interface StoryPlayerListener {
    void onError(@Nullable String error);
    void onPlay();
    void onComplete();
}
