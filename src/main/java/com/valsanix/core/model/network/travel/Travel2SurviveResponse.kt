/*
 * Five server values, each a String, returned on top of ValsanixBaseResponse.
 */
package com.valsanix.core.model.network.travel

import com.valsanix.lib_network.bean.ValsanixBaseResponse

data class Travel2SurviveResponse(
    val health_value: String,
    val light_value: String,
    val like_value: String,
    val mind_value: String,
    val paranoia_value: String
) : ValsanixBaseResponse()
