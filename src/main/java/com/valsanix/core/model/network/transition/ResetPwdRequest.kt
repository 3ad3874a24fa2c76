/*
 * Request pairing a password with a verify_token; the password can still be reassigned.
 */
package com.valsanix.core.model.network.transition

data class ResetPwdRequest(
    var password: String,
    val verify_token: String
)
