package com.valsanix.core.model.network.decoration

/*
 * npc形象实体类
 */
data class DecorationInfoBean(
    val product_id: String,
    val goods_id: String,
    val product_name: String,
    val image_url: String,
    val owned: Boolean,
    val is_common: Boolean,
    val end_show_time: Long,
    val part: String,
    val depend_part: String,
    val link_part: String,
    val obtain_source: String,
    val sort: Int,
    val is_time_limited: Boolean,
    val ur_model_visible: Boolean,
    val exchange_info_list: List<DecorationCBean>,
)
