/*
 * Logs a throwable's localized message as a HiLog warning and does not rethrow it.
 */
package com.valsanix.core.util

import com.valsanix.lib_log.HiLog

fun throwExceptionOnDebug(
    t: Throwable,
    tag: String = "throwExceptionOnDebug",
) {
    HiLog.logWarnNew("localizeMessage:\n %s", t.localizedMessage)
}
