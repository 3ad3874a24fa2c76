/*
 * Returns a carriage_id and section_id pair with ValsanixBaseResponse's fields.
 */
package com.valsanix.core.model.network.travel

import com.valsanix.lib_network.bean.ValsanixBaseResponse

data class Travel2OpenDoorResponse(
    val carriage_id: Int,
    val section_id: Int
) : ValsanixBaseResponse()
