/*
 * Request body holding one setting uid, which Gson writes under the setting_uid key.
 */
package com.valsanix.core.model.network.remaster

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UnlockTravelRequest(
    @field:SerializedName("setting_uid") val settingUid: String?
)
