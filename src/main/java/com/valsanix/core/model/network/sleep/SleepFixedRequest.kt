package com.valsanix.core.model.network.sleep

/**
 * Both uids are required, so a story is always chosen alongside the NPC.
 */
data class SleepFixedRequest(
    val npc_uid: String, // 必填 NPC uid
    val story_uid: String, // 必填 故事uid
)
