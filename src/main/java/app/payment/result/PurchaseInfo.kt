/*
 * Describes one completed purchase; isAcknowledge defaults to true when omitted.
 */
package app.payment.result

data class PurchaseInfo(
    val skuId: String,
    val purchaseToken: String,
    val orderId: String,
    val channel: String,
    val isAcknowledge: Boolean = true
)
