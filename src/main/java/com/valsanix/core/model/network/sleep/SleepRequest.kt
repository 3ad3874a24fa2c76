package com.valsanix.core.model.network.sleep

/**
 * Sends only the NPC uid, which is required.
 */
data class SleepRequest(
    val npc_uid: String, // 必填 NPC uid
)
