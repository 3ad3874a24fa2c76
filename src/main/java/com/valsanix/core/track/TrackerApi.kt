/*
 * Wraps the Adjust SDK. initSDK configures and starts it on an IO coroutine, and sendEvent tracks
 * an event only once that start has finished. Events sent before initialization completes are
 * logged and dropped, not queued.
 */
package com.valsanix.core.track

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.valsanix.lib_log.HiLog
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object TrackerApi {
    private val initialized = AtomicBoolean(false)
    private const val TAG = "TrackerApi"
    fun initSDK(context: Context) {
        GlobalScope.launch(Dispatchers.IO) {
            val config = AdjustConfig(context, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)
            config.setLogLevel(LogLevel.WARN)
            config.enableSendingInBackground()
            Adjust.initSdk(config)
            // This is set only after initSdk returns, so sendEvent never tracks against a
            // half-started SDK.
            initialized.set(true)
        }
    }

    fun sendEvent(eventToken: String) {
        GlobalScope.launch(Dispatchers.IO) {
            if (initialized.get()) {
                Adjust.trackEvent(AdjustEvent(eventToken))
            } else {
                HiLog.logWarnNew(TAG, "Adjust is not inited,eventToken is $eventToken")
            }
        }
    }
}
