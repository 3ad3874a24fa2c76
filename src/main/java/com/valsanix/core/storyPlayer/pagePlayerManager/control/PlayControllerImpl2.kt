package com.valsanix.core.storyPlayer.pagePlayerManager.control

import com.valsanix.core.storyPlayer.playerComponentManager.audioPlayer.AudioTrack
import com.valsanix.player.model.Live2dModel
import story.StoryUiData
import live2d.PlayerController
import scene.BackgroundImage
import scene.ChatMessageFilter

/**
 * Every call is passed on to all registered PlayerController listeners, often under a different
 * method name. For example, pause() ends in release() on each listener.
 */
class PlayControllerImpl2 : ListenerHost<PlayerController>(), PagePlayerController {


    override fun play() {
        notifyListeners { it1 -> it1.play() }
    }

    override fun setAudioListener(audioTrack: AudioTrack) {
        notifyListeners { it1 -> it1.setAudioPlaybackListener(audioTrack) }
    }


    override fun pause() {
        notifyListeners { it1 -> it1.release() }
    }

    override fun setStateListener(bgImg: BackgroundImage) {
        notifyListeners { it1 -> it1.setChatListener(bgImg) }
    }

    override fun setParams(partsMap: MutableMap<String, Float>) {
        notifyListeners { it1 -> it1.setParameters(partsMap) }
    }

    override fun setEventListener(screen: ChatMessageFilter) {
        notifyListeners { it1 -> it1.setMessageFilter(screen) }
    }

    override fun addComponent(storyUIData: StoryUiData) {
        notifyListeners { it1 -> it1.setMotionGroup(storyUIData) }
    }


    override fun resume() {
        notifyListeners { it1 -> it1.reset() }
    }

    /**
     * The position is passed unchanged as the setExpression argument.
     */
    override fun seekTo(position: Int) {
        notifyListeners { it1 -> it1.setExpression(position) }
    }

    override fun setLive2dModel(model: Live2dModel) {
        notifyListeners { it1 -> it1.setModel(model) }
    }

    override fun setCallback(renderListener: PlayerController) {
        setListener(renderListener)
    }

    /**
     * This clears every listener, as release() does. Later calls reach no controller until
     * setCallback registers one.
     */
    override fun next() {
        clearListeners()
    }

    override fun setMuted(isMuted: Boolean) {
        notifyListeners { it1 -> it1.setAutoBlink(isMuted) }
    }

    override fun setStoryId(text: String) {
        notifyListeners { it1 -> it1.setMotion(text) }
    }

    override fun release() {
        clearListeners()
    }
}
