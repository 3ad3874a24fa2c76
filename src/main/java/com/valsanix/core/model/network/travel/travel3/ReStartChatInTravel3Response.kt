/*
 * Response to a restart request, carrying the new record uid, which may be null.
 */
package com.valsanix.core.model.network.travel.travel3

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
data class ReStartChatInTravel3Response(
    val new_record_uid: String?,
) : ValsanixBaseResponse()
