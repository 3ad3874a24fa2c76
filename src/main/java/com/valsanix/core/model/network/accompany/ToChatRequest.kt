/*
 * Chat payload made of content, an npc uid, user_cg_uid and a stream flag.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep

@Keep
data class ToChatRequest(
    val content: String,
    val npc_uid: String,
    val user_cg_uid: String,
    val stream: Boolean
) {
    /**
     * Passes an empty user_cg_uid for callers that have none.
     */
    constructor(content: String, npc_uid: String, stream: Boolean) : this(content, npc_uid, "", stream)
}
