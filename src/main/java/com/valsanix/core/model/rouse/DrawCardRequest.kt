/*
 * Request body naming a single reward by its reward_uid.
 */
package com.valsanix.core.model.rouse

import androidx.annotation.Keep

@Keep
data class DrawCardRequest(
    val reward_uid: String
)
