/*
 * Request body pairing a message_uid with an integer status value.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep

@Keep
data class CollectionRequest (
    val message_uid:String,
    val status:Int
)
