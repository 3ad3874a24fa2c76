/*
 * Copies every field of LinkBondDetailModel into LinkBondDetail; JvmName makes Java callers use
 * LinkBondDetailModelKt rather than LinkBondDetailModelKtKt.
 */
@file:JvmName("LinkBondDetailModelKt")

package com.valsanix.core.model.network.storyPlay.mainline

fun LinkBondDetailModel.toDomain(): LinkBondDetail = LinkBondDetail(
    addBondValue = addBondValue,
    bondValue = bondValue,
    npcUid = npcUid,
    avatar = avatar,
    avatarName = avatarName,
)
