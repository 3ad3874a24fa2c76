/*
 * Request body reporting the current progress for one NPC within one travel.
 */
package com.valsanix.core.model.network.travel

data class TravelProgressReportReq(
    val cur_progress: Int,
    val npc_uid: String,
    val travel_uid: String
)
