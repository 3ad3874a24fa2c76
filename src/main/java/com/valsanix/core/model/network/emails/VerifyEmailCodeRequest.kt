/*
 * Request carrying an email address, its transition id and a verification code.
 */
package com.valsanix.core.model.network.emails

data class VerifyEmailCodeRequest(
    val email: String,
    val transition_id: String,
    val verify_code: String
)
