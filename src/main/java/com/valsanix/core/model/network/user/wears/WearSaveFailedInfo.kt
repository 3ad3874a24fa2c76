/*
 * Pairs one npc_uid with the strings under wearing_product_list, and UserNPCWearsResponse holds a
 * list of these.
 */
package com.valsanix.core.model.network.user.wears

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class WearSaveFailedInfo(
    @SerializedName("npc_uid") val npcUid: String,
    @SerializedName("wearing_product_list") val wearingProductList: List<String>
)
