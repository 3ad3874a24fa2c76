/*
 * Callback pair for audio prepared and audio completed notifications, neither taking arguments.
 */
package com.valsanix.core.storyPlayer.playerComponentManager.audioPlayer;

public interface AudioPlayerListener {

    void onAudioPrepared();

    void onAudioCompleted();

}
