/*
 * Plain class of thirteen read-only fields: source, card_story_version and update_type are Ints,
 * show_update_button is a Boolean, and the rest are strings.
 */
package com.valsanix.core.model.network.personal

class UserGroupPhoto(
    val card_pool_uid: String,
    val card_story_version: Int,
    val card_uid: String,
    val create_time: String,
    val image: String,
    val new_image: String,
    val new_uid: String,
    val npc_uid: String,
    val show_update_button: Boolean,
    val source: Int,
    val status: String,
    val uid: String,
    val update_type: Int
)
