/*
 * Bundles a card pool uid, card version, count and source value.
 */
package com.valsanix.core.model.network.resource

data class UserCardRequest(
    val card_pool_uid: String,
    val card_version: Int,
    val count: Int,
    val source: Int
)
