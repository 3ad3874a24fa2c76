/*
 * Carries fragment_image, a mark flag and a total count beside the FragmentInfo entries, plus
 * ValsanixBaseResponse's fields.
 */
package com.valsanix.core.model.network.travel

import com.valsanix.lib_network.bean.ValsanixBaseResponse

data class Travel2MemoryFragmentsListResponse(

    val fragment_image: String,
    val mark: Boolean,
    val total: Int,
    val list: List<FragmentInfo>

) : ValsanixBaseResponse() {

    data class FragmentInfo(
        val content: String,
        val image_url: String,
        val part: Int,
        val status: Int,
        val uid: String
    )

}
