/*
 * One page of chat messages: last_id, total and first_page describe the page.
 */
package com.valsanix.core.model.network.travel

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
data class TravelChatHistroyResponse(
    var last_id: Long,
    val messages: List<MessageInfo>,
    val first_page: Boolean,
    var total: Long
) : ValsanixBaseResponse() {

    /**
     * The id and message_id fields are var and can be reassigned after parsing.
     */
    @Keep
    data class MessageInfo(
        val content: String,
        val create_time: Int,
        var id: Long,
        var message_id: String,
        val send_source: Int,
        val tts_url: String
    )
}
