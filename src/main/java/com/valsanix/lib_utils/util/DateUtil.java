package com.valsanix.lib_utils.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for server timestamps, which are in seconds.
 */
public class DateUtil {
    private static final long SECONDS_PER_HOUR = 60 * 60;
    private static final long SECONDS_PER_DAY = 24 * SECONDS_PER_HOUR;

    /** A timestamp in seconds as local date and time, e.g. "2024/05/01 13:05". */
    public static String convertSecondsToTime(long seconds) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000));
    }

    /**
     * Whole days left from startSeconds until endSeconds, a started day counting as one; 0 when
     * the end has passed.
     */
    public static long calculateDaysDifference(long startSeconds, long endSeconds) {
        long diff = endSeconds - startSeconds;
        if (diff <= 0) {
            return 0;
        }
        return (diff + SECONDS_PER_DAY - 1) / SECONDS_PER_DAY;
    }

    /** Whole hours left from now until endSeconds; 0 when the end has passed. */
    public static long calculateHours(long endSeconds) {
        long diff = endSeconds - System.currentTimeMillis() / 1000;
        return diff <= 0 ? 0 : diff / SECONDS_PER_HOUR;
    }
}
