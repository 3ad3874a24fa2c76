/*
 * Static utility holder with a single no-argument reset method.
 */
package com.valsanix.core.storyPlayer.playerComponentManager.audioPlayer;

public final class AudioPlayerUtils {

    public static void reset() {
    }

}
