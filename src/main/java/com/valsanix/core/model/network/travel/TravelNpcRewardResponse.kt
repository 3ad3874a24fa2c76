/*
 * Carries a list of NPC entries, each pairing an npc_uid with a rewards_mark completion flag.
 */
package com.valsanix.core.model.network.travel

import com.valsanix.lib_network.bean.ValsanixBaseResponse
import java.io.Serializable

data class TravelNpcRewardResponse (
    val list: List<NPCRewardInfo> //处于进度之下的有任务的Npc列表
) : ValsanixBaseResponse(), Serializable {
    /**
     * Also Serializable, so the whole list can serialize along with its parent.
     */
    data class NPCRewardInfo(
        val npc_uid: String,
        val rewards_mark: Boolean   //任务完成标记
    ): Serializable
}
