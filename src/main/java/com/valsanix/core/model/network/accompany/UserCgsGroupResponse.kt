/*
 * Response with chat flags, total and available chat round counts, an introduction, a uid and a
 * list of image entries.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
class UserCgsGroupResponse(val can_chat: Boolean, val travel_return: Boolean, val total_chat_rounds: Int, val available_chat_rounds: Int, val identity_introduction: String,
                           val user_cg_uid: String, val list: List<UserCgGroupModel>):ValsanixBaseResponse() {
    /**
     * One entry: an image string and its integer status.
     */
    data class UserCgGroupModel(
        val cg_image: String,
        val status: Int
    )
}
