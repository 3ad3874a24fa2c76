/*
 * Serializable AI chat settings for a story step; keywords, task and taskFinishText default to
 * empty when omitted.
 */
package com.valsanix.core.model.live2d.play

import java.io.Serializable

data class ChatAIDataInfo(
    val messageCount: Int,
    val outline: String,
    val prologue: String,
    val tts: String,
    val keywords:List<String> = emptyList(),
    val task: String = "",
    val taskFinishText: String = ""
) : Serializable
