package com.valsanix.core.model.network.travel

import com.valsanix.lib_network.bean.ValsanixBaseResponse

/**
 * Wraps one TravelInfo in data, beside the fields ValsanixBaseResponse carries.
 */
data class TravelInfoResponse(
    val data: TravelInfo
) : ValsanixBaseResponse()
