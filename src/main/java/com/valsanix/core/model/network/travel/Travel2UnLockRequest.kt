/*
 * Request body pairing an npc_uid with a travel_uid, both required Strings.
 */
package com.valsanix.core.model.network.travel

data class Travel2UnLockRequest (
    val npc_uid: String,
    val travel_uid: String
)
