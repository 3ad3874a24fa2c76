/*
 * Pairs an email with a transition id, and both fields can be reassigned after construction.
 */
package com.valsanix.core.model.network.emails

data class EmailCodeForgetPwdRequest(
    var email: String,
    var transition_id: String
)
