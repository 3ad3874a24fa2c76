/*
 * Flat card record whose property names carry no @SerializedName, so they stand as the snake_case
 * keys themselves; CardListResponse holds a list of these.
 */
package com.valsanix.core.model.rouse

import androidx.annotation.Keep

@Keep
data class CardItem(
    val card_image: String,
    val card_name: String,
    val card_type: String,
    val card_uid: String,
    val card_video: String,
    val item_id: Int,
    val npc_name: String,
    val npc_uid: String,
    val owned: Int,
    val version: Int
)
