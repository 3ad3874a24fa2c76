/*
 * Value object for one log record; toFormattedString renders a header of time, level name and tag
 * separated by '|', with the message on the next line.
 */
package com.valsanix.lib_log;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LogMessage {

    public long timeMillis;
    public int level;
    public String tag;
    public String message;


    public LogMessage(long timeMillis, int level, String tag, String msg) {
        this.timeMillis = timeMillis;
        this.level = level;
        this.tag = tag;
        this.message = msg;
    }

    public String toFormattedString() {
        return getHeader() + "\n" + message;
    }

    /**
     * Pattern yy-MM-dd HH:mm:ss:SSS, shared by all instances.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss:SSS", Locale.CHINA);

    public final String formatTime(long time) {
        return timeFormat.format(time);
    }

    public String getHeader() {
        // For level Log.ERROR and tag T the header reads <time>|error|T|: with nothing after the
        // colon.
        return formatTime(timeMillis) + "|" + levelName(level)
                + "|" + tag + "|:" ;
    }

    public String levelName(int level) {
        switch (level) {
            case Log.INFO:
                return "info";
            case Log.WARN:
                return "warn";
            case Log.ERROR:
                return "error";
            case Log.DEBUG:
                return "debug";
            case Log.VERBOSE:
                return "verbose";
            case Log.ASSERT:
                return "assert";
            // Any value outside Android's six priority constants, such as 0, maps to unknow.
            default:
                return "unknow";
        }
    }


    @Override
    public String toString() {
        return "HiLogMo{" +
                "timeMillis=" + timeMillis +
                ", level=" + level +
                ", tag='" + tag + '\'' +
                ", log='" + message + '\'' +
                '}';
    }
}
