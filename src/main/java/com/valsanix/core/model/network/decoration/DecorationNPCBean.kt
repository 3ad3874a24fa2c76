/*
 * Maps one npc_uid to its wearing_product_list of strings.
 */
package com.valsanix.core.model.network.decoration

data class DecorationNPCBean(
    val npc_uid: String,
    val wearing_product_list: List<String>,
)
