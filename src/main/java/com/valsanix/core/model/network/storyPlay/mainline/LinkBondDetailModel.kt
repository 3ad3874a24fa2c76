package com.valsanix.core.model.network.storyPlay.mainline

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.TiaBaseRequest
import l5.c

@Keep
class LinkBondDetailModel(
    @c("add_bond_value") val addBondValue: Int = 0,
    @c("bond_value") val bondValue: Int = 0,
    @c("npc_uid") val npcUid: String = "",
    @c("avatar") val avatar: String = "",
    @c("avatar_name") val avatarName: String = "",
) : TiaBaseRequest()
