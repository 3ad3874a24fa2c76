/*
 * Request body carrying a message uid and the new text content for it.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep

@Keep
data class UpDateReplyRequest(
    val message_uid: String,
    val content: String
)
