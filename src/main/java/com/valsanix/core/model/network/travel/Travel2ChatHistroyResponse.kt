/*
 * Holds one chat history reply as a list of message records; each record pairs the user's content
 * with its reply and carries the stat values, task text and place sent along with it.
 */
package com.valsanix.core.model.network.travel

import com.valsanix.lib_network.bean.ValsanixBaseResponse

/**
 * Extends ValsanixBaseResponse, so the shared base response fields come with each history reply.
 */
data class Travel2ChatHistroyResponse(
    val messages: List<MessageInfo>
) : ValsanixBaseResponse() {
    /**
     * Every field is non-null with no defaults, so each record needs all eighteen values;
     * create_time is an Int, while datetime is a String.
     */
    data class MessageInfo(
        val create_time: Int,
        val datetime: String,
        val health_value: String,
        val id: Int,
        val light_value: String,
        val like_value: String,
        val main_task: String,
        val main_task_end_time: String,
        val memory_fragment_count: String,
        val message_id: String,
        val mind_value: String,
        val npc_name: String,
        val paranoia_value: String,
        val place: String,
        val reply: String,
        val section_name: String,
        val side_task: String,
        val user_content: String
    )
}
