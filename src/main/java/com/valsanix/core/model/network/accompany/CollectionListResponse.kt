/*
 * Holds a list of collected items with total and used counts.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
class CollectionListResponse(
    val total:Int,
    val used:Int,
    val list: List<Collection>,
):ValsanixBaseResponse(){
    /**
     * Each entry pairs message_uid and content with a tts string and a timestamp; isPlay is
     * mutable and counts in data class equality.
     */
    data class Collection(
        val id: Int,
        val message_uid: String,
        val content: String,
        val tts: String,
        val create_timestamp: Long,
        var isPlay:Boolean
    )
}
