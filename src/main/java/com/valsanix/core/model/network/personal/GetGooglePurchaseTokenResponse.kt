package com.valsanix.core.model.network.personal

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

/**
 *获取Google Play订单token返回参数实体类
 */
@Keep
data class GetGooglePurchaseTokenResponse(
    val purchase_token: String
): ValsanixBaseResponse()
