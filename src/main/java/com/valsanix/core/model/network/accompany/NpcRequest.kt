package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep

/**
 * NPC相关的请求数据类，用于传递NPC的唯一标识符。
 */
@Keep
data class NpcRequest(
    /**
     * NPC的唯一标识符。
     */
    val npc_uid: String
)
