package com.valsanix.core.model.network.storyPlay.mainline

import androidx.annotation.Keep
import l5.c

/**
 * total is stored as given and is not derived from list.size.
 */
@Keep
data class CommonListDataModel<T>(
    @c("list") val list: List<T> = emptyList(),
    @c("total") val total: Int = 0
)
