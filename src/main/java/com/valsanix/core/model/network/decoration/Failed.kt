/*
 * One product from SetWearsResponse.failed_list that could not be worn; every field may be null.
 */
package com.valsanix.core.model.network.decoration

import androidx.annotation.Keep

@Keep
data class Failed(
    val exchange_info_list: List<ExchangeInfo>?,
    val goods_id: String?,
    val image_url: String?,
    val is_common: Boolean?,
    val is_expired: Boolean?,
    val obtain_source: String?,
    val product_id: String?,
    val product_name: String?
)
