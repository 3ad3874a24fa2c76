/*
 * Request body pairing an archive uid with a travel uid.
 */
package com.valsanix.core.model.network.travel

data class Travel2RestartAllRequest(
    val archive_uid :String ,
    val travel_uid :String
)
