/*
 * Sleep status reply: fixed story entries, the next allowed UTC time and the speed-up coin cost.
 */
package com.valsanix.core.model.network.sleep

import androidx.annotation.Keep

import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
class SleepStatusResponse(
    val fix_story_list: List<SleepStatusInfoBean>,
    val next_allow_utc: Long,
    val speed_up_coin_cost: Int,
) : ValsanixBaseResponse()
