package com.valsanix.core.storyPlayer.pagePlayerManager.control;

import com.valsanix.core.storyPlayer.playerComponentManager.audioPlayer.AudioTrack;

import com.valsanix.player.model.Live2dModel;

import java.util.Map;

/**
 * Drives playback of story pages. It covers playback actions (play, pause, resume, next, seekTo
 * and release) and setters that supply audio, callbacks, listeners, the model, mute state and
 * parameters.
 */
public interface PagePlayerController extends h9.b_2<g9.a_2> {
    void pause();

    void play();

    void addComponent(@mh.d e9.a_2 conversationBean);

    void next();

    void seekTo(int position);

    void release();

    void resume();

    void setAudioListener(@mh.d AudioTrack audioTrack);

    void setCallback(@mh.d g9.a_2 callback);

    void setEventListener(@mh.d wa.a_2 eventListener);

    void setLive2dModel(@mh.d Live2dModel live2dModel);

    void setMuted(boolean muted);

    void setParams(@mh.d Map<String, Float> params);

    void setStateListener(@mh.d wa.b_2 stateListener);

    void setStoryId(@mh.d String storyId);
}
