/*
 * Contract for a page-level story player. It combines playback commands (play, pause, resume,
 * next, seek, release) with setters that attach the player's collaborators: audio track, callback,
 * event and state listeners, Live2D model, float parameters, mute flag and story id.
 */
package com.valsanix.core.storyPlayer.pagePlayerManager.control;

import com.valsanix.core.storyPlayer.playerComponentManager.audioPlayer.AudioTrack;

import com.valsanix.player.model.Live2dModel;

import java.util.Map;

/**
 * Listenable is parameterized with the same live2d.PlayerController type that setCallback accepts.
 */
public interface PagePlayerController extends Listenable<live2d.PlayerController> {
    void pause();

    void play();

    void addComponent(@org.jetbrains.annotations.NotNull story.StoryUiData conversationBean);

    void next();

    void seekTo(int position);

    void release();

    void resume();

    void setAudioListener(@org.jetbrains.annotations.NotNull AudioTrack audioTrack);

    void setCallback(@org.jetbrains.annotations.NotNull live2d.PlayerController callback);

    void setEventListener(@org.jetbrains.annotations.NotNull scene.ChatMessageFilter eventListener);

    void setLive2dModel(@org.jetbrains.annotations.NotNull Live2dModel live2dModel);

    void setMuted(boolean muted);

    void setParams(@org.jetbrains.annotations.NotNull Map<String, Float> params);

    void setStateListener(@org.jetbrains.annotations.NotNull scene.BackgroundImage stateListener);

    void setStoryId(@org.jetbrains.annotations.NotNull String storyId);
}
