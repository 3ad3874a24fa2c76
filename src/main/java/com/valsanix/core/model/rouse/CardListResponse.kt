/*
 * Wraps a list of CardItem under the list key, extending ValsanixBaseResponse.
 */
package com.valsanix.core.model.rouse

import androidx.annotation.Keep

import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
data class CardListResponse(
    val list: List<CardItem>
):ValsanixBaseResponse()
