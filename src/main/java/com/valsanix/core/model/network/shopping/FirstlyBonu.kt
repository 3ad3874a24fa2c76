/*
 * Describes one firstly bonus entry, with fields matching DailyBonu and MonthlyBonu one for one.
 */
package com.valsanix.core.model.network.shopping

data class FirstlyBonu(
    val count: Int,
    val priority: Int,
    val type: String,
    val used: Int,
    val valid_seconds_after_received: Int,
    val valid_seconds_before_received: Int
)
