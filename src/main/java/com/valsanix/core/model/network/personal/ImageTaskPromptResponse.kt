package com.valsanix.core.model.network.personal

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

/**
 *PromptImageTask提示词标签查询返回参数实体类
 */
@Keep
data class ImageTaskPromptResponse(
    val prompt: String
) : ValsanixBaseResponse()
