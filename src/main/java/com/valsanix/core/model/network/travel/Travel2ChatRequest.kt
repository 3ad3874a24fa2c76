/*
 * Pairs the user's message content with the npc, carriage, section and archive identifiers.
 */
package com.valsanix.core.model.network.travel

data class Travel2ChatRequest(
    val content: String,
    val npc_uid: String,
    val travel_carriage_id: Int,
    val travel_section_id: Int,
    val user_travel_archive_uid: String
)
