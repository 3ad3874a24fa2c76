/*
 * Turns epoch-millisecond timestamps into text through formatTime, which builds a new
 * SimpleDateFormat on each call using the default time zone and locale. The pattern helpers each
 * pass one fixed pattern to it. The calendar getters read a field from a Calendar set to the
 * current moment. isSameDay compares two ISO date strings, so it tests local calendar days, not
 * 24-hour spans.
 */
package com.valsanix.core.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {


    public static String formatTime(long timestamp, String pattern) {
        Date date = new Date(timestamp);
        // A new formatter on every call means concurrent callers never share SimpleDateFormat
        // state; an invalid pattern throws IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    public static int getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }


    public static int daysInMonth(int year, int month){
        Calendar cal = Calendar.getInstance();
        // Day 0 rolls back to the last day of the previous Calendar month, so month acts as
        // 1-based: month 4 selects Calendar May, day 0 becomes April 30, and the result is 30;
        // month 1 gives January's 31.
        cal.set(year,month,0);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    public static int getCurrentMonth(){
        Calendar calendar = Calendar.getInstance();
        // Returns the 0-based Calendar value (0 is January), unlike daysInMonth, which takes
        // 1-based months.
        return calendar.get(Calendar.MONTH);
    }

    /**
     * month is a 0-based Calendar value here; the result runs from 1 (Sunday) to 7 (Saturday), and
     * the time fields keep the current time.
     */
    public static int dayOfWeek(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);
        return c.get(Calendar.DAY_OF_WEEK);
    }

    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }


    public static boolean isSameDay(long timestamp) {
        String nowDate = formatIsoDate(System.currentTimeMillis());
        String anotherDate = formatIsoDate(timestamp);
        return nowDate.equals(anotherDate);
    }

    public static String formatMinutesSeconds(long timestamp) {
        // Reads clock minutes and seconds, so a span of an hour or more wraps: 3,900,000 ms gives
        // "05:00" in a whole-hour time zone.
        return formatTime(timestamp, "mm:ss");
    }

    public static String formatSlashDate(long timestamp) {
        return formatTime(timestamp, "yyyy/MM/dd");
    }

    public static String formatIsoDate(long timestamp) {
        return formatTime(timestamp, "yyyy-MM-dd");
    }


    public static String formatCompactDate(long timestamp) {
        return formatTime(timestamp, "yyyyMMdd");
    }

    public static String formatDateTime(long timestamp) {
        // HH is the 0–23 hour, so afternoon times need no AM/PM marker.
        return formatTime(timestamp, "yyyy.MM.dd HH:mm:ss");
    }

    public static String formatTimeOfDay(long timestamp) {
        return formatTime(timestamp, "HH:mm:ss");
    }

    public static String formatDateMinute(long timestamp) {
        return formatTime(timestamp, "yyyy-MM-dd HH:mm");
    }

    public static String formatHourMinute(long timestamp) {
        return formatTime(timestamp, "HH:mm");
    }


}
