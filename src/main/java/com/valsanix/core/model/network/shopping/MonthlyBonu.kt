/*
 * Describes one monthly bonus entry, with two validity spans kept as Int seconds.
 */
package com.valsanix.core.model.network.shopping

data class MonthlyBonu(
    val count: Int,
    val priority: Int,
    val type: String,
    val used: Int,
    val valid_seconds_after_received: Int,
    val valid_seconds_before_received: Int
)
