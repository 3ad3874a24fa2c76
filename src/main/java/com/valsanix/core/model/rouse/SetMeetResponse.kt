package com.valsanix.core.model.rouse

import androidx.annotation.Keep

import com.valsanix.lib_network.bean.ValsanixBaseResponse

/**
 * The snake_case names are the JSON keys; ValsanixBaseResponse adds its own fields alongside.
 */
@Keep
data class SetMeetResponse(
    val cur_unix_time: Int,
    val from_register: Boolean
): ValsanixBaseResponse()
