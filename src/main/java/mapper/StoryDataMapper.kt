/*
 * Converts a server story page into the CardStoryData the player plays, one field at a time. The
 * nested AI-chat block, the Live2D block and each choice are rebuilt as their player-side types.
 * Every other value is assigned unchanged.
 */
package mapper

import com.valsanix.core.model.live2d.play.CardStoryData
import com.valsanix.core.model.live2d.play.ChatAIDataInfo
import com.valsanix.core.model.live2d.play.ChoicesInfo
import com.valsanix.core.model.live2d.play.Live2dDataInfo
import com.valsanix.core.model.network.storyPlay.mainline.CardStoryDataModel

/**
 * Turns a story page as the server sends it (main line and card stories use the same shape) into
 * the page the player plays. Every field is copied as it is; the server's action names have no
 * place in the played page.
 */
object StoryDataMapper {

    /**
     * Gives the same result as toCardStoryData, since both names lead to one conversion.
     */
    fun map(model: CardStoryDataModel): CardStoryData = toCardStoryData(model)

    /**
     * Choices keep the server's order, and only each choice's text and id are carried over. An
     * empty list maps to an empty list.
     */
    fun toCardStoryData(model: CardStoryDataModel): CardStoryData = CardStoryData(
        backgroundImage = model.backgroundImage,
        backgroundMusic = model.backgroundMusic,
        backgroundSound = model.backgroundSound,
        characterSound = model.characterSound,
        aiChatData = model.aiChatData?.let {
            // A page without an AI-chat block keeps null here, not an empty ChatAIDataInfo, so a
            // null check on the played page still tells the two cases apart.
            ChatAIDataInfo(it.messageCount, it.outline, it.prologue, it.tts, it.keywords, it.task, it.taskFinishText)
        },
        choices = model.choices.map { ChoicesInfo(it.choiceText, it.id) },
        containAiChat = model.containAiChat,
        containChoices = model.containChoices,
        id = model.id,
        isMusicLoop = model.isMusicLoop,
        isSoundLoop = model.isSoundLoop,
        live2dData = model.live2dData?.let {
            // As with the AI chat, a missing Live2D block stays null; containLive2d inside it is
            // copied, not worked out from the other values.
            Live2dDataInfo(it.containLive2d, it.emotionNum, it.live2dModel, it.clothName, it.openMouth)
        },
        nextId = model.nextId,
        text = model.text,
        textPeople = model.textPeople,
        textType = model.textType,
        imageWidthRatio = model.imageWidthRatio,
        animationType = model.animationType,
        alphaImage = model.alphaImage,
        pipImage = model.pipImage,
        pipSlideType = model.pipSlideType,
        fadeOutColor = model.fadeOutColor,
        fadeOutDuration = model.fadeOutDuration,
    )
}
