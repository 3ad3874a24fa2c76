/*
 * Wraps a list of ChapterItem in the base response; @Keep protects it from shrinking.
 */
package com.valsanix.core.model.network.primary

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
data class ChapterListResponse(
    val list: List<ChapterItem>
) : ValsanixBaseResponse()
