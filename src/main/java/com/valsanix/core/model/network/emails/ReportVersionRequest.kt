/*
 * Request body pairing device and version strings with integer OS type and source codes.
 */
package com.valsanix.core.model.network.emails

data class ReportVersionRequest(
    val cur_device: String,
    val cur_version: String,
    val os_type: Int,
    val source: Int
)
