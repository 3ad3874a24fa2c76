/*
 * Holds one travel journal's display data (counts, progress values, linked NPC and product fields,
 * image strings and milestone descriptions) as an immutable Serializable value with nested
 * milestone and red-dot objects.
 */
package com.valsanix.core.model.network.travel

import java.io.Serializable

/**
 * Every property is a non-null val, and nothing ties milestone_cur_value to max_milestone_value.
 * Serializing an instance also writes the list and red-dot object, so MileStoneDescInfo and
 * RedDotNpcInfo must be Serializable or writing throws NotSerializableException.
 */
data class TravelInfo(
    // 参与游记的人数
    val account_count: Int,
    val background_image: String,
    // 我的游记进行中的状态
    val cur_progress: Int,
    val has_finish_new_guide: Boolean,
    val link_goods_id: String,
    val link_npc_cg_image: String,
    val link_npc_intro_video: String,
    val link_npc_name: String,
    val link_npc_preview_cg_image: String,
    val link_npc_uid: String,
    val link_product_id: String,
    val link_product_image: String,
    val max_milestone_value: Int,
    val milestone_cur_value: Int,
    // 我的游记达成状态的图片和进行中的图片
    val ms_achieve_image: String,
    val ms_achieve_unlock_image: String,
    val ms_bg_cross_header_image: String,
    val ms_bg_cross_stone_back_bottom_image: String,
    val ms_bg_cross_stone_back_front_image: String,
    val ms_progress_cross_train_image: String,
    val ms_progress_train_image: String,
    val name: String,
    val npc_finished_task_count: Int,
    // 福利游星球游记图片
    val rewards_line_image: String,
    val rewards_mark: Boolean,
    val total_limit: Int,
    val uid: String,
    val milestone_desc_list: List<MileStoneDescInfo>,
    // 全球游图标红点
    val show_red_dot_npc: RedDotNpcInfo
) : Serializable
