/*
 * Response carrying a continued chat reply and its message uid; reply is declared non-null while
 * message_uid may be null.
 */
package com.valsanix.core.model.network.travel.travel3

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
data class Travel3ChatContinueResponse(
    val message_uid: String?,
    val reply: String,
) : ValsanixBaseResponse()
