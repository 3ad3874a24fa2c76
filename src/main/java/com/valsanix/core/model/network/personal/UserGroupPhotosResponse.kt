/*
 * Wraps a list of UserGroupPhoto in the shared base response type.
 */
package com.valsanix.core.model.network.personal

import com.valsanix.lib_network.bean.ValsanixBaseResponse

data class UserGroupPhotosResponse(
    val list: List<UserGroupPhoto>
) : ValsanixBaseResponse()
