/*
 * Response extending ValsanixBaseResponse; @Keep shields it from code shrinking, and type defaults
 * to "inapp" when the constructor omits it.
 */
package com.valsanix.core.model.network.shopping

import androidx.annotation.Keep

import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
data class VerifyGoogleMessageResponse(val status: String,
                                       var type: String = "inapp",
) : ValsanixBaseResponse() {

}
