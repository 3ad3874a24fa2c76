/*
 * Holds an array of map node uids and a string-to-boolean map, both defaulting to empty.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
class MapMarkResponse(
    val map_node_uid_list: Array<String> = arrayOf(),
    val new_model_map: Map<String, Boolean> = mapOf()
) : ValsanixBaseResponse()
