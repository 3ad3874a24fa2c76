package com.valsanix.core.model.network.storyPlay.mainline

/**
 * The bond values and npcUid have no defaults here and must be passed.
 */
data class LinkBondDetail(
    val addBondValue: Int,
    val bondValue: Int,
    val npcUid: String,
    val avatar: String = "",
    val avatarName: String = "",
)
