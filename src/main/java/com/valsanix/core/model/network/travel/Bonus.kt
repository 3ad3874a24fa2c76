/*
 * Holds one bonus item with its count, image, name and product fields.
 */
package com.valsanix.core.model.network.travel

data class Bonus(
    val count: Int,
    val image: String,
    val name: String,
    val product_id: String,
    val product_type: Int,
    val relate_uid: String
)
