/*
 * Chains a process-wide uncaught exception handler in front of whatever handler was installed
 * before. install creates one instance, and its constructor saves the previous default handler and
 * then registers itself. On a crash it writes the stack trace and message to HiLog and Firebase
 * Crashlytics, then hands the exception to the saved handler; if there was none, only the logging
 * happens.
 */
package com.valsanix.feature.exception;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valsanix.lib_log.HiLog;

import java.util.Arrays;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "TrackerAPI.Exception";
    public static final int KILL_DELAY_MS = 400;

    public static CrashHandler instance;

    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static void install() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
    }

    /**
     * Waits 400 ms, then kills its own process and exits with status 10; if the sleep is
     * interrupted, the stack trace is printed and the kill still proceeds.
     */
    public final void killProcess() {
        try {
            Thread.sleep(KILL_DELAY_MS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        HiLog.logWarnNew("unCatch crash stack:" + Arrays.toString(e.getStackTrace()));
        HiLog.logWarnNew("unCatch crash message:" + e.getMessage());
        FirebaseCrashlytics.getInstance().log("uncaughtException stack:" + Arrays.toString(e.getStackTrace()));
        FirebaseCrashlytics.getInstance().log("uncaughtException message:" + e.getMessage());
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
