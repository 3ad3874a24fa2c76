/*
 * Holds one gacha entry's values, with nested description, meet-detail and reward types, plus
 * isSelect, the only property that can change after construction.
 */
package com.valsanix.core.model.network.emails

import androidx.annotation.Keep

@Keep
data class GachaItem(
    val background_image: String,
    val consume_product_id: String,
    val cover_image: String,
    val description: List<DescriptionItem>,
    val draw_card_detail_image: String,
    val draw_count_total: Int,
    val end_timestamp: Int,
    val id: Int,
    val line_image: String,
    val meet_count_color_type: Int,
    val meet_detail: MeetDetail,
    val meet_image: String,
    val meet_npc_image: Map<String, String>,
    val meet_npc_image_name: Map<String, String>,
    val name: String,
    val name_image: String,
    val reward_list: List<RewardItem>,
    val show_meet_detail: Boolean,
    val start_timestamp: Int,
    val status: Int,
    val type: Int,
    val uid: String,
    val description_title: String,
    var isSelect: Boolean,
)
