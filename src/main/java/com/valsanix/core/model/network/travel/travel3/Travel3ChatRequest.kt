package com.valsanix.core.model.network.travel.travel3

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.TiaBaseRequest
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * 旅行聊天请求模型
 */
@Keep
data class Travel3ChatRequest(
    @JsonKey("content")
    val content: String?,
    @JsonKey("npc_uid")
    val npc_uid: String?,
    @JsonKey("stream")
    val stream: Boolean?,
    @JsonKey("travel_internal")
    val travelInternal: Boolean?,
    @JsonKey("user_setting_record_uid")
    val recordUid: String?
) : TiaBaseRequest()
