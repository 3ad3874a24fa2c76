/*
 * Carries the outcome of acknowledging a purchase: a status, plus the purchase token on success or
 * an optional error message on failure.
 */
package app.payment.result

import group.deny.platform_api.payment.model.ActionStatus

class AckResult(val status: ActionStatus, val purchaseToken: String? = null, val errorMsg: String? = null) {
    companion object Factory {

        fun success(purchaseToken: String): AckResult {
            return AckResult(ActionStatus.SUCCESS, purchaseToken, null)
        }

        fun failure(errorMsg: String? = null): AckResult {
            return AckResult(ActionStatus.UNKNOWN_ERROR, null, errorMsg)
        }
    }
}
