/*
 * Dress entry read by Gson, where SerializedName ties snake_case JSON keys to camelCase
 * properties, while isDefault uses the key "isDefault" unchanged. When constructed in Kotlin,
 * motion and sortIndex may be omitted and become null.
 */
package com.valsanix.core.model.live2d.part

import com.google.gson.annotations.SerializedName

data class BusinessPartModel(
    @SerializedName("cloth_ids")
    val clothIds: List<String>,
    @SerializedName("dress_id")
    val dressId: String,
    @SerializedName("dress_name")
    val dressName: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("isDefault")
    val isDefault: Boolean,
    @SerializedName("feed_back")
    val feedBack: String?,
    @SerializedName("feed_back_ja")
    val feedBackJa: String?,
    @SerializedName("tts")
    val tts: String?,
    @SerializedName("motion")
    val motion: Int? = null,
    @SerializedName("sort_index")
    val sortIndex: Int? = null,
)
