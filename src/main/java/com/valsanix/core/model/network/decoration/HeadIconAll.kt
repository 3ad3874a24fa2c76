/*
 * Groups the head icon entries offered for a single npc_uid.
 */
package com.valsanix.core.model.network.decoration

data class HeadIconAll(
    val npc_uid: String,
    val list: List<HeadIconBean>,
)
