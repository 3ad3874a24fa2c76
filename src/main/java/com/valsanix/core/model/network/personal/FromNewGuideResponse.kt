package com.valsanix.core.model.network.personal

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

/**
 * Shared response fields come from ValsanixBaseResponse; this class adds only group_id.
 */
@Keep
class FromNewGuideResponse(
    val group_id: String
) : ValsanixBaseResponse()
