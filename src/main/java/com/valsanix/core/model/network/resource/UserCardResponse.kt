/*
 * Extends the shared base response with link bonds, card items, a current Unix time and a
 * from-register flag.
 */
package com.valsanix.core.model.network.resource

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
data class UserCardResponse(
    val link_bond_list: List<LinkBond>,
    val list: List<CardItem>,
    val cur_unix_time: Int,
    val from_register: Boolean
): ValsanixBaseResponse()
