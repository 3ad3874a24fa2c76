/*
 * One travel entry and the settings it holds; every field is nullable, so readers must handle
 * null.
 */
package com.valsanix.core.model.network.remaster

import androidx.annotation.Keep

@Keep
data class NpcSettingRecord(
    val background_image: String?,
    val end_timestamp: Int?,
    val setting_list: List<SettingItem?>?,
    val travel_introduction: String?,
    val travel_title: String?,
    val travel_uid: String?,
    val valid: Boolean?
)
