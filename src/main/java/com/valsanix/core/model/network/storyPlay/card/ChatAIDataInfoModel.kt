/*
 * Holds the AI chat settings nested under a card's ai_chat_data key. Absent keys leave empty
 * strings, a zero messageCount and an empty keywords list.
 */
package com.valsanix.core.model.network.storyPlay.card

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ChatAIDataInfoModel
    (
    @SerializedName("message_count") val messageCount: Int = 0,
    @SerializedName("outline") val outline: String = "",
    @SerializedName("prologue") val prologue: String = "",
    @SerializedName("tts") val tts: String = "",
    @SerializedName("keywords") val keywords: List<String> = emptyList(),
    @SerializedName("task") val task: String = "",
    @SerializedName("task_finish_text") val taskFinishText: String = "",
)
