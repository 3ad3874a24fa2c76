package com.valsanix.core.model.network.sleep

/**
 * use_speed_up is sent as an Int flag rather than a Boolean.
 */
data class SleepSuggestRequest(
    val npc_uid: String, // 必填 NPC uid
    val use_speed_up: Int, // 是否使用加速
)
