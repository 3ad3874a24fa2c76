/*
 * Moshi model for an error body's err, message and requestID JSON fields; requestID may be absent.
 */
package com.valsanix.core.network.execCall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrResponse(
    @Json(name = "err") val err: String,
    @Json(name = "message") val message: String,
    @Json(name = "requestID") val requestID: String?
)
