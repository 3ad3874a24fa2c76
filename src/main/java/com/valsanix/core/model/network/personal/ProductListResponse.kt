/*
 * Adds a product list that defaults to empty to the shared base response; the response and each
 * product are Serializable.
 */
package com.valsanix.core.model.network.personal

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse
import java.io.Serializable

/**
 * 账户权益商品列表返回参数实体类
 */
@Keep
data class ProductListResponse(
    val list: List<ProductDetail> = emptyList()
) : ValsanixBaseResponse(), Serializable {

    /**
     * Every field defaults to 0 or an empty string; only price and priceGoo are var, so they can
     * be reassigned after construction.
     */
    @Keep
    data class ProductDetail(
        val gift_amount: Int = 0,
        val image: String = "",
        val name: String = "",
        var price: Int = 0,
        val product_id: String = "",
        val regular_amount: Int = 0,
        val total_amount: Int = 0,
        var priceGoo: String = ""
    ) : Serializable
}
