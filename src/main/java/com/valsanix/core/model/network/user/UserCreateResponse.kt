package com.valsanix.core.model.network.user

import com.valsanix.lib_network.bean.ValsanixBaseResponse

/**
 * This class adds only user_uid to what ValsanixBaseResponse already carries.
 */
data class UserCreateResponse(
    val user_uid:String
) : ValsanixBaseResponse()
