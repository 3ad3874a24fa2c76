/*
 * Card feedback payload in which every field is nullable, so readers must handle absent values.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep

@Keep
data class CardFeedback(
    val content: String?,
    val emotion_num: Int?,
    val tts_url: String?,
    val user_card_pool_uid: String?
)
