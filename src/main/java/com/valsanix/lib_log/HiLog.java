/*
 * Static logging facade: every level-named method funnels into log or logForce, and both hand off
 * to print. print asks buildMessage for the text (an optional thread line, a trimmed stack trace,
 * then the formatArgs output). It passes that same string to each printer taken from the config's
 * listeners or, if there are none, from the HiLogManager list. Whether a printer gets a message
 * depends on its kind, the level, the forced flag and the config's minLevel. logErrorToFile also
 * writes the text to a RemoteLogSink kept in a soft reference on the manager. HiLogManager.init
 * must run first; until then the log paths write an error line to Android's Log and return.
 */
package com.valsanix.lib_log;

import android.util.Log;

import androidx.annotation.NonNull;

import java.lang.ref.SoftReference;
import java.util.Arrays;
import java.util.List;

import app.util.StackTraceUtils;

/*
 * @Description:日志类
 */
public class HiLog {

    /**
     * Prefix of this logging package, used to cut the logger's own frames off captured stack
     * traces. For example, "com.valsanix.lib_log.HiLog" gives "com.valsanix.lib_log.".
     */
    public static final String packagePrefix;

    static {
        String className = HiLog.class.getName();
        // In the default package lastIndexOf returns -1, so index + 1 is 0 and the prefix is
        // empty.
        int index = className.lastIndexOf('.');
        packagePrefix = className.substring(0, index + 1);
    }

    // 日志级别 2
    @Deprecated
    public static void logVerboseLegacy(Object... obj) {
        log(Log.VERBOSE, obj);
    }

    // 日志级别 5
    @Deprecated
    public static void logWarnLegacy(Object... obj) {
        log(Log.WARN, obj);
    }

    // 日志级别 3
    @Deprecated
    public static void logDebugLegacy(Object... obj) {
        log(Log.DEBUG, obj);
    }

    // 日志级别 7
    @Deprecated
    public static void logAssertLegacy(Object... obj) {
        // ASSERT (7) is neither ERROR nor WARN, so SyncLogSink printers skip it; FileLogger
        // printers take it whenever minLevel is at most 7.
        log(Log.ASSERT, obj);
    }

    // 日志级别 7
    @Deprecated
    public static void logAssertOld(Object... obj) {
        log(Log.ASSERT, obj);
    }

    // 日志级别 6
    @Deprecated
    public static void logErrorLegacy(Object... obj) {
        log(Log.ERROR, obj);
    }

    // 日志级别 2
    @Deprecated

    public static void logVerboseOld(Object... obj) {
        log(Log.VERBOSE, obj);
    }

    // 日志级别 6
    @Deprecated
    public static void logErrorOld(Object... obj) {
        log(Log.ERROR, obj);
    }

    // 日志级别 4
    @Deprecated
    public static void logInfoOld(Object... obj) {
        log(Log.INFO, obj);
    }

    // 日志级别 5
    @Deprecated
    public static void logWarnOld(Object... obj) {
        log(Log.WARN, obj);
    }

    // 日志级别 3
    @Deprecated
    public static void logDebugOld(Object... obj) {
        log(Log.DEBUG, obj);
    }


    // 日志级别 4
    @Deprecated
    public static void logInfoLegacy(Object... obj) {
        log(Log.INFO, obj);
    }


    /**
     * INFO (4) equals LogConfig's default minLevel, so FileLogger printers get it unless a config
     * raises minLevel; SyncLogSink printers do not get it.
     */
    public static void logInfo(Object... ob) {
        log(Log.INFO, ob);
    }

    // 日志级别 5
    public static void logWarn(Object... ob) {
        // Besides the general printers, WARN also reaches SyncLogSink printers, because this call
        // is not forced.
        log(Log.WARN, ob);
    }

    // 日志级别 5
    public static void logWarning(Object... ob) {
        log(Log.WARN, ob);
    }

    /**
     * Unforced VERBOSE (2) is below the default minLevel 4, so with the defaults only printers
     * other than SyncLogSink and FileLogger print it.
     */
    public static void logVerboseWithFlag(Object... ob) {
        log(Log.VERBOSE, ob);
    }

    // 日志级别 3
    public static void logDebug(Object... ob) {
        // DEBUG (3) is below the default minLevel of 4, so FileLogger printers drop it by default.
        log(Log.DEBUG, ob);
    }

    // 日志级别 3
    public static void debug(Object... ob) {
        log(Log.DEBUG, ob);
    }

