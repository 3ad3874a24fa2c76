/*
 * Adds task detail fields to ValsanixBaseResponse: uids for task, user task, travel, NPC and
 * character, plus status, flags and progress counts.
 */
package com.valsanix.core.model.network.travel

import com.valsanix.lib_network.bean.ValsanixBaseResponse

/**
 * Every field is declared non-null.
 */
data class TaskDetailResponse(
    val character_identity: String,
    val character_identity_introduction: String,
    val character_uid: String,
    val finish_mark: Boolean,
    val max_task_value: Int,
    val npc_uid: String,
    val show_task_info_window: Boolean,
    val status: Int,
    val task_target: String,
    val task_uid: String,
    val travel_task_value: Int,
    val travel_uid: String,
    val background_image: String,
    val user_task_uid: String
) : ValsanixBaseResponse()
