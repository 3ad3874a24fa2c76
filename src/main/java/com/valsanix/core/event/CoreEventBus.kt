/*
 * App-wide event bus: events pushed through emit reach every collector of eventStream, and the two
 * send helpers launch emit in GlobalScope so callers need not suspend.
 */
package com.valsanix.core.event

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

object CoreEventBus {
    /**
     * With no replay or buffer, an event sent while nobody collects is dropped, and emit suspends
     * until collectors receive it.
     */
    private val mutableEvents = MutableSharedFlow<Event>()
    val eventStream: SharedFlow<Event> = mutableEvents.asSharedFlow()
    suspend fun emit(event: Event) {
        mutableEvents.emit(event)
    }

    fun sendKickedOutEvent(errorMsg: String?) {
        GlobalScope.launch {
            emit(KickedOutEvent(errorMsg))
        }
    }

    fun sendNetTroubleEvent(errorMsg: String?) {
        GlobalScope.launch {
            emit(NetTroubleEvent(errorMsg))
        }
    }
}
