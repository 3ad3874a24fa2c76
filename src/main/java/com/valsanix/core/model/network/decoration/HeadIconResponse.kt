/*
 * Response whose list holds HeadIconAll groups, built on ValsanixBaseResponse.
 */
package com.valsanix.core.model.network.decoration

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
class HeadIconResponse(
    val list: MutableList<HeadIconAll>
) : ValsanixBaseResponse()
