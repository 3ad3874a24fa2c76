/*
 * Static factory that builds a new android.media.MediaPlayer for the given Context on each call;
 * the caller owns the returned player.
 */
package com.valsanix.core.storyPlayer.playerComponentManager.audioPlayer;

import android.content.Context;
import android.media.MediaPlayer;

public final class AudioPlayerFactory {

    public static MediaPlayer create(Context context) {
        return new MediaPlayer(context);
    }

}
