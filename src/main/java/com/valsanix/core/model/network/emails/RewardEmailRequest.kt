/*
 * Request model naming one email by its uid; @Keep keeps code shrinking from removing or renaming
 * it.
 */
package com.valsanix.core.model.network.emails

import androidx.annotation.Keep

@Keep
data class RewardEmailRequest(
    val email_uid: String
)
