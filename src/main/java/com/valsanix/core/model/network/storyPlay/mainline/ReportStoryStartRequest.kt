/*
 * Request body naming a chapter_id and section_id with a language_type, serialized by Gson on
 * TiaBaseRequest.
 */
package com.valsanix.core.model.network.storyPlay.mainline

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valsanix.lib_network.bean.TiaBaseRequest

/**
 * Ids left unset are sent as 0 rather than left out.
 */
@Keep
class ReportStoryStartRequest(
    @SerializedName("language_type")
    val languageType: Int = 0,
    @SerializedName("chapter_id")
    val chapterId: Int = 0,
    @SerializedName("section_id")
    val sectionId: Int = 0,
): TiaBaseRequest()
