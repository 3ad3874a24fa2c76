/*
 * Carries a single message uid, and @Keep keeps the class through code shrinking.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep

@Keep
data class TTSRequest(
    val message_uid: String
)
