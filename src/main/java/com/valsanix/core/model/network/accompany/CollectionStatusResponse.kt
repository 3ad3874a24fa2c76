/*
 * Response giving a has_collected flag and a voice_url string, and extends ValsanixBaseResponse.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
class CollectionStatusResponse(
    val has_collected: Boolean,
    val voice_url: String
) : ValsanixBaseResponse() {
}
