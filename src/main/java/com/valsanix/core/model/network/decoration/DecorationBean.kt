/*
 * Groups one npc_uid with its list of DecorationInfoBean records.
 */
package com.valsanix.core.model.network.decoration

data class DecorationBean(
    val npc_uid: String,
    val list: List<DecorationInfoBean>,
)
