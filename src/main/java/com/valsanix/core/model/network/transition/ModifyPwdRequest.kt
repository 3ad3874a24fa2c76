/*
 * Request body with a single password, serialized under its property name.
 */
package com.valsanix.core.model.network.transition

data class ModifyPwdRequest(
    val password: String
)
