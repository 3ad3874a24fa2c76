/*
 * Immutable pair of a product id and whether it was ever bought.
 */
package com.valsanix.core.model.network.shopping

data class SubscribeHistory(
        val has_ever_bought: Boolean,
        val product_id: String
)
