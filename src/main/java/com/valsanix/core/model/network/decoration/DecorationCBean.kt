/*
 * Pairs a product_id with an integer count, listed inside DecorationInfoBean.
 */
package com.valsanix.core.model.network.decoration

data class DecorationCBean(
    val count: Int,
    val product_id: String,
)
