/*
 * Request carrying first_name and last_name as two separate strings, compared by value.
 */
package com.valsanix.core.model.network.personal

data class UpdateNickNameRequest(
    val first_name: String,
    val last_name: String,
)
