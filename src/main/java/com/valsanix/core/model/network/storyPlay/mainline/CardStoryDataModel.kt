/*
 * Holds one story card decoded from JSON: its text and speaker, background image, music and sound
 * with loop flags, an optional AI chat block, choices and Live2D block, picture and fade settings,
 * and the id of the following card, each mapped from a snake_case key by Gson's @SerializedName.
 */
package com.valsanix.core.model.network.storyPlay.mainline

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CardStoryDataModel(
    @SerializedName("background_image") val backgroundImage: String = "",
    @SerializedName("background_music") val backgroundMusic: String = "",
    @SerializedName("background_sound") val backgroundSound: String = "",
    @SerializedName("character_sound") val characterSound: String = "",
    @SerializedName("ai_chat_data") val aiChatData: ChatAIDataInfoModel? = null,
    @SerializedName("choices") val choices: List<ChoicesInfoModel> = emptyList(),
    @SerializedName("contain_ai_chat") val containAiChat: Boolean = false,
    @SerializedName("contain_choices") val containChoices: Boolean = false,
    @SerializedName("id") val id: Int = 0,
    @SerializedName("is_music_loop") val isMusicLoop: Boolean = false,
    @SerializedName("is_sound_loop") val isSoundLoop: Boolean = false,
    @SerializedName("live2d") val live2dData: Live2dDataInfoModel? = null,
    @SerializedName("next_id") val nextId: Int = 0,
    @SerializedName("text") val text: String = "",
    @SerializedName("text_people") val textPeople: String = "",
    @SerializedName("text_type") val textType: String = "",
    @SerializedName("action_name") val actionName: String = "",
    @SerializedName("image_width_ratio") val imageWidthRatio: Float = 0f,
    @SerializedName("animate_type") val animationType: Int = 0,
    @SerializedName("alpha_image_url") val alphaImage: String = "",
    @SerializedName("pip_image") val pipImage: String = "",
    @SerializedName("pip_slide_type") val pipSlideType: Int = 0,
    @SerializedName("fade_out_color") val fadeOutColor: Int = 0,
    @SerializedName("fade_out_duration") val fadeOutDuration: Long = 0,
)
