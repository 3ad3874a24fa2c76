/*
 * Abstract configuration whose overridable getters supply defaults that HiLog and HiLogManager
 * read on each call: enabled, no thread line, stack depth 5, no formatter, tag HiLog and empty
 * ids. Static fields are shared by the whole library, such as the entry separator LogFileReader
 * splits on and the fallback upload URL LogUploader uses when getAppId is empty.
 */
package com.valsanix.lib_log;

import android.util.Log;

/*
 * @Description: 日志配置
 */
public abstract class LogConfig {

    //用来隔开多行文本
    public static String separator = "--##--";
    public static String errorLogPath = "/hi_log/error";

    public static String logTag = "LIB_LOG";
    public static int maxMessageLength = 512;
    public static int batchSize = 100;

    //预设Formatter
    public static ThreadFormatter threadFormatter = new ThreadFormatter();
    public static StackTraceFormatter stackFormatter = new StackTraceFormatter();

    public String getPrefix() {
        return "";
    }

    /**
     * False makes HiLog.buildMessage return null, which silences every printer and the
     * logErrorToFile write.
     */
    public boolean isEnabled() {
        return true;
    }

    public String getLogTag() {
        return "HiLog";
    }

    public boolean isThreadInfoEnabled() {
        return false;
    }

    /**
     * Zero or less leaves the stack section out of the message.
     */
    public int getStackDepth() {
        return 5;
    }

    /**
     * Null selects the ';' join in HiLog.formatArgs.
     */
    public MessageFormatter getFormatter() {
        return null;
    }

    public String getUserId() {
        return "";
    }

    public String getAppId() {
        return "";
    }

    public String getDeviceId() {
        return "";
    }

    public String getVersionName() {
        return "";
    }

    public String getFooter() {
        return "";
    }

    public String getHeader() {
        return "";
    }

    public String getChannel() {
        return "";
    }

    public String folder;
    /**
     * Read through getSuffix into zip names; it has no default, so it shows as null there until
     * set.
     */
    public String suffix;

    public String getSuffix() {
        return suffix;
    }

    public String getFilePrefix() {
        return "";
    }

    public boolean isFileEnabled() {
        return false;
    }


    //接口
    public interface MessageFormatter {
        String format(Object data);
    }

    /**
     * HiLog.print compares the level against this only for FileLogger printers.
     */
    public int minLevel = Log.INFO;
    public static String apiVersion = "4";
    public static double retryBackoff = 2.0;
    public static int maxFileAgeDays = 7;

    public static int maxFiles = 10;

    public static String intEnvironment = "Int";
    public static String prodEnvironment = "Prod";

    //上传日志url
    public static String uploadUrl = "https://prod-applog.example/api/AppLog/traceUpload";

    public String uploadTag;

    public int getMinLevel() {
        return minLevel;
    }

    /**
     * Non-null replaces the manager's printer list for every message.
     */
    public LogPrinter[] getListeners() {
        return null;
    }
}
