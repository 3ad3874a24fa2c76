/*
 * Wear request result: a success flag plus a list of Failed entries.
 */
package com.valsanix.core.model.network.decoration

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
data class SetWearsResponse(
    val failed_list: List<Failed>?,
    val success: Boolean?
) : ValsanixBaseResponse()
