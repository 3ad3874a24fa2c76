/*
 * Holds a rewards reply that adds a data field to the base response fields. That data carries
 * three reward groups: two use the DailyRewards shape and one uses DailyFirstShareRewards. Each
 * group lists Bonus entries with a can_receive flag.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
class RewardsResponse(val data: Data) : ValsanixBaseResponse() {

    @Keep
    data class Data(
        val daily_checkin_rewards: DailyRewards,
        val daily_first_share_rewards: DailyFirstShareRewards,
        val daily_general_checkin_rewards: DailyRewards,
    )

    @Keep
    data class DailyRewards(
        val bonus: List<Bonus>,
        val can_receive: Boolean,
    )

    /**
     * Repeats the DailyRewards fields and adds has_share.
     */
    @Keep
    data class DailyFirstShareRewards(
        val bonus: List<Bonus>,
        val can_receive: Boolean,
        val has_share: Boolean,
    )

    /**
     * Validity is given as two second counts, one before receipt and one after.
     */
    @Keep
    data class Bonus(
        val count: Int,
        val priority: Int,
        val product_id: String,
        val product_type: Int,
        val type: String,
        val used: Int,
        val valid_seconds_after_received: Int,
        val valid_seconds_before_received: Int,
    )
}
