package com.valsanix.core.model.network.storyPlay.mainline

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.TiaBaseRequest
import com.google.gson.annotations.SerializedName

@Keep
class LinkBondDetailModel(
    @SerializedName("add_bond_value") val addBondValue: Int = 0,
    @SerializedName("bond_value") val bondValue: Int = 0,
    @SerializedName("npc_uid") val npcUid: String = "",
    @SerializedName("avatar") val avatar: String = "",
    @SerializedName("avatar_name") val avatarName: String = "",
) : TiaBaseRequest()
