package com.valsanix.lib_log;

import android.util.Log;

/**
 * Short logging calls on top of HiLog.
 */
public class LogUtil {

    public static void d(String msg) {
        HiLog.log(Log.DEBUG, msg);
    }

    public static void e(String msg) {
        HiLog.log(Log.ERROR, msg);
    }
}
