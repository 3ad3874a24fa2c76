/*
 * Request body pairing a card_pool_uid with an npc_uid.
 */
package com.valsanix.core.model.rouse

import androidx.annotation.Keep

@Keep
data class SetMeetRequest(
    val card_pool_uid: String,
    val npc_uid: String,
)
