/*
 * Carries a card's AI chat settings: message count, outline, prologue, tts, keywords, task and the
 * text shown when the task finishes.
 */
package com.valsanix.core.model.network.storyPlay.mainline

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.google.gson.annotations.SerializedName

/**
 * Gson maps the snake_case keys, and absent keys keep the defaults.
 */
@JsonClass(generateAdapter = true)
@Keep
class ChatAIDataInfoModel(
    @SerializedName("message_count") val messageCount: Int = 0,
    @SerializedName("outline") val outline: String = "",
    @SerializedName("prologue") val prologue: String = "",
    @SerializedName("tts") val tts: String = "",
    @SerializedName("keywords") val keywords: List<String> = emptyList(),
    @SerializedName("task") val task: String = "",
    @SerializedName("task_finish_text") val taskFinishText: String = ""
)
