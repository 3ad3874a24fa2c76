package com.valsanix.core.model.network.travel

/**
 * Plain request body: unlike the travel responses, it does not extend ValsanixBaseResponse.
 */
data class Travel2OpenDoorRequest(
    val archive_uid: String,
    val carriage_id: Int,
    val section_id: Int,
    val travel_uid: String
)
