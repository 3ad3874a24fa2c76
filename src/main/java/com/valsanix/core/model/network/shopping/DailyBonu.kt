/*
 * Describes one daily bonus entry with the same six non-null fields as FirstlyBonu and
 * MonthlyBonu.
 */
package com.valsanix.core.model.network.shopping

data class DailyBonu(
    val count: Int,
    val priority: Int,
    val type: String,
    val used: Int,
    val valid_seconds_after_received: Int,
    val valid_seconds_before_received: Int
)
