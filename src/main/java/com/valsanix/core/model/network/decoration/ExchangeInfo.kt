/*
 * Holds count, image and product_id; count defaults to 0, and the two strings may be null.
 */
package com.valsanix.core.model.network.decoration

import androidx.annotation.Keep

@Keep
data class ExchangeInfo(
    val count: Int = 0,
    val image: String?,
    val product_id: String?,
)
