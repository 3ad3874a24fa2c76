/*
 * Holds one bonus entry: its product, count, priority, usage and two validity spans in seconds.
 */
package com.valsanix.core.model.network.emails

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class BonusItem(
    val count: Int,
    val priority: Int,
    val product_id: String,
    val product_type: Int,
    val type: String,
    val used: Int,
    val valid_seconds_after_received: Int,
    val valid_seconds_before_received: Int
)
