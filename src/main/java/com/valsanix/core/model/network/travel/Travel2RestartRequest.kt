/*
 * Same as the restart-all body, but also names a carriage and section.
 */
package com.valsanix.core.model.network.travel

data class Travel2RestartRequest(
    val archive_uid :String ,
    val carriage_id :Int ,
    val section_id :Int ,
    val travel_uid :String
)
