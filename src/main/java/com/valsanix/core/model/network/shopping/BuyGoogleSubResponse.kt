package com.valsanix.core.model.network.shopping

import com.valsanix.lib_network.bean.ValsanixBaseResponse

/**
 * Inherits ValsanixBaseResponse; only order_uid is val, the other three stay reassignable.
 */
data class BuyGoogleSubResponse(
    val order_uid: String,
    var grade: String,
    var is_upgrade: Boolean,
    var product_id: String
) : ValsanixBaseResponse()
