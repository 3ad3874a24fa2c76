/*
 * Holds a consumed count and an npc uid, and inherits the members of ValsanixBaseResponse.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep

import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
data class UpCollectionCountRequest(
    val consume_count: Int, // 消耗的数量
    val npc_uid: String
) : ValsanixBaseResponse()
