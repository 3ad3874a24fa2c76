/*
 * Reply to a goods purchase, carrying the goods that failed.
 */
package com.valsanix.core.model.network.travel

import com.valsanix.lib_network.bean.ValsanixBaseResponse

//购买团游商品回包
data class BuyGoodResponse(
    var failed_list: List<GoodResponse>
) : ValsanixBaseResponse() {
    /**
     * Links an error code and a failure reason to one goods id.
     */
    data class GoodResponse(
        val err_code: String,
        val failed_reason: String,
        val goods_id: String
    )
}
