/*
 * Top of the model tree: a group string holding NPC entries.
 */
package com.valsanix.core.model.live2d

import androidx.annotation.Keep

@Keep
data class HomeHitAreaInfoModel(val Group: String, val NPCs: List<HitAreaNpcsInfoModel>)
