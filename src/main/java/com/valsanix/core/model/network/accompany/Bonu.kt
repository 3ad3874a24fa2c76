/*
 * Plain bonus record with no annotation that renames fields, so reflective JSON mapping uses these
 * exact snake_case names.
 */
package com.valsanix.core.model.network.accompany

data class Bonu(
    val count: Int,
    val priority: Int,
    val type: String,
    val used: Int,
    val valid_seconds_after_received: Int,
    val valid_seconds_before_received: Int
)
