/*
 * Holds a card's live2d object. A missing emotion_num gives -1 rather than 0, so an absent emotion
 * differs from emotion 0. Its actionName is read apart from the card-level action_name.
 */
package com.valsanix.core.model.network.storyPlay.card

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Live2dDataInfoModel
    (
    @SerializedName("contain_live2d") val containLive2d: Boolean = false,
    @SerializedName("emotion_num") val emotionNum: Int = -1,
    @SerializedName("live2d_model") val live2dModel: String = "",
    @SerializedName("action_name") val actionName: String = "",
    @SerializedName("cloth_name") val clothName: String = "",
    @SerializedName("open_mouth") val openMouth: Boolean = false,
)
