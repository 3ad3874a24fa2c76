/*
 * Wraps a list of T items with a total count.
 */
package com.valsanix.core.model.network.storyPlay.mainline

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Decode through a TypeToken naming T, or Gson turns object elements into maps.
 */
@Keep
data class CommonListDataModel<T>(
    @SerializedName("list") val list: List<T> = emptyList(),
    @SerializedName("total") val total: Int = 0
)
