package com.valsanix.core.model.network.travel

import com.valsanix.lib_network.bean.ValsanixBaseResponse

/**
 * Shared response fields come from ValsanixBaseResponse; this adds only user_task_uid.
 */
data class StartTravelTaskResponse(
    val user_task_uid: String
) : ValsanixBaseResponse()
