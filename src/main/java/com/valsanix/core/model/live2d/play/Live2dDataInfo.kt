/*
 * Immutable Live2d display settings that implement Serializable, so instances can be written with
 * Java serialization.
 */
package com.valsanix.core.model.live2d.play

import java.io.Serializable

data class Live2dDataInfo(
    val containLive2d: Boolean,
    val emotionNum: Int,
    val live2dModel: String,
    val clothName: String,
    val openMouth: Boolean
): Serializable
