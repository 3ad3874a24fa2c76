package com.valsanix.core.model.network.storyPlay.mainline

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Description 主线目录详情
 */
@Keep
class MainLineCatalogDetailModel(
    @SerializedName("background_image")
    val backgroundImage: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("is_lock")
    val isLock: Boolean = false,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("next_chapter_id")
    val nextChapterId: Int = -1,
    @SerializedName("pre_chapter_id")
    val preChapterId: Int = -1,
    @SerializedName("title_image")
    val titleImage: String = "",
    @SerializedName("uid")
    val uid: String = "",
)
