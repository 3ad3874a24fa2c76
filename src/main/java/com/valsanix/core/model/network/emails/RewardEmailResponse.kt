/*
 * Response model describing one reward with product id and type, count, priority and usage, plus
 * the inherited base-response fields.
 */
package com.valsanix.core.model.network.emails

import androidx.annotation.Keep

import com.valsanix.lib_network.bean.ValsanixBaseResponse

/**
 * Validity is split into two spans in seconds, one before receipt and one after.
 */
@Keep
data class RewardEmailResponse(
    val count: Int,
    val priority: Int,
    val product_id: String,
    val product_type: Int,
    val type: String,
    val used: Int,
    val valid_seconds_after_received: Int,
    val valid_seconds_before_received: Int
) : ValsanixBaseResponse()
