package com.valsanix.core.model.network.feedback

import androidx.annotation.Keep

import com.valsanix.lib_network.bean.TiaBaseRequest

/**
 * 用户反馈请求
 */
@Keep
data class FeedbackRequest(
    val user_card_pool_uid: String?
) : TiaBaseRequest()
