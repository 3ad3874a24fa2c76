/*
 * Reply text plus the uids of the user's message and the reply message, on top of the
 * ValsanixBaseResponse fields.
 */
package com.valsanix.core.model.network.travel

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
data class TravelTaskChatResponse(
    val reply: String,
    val reply_message_uid: String,
    val user_message_uid: String
) : ValsanixBaseResponse()
