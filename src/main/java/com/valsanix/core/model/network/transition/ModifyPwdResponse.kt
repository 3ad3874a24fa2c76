/*
 * Response whose has_receive_first_bonus flag is matched to JSON by property name.
 */
package com.valsanix.core.model.network.transition

import com.valsanix.lib_network.bean.ValsanixBaseResponse

data class ModifyPwdResponse(
    val has_receive_first_bonus: Boolean
) : ValsanixBaseResponse()
