package com.valsanix.core.model.network.storyPlay.mainline

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import l5.c

/**
 * When absent, id defaults to 0 and choiceText to an empty string.
 */
@JsonClass(generateAdapter = true)
@Keep
class ChoicesInfoModel(
    @c("choice_text") val choiceText: String = "",
    @c("id") val id: Int = 0
)
