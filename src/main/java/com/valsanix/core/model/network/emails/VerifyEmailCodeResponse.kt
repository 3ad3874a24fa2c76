package com.valsanix.core.model.network.emails

import com.valsanix.lib_network.bean.ValsanixBaseResponse

/**
 * Inherits ValsanixBaseResponse, so the shared response fields arrive alongside verify_token.
 */
data class VerifyEmailCodeResponse(
    val verify_token: String
) : ValsanixBaseResponse()
