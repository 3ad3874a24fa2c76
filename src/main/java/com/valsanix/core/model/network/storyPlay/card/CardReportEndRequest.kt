package com.valsanix.core.model.network.storyPlay.card

import androidx.annotation.Keep

import com.valsanix.lib_network.bean.TiaBaseRequest

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * @param cardPoolUid 卡池子id
 */
@Keep
data class CardReportEndRequest(
    @field:JsonKey("user_card_pool_uid")
    val cardPoolUid: String?,
) : TiaBaseRequest()
