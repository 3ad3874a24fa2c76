/*
 * Maps one entry of a card's choices array to its display text and id.
 */
package com.valsanix.core.model.network.storyPlay.card

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ChoicesInfoModel
    (
    @SerializedName("choice_text") val choiceText: String = "",
    @SerializedName("id") val id: Int = 0,
)
