/*
 * Models the response in the JSON sample: a list of message records that defaults to empty when
 * none is given.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

/**
 * {
 *     "code": 0,
 *     "message": "success",
 *     "data": {
 *         "list": [
 *             {
 *                 "message_id": "123",
 *                 "send_source": 123,
 *                 "message_uid": "123",
 *                 "content": "123",
 *                 "text": "123",
 *                 "tts_url": "123",
 *                 "type": 1
 *             }
 *         ]
 *     }
 * }
 */
@Keep
data class MemoryMessageResponse(
    val list: List<Messages> = emptyList()
) : ValsanixBaseResponse() {

    /**
     * Names match the sample's keys; type and send_source are ints, while message_id, message_uid,
     * text, content and tts_url are strings.
     */
    data class Messages(
        val type: Int,
        val text:String,
        val message_uid: String,
        val tts_url:String,
        val send_source:Int,
        val content: String,
        val message_id: String
    )
}
