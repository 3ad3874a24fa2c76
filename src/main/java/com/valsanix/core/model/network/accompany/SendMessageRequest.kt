/*
 * Holds message content, a card story id, a card uid and a stream flag.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep

@Keep
data class SendMessageRequest(
    val content: String,
    val card_story_id: Int, // 卡片故事id
    val card_uid: String, // 卡片id
    val stream: Boolean
)
