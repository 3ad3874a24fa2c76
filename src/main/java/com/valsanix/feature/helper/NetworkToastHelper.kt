/*
 * Shows the network-unavailable toast at most once per toastIntervalMs on the current activity.
 * The singleton's lastToastTime field is shared across every caller.
 */
package com.valsanix.feature.helper

import com.valsanix.core.event.NetTroubleEvent
import com.valsanix.feature.R
import com.valsanix.lib_common_ui.widget.ToastUtilsExt
import com.valsanix.lib_utils.util.AppManager

object NetworkToastHelper {
    /**
     * 设置 Toast 间隔时间（毫秒）
     */
    @Suppress("MemberVisibilityCanBePrivate")
    var toastIntervalMs = 60 * 1000

    /**
     * 上次显示 Toast 的时间
     */
    private var lastToastTime = 0L

    /**
     * 当网络不可用时显示 Toast
     * @param event 网络错误事件
     */
    fun onNetworkUnavailable(event: NetTroubleEvent) {
        val currentTime = System.currentTimeMillis()
        // 检查是否已经过了指定的时间间隔
        if (currentTime - lastToastTime < toastIntervalMs) {
            return
        }
        val activity = AppManager.getInstance().currentActivity
        // The timestamp is updated only when an activity exists and a toast is shown. With no
        // activity, the next call can try again right away.
        if (activity != null) {
            // 更新上次显示 Toast 的时间
            lastToastTime = currentTime
            ToastUtilsExt.toastInMainThread(
                activity,
                activity.getString(R.string.string_network_unavailable)
            )
        }
    }
}
