/*
 * Describes a card's Live2D display: whether one is shown, which model, action, clothing and
 * emotion, and whether the mouth is open.
 */
package com.valsanix.core.model.network.storyPlay.mainline

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.google.gson.annotations.SerializedName

/**
 * emotionNum defaults to -1, not 0, so a missing key stays distinct from emotion 0.
 */
@JsonClass(generateAdapter = true)
@Keep
class Live2dDataInfoModel(
    @SerializedName("contain_live2d") val containLive2d: Boolean = false,
    @SerializedName("emotion_num") val emotionNum: Int = -1,
    @SerializedName("live2d_model") val live2dModel: String = "",
    @SerializedName("action_name") val actionName: String = "",
    @SerializedName("cloth_name") val clothName: String = "",
    @SerializedName("open_mouth") val openMouth: Boolean = false
)
