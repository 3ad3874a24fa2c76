/*
 * Request body naming a source and a target archive by uid.
 */
package com.valsanix.core.model.network.travel

data class Travel2SaveArchiveRequest(
    val from_archive_uid :String,
    val to_archive_uid :String
)
