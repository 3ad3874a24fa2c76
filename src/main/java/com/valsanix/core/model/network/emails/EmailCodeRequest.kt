/*
 * Pairs an email with an integer source code, both held as immutable values.
 */
package com.valsanix.core.model.network.emails

data class EmailCodeRequest(
    val email: String,
    val source: Int
)
