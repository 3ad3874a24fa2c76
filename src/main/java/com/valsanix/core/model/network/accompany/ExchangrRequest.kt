/*
 * Carries goods_list, which is empty when not passed; each Goods names a goods_id with a count and
 * an integer type.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
data class ExchangrRequest(
    val goods_list: List<Goods> = listOf(),
) : ValsanixBaseResponse() {
    data class Goods(
        val count: Int,
        val goods_id: String,
        val type: Int
    )
}
