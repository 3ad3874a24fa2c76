/*
 * Forwards image-loading failure events from LoadingEventBus to Firebase Crashlytics as non-fatal
 * exceptions. start launches an IO-dispatcher collector in GlobalScope that logs every event it
 * receives. Only LoadingEventPair events are reported, tagged with the image URL and the stored
 * user id.
 */
package com.valsanix.feature.exception

import app.prefs.AppConfig
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valsanix.lib_common_ui.imageloading.loadingEvent.LoadingEventBus
import com.valsanix.lib_common_ui.imageloading.loadingEvent.LoadingEventPair
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_utils.util.SPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ImageLoadEventDispatcher {
    const val TAG = "ImageLoadEventDispatcher"

    /**
     * 上报图片加载失败到Firebase
     */
    private fun reportLoadError(loadingEventPair: LoadingEventPair) {
        // 获取当前登录用户ID
        val userId: String? = SPUtil.get(AppConfig.transitionId, "") as? String

        // 设置自定义键值
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKey("action", "loading image Error")
        crashlytics.setCustomKey("url", loadingEventPair.key.orEmpty())
        // If the stored value is missing or is not a String, userId is null and the key is set to
        // an empty string.
        crashlytics.setCustomKey("current_user_id", userId.orEmpty())

        // The custom keys are set before this call so they are attached to this report. The
        // exception message carries the event's value.
        crashlytics.recordException(Exception("ImageLoadingFailed: ${loadingEventPair.value}"))
    }

    fun start() {
        GlobalScope.launch(Dispatchers.IO) {
            // collect suspends indefinitely and handles events one at a time on the IO dispatcher,
            // outside any lifecycle.
            LoadingEventBus.sharedEvents.collect { event ->
                HiLog.logDebugTagged(TAG, "Received event: $event")
                when (event) {
                    is LoadingEventPair -> {
                        reportLoadError(event)
                    }
                }
            }
        }
    }
}
