/*
 * Holds message content, an npc uid, a storyline record uid and a stream flag.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep

@Keep
data class SendMessageStoryLineRequest(
    val content: String,
    val npc_uid: String,
    val storyline_record_uid: String,
    val stream: Boolean
)
