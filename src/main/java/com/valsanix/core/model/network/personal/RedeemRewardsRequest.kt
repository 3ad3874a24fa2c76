/*
 * Holds a single non-null redemption code string.
 */
package com.valsanix.core.model.network.personal

data class RedeemRewardsRequest(val redemption_code: String)
