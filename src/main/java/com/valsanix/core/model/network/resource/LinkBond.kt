/*
 * Holds one NPC's avatar, avatar name, bond level, bond value and added bond value.
 */
package com.valsanix.core.model.network.resource

import androidx.annotation.Keep

@Keep
data class LinkBond(
    val add_bond_value: Int,
    val avatar: String,
    val avatar_name: String,
    val bond_value: Int,
    val bond_level: Int,
    val npc_uid: String
)
