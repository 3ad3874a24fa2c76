/*
 * Leaf of the model tree: one toast's text and audio strings.
 */
package com.valsanix.core.model.live2d

import androidx.annotation.Keep

@Keep
data class NpcsLocalToastInfoModel(val Text: String, val Audio: String)
