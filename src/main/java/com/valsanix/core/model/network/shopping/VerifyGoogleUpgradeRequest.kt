/*
 * Same two nullable fields as VerifyGoogleTransactionRequest, kept as a distinct type.
 */
package com.valsanix.core.model.network.shopping

data class VerifyGoogleUpgradeRequest(val order_uid: String?,
                                      val purchase_token: String?){
}
