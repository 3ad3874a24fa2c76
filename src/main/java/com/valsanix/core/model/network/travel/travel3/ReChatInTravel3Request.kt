/*
 * Request data for chatting again on an existing message. Every field is nullable, so callers may
 * leave any of them unset.
 */
package com.valsanix.core.model.network.travel.travel3

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.TiaBaseRequest

@Keep
data class ReChatInTravel3Request(
    val message_uid: String?,
    val stream: Boolean?,
    val travel_internal: Boolean?,
    val user_setting_record_uid: String?
) : TiaBaseRequest()
