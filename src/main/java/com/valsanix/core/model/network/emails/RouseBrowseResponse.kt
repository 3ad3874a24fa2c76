/*
 * Response wrapping a list of GachaItem entries together with the inherited base-response fields.
 */
package com.valsanix.core.model.network.emails

import androidx.annotation.Keep

import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
data class RouseBrowseResponse(
    val list: List<GachaItem>
) : ValsanixBaseResponse()
