/*
 * Implements PagePlayerController by passing each call to the PlayerController listeners held by
 * the ListenerHost base. Each controller method wraps one listener method in a lambda given to
 * notifyListeners. setCallback must run first, because it is the only method that calls
 * setListener. next and release both end in clearListeners.
 */
package com.valsanix.core.storyPlayer.pagePlayerManager.control

import com.valsanix.core.storyPlayer.playerComponentManager.audioPlayer.AudioTrack
import com.valsanix.player.model.Live2dModel
import story.StoryUiData
import live2d.PlayerController
import scene.BackgroundImage
import scene.ChatMessageFilter

/**
 * Holds no state of its own; every listener it reaches is kept by ListenerHost.
 */
class PlayControllerImpl2 : ListenerHost<PlayerController>(), PagePlayerController {


    override fun play() {
        // play maps directly to each listener's play() with no checks on controller state.
        notifyListeners { listener -> listener.play() }
    }

    override fun setAudioListener(audioTrack: AudioTrack) {
        notifyListeners { listener -> listener.setAudioPlaybackListener(audioTrack) }
    }


    override fun pause() {
        notifyListeners { listener -> listener.release() }
    }

    override fun setStateListener(bgImg: BackgroundImage) {
        notifyListeners { listener -> listener.setChatListener(bgImg) }
    }

    override fun setParams(partsMap: MutableMap<String, Float>) {
        notifyListeners { listener -> listener.setParameters(partsMap) }
    }

    override fun setEventListener(screen: ChatMessageFilter) {
        notifyListeners { listener -> listener.setMessageFilter(screen) }
    }

    override fun addComponent(storyUIData: StoryUiData) {
        notifyListeners { listener -> listener.setMotionGroup(storyUIData) }
    }


    override fun resume() {
        notifyListeners { listener -> listener.reset() }
    }

    override fun seekTo(position: Int) {
        notifyListeners { listener -> listener.setExpression(position) }
    }

    override fun setLive2dModel(model: Live2dModel) {
        notifyListeners { listener -> listener.setModel(model) }
    }

    /**
     * This is the single registration point, so every other method only reaches listeners added
     * here.
     */
    override fun setCallback(renderListener: PlayerController) {
        setListener(renderListener)
    }

    /**
     * next does exactly what release does, one clearListeners call, with no notification sent
     * first.
     */
    override fun next() {
        clearListeners()
    }

    override fun setMuted(isMuted: Boolean) {
        notifyListeners { listener -> listener.setAutoBlink(isMuted) }
    }

    override fun setStoryId(text: String) {
        notifyListeners { listener -> listener.setMotion(text) }
    }

    override fun release() {
        clearListeners()
    }
}
