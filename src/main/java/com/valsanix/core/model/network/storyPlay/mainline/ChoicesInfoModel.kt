/*
 * One selectable choice on a story card, pairing its display text with an id.
 */
package com.valsanix.core.model.network.storyPlay.mainline

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.google.gson.annotations.SerializedName

@JsonClass(generateAdapter = true)
@Keep
class ChoicesInfoModel(
    @SerializedName("choice_text") val choiceText: String = "",
    @SerializedName("id") val id: Int = 0
)
