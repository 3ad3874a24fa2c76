package com.valsanix.core.model.network.storyPlay.mainline

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valsanix.lib_network.bean.TiaBaseRequest

/**
 * Description 开启主线record请求
 */
@Keep
class MainLineReportStartRequestModel(
    @SerializedName("language_type")
    val languageType: Int = 0,
    @SerializedName("chapter_id")
    val chapterId: Int = 0,
    @SerializedName("section_id")
    val sectionId: Int = 0,
): TiaBaseRequest()
