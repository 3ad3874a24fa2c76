package com.valsanix.core.model.network.primary

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

/**
 * Both ids are Int. The generated equals ignores fields inherited from ValsanixBaseResponse.
 */
@Keep
data class PrimaryDynaamicResponse(
    val cur_chapter_id: Int,
    val cur_section_id: Int
) : ValsanixBaseResponse()
