/*
 * Describes one milestone with its target value, reached flag, reward id, and normal and locked
 * images; it is Serializable.
 */
package com.valsanix.core.model.network.travel

import java.io.Serializable

data class MileStoneDescInfo(
    val has_reached: Boolean,
    val image: String,
    val lock_image:String,
    val rewards_uid: String,
    val target_value: Int,
) : Serializable
