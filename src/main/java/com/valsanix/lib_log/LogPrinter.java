/*
 * Sink contract that HiLog.print calls with the config, level, tag and fully built message.
 */
package com.valsanix.lib_log;

import androidx.annotation.NonNull;

public interface LogPrinter {
    void print(@NonNull LogConfig config, int level, String tag, @NonNull String printString);
}
