package com.valsanix.core.model.network.storyPlay.card

import androidx.annotation.Keep

import com.valsanix.lib_network.bean.TiaBaseRequest

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * @param cardPoolUid 卡池子id
 * @param cardStoryId 卡牌故事id
 */
@Keep
data class CardReportProgressRequest(
    @field:JsonKey("user_card_pool_uid")
    val cardPoolUid: String?,
    @field:JsonKey("card_story_id")
    val cardStoryId: Int = 0,
) : TiaBaseRequest()
