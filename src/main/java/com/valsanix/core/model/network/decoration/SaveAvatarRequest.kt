/*
 * Pairs an npc_uid with the product_id of the avatar to save.
 */
package com.valsanix.core.model.network.decoration

data class SaveAvatarRequest(
    val npc_uid: String,
    val product_id: String,
)
