/*
 * Carries a chat history result: last_id, total and the messages list, which is empty when not
 * passed.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
data class ChatHistoryResponse(
    val last_id: Long,
    val total: Int,
    val messages: List<Messages> = listOf()
):ValsanixBaseResponse(){
    /**
     * isSelect is a var, and as a data class property it counts in equals and hashCode, so
     * toggling it changes them.
     */
    data class Messages(
        val content: String,
        val create_time: Long,
        val id: Long,
        val message_id: String,
        val send_source: Int,
        val tts_url: String,
        var isSelect: Boolean
    )
}
