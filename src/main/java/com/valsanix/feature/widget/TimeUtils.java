/*
 * Static helpers that turn second-based epoch timestamps into dates and countdowns measured
 * against the current clock, plus a reset of a Calendar to midnight.
 */
package com.valsanix.feature.widget;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Locale;

/**
 * TimeUtils 类，用于处理时间格式转换
 */
public class TimeUtils {

    /**
     * 将时间戳（秒级）转换为 yyyy-MM-dd 格式的日期字符串
     *
     * @param timestampInSeconds 时间戳，以秒为单位
     * @return 返回格式化后的日期字符串，格式为 yyyy-MM-dd
     */
    public static String formatDate(long timestampInSeconds) {
        // 将秒级时间戳转换为 Instant
        Instant instant = Instant.ofEpochSecond(timestampInSeconds);
        // 将 Instant 转换为相应的时区时间
        ZonedDateTime zonedDateTime = instant.atZone(ZoneId.systemDefault());
        // 使用 DateTimeFormatter 格式化时间为 yyyy-MM-dd
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault());
        // 返回格式化后的日期字符串
        return zonedDateTime.format(formatter);
    }

    /**
     * 计算距离指定秒级时间戳还有多少天（不足一天不算）
     *
     * @param timestampInSeconds 目标时间戳，单位为秒
     * @return 返回距离目标时间戳还有多少天（整数，舍去小数部分）
     */
    public static long daysUntil(long timestampInSeconds) {
        // 获取当前时间戳（毫秒）
        long currentTimeMillis = System.currentTimeMillis();
        // 计算目标时间与当前时间的差值，单位毫秒
        long differenceMillis = timestampInSeconds * 1000L - currentTimeMillis;
        // 计算相差的天数（86400000 毫秒等于1天），不足一天则为 0
        long daysUntil = differenceMillis / (1000L * 60 * 60 * 24);
        // Integer division truncates toward zero: 36 hours ahead gives 1, 12 hours ahead gives 0,
        // and 36 hours past gives -1, so past targets come out negative.
        return daysUntil;
    }

    /**
     * 将秒级时间戳格式化为倒计时字符串
     *
     * @param time  目标时间戳（单位：秒）
     * @param dayLabel 天标签
     * @param hourFormat 小时分钟格式化模板
     * @return 格式化后的倒计时字符串
     */
    public static String formatCountdown(long time, String dayLabel,
            String hourFormat) {
        // time is in seconds and is scaled to compare with the system clock's milliseconds.
        long diff = time * 1000 - System.currentTimeMillis();
        if (diff <= 0) {
            return "0" + dayLabel;
        }
        
        // When at least a day remains, only whole days are shown; 50 hours gives 2 followed by
        // dayLabel.
        long days = diff / (1000 * 60 * 60 * 24);
        if (days > 0) {
            return days + dayLabel;
        }
        
        // Under a day, hours runs from 0 to 23 and mins holds the leftover minutes. For example,
        // 5,400,000 ms gives 1 and 30, which are passed to hourFormat as two longs in that order.
        long hours = diff / (1000 * 60 * 60);
        long mins = diff % (1000 * 60 * 60) / (1000 * 60);
        return String.format(hourFormat, hours, mins);
    }

    /**
     * 清除Calendar的时分秒毫秒，保留日期
     */
    public static void clearTimeOfDay(Calendar calendar) {
        // HOUR_OF_DAY makes 0 mean midnight regardless of AM or PM; the calendar changes in place
        // and keeps its date and time zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
