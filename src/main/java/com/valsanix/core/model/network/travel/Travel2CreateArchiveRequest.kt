/*
 * Holds an archive name plus the NPC and travel uids.
 */
package com.valsanix.core.model.network.travel

data class Travel2CreateArchiveRequest(
    val name: String,  // 档案名称
    val npc_uid: String,
    val travel_uid: String
)
