/*
 * Holds a log tag string and an integer value of -90 named AUDIO_ORDER, both compile-time
 * constants.
 */
package com.valsanix.core.storyPlayer.playerComponentManager.playerComponent;

public final class PlayerComponentConstants {
    @org.jetbrains.annotations.NotNull
    public static final String TAG = "AudioPlayerComponent";
    public static final int AUDIO_ORDER = -90;
}
