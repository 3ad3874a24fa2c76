package com.valsanix.core.model.network.travel

import com.valsanix.lib_network.bean.ValsanixBaseResponse

/**
 * Extends ValsanixBaseResponse, so any fields that base class declares come with these four.
 */
data class Travel2EventResponse(
    val cur_health_value: Int,
    val cur_mind_value: Int,
    val message_uid: String,
    val travel_event_info: TravelEvent
) : ValsanixBaseResponse() {

    data class TravelEvent(
        val health_value: Int,
        val mind_value: Int,
        val positive: Boolean,
        val tips: String
    )

}
