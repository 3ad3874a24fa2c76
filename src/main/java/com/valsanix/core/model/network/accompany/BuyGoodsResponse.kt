/*
 * Purchase result that adds the goods that failed, each paired with its error code, and a
 * fail_type on top of the fields inherited from ValsanixBaseResponse.
 */
package com.valsanix.core.model.network.accompany

import androidx.annotation.Keep
import com.valsanix.lib_network.bean.ValsanixBaseResponse

@Keep
class BuyGoodsResponse(
    val failed_list: List<FailData>,
    val fail_type: Int,
) : ValsanixBaseResponse() {

    data class FailData(
        val goods_id: String,
        val err_code: String
    )
}
