/*
 * Holds meet_npc_uid, ssr_remain_count, wish_value and has_meet_ssr, with no base class.
 */
package com.valsanix.core.model.network.emails

import androidx.annotation.Keep

@Keep
data class MeetDetail(
    val has_meet_ssr: Boolean,
    val meet_npc_uid: String,
    val ssr_remain_count: Int,
    val wish_value: Int
)
