package com.valsanix.lib_log;

import android.util.Log;

/**
 * App-level logging on top of HiLog.
 */
public class AppLog {

    public static void logDebug(String msg) {
        HiLog.log(Log.DEBUG, msg);
    }
}
