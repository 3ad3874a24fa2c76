/*
 * Request body that pairs a password with a transition_id.
 */
package com.valsanix.core.model.network.emails

import androidx.annotation.Keep

@Keep
data class LoginRequest(
    val password: String,
    val transition_id: String
)
