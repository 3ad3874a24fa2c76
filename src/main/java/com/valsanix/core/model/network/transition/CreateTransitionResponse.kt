/*
 * Response with one transition_id, read by Gson under that exact property name.
 */
package com.valsanix.core.model.network.transition

import com.valsanix.lib_network.bean.ValsanixBaseResponse

data class CreateTransitionResponse(
    val transition_id: String
) : ValsanixBaseResponse()