    // 日志级别 5
    public static void logWarnNew(Object... ob) {
        log(Log.WARN, ob);
    }

    // 日志级别 5
    public static void logW(Object... ob) {
        log(Log.WARN, ob);
    }

    // 日志级别 5
    public static void warn(Object... ob) {
        log(Log.WARN, ob);
    }

    // 日志级别 6
    public static void logError(Object... ob) {
        log(Log.ERROR, ob);
    }

    // 日志级别 6
    public static void error(Object... ob) {
        log(Log.ERROR, ob);
    }

    // 日志级别 6
    public static void e(Object... ob) {
        log(Log.ERROR, ob);
    }

    // 日志级别 3
    public static void print(Object... ob) {
        // A call shaped print(config, level, flag, ...) resolves to the more specific core
        // overload below; other argument lists land here at DEBUG.
        log(Log.DEBUG, ob);
    }

    // 日志级别 3 指定 tag
    public static void printTagged(String tag, Object... obj) {
        logDebugTagged(tag, obj);
    }

    // 日志级别 6
    public static void logErrorToFile(Object... ob) {
        // The ERROR line first goes through the usual printers. The direct sink write below is
        // separate from them, so it happens whether or not a FileLogger is registered and
        // regardless of minLevel.
        log(Log.ERROR, ob);

        // Unlike log, nothing here checks for a missing manager, so calling this before
        // HiLogManager.init throws NullPointerException.
        if (null == HiLogManager.getInstance().cachedWriter) {
            HiLogManager.getInstance().cachedWriter =
                    new SoftReference<RemoteLogSink>(new RemoteLogSink(
                            HiLogManager.getInstance().cacheDirectory));
        }

        // The garbage collector may clear a soft reference under memory pressure, so get() can
        // return null even right after the reference was created above.
        RemoteLogSink writer = HiLogManager.getInstance().cachedWriter.get();

        if (null == writer) {
            writer = new RemoteLogSink(HiLogManager.getInstance().cacheDirectory);

            HiLogManager.getInstance().cachedWriter = new SoftReference<RemoteLogSink>(
                    writer);
        }

        // The message is built again here from the same arguments, independently of the print call
        // above.
        LogConfig config = HiLogManager.getInstance().getConfig();
        StringBuilder buffer = buildMessage(config, ob);
        // Null means the config is missing or disabled; the sink may already have been created,
        // but nothing is written.
        if (buffer == null) {
            return;
        }
        // Goes straight to the sink with the config's tag, so the isForce and minLevel checks that
        // print applies to FileLogger printers do not apply here.
        writer.print(config, Log.ERROR, config.getLogTag(), buffer.toString());
    }

    // 日志级别 2 指定 tag
    @Deprecated
    public static void logVerboseTagged(String tag, Object... obj) {
        log(Log.VERBOSE, obj);
    }

    // 日志级别 5 指定 tag
    @Deprecated
    public static void logWarnTagged(String tag, Object... obj) {
        log(Log.WARN, obj);
    }

    // 日志级别 6 指定 tag
    @Deprecated
    public static void logErrorTagged(String tag, Object... obj) {
        log(Log.ERROR, obj);
    }

    // 日志级别 7 指定 tag
    @Deprecated
    public static void logAssertTagged(String tag, Object... obj) {
        log(Log.ASSERT, obj);
    }

    // 日志级别 3 指定 tag
    @Deprecated
    public static void logDebugTagged(String tag, Object... obj) {
        log(Log.DEBUG, obj);
    }

    // 日志级别 4 指定 tag
    @Deprecated
    public static void logInfoTagged(String tag, Object... ob) {
        log(Log.INFO, ob);

    }


    //关键方法
    public static void log(int level, Object... object) {

        // Without a manager this returns right after isNotInitialized has written its error line.
        if (isNotInitialized()) {
            return;
        }

        LogConfig config = HiLogManager.getInstance().getConfig();
        print(config, level, false, object);
    }


    //关键方法 强制打印
    public static void logForce(int level, Object... object) {
        // In print, forced output skips every SyncLogSink and FileLogger printer and reaches only
        // the others. For example, with a FileLogger and one other printer registered,
        // logForce(Log.ERROR, "x") reaches only the other printer.
        if (isNotInitialized()) {
            return;
        }

        LogConfig config = HiLogManager.getInstance().getConfig();
        print(config, level, true, object);
    }


    public static void logForceError(Object... object) {
        logForce(Log.ERROR, object);
    }

