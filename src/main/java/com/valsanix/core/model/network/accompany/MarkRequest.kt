/*
 * Request payload naming one npc by its npc_uid string.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep

@Keep
data class MarkRequest (
    val npc_uid: String,
)
