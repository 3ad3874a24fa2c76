/*
 * Serializable product entry; price is a var, so it can be reassigned after construction.
 */
package com.valsanix.core.model.network.shopping

import java.io.Serializable

data class SubscriptionItem(
    val bonus: Bonus,
    val kind: String,
    val name: String,
    var price: String,
    val product_id: String
) : Serializable
