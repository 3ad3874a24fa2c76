/*
 * Ties a language string to that language's list of toast entries.
 */
package com.valsanix.core.model.live2d

import androidx.annotation.Keep

@Keep
data class NpcsLocalInfoModel(
    val Language: String,
    val Toast: List<NpcsLocalToastInfoModel>
)
