/*
 * Purchase payload that holds a list of goods entries and extends ValsanixBaseResponse.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

/**
 * The empty-list default lets it be built with no arguments.
 */
@Keep
data class BuyGoodsRequest (

        val goods_list: List<Goods> = emptyList()
) : ValsanixBaseResponse() {
    /**
     * One line item, keyed by goods_id.
     */
    data class Goods(
        val count: Int,
        val goods_id: String,
        val type: Int
    )
}
