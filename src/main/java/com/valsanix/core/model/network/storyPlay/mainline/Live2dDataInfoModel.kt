package com.valsanix.core.model.network.storyPlay.mainline

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import l5.c

/**
 * emotionNum alone defaults to -1 rather than 0, so an absent value can be told apart from 0.
 */
@JsonClass(generateAdapter = true)
@Keep
class Live2dDataInfoModel(
    @c("contain_live2d") val containLive2d: Boolean = false,
    @c("emotion_num") val emotionNum: Int = -1,
    @c("live2d_model") val live2dModel: String = "",
    @c("action_name") val actionName: String = "",
    @c("cloth_name") val clothName: String = "",
    @c("open_mouth") val openMouth: Boolean = false
)
