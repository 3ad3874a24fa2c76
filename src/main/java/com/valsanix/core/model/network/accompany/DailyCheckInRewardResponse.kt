/*
 * Holds a bonus list of Bonu entries and extends no base class.
 */
package com.valsanix.core.model.network.accompany

data class DailyCheckInRewardResponse(
    val bonus: List<Bonu>
)
