/*
 * Request to buy group tour goods, listing each good's id, count and type.
 */
package com.valsanix.core.model.network.travel

import com.valsanix.lib_network.bean.TiaBaseRequest

//购买团游商品请求
data class BuyGoodRequest(
    val goods_list: List<GoodRequest>
) : TiaBaseRequest() {
    data class GoodRequest(
        val count: Int,
        val goods_id: String,
        val type: Int
    )
}
