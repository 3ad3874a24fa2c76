/*
 * Extends ValsanixBaseResponse with a non-null url string and a non-null content string.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep

import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
class ToChatResponse(
    val url: String,
    val content: String
) : ValsanixBaseResponse()
