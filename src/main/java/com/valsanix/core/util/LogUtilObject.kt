/*
 * Java-facing wrappers over the module's top-level logging functions.
 */
package com.valsanix.core.util

import android.util.Log
import com.valsanix.lib_log.HiLog

/**
 * Logging entry points of the core module. Debug lines go through the class-name filter of
 * LogUtil.kt; errors are always written through HiLog.
 */
object LogUtil {
    fun logByClass(obj: Any, msg: String) = obj.logByClass(msg)

    /**
     * Fully qualified so that the call reaches the top-level function rather than this member of
     * the same name.
     */
    fun logWithFilter(filter: String, msg: String) = com.valsanix.core.util.logWithFilter(filter, msg)

    /**
     * logD and logByClass take exactly the same path.
     */
    fun logD(obj: Any, msg: String) = obj.logByClass(msg)

    fun logE(tag: String, msg: String) = logError(tag, msg)
}

/** Debug line tagged with the receiver's class name. */
fun Any.logDebug(msg: String) = logByClass(msg)

/** Error line with the given tag. */
fun logError(tag: String, msg: String) {
    HiLog.log(Log.ERROR, tag, msg)
}
