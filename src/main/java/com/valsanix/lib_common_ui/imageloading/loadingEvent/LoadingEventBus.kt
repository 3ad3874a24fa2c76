/*
 * Provides one process-wide bus for image loading events: callers emit through sendEvent or the
 * non-suspending error helper, and listeners collect sharedEvents.
 */
package com.valsanix.lib_common_ui.imageloading.loadingEvent

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal object LoadingEventBus {

    @JvmField
    val events = MutableSharedFlow<LoadingEventBase>()

    val sharedEvents: SharedFlow<LoadingEventBase> = events.asSharedFlow()

    //发送异步事件
    suspend fun sendEvent(event: LoadingEventBase) {
        events.emit(event)
    }

    fun sendLoadingErrorOutEvent(url: String?, errorMsg: String?) {
        GlobalScope.launch {
            sendEvent(
                LoadingEventPair(
                    url,
                    errorMsg
                )
            )
        }
    }

}
