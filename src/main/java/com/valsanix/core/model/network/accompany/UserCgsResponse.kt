/*
 * Response listing cg entries, each with names, an image and uids tying it to an npc and a group.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
class UserCgsResponse(val list: List<UserCgModel>): ValsanixBaseResponse() {
    data class UserCgModel(
        val npc_name: String,
        val user_cg_name: String,
        val cg_image: String,
        val npc_uid: String,
        val group_uid: String
    )
}
