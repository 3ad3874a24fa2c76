package com.valsanix.core.model.network.travel

/**
 * When show_finish_progress is set, progress reads has_finish_count/finish_limit, e.g. 2 done of 5
 * shows 2/5; state 2 means claimable.
 */
data class TravelRewardInfo(
    val comment: String,            //评论详情
    val finish_limit: Int,          //任务完成条件
    val has_finish_count: Int,      //实际完成次数
    val is_guide: Boolean,
    val note: String,               //说明/隐藏的小tips
    val npc_uid: String,            //所属npcId
    val rewards_id: Int,            //奖励id，类似任务Id
    val rewards_uid: String,        //奖励唯一ID
    val show_finish_progress: Boolean,//显示成功进度 n/finish_limit
    val state: Int,                 //奖励目前状态 1未解锁，2未领取，3已领取（已完成）
    val title: String,              //名称 决定任务title
    val type: Int,                  //任务类型 5处于唯一ID用于领取，2处于思维导图进度
    val bonus_list: List<Bonus>     //奖励详情
)
