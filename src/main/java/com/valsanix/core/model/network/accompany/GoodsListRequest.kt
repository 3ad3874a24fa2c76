/*
 * Request payload holding only an integer version number.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep

@Keep
data class GoodsListRequest(
    val version: Int
)
