/*
 * Carries a single voice_url string and extends ValsanixBaseResponse.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
class FirstShareResponse(
    val voice_url:String
):ValsanixBaseResponse(){
}
