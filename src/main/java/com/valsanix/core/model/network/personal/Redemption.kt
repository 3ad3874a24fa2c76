/*
 * Holds count, product_id and type, all as strings; as a plain class, it compares by reference.
 */
package com.valsanix.core.model.network.personal

class Redemption(
    val count: String,
    val product_id: String,
    val type: String,
)
