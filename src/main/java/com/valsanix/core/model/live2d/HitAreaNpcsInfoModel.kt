/*
 * Pairs an NPC string with its per-language entries; @Keep preserves names.
 */
package com.valsanix.core.model.live2d

import androidx.annotation.Keep

@Keep
data class HitAreaNpcsInfoModel(val NPC: String, val Local: List<NpcsLocalInfoModel>)
