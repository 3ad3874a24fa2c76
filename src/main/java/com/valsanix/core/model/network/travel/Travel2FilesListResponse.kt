/*
 * Holds a list of Travel2FileInfo records on top of ValsanixBaseResponse's fields; each record is
 * Serializable, so it can be written with Java serialization.
 */
package com.valsanix.core.model.network.travel

import com.valsanix.lib_network.bean.ValsanixBaseResponse
import java.io.Serializable

data class Travel2FilesListResponse(
    var list: List<Travel2FileInfo>
) : ValsanixBaseResponse() {
    /**
     * carriage_id, section_id and name are var, so a record can be updated in place after parsing.
     */
    data class Travel2FileInfo(
        val archive_uid: String,
        val car_number: Int,
        var carriage_id: Int,
        val create_ts: Long,
        val ending_id: Int,
        val has_archive: Boolean,
        val id: Int,
        var name: String,
        var section_id: Int,
        val status: Int,
        val update_ts: Long
    ): Serializable
}
