/*
 * Request body tying a story_id to a record_uid for one language_type, serialized by Gson on
 * TiaBaseRequest.
 */
package com.valsanix.core.model.network.storyPlay.mainline

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valsanix.lib_network.bean.TiaBaseRequest

/**
 * An unset storyId is sent as 0 rather than left out.
 */
@Keep
class MainLineReportRequestModel(
    @SerializedName("language_type")
    val languageType: Int = 0,
    @SerializedName("record_uid")
    val recordUid: String = "",
    @SerializedName("story_id")
    val storyId: Int = 0,
): TiaBaseRequest()
