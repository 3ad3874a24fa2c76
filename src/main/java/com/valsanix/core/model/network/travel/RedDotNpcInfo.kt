/*
 * Three Boolean flags with generic names; Serializable, so the object passes whole.
 */
package com.valsanix.core.model.network.travel

import java.io.Serializable

data class RedDotNpcInfo(
    val additionalProp1: Boolean,
    val additionalProp2: Boolean,
    val additionalProp3: Boolean
) : Serializable
