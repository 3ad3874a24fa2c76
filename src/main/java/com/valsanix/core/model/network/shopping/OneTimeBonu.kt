/*
 * Immutable holder for a count, priority, type string, used count and two spans in seconds.
 */
package com.valsanix.core.model.network.shopping

data class OneTimeBonu(
        val count: Int,
        val priority: Int,
        val type: String,
        val used: Int,
        val valid_seconds_after_received: Int,
        val valid_seconds_before_received: Int
)
