/*
 * Request listing the product ids an NPC should wear, with a version number.
 */
package com.valsanix.core.model.network.decoration

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.TiaBaseRequest
import com.google.gson.annotations.SerializedName as JsonField

/**
 * The field: target puts each JsonField on the backing field, which is where Gson reads it.
 */
@Keep
data class SetWearsRequest(
    @field:JsonField("in_use_product_id_list")
    val inUseProductIdList: List<String>?,
    @field:JsonField("npc_uid")
    val npcUid: String?,
    @field:JsonField("version")
    val version: Int
) : TiaBaseRequest()
