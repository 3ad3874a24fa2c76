/*
 * Reward entry holding a bonus list, a draw limit and a uid; receive_status is its only mutable
 * field.
 */
package com.valsanix.core.model.network.emails

import androidx.annotation.Keep

@Keep
data class RewardItem(
    val bonus: List<BonusItem>,
    val draw_limit: Int,
    var receive_status: Int,
    val uid: String
)
