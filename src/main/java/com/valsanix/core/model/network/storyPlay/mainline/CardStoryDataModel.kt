package com.valsanix.core.model.network.storyPlay.mainline

import androidx.annotation.Keep
import l5.c

/**
 * Every property has a default, so the class can be built with no arguments; only aiChatData and
 * live2dData can be null. The containAiChat and containChoices flags are separate values and are
 * not checked here against aiChatData or choices.
 */
@Keep
class CardStoryDataModel(
    @c("background_image") val backgroundImage: String = "",
    @c("background_music") val backgroundMusic: String = "",
    @c("background_sound") val backgroundSound: String = "",
    @c("character_sound") val characterSound: String = "",
    @c("ai_chat_data") val aiChatData: ChatAIDataInfoModel? = null,
    @c("choices") val choices: List<ChoicesInfoModel> = emptyList(),
    @c("contain_ai_chat") val containAiChat: Boolean = false,
    @c("contain_choices") val containChoices: Boolean = false,
    @c("id") val id: Int = 0,
    @c("is_music_loop") val isMusicLoop: Boolean = false,
    @c("is_sound_loop") val isSoundLoop: Boolean = false,
    @c("live2d") val live2dData: Live2dDataInfoModel? = null,
    @c("next_id") val nextId: Int = 0,
    @c("text") val text: String = "",
    @c("text_people") val textPeople: String = "",
    @c("text_type") val textType: String = "",
    @c("action_name") val actionName: String = "",
    @c("image_width_ratio") val imageWidthRatio: Float = 0f,
    @c("animate_type") val animationType: Int = 0,
    @c("alpha_image_url") val alphaImage: String = "",
    @c("pip_image") val pipImage: String = "",
    @c("pip_slide_type") val pipSlideType: Int = 0,
    @c("fade_out_color") val fadeOutColor: Int = 0,
    @c("fade_out_duration") val fadeOutDuration: Long = 0,
)
