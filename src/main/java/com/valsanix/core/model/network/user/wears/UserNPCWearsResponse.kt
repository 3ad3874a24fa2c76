/*
 * Maps the JSON list key onto WearSaveFailedInfo entries, extending ValsanixBaseResponse.
 */
package com.valsanix.core.model.network.user.wears

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
data class UserNPCWearsResponse(
    @SerializedName("list")
    val list: List<WearSaveFailedInfo>
) : ValsanixBaseResponse()
