/*
 * Holds a single integer progress value and nothing else.
 */
package com.valsanix.core.model.network.travel

data class TravelUserGuideRe(
    val progress: Int
)
