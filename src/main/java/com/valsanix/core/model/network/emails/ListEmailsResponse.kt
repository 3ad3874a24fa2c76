/*
 * Models a network response that extends the base response: version thresholds and prompts for
 * forced and suggested updates, plus items that each carry a subject, a sender, timestamps, one
 * bonus and a bonus list.
 */
package com.valsanix.core.model.network.emails

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
data class ListEmailsResponse(
    val force_min_version: String,
    val force_min_version_code: Int,
    val force_update_prompt: String,
    val suggest_min_version: String,
    val suggest_min_version_code: Int,
    val suggest_update_prompt: String,
    val list : List<BonusItem> = listOf()
) : ValsanixBaseResponse(){
    /**
     * Only can_receive and status are var, so an item's state can change in place after loading.
     */
    data class BonusItem(
        val bonus: Bonus,
        val bonus_list: List<Bonus>,
        var can_receive: Boolean,
        val content: String,
        val create_time: Long,
        val expire_time: Long,
        val from_name: String,
        val has_bonus: Boolean,
        val id: Long,
        val send_time: Long,
        var status: Int,
        val subject: String,
        val type: Int,
        val uid: String,
        val user_email_uid: String,
        val visible_type: Int
    ){
        data class Bonus(
            val count: Int,
            val image: String,
            val name: String,
            val type: Int,
            val uid: String
        )
    }
}
