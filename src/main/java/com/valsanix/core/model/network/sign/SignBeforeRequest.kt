/*
 * Request holding a single date string, reassignable after construction.
 */
package com.valsanix.core.model.network.sign

data class SignBeforeRequest(
        var date: String
)
