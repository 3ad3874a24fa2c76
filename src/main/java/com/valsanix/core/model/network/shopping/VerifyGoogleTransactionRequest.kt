/*
 * Immutable pair of an order_uid and a purchase_token, either of which may be null.
 */
package com.valsanix.core.model.network.shopping

data class VerifyGoogleTransactionRequest(val order_uid: String?,
                                            val purchase_token: String?){
}
