package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep

/**
 * 重试聊天请求
 */
@Keep
data class ReChatRequest(
    val message_uid: String,
    val stream: Boolean,
    val user_cg_uid: String
)
