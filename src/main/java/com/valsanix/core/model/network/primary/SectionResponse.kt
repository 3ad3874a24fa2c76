/*
 * Response body carrying a list whose entries may be null.
 */
package com.valsanix.core.model.network.primary

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
data class SectionResponse(
    val list: List<ListItem?>,
) : ValsanixBaseResponse()
