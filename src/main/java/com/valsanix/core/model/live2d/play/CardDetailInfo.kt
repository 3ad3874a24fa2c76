/*
 * Holds nullable card pool and card ids; languageId defaults to 1.
 */
package com.valsanix.core.model.live2d.play

import androidx.annotation.Keep

@Keep
data class CardDetailInfo(
    val cardPoolId: String?,
    val cardId: String?,
    val languageId: Int = 1
)
