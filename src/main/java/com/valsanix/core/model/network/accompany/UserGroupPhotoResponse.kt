/*
 * Response holding one group photo, with a current and a new image, their uids and update flags.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
class UserGroupPhotoResponse(val data: GroupPhoto): ValsanixBaseResponse() {
    /**
     * The current image and uid sit beside new_image and new_uid.
     */
    data class GroupPhoto(
        val show_update_button: Boolean,
        val image: String,
        val new_image: String,
        val card_uid: String,
        val uid: String,
        val new_uid: String,
        val npc_uid: String,
        val update_type: Int
    )
}
