/*
 * Subscription record whose numeric fields default to zero when omitted at construction, while its
 * string fields may be null.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep

@Keep
data class SubscribeItem(
    val product_id: String?,
    val group_id: Long = 0,
    val level: Int = 0,
    val tx_source: String?,
    val tx_type: String?,
    val start_timestamp: Long = 0,
    val end_timestamp: Long = 0,
)
