package com.valsanix.core.model.network.storyPlay.mainline

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Description 主线章节详情
 */
@Keep
class MainLineChapterDetailModel(
    @SerializedName("contain_ai_chat")
    val containAiChat: Boolean = false,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("is_lock")
    val isLock: Boolean = false,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("npc_uid")
    val npcUid: String = "",
    @SerializedName("uid")
    val uid: String = "",
)
