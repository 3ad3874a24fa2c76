/*
 * Carries archive_uid and travel_uid plus the name value; all non-null.
 */
package com.valsanix.core.model.network.travel

data class Travel2ArchiveUpdateNameReq(
    val archive_uid: String,
    val name: String,
    val travel_uid: String
)
