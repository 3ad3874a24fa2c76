/*
 * Pairs an NPC uid with a travel uid in one request.
 */
package com.valsanix.core.model.network.travel

data class UserTravelRequest(
    val npc_uid: String,
    val travel_uid: String
)
