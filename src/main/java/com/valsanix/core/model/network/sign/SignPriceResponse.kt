/*
 * Response wrapping a list of price items atop the base response fields.
 */
package com.valsanix.core.model.network.sign

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
class SignPriceResponse(
    val data: List<SignPriceInfoBean>
) : ValsanixBaseResponse()
