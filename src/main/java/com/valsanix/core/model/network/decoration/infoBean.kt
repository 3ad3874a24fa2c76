/*
 * A count paired with a product_id, used in HeadIconBean.exchange_info_list.
 */
package com.valsanix.core.model.network.decoration

data class infoBean(
    val count: Int,
    val product_id: String,
)
