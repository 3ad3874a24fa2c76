/*
 * Data for one card: its names, npc and pool uids, media strings and creation time.
 */
package com.valsanix.core.model.network.accompany

import com.valsanix.lib_network.bean.ValsanixBaseResponse

/**
 * Only status and cur_story_id are var, so a holder can change them in place after construction.
 */
class UserCardModel (
    val card_name: String,
    val npc_uid: String,
    val npc_name: String,
    val card_type: String,
    val card_image: String,
    val card_video: String,
    val card_pool_uid: String,
    val card_uid: String,
    var status: Int,
    var cur_story_id: Int,
    val create_unix_time: Long,
    val image: String,
    val type: String,
    val video: String,
    val text: String
): ValsanixBaseResponse()
