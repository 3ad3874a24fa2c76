/*
 * Models one chat turn's result: the NPC reply next to the user's content, string-typed stat
 * values, main and side task text, section status, memory-fragment data and a nested random-event
 * record, on top of the shared base response fields.
 */
package com.valsanix.core.model.network.travel

import com.valsanix.lib_network.bean.ValsanixBaseResponse

data class Travel2ChatResponse(
    val create_time: Int,
    val datetime: String,
    val extra_content: String,
    val health_value: String,
    val id: Int,
    val light_value: String,
    val like_value: String,
    val main_task: String,
    val main_task_end_time: String,
    val memory_fragment_count: String,
    val memory_fragment_image: String,
    val memory_fragment_tag: Boolean,
    val message_id: String,
    val mind_value: String,
    val npc_name: String,
    val paranoia_value: String,
    val place: String,
    val random_event_info: RandomInfo,
    val reply: String,  // NPC 回复
    val section_name: String,
    val section_status: Int,
    val side_task: String,
    val user_content: String
) : ValsanixBaseResponse() {
    /**
     * Random-event record: unlike the outer string stats, its health and mind values are integers,
     * with a positive flag and tip text.
     */
    data class RandomInfo(
        val health_value: Int,
        val mind_value: Int,
        val positive: Boolean,
        val tips: String
    )
}
