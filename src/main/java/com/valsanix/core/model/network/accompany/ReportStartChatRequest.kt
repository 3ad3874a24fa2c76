package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep

/**
 * 报告开始聊天的请求数据类。
 */
@Keep
data class ReportStartChatRequest(
    val user_cg_uid: String
)
