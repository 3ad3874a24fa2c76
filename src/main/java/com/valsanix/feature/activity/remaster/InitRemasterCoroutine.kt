/*
 * Updates reminder visibility and, for non-VIP users, loads the available chat count.
 */
package com.valsanix.feature.activity.remaster

fun RemasterChatActivity.InitRemasterCoroutine() {
    
    updateReminderVisibility()
    if(!isVip){
        //展示可沟通次数
        viewModel.loadAvailableChatCount()
    }
}
