package com.valsanix.core.model.network.travel

import com.valsanix.lib_network.bean.ValsanixBaseResponse

/**
 * Extends ValsanixBaseResponse, adding only the list of rewards as payload.
 */
data class TravelRewardsResponse(
    val list: MutableList<TravelRewardInfo>
): ValsanixBaseResponse()
