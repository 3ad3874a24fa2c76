/*
 * Server reply carrying a rule string, ending overviews and a section list; unlike the archive
 * reply, neither it nor its nested types implement Serializable.
 */
package com.valsanix.core.model.network.travel

import com.valsanix.lib_network.bean.ValsanixBaseResponse

data class Travel2SectionListResponse(
    val rule: String,
    val ending_overview :List<EndingOver>,
    val list: List<SectionInfo>
) : ValsanixBaseResponse() {
    /**
     * One ending, as a title with its text.
     */
    data class EndingOver(
        val content: String,
        val title: String
    )

    /**
     * Same fields as ArchiveInfo, but not Serializable.
     */
    data class SectionInfo(
        val background_image: String,
        val carriage_id: Int,
        val is_last: Boolean,
        val name: String,
        val section_id: Int,
        val section_name: String
    )
}
