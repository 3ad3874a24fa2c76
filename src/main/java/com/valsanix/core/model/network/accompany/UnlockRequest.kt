/*
 * Pairs an npc uid with a date split into year, month and day.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep

@Keep
data class UnlockRequest(
    val year: Int,
    val month: Int,
    val day: Int,
    val npc_uid: String
)
