/*
 * Parsed reply holding a record_uid and start_story_id; because every parameter is defaulted,
 * missing keys keep "" and 0.
 */
package com.valsanix.core.model.network.storyPlay.mainline

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MainLineStartRecordInfo(
    @SerializedName("record_uid")
    val recordUid: String = "",
    @SerializedName("start_story_id")
    val startStoryId: Int = 0,
)
