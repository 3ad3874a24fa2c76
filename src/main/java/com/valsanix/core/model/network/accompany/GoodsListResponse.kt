/*
 * Models the response sketched in the JSON sample below. It holds a list of goods, and each goods
 * item carries a target product with id, count and type, redeem counts, a time-limit flag, an
 * npc_uid and a list of exchange entries. Each exchange entry pairs a product id with a count.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

/**
 * {
 *     "code": 0,
 *     "message": "success",
 *     "data": {
 *         "list": [{
 *                 "name": "xxx",
 *                 "goods_id": "28844",
 *                 "image_url": "xxx.png",
 *                 "target_product_id": "28844",
 *                 "target_product_count": 1,
 *                 "target_product_type": 28,
 *                 "is_time_limited": false,
 *                 "total_redeem_count": 1,
 *                 "available_redeem_count": 1,
 *                 "npc_uid": "xxxxxx",
 *                 "from_exchange_info": [{
 *                         "product_id": "printing_1",
 *                         "count": 500
 *                     },
 *                     {
 *                         "product_id": "printing_2",
 *                         "count": 1000,
 *  ...
 *                     }
 *                 ]
 *             },
 *             {
 *                 "name": "xxx",
 *                 ...
 *             },
 *             {
 *                 ...
 *             }
 *         ]
 *     }
 * }
 */
@Keep
class GoodsListResponse(
    val list: List<Goods>
) : ValsanixBaseResponse() {

    /**
     * Property names match the sample's JSON keys, so goods_id holds a string such as "28844".
     * is_cloth has no key in the sample, defaults to false and is the only mutable property.
     */
    data class Goods(
        val name: String,
        val goods_id: String,
        val image_url: String,
        val target_product_id: String,
        val target_product_count: Int,
        val target_product_type: Int,
        val total_redeem_count: Int,
        val available_redeem_count: Int,
        val is_time_limited: Boolean,
        val npc_uid: String,
        val from_exchange_info: List<ExchangeInfo>,
        var is_cloth:Boolean = false
    ) {
        /**
         * One entry of from_exchange_info; the sample lists printing_1 with count 500 and
         * printing_2 with count 1000, so one goods item can hold several product and count pairs.
         */
        data class ExchangeInfo(
            val count: Int,
            val product_id: String
        )
    }
}
