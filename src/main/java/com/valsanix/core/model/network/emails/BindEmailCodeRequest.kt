/*
 * Pairs an email address with a verification code, both held as immutable values.
 */
package com.valsanix.core.model.network.emails

data class BindEmailCodeRequest(
    val email : String,
    val verify_code : String
)
