/*
 * Request body that pairs a push token with its integer source type.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep

@Keep
data class PushTokenRequest(val push_source_type: Int, val push_token: String)
