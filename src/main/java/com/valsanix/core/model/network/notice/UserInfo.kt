package com.valsanix.core.model.network.notice

/**
 * 用户信息
 */
data class UserInfo(
    val nick_name:String,
    val uid:String
)
