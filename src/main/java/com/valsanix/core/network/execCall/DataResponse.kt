/*
 * Uniform result of one network call: success flag, HTTP code, error fields and payload.
 */
package com.valsanix.core.network.execCall

import androidx.annotation.Keep

@Keep
data class DataResponse<T>(
    val success: Boolean,
    val httpCode: Int,
    val err: String,
    val errMsg: String,
    val requestId: String,
    val data: T?
)
