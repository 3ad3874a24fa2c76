/*
 * Read-only entry with lock and contain_ai_chat flags; unlike ChapterItem, is_lock here is val.
 */
package com.valsanix.core.model.network.primary

import androidx.annotation.Keep

@Keep
data class ListItem(
    val contain_ai_chat: Boolean,
    val id: Int,
    val is_lock: Boolean,
    val name: String,
    val npc_uid: String,
    val uid: String
)
