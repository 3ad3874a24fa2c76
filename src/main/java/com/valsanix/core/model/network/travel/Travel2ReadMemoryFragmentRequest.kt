/*
 * Request body holding the uid of a single memory fragment.
 */
package com.valsanix.core.model.network.travel

data class Travel2ReadMemoryFragmentRequest(
    val fragment_uid :String
)
