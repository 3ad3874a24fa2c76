/*
 * One setting within a travel record; lock is its only var field, so its locked state can be
 * changed in place.
 */
package com.valsanix.core.model.network.remaster

import androidx.annotation.Keep

@Keep
data class SettingItem(
    val create_time: Long?,
    var lock: Boolean?,
    val npc_identity: String?,
    val prologue_content: String?,
    val setting_name: String?,
    val setting_record_uid: String?,
    val setting_uid: String?,
    val unlock_product_count: Int?,
    val unlock_product_id: String?,
    val user_identity: String?
)
