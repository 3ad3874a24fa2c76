/*
 * Request body holding the uid of a single travel message.
 */
package com.valsanix.core.model.network.travel

data class Travel2ReadEventRequest(
    val travel_message_uid :String
)
