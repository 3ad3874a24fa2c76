/*
 * Decides whether the current page counts as finished when one component type finishes, and builds
 * the StoryUiData for a page. Both are extension functions on PlayControllerImpl. The completion
 * check reads that controller's currentStoryUiData, currentPlayMode() and playSpeed2. It then
 * picks audio or conversation as the component that ends the page.
 */
package com.valsanix.core.storyPlayer.pagePlayerManager.control

import com.valsanix.core.model.live2d.play.CardStoryData
import com.valsanix.core.storyPlayer.storyPlayComponent.ComponentType
import com.valsanix.lib_log.HiLog
import story.StoryUiData
import story.hasAudio
import story.hasConversation
import story.hasMotion

/**
 * TAG is the tag for the warnings logged below when a page has neither audio nor conversation.
 */
object PlayControllerExt {
    @JvmField
    val TAG: String = "PlayControllerImplExt"

    /**
     * 判断该类型组件播放完成时当前页是否算播放完成
     */
    fun PlayControllerImpl.isCompletedFor(completeType: ComponentType): Boolean {
        // A null currentStoryUiData skips this block and returns false at the end; empty data also
        // returns false.
        currentStoryUiData?.let {
            if (it.isEmpty()) return false
            // In AutoPlay at 1x speed, audio outranks conversation. At other speeds and in other
            // modes, conversation outranks audio. For example, a page with both ends in AutoPlay
            // 1x only on TYPE_AUDIO, but at any other speed only on TYPE_CONVERSATION.
            return when (currentPlayMode()) {
                PlayMode.AutoPlay -> {
                    if (playSpeed2 == PlaySpeed.SPEED_1X) {
                        if (currentStoryUiData?.hasAudio() == true) {
                            return completeType == ComponentType.TYPE_AUDIO
                        }
                        if (currentStoryUiData?.hasConversation() == true) {
                            return completeType == ComponentType.TYPE_CONVERSATION
                        }
                        // The warning is logged only when the page config has no AI chat. It does
                        // not change the result.
                        if (!it.config.containAiChat) {
                            HiLog.logWarn(TAG, "没有文本,声音,聊天1")
                        }

                    } else {
                        if (currentStoryUiData?.hasConversation() == true) {
                            return completeType == ComponentType.TYPE_CONVERSATION
                        }
                        if (currentStoryUiData?.hasAudio() == true) {
                            return completeType == ComponentType.TYPE_AUDIO
                        }
                        if (!it.config.containAiChat) {
                            HiLog.logWarn(TAG, "没有文本,声音,聊天2")
                        }
                    }
                    // This is reached only when the page has neither audio nor conversation, so
                    // the finish of any component type completes the page.
                    true

                }

                else -> {
                    if (currentStoryUiData?.hasConversation() == true) {
                        return completeType == ComponentType.TYPE_CONVERSATION
                    }
                    if (currentStoryUiData?.hasAudio() == true) {
                        return completeType == ComponentType.TYPE_AUDIO
                    }
                    if (!it.config.containAiChat) {
                        HiLog.logWarn(TAG, "没有文本,声音,聊天3")
                    }
                    true
                }
            }
        }
        return false
    }

    /**
     * 创建播放数据
     */
    fun PlayControllerImpl.createStoryUiData(storyData: CardStoryData): StoryUiData {
        val storyUiData = StoryUiData(storyData)
        // The components list is replaced by a single TYPE_ANIMATION entry only when the data has
        // motion. Otherwise the components set up by the constructor are kept.
        if (storyUiData.hasMotion()) {
            val componentTypes = listOf(ComponentType.TYPE_ANIMATION)
            storyUiData.components = componentTypes
        }
        return storyUiData
    }

}
