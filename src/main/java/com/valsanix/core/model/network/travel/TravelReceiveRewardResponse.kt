/*
 * Response to a reward claim, listing the bonus items granted with their counts, images, names and
 * product identifiers.
 */
package com.valsanix.core.model.network.travel

import com.valsanix.lib_network.bean.ValsanixBaseResponse

/**
 * Each Bonse_reward in bonus_list is one granted item, and its relate_uid is the value the claim
 * screen needs.
 */
data class TravelReceiveRewardResponse(
    val bonus_list: List<Bonse_reward>
) : ValsanixBaseResponse() {
    /**
     * 获奖详情
     */
    data class Bonse_reward(
        val count: Int, //相应数目
        val image: String, //头像
        val cg_image: String, //cg 原图
        val name: String, //名称
        val product_id:String, //商品id
        val product_type: Int, //第二个请求Type
        val relate_uid: String   //领取界面需要这个参数
    )
}
