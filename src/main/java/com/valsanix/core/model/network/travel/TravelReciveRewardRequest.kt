/*
 * Request naming which reward to claim by rewards_uid, within which travel by travel_uid.
 */
package com.valsanix.core.model.network.travel

data class TravelReciveRewardRequest(
    val rewards_uid: String,    //奖励uid
    val travel_uid: String      //关联唯一id
)
