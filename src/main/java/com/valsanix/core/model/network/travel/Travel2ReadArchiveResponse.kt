/*
 * Server reply holding a list of archive entries; it extends ValsanixBaseResponse and, like each
 * nested entry, implements Serializable.
 */
package com.valsanix.core.model.network.travel

import com.valsanix.lib_network.bean.ValsanixBaseResponse
import java.io.Serializable

data class Travel2ReadArchiveResponse(
    val list: List<ArchiveInfo>
) : ValsanixBaseResponse(),Serializable {
    /**
     * One archive entry, placing it by carriage and section ids.
     */
    data class ArchiveInfo(
        val background_image: String,
        val carriage_id: Int,
        val is_last: Boolean,
        val name: String,
        val section_id: Int,
        val section_name: String
    ) : Serializable
}
