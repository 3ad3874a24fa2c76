/*
 * Pairs an archive uid with a travel uid in one request.
 */
package com.valsanix.core.model.network.travel

data class Travele2SurviveRequest(
    val archive_uid: String,
    val travel_uid: String
)
