package com.valsanix.core.model.network.notice

/**
 * 新的消息数据
 */
data class NewNoticeInfo(
    val id: Int,
    val uid: String,
    val subject:String,
    val title:String,
    val image:String,
    val content:String,
    val status:Int,
    val type:Int,
    val send_time:String,
    val create_time:String
)
