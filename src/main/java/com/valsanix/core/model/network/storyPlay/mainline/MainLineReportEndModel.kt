/*
 * Request body carrying a record_uid and language_type, serialized by Gson and built on
 * TiaBaseRequest.
 */
package com.valsanix.core.model.network.storyPlay.mainline

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valsanix.lib_network.bean.TiaBaseRequest

/**
 * Every parameter has a default, so an unset recordUid is sent as an empty string.
 */
@Keep
class MainLineReportEndModel(
    @SerializedName("language_type")
    val languageType: Int = 0,
    @SerializedName("record_uid")
    val recordUid: String = ""
): TiaBaseRequest()
