/*
 * Extends ValsanixBaseResponse with a code, a has_collected flag and a voice url.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep

import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
class TTSResponse(
    val code: Int,
    val has_collected: Boolean,
    val voice_url: String
) : ValsanixBaseResponse()
