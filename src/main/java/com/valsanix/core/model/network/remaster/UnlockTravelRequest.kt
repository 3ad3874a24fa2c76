package com.valsanix.core.model.network.remaster

import androidx.annotation.Keep
import l5.c

@Keep
data class UnlockTravelRequest(
    @field:c("setting_uid") val settingUid: String?
)
