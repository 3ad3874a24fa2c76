/*
 * Request data for restarting a travel chat. Only travel_internal is non-null, so every caller
 * must supply it.
 */
package com.valsanix.core.model.network.travel.travel3

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.TiaBaseRequest

@Keep
data class ReStartChatInTravel3Request(
    val record_uid: String?,
    val travel_uid: String?,
    val travel_internal: Boolean
) : TiaBaseRequest()
