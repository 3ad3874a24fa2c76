/*
 * Extends ValsanixBaseResponse with a single non-null data string.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep

import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
class UnLockResponse(
    val data: String
) : ValsanixBaseResponse()
