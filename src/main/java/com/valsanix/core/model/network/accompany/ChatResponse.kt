/*
 * Carries reply content, a type string and reply_message_id, and extends ValsanixBaseResponse.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
class ChatResponse(
    val content: String,
    val type: String,
    val reply_message_id : String,
) : ValsanixBaseResponse() {
}
