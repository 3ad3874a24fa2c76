/*
 * Writes a handled throwable's stack trace to HiLog at error level.
 */
package com.valsanix.core.util

import android.util.Log
import com.valsanix.lib_log.HiLog

/**
 * Reports unexpected states that are handled without crashing.
 */
object ThrowableUtil {
    /** Logs msg with the stack trace of t as an error. */
    fun logThrowable(t: Throwable, msg: String) {
        // msg fills HiLog's tag slot, and the stack trace is the message.
        HiLog.log(Log.ERROR, msg, Log.getStackTraceString(t))
    }
}
