package com.valsanix.core.model.network.notice

import com.valsanix.lib_network.bean.ValsanixBaseResponse

/**
 * 公告列表返回
 */
data class NoticeListResponse(
    val list:List<NoticeInfo>,
    val total:Int
):ValsanixBaseResponse()
