/*
 * Holds the item list and purchase history; both lists are reassignable vars.
 */
package com.valsanix.core.model.network.shopping

data class SubscriptionListResponse(
        var list: List<SubscriptionItem>,
        var subscribe_history: List<SubscribeHistory>
)
