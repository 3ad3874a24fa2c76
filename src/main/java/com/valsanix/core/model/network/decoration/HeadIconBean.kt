/*
 * One head icon entry; status and isSelect are var, so they may be updated in place after parsing.
 */
package com.valsanix.core.model.network.decoration

data class HeadIconBean(
    val uid: String,
    val product_id: String,
    val image_url: String,
    val lock: String,
    var status: String,
    val priority: String,
    val is_free: Boolean,
    val bond_level: String,
    val exchange_info_list: MutableList<infoBean>,
    var isSelect: Boolean
)
