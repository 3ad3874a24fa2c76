/*
 * Holds the same dress fields with every one nullable and named as its JSON key; @Keep stops
 * shrinking from removing or renaming them.
 */
package com.valsanix.core.model.live2d.part

import androidx.annotation.Keep

@Keep
data class DressUpConfigModel(
    val cloth_ids: List<String>?,
    val dress_id: String?,
    val dress_name: String?,
    val feed_back: String?,
    val feed_back_ja: String?,
    val motion: Int?,
    val sort_index: Int?,
    val tts: String?,
    val type: String?
)
