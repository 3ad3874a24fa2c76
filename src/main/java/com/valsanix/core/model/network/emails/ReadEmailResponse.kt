/*
 * Response model carrying a current Unix time and a from-register flag, alongside the inherited
 * base-response fields.
 */
package com.valsanix.core.model.network.emails

import androidx.annotation.Keep

import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
data class ReadEmailResponse(
    val cur_unix_time: Int,
    val from_register: Boolean
) : ValsanixBaseResponse()
