/*
 * Holds one fixed-story entry, as listed in SleepStatusResponse's fix_story_list.
 */
package com.valsanix.core.model.network.sleep

data class SleepStatusInfoBean(
    val bond_level: Int,
    val priority: Int,
    val cover_img: String,
    val show: Boolean,
    val uid: String,
    val title: String,
)
