/*
 * Response wrapping a single UserCardModel under data, beside the shared base response fields.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
class UserCardDetailResponse(val data: UserCardModel):ValsanixBaseResponse()
