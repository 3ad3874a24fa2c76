/*
 * Reply describing the latest group tour: its id, name, title and type, start and end timestamps,
 * time hint, return and activation flags, introduction texts and NPC introduction videos.
 */
package com.valsanix.core.model.network.travel

import com.valsanix.lib_network.bean.ValsanixBaseResponse

data class LatestTravelResponse(
    // 行程结束时间戳
    val end_timestamp: Long,
    // 名称
    val name: String,
    // 行程开始时间戳
    val start_timestamp: Long,
    // 时间提示
    val time_tips: String,
    // 标题
    val title: String,
    // 团游返程的标识
    val travel_return: Boolean,
    // 团游id
    val travel_uid: String,
    // 类型
    val type: Int,
    // 激活状态
    val valid: Boolean,
    // 介绍列表
    val introduction_list: List<String>,
    // NPC介绍视频列表
    val npc_introduction_video_list: List<NpcIntroductionVideoInfo>
) : ValsanixBaseResponse()
