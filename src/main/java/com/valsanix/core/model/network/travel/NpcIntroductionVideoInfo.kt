/*
 * Carries an npc_uid with its introduction_video; only name may be null.
 */
package com.valsanix.core.model.network.travel

import java.io.Serializable

data class NpcIntroductionVideoInfo(
    val npc_uid: String,
    val introduction_video : String,
    val name : String?
) : Serializable
