/*
 * Holds a count, product id and type, each of which may be null.
 */
package com.valsanix.core.model.network.shopping

data class CoinBuyRequest(
    val count:Int?,
    val product_id:String?,
    val type:String?
)
