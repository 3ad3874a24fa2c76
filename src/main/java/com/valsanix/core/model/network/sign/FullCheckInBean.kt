/*
 * One bonus item: product id and type, count, priority, used state, and validity windows in
 * seconds.
 */
package com.valsanix.core.model.network.sign

data class FullCheckInBean(
    val count: Int,
    val priority: Int,
    val product_id: String,
    val product_type: Int,
    val used: Int,
    val valid_seconds_after_received: Int,
    val valid_seconds_before_received: Int,
    val type: String
)
