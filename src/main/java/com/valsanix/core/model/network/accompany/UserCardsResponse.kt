/*
 * Response carrying a list of UserCardModel entries beside the shared base response fields.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
class UserCardsResponse(val list: List<UserCardModel>):ValsanixBaseResponse()
