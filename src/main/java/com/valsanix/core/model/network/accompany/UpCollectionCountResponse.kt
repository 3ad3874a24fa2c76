/*
 * Extends ValsanixBaseResponse with a url and content, the same shape as ToChatResponse.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep

import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
class UpCollectionCountResponse(
    val url: String,
    val content: String
) : ValsanixBaseResponse()
