/*
 * Carries a device id and product id, both of which may be null.
 */
package com.valsanix.core.model.network.shopping

data class BuyGoogleSubscriptionRequest(
    val device_id: String?,
    val product_id: String?
)
