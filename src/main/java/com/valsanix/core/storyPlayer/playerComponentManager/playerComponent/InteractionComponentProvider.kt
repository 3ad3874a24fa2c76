/*
 * Bridges the page controller and model taps to the player's named events. bindPagePlayerEvents
 * runs from init and installs a PlayerController callback. Each callback method reposts its
 * argument as an event, such as "ShowModel" or "ShowScreen" for the Live2d component and
 * "TriggerStartPlayAudio" for the audio component. A "tap_human" event from the Live2d component
 * is resolved to a dialogue, and that dialogue's audio and text are posted the same way. After
 * onDestroy, suppressScreen stops any further "ShowScreen" events.
 */
package com.valsanix.core.storyPlayer.playerComponentManager.playerComponent

import com.valsanix.core.storyPlayer.playerComponentManager.audioPlayer.AudioTrack
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.BaseComponent
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.ComponentHolder
import com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base.PlayerComponent
import com.valsanix.player.LAppDefine
import com.valsanix.player.model.Live2dModel
import live2d.PlayerController
import dialogue.Dialogue
import java.util.concurrent.atomic.AtomicBoolean
import app.player.PlayerContext
import scene.BackgroundImage
import scene.ChatMessageFilter
import story.StoryUiData

class InteractionComponentProvider : ComponentHolder {
    override fun getComponent(): PlayerComponent = interactionComponent

    private val interactionComponent: InteractionComponent = InteractionComponent()

    class InteractionComponent :
        BaseComponent() {
        // Only onDestroy sets it, and nothing resets it.
        var suppressScreen = AtomicBoolean(false)

        override fun init(playerContext: PlayerContext) {
            super.init(playerContext)
            bindPagePlayerEvents()
        }

        override fun getOrder(): Int = -110

        override fun onEvent(action: String, vararg args: Any?): Boolean {
            when (action) {
                "tap_human" -> {
                    // A missing argument, or one that is not a HitAreaName, becomes null and is
                    // still passed to findDialogue.
                    val tapArea: LAppDefine.HitAreaName? = args.getOrNull(0) as? LAppDefine.HitAreaName
                    val dialogue: Dialogue? = (playerContext.findDialogue(tapArea))
                    val audioUrl = dialogue?.audioUrl
                    // Audio is posted only when the dialogue has a URL, while the text is checked
                    // separately, so a dialogue can yield text without sound or sound without
                    // text.
                    if (audioUrl != null) {
                        postEvent("TriggerStartPlayAudio", AudioTrack(audioUrl, true))
                    }
                    dialogue?.text?.let { postEvent("ShowConversation", it) }
                }
            }

            return false
        }

        override fun onDestroy() {
            suppressScreen.set(true)
        }

        private fun bindPagePlayerEvents() {
            // When pageController is null, no callback is installed, and none of the page-driven
            // events below are posted.
            playerContext.pageController?.setCallback(object : PlayerController {
                override fun setModel(model: Live2dModel) {
                    postEvent("ShowModel", model)
                }

                override fun setMotion(text: String) {
                    postEvent("ShowConversation", text)
                }

                override fun setMessageFilter(screen: ChatMessageFilter) {
                    // Filters that arrive after onDestroy are dropped rather than forwarded to the
                    // Live2d component's showScreen.
                    if (suppressScreen.get()) {
                        return
                    }
                    postEvent("ShowScreen", screen)
                }

                override fun setExpression(expressInde: Int) {
                    postEvent("PlayModelExpression", expressInde)
                }

                override fun setAutoBlink(autoblink: Boolean) {
                    postEvent("ChangeHumanVisible", autoblink)
                }

                override fun setChatListener(bgImg: BackgroundImage) {
                    postEvent("ShowModelBackground", bgImg)
                }

                override fun setParameters(partsMap: Map<String, Float>) {
                    postEvent("ShowModelParts", partsMap)
                }

                override fun setAudioPlaybackListener(audioTrack: AudioTrack) {
                    postEvent("TriggerStartPlayAudio", audioTrack)
                }

                override fun setMotionGroup(storyUIData: StoryUiData) {
                    postEvent("play_new_scenes", storyUIData)
                }

                // release and play post the speak end and start events directly, switching the
                // Live2d lip sync without going through the audio player.
                override fun release() {
                    postEventInCoroutine("on_npc_speak_end")
                }

                override fun play() {
                    postEventInCoroutine("on_npc_speak_start")
                }

                // Replays the current dialogue. It posts audio and text in the same way as a tap,
                // but takes playerContext.currentDialogue instead of looking one up by hit area.
                override fun reset() {
                    val dialogue: Dialogue? = playerContext.currentDialogue
                    val audioUrl = dialogue?.audioUrl
                    if (audioUrl != null) {
                        postEvent("TriggerStartPlayAudio", AudioTrack(audioUrl, true))
                    }

                    dialogue?.text?.let { postEvent("ShowConversation", it) }
                }
            })
        }
    }


}
