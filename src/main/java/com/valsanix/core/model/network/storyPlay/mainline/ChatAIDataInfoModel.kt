package com.valsanix.core.model.network.storyPlay.mainline

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import l5.c

/**
 * Every default is empty or zero, so an absent value gives messageCount 0 and no keywords.
 */
@JsonClass(generateAdapter = true)
@Keep
class ChatAIDataInfoModel(
    @c("message_count") val messageCount: Int = 0,
    @c("outline") val outline: String = "",
    @c("prologue") val prologue: String = "",
    @c("tts") val tts: String = "",
    @c("keywords") val keywords: List<String> = emptyList(),
    @c("task") val task: String = "",
    @c("task_finish_text") val taskFinishText: String = ""
)
