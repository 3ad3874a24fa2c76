/*
 * Reports the outcome of a purchase attempt for one product: an ActionStatus, the skuId, and
 * either the PurchaseInfo on success or optional error details otherwise. Each factory method sets
 * one status and leaves the fields it does not use null.
 */
package app.payment.result

import group.deny.platform_api.payment.model.ActionStatus

/**
 * 交易购买信息
 * */
data class PurchaseResult(val status: ActionStatus, val skuId: String, val purchaseInfo: PurchaseInfo? = null, val errorMsg: String? = null, val errorCode: String? = null ) {
    companion object Factory {
        fun success(productId: String, purchaseInfo: PurchaseInfo): PurchaseResult {
            return PurchaseResult(ActionStatus.SUCCESS, productId, purchaseInfo)
        }

        fun notLoggedIn(productId: String): PurchaseResult {
            return PurchaseResult(ActionStatus.NOT_LOGIN, productId)
        }

        fun userCancelled(productId: String): PurchaseResult {
            return PurchaseResult(ActionStatus.USER_CANCEL, productId)
        }

        fun productOwned(productId: String): PurchaseResult {
            // 当前用户已经购买过产品
            return PurchaseResult(ActionStatus.PRODUCT_OWNED, productId)
        }

        /**
         * Takes errorCode before errorMsg, the reverse of the constructor's order, and reorders
         * them when building the result.
         */
        fun unknownError(productId: String, errorCode: String? = null, errorMsg: String? = null): PurchaseResult {
            return PurchaseResult(ActionStatus.UNKNOWN_ERROR, productId, null, errorMsg, errorCode)
        }
    }
}
