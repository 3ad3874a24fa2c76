/*
 * Response adding three string fields, data, key_words and reply, to the shared base response.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
class UpdateReplyResponse(val data:String,val key_words:String,val reply:String): ValsanixBaseResponse()
