/*
 * Response carrying one image URL and one link URL atop the base response.
 */
package com.valsanix.core.model.network.sign

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
class ExcitingImageResponse(
    val image_url: String,
    val link_url: String
) : ValsanixBaseResponse()
