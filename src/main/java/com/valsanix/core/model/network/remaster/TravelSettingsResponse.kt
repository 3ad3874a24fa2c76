/*
 * Response whose list of travel records may itself be null or hold nulls.
 */
package com.valsanix.core.model.network.remaster

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
data class TravelSettingsResponse(
    val list: List<NpcSettingRecord?>?,
) : ValsanixBaseResponse()
