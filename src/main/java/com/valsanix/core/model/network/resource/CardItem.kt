/*
 * Holds one card entry: uid and id, name, type, image and video strings, an NPC uid, a times count
 * and new, SSR and UR flags.
 */
package com.valsanix.core.model.network.resource

import androidx.annotation.Keep

@Keep
data class CardItem(
    val id: Int,
    val image: String,
    val is_meet_ssr: Boolean,
    val is_meet_ur: Boolean,
    val is_new: Boolean,
    val name: String,
    val npc_uid: String,
    val times: Int,
    val type: String,
    val uid: String,
    val video: String
)
