/*
 * Holds the status of consuming a product, always tagged with its skuId; the factory builds the
 * success and unknown-error cases.
 */
package app.payment.result

import group.deny.platform_api.payment.model.ActionStatus

data class ConsumeResult(val status: ActionStatus, val skuId: String) {
    companion object Factory {
        fun success(skuId: String): ConsumeResult {
            return ConsumeResult(ActionStatus.SUCCESS, skuId)
        }

        fun unknownError(skuId: String): ConsumeResult {
            return ConsumeResult(ActionStatus.UNKNOWN_ERROR, skuId)
        }
    }
}
