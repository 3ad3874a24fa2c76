/*
 * Serializable choice entry that pairs its display text with an integer id.
 */
package com.valsanix.core.model.live2d.play

import java.io.Serializable

data class ChoicesInfo(
    val choiceText: String,
    val id: Int
) : Serializable