    /**
     * 核心方法
     */
    public static void print(LogConfig config, int level, boolean isForce, Object... object) {

        if (isNotInitialized()) {
            return;
        }

        // content
        StringBuilder buffer = buildMessage(config, object);
        // Null when the config is null or disabled, which silences every printer.
        if (buffer == null) {
            return;
        }

        // A non-null listener array replaces the manager's printers entirely, so an empty array
        // prints nothing.
        List<LogPrinter> printList = null;
        if (config.getListeners() != null) {
            printList = Arrays.asList(config.getListeners());
        } else {
            printList = HiLogManager.getInstance().getPrinters();
        }

        if (printList == null) {
            return;
        }


        String finalTag = config.getLogTag();
        int minLevel = config.getMinLevel();
        for (LogPrinter printer : printList) {

            // SyncLogSink printers take only ERROR and WARN, and only when not forced:
            // log(Log.WARN, ...) reaches them, while logForce(Log.WARN, ...) and log(Log.INFO,
            // ...) do not.
            if (printer instanceof SyncLogSink) {
                //sync sink 同步

                if (level == Log.ERROR || level == Log.WARN) {
                    if (!isForce) {
                        //强制打印时不输出
                        printer.print(config, level, finalTag, buffer.toString());
                    }
                }
            } else if (printer instanceof FileLogger) {

                // FileLogger printers need an unforced call at or above minLevel; with the default
                // INFO (4), DEBUG (3) is dropped and ERROR (6) is kept.
                if (!isForce && level >= minLevel) {
                    //强制打印时不输出
                    printer.print(config, level, finalTag, buffer.toString());
                }
            } else {
                // Any other printer receives every level, forced or not.
                printer.print(config, level, finalTag, buffer.toString());
            }
        }
    }


    public static StringBuilder buildMessage(LogConfig config, Object... object) {
        // Returning null is the signal every caller uses to stop without printing.
        if (config == null) {
            return null;
        }
        if (!config.isEnabled()) {
            return null;
        }

        // content
        StringBuilder buffer = new StringBuilder();

        // Thread info gets its own line, ahead of the stack section and the message.
        if (config.isThreadInfoEnabled()) {
            buffer.append(LogConfig.threadFormatter.format(Thread.currentThread()));
            buffer.append("\n");
        }

        if (config.getStackDepth() > 0) {
            // The new Throwable captures the current call stack, HiLog frames included;
            // packagePrefix and the configured depth are passed to
            // StackTraceUtils.limitFramesAfter, which picks the frames shown.
            String stackTraceString = LogConfig.stackFormatter.format(StackTraceUtils.limitFramesAfter(new Throwable().getStackTrace(), packagePrefix, config.getStackDepth()));
            buffer.append(stackTraceString);
            buffer.append("\n");
        }

        String msg = formatArgs(object, config);

        if (msg != null) {
            // Turns each backslash-quote pair into a bare quote, so the text a\"b becomes a"b.
            msg = msg.replace("\\\"", "\"");
        }
        // StringBuilder.append writes "null" for a null String, so a call with no arguments prints
        // the body null.
        buffer.append(msg);
        return buffer;
    }

    public static boolean isNotInitialized() {
        if (HiLogManager.getInstance() == null) {
            // Written once for every call made before init, under LogConfig.logTag.
            Log.e(LogConfig.logTag, "请初始化 HiLogManager");
            return true;
        }
        return false;
    }


    /**
     * Null or empty input gives null. With a formatter, a single String is returned unformatted,
     * and a formatter exception's message (possibly null) becomes the text. Without one,
     * toString() results are joined with ';', e.g. ("a", 1) gives "a;1". A null element appears
     * as "null".
     */
    public static String formatArgs(@NonNull Object[] object, @NonNull LogConfig config) {
        if (object == null || object.length == 0) {
            return null;
        }

        String text = null;

        if (config.getFormatter() != null) {

            if (object.length == 1 && object[0] instanceof String) {
                return (String) object[0];
            }

            try {
                // The formatter receives the whole argument array as one Object, not each element
                // separately.
                text = config.getFormatter().format(object);
            } catch (Exception e) {
                text = e.getMessage();
            }
        } else {
            StringBuilder buffer = new StringBuilder();
            for (Object ob : object) {
                buffer.append(ob);
                buffer.append(";");
            }
            // Removes the separator left after the last element.
            if (buffer.length() > 0) {
                buffer.deleteCharAt(buffer.length() - 1);
            }
            text = buffer.toString();
        }

        return text;
    }
}
