package com.valsanix.core.model.network.notice

/**
 * 公告数据
 */
data class NoticeInfo(
    val content_ja:String,
    val content_zh:String,
    val create_time:String,
    val creator:UserInfo,
    val id: Int,
    val image:String,
    val portrait:String,
    val send_time:String,
    val sender:UserInfo,
    val status:Int,
    val subject_ja:String,
    val subject_zh:String,
    val title_ja:String,
    val title_zh:String,
    val type:Int,
    val uid: String,
    val update_time:String
)
