package player;

import annotations.Nullable2;

public interface StoryPlayerListener {
    /**
     * The error message may be null.
     */
    void onError(@Nullable2 String error);
    void onPlay();
    void onComplete();
}
