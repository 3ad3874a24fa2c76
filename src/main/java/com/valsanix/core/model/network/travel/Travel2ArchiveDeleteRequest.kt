/*
 * Identifies an archive by archive_uid together with travel_uid; both non-null.
 */
package com.valsanix.core.model.network.travel

data class Travel2ArchiveDeleteRequest(
    val archive_uid: String,
    val travel_uid: String
)
