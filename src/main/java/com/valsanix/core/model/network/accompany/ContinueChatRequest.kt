/*
 * Request body naming an npc_uid and a user_cg_uid, with a stream flag.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep

@Keep
data class ContinueChatRequest(
    val npc_uid: String,
    val stream: Boolean,
    val user_cg_uid: String
)
