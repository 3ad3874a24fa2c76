/*
 * Carries a single integer share_type and extends ValsanixBaseResponse.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
data class FirstShareRequest (
    val share_type:Int
):ValsanixBaseResponse(){
}
