/*
 * Monthly check-in status atop the base response: remaining and total check-in counts, checked-in
 * and total day counts, full-month bonus items with their received flag, and one entry per day.
 */
package com.valsanix.core.model.network.sign

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
class SignDetailResponse(
    val checkin_remain_count_monthly: Int,
    val checkin_total_count_monthly: Int,
    val full_checkin_monthly_bonus: List<FullCheckInBean>,
    val has_received_full_checkin_bonus: Boolean,
    val is_full_checkin_monthly: Boolean,
    val list: List<SignDetailInfoBean>,
    val month_checkin_day_count: Int,
    val month_total_day_count: Int
) : ValsanixBaseResponse()
