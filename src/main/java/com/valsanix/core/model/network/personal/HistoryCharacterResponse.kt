package com.valsanix.core.model.network.personal

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

/**
 *获取历史参考人物查询返回参数实体类
 */
@Keep
data class HistoryCharacterResponse(
    val list: List<Character>
):ValsanixBaseResponse()
