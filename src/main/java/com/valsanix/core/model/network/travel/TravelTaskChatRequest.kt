/*
 * Carries one chat message to an NPC within a user's travel task, plus a stream flag.
 */
package com.valsanix.core.model.network.travel

data class TravelTaskChatRequest(
    val content: String,
    val npc_uid: String,
    val stream: Boolean,
    val user_travel_task_uid: String
)
