/*
 * Static helpers that turn epoch milliseconds into text with fixed SimpleDateFormat patterns, and
 * read calendar fields either from the current time or from a given year, month and day. Every
 * string formatter goes through formatPattern, which uses the device's default time zone and
 * locale, and isSameDay compares two of those strings. Month numbering differs by method:
 * getDayOfWeek passes month straight to Calendar (0 to 11), while getDaysInMonth and formatDate
 * take 1 to 12.
 */
package com.valsanix.feature.widget;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtils {

    /**
     * 分:秒
     */
    public static String formatMinuteSecond(long millis) {
        // Reads the minute and second fields of the instant in the default zone. For a span under
        // an hour these match its minutes and seconds where the zone offset is a whole number of
        // hours; for example, 125000 gives 02:05.
        return formatPattern(millis,"mm:ss");
    }

    /**
     * 格式化日期(yyyy/MM/dd)
     */
    public static String formatSlashDate(long millis) {
        return formatPattern(millis,"yyyy/MM/dd");
    }
    /**
     * 格式化日期(yyyy-MM-dd)
     */
    public static String formatDashDate(long millis) {
        return formatPattern(millis,"yyyy-MM-dd");
    }

    /**
     * 格式化日期(yyyyMMdd)
     */
    public static String formatCompactDate(long millis) {
        return formatPattern(millis,"yyyyMMdd");
    }

    /**
     * 根据指定的格式格式化
     */
    public static String formatPattern(long millis,String pattern) {
        Date date = new Date(millis);
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // callers or threads.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    /**
     * 日期时间格式化（yyyy.MM.dd HH:mm:ss）
     */
    public static String formatDateTimeDots(long millis) {
        return formatPattern(millis,"yyyy.MM.dd HH:mm:ss");
    }

    /**
     * 时间格式化（时:分:秒）
     */
    public static String formatTime(long millis) {
        return formatPattern(millis,"HH:mm:ss");
    }

    /**
     * 日期时间格式化（yyyy-MM-dd HH:mm）
     */
    public static String formatDateMinute(long millis) {
        return formatPattern(millis,"yyyy-MM-dd HH:mm");
    }

    /**
     * 时间分钟格式化（小时：分）
     */
    public static String formatHourMinute(long millis) {
        return formatPattern(millis,"HH:mm");
    }

    /**
     * 判断是否同一天
     */
    public static boolean isSameDay(long timeMills) {
        String today = formatDashDate(System.currentTimeMillis());
        String beginDay = formatDashDate(timeMills);
        // Both sides use the same default-zone yyyy-MM-dd string, so two instants on the same
        // local calendar day match even when they are hours apart.
        return today.equals(beginDay);
    }

    /**
     * 获取当前年
     */
    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 获取当前月（ 0开始，0~11）
     */
    public static int getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MONTH);
    }

    /**
     * 获取当前日（1~31）
     */
    public static int getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取 月份 天数
     */
    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // 日期设为 0 号即上一个月的最后一天，所以 month 按 1~12 传入
        calendar.set(year, month, 0);
        return calendar.get(Calendar.DATE);
    }

    /**
     * 根据月份获取 星期W.
     */
    public static int getDayOfWeek(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        // Fields that are not set here, such as the time of day, keep their values from now; the
        // result is Calendar's 1 (Sunday) to 7 (Saturday).
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 格式化日期(yyyy-MM-dd)
     */
    public static String formatDate(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Converts the 1-based month to Calendar's 0-based field: 3 becomes 2, which is March.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(calendar.getTime());
    }

}
