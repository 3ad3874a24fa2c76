package com.valsanix.core.model.network.storyPlay.card

import androidx.annotation.Keep

import com.valsanix.lib_network.bean.TiaBaseRequest

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * @param cardPoolUid 卡池子id
 * @param source 调用场景
 */
@Keep
data class CardReportStartRequest(
    @field:JsonKey("user_card_pool_uid")
    val cardPoolUid: String?,
    @field:JsonKey("source")
    val source: Int = 0,
) : TiaBaseRequest()
