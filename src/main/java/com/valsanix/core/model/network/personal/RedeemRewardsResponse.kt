/*
 * Carries Redemption entries; @Keep stops shrinkers from renaming or removing it.
 */
package com.valsanix.core.model.network.personal

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
data class RedeemRewardsResponse(
    val list: List<Redemption>
): ValsanixBaseResponse()
