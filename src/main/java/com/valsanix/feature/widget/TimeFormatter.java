/*
 * Turns a millisecond timestamp into a short Chinese label for display. It gives "刚刚" within a
 * minute and "N分钟前" within an hour. Earlier today it gives the clock time, and on other days the
 * full date and time. The "today" check compares calendar fields in the device's default time
 * zone.
 */
package com.valsanix.feature.widget;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFormatter {
    public static final SimpleDateFormat MINUTES_AGO_FORMAT = new SimpleDateFormat("m分钟前");
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy/MM/dd HH:mm");

    /**
     * 格式化时间为相对时间描述
     * 如果在1分钟内：刚刚
     * 如果在1小时内：x分钟前
     * 如果是当天：HH:mm
     * 其他情况：yyyy/MM/dd HH:mm
     *
     * @param timestamp 时间戳（毫秒）
     * @return 格式化后的时间字符串
     */
    public static String formatRelativeTime(long timestamp) {
        Calendar messageTime = Calendar.getInstance();
        messageTime.setTimeInMillis(timestamp);
        Calendar now = Calendar.getInstance();

        // 检查是否在同一天
        boolean isSameDay = isSameDay(messageTime, now);
        if (isSameDay) {
            // A timestamp later than now on the same day gives a negative difference, which falls
            // into the "刚刚" branch.
            long diffInMillis = now.getTimeInMillis() - timestamp;

            // 1分钟内
            if (diffInMillis < 60 * 1000) {
                return "刚刚";
            }
            // 1小时内
            else if (diffInMillis < 60 * 60 * 1000) {
                // Integer division truncates the minutes: 119,999 ms gives 1 and 3,599,999 ms
                // gives 59.
                long minutes = diffInMillis / (60 * 1000);
                return minutes + "分钟前";
            }
            // 当天其他时候
            else {
                return TIME_FORMAT.format(new Date(timestamp));
            }
        }
        // 其他情况显示完整日期时间
        return DATE_TIME_FORMAT.format(new Date(timestamp));
    }

    /**
     * 判断两个日期是否在同一天
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        // Checks year, month and day-of-month, so 23:59 and 00:01 on the next day count as
        // different days even though they are only two minutes apart.
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }
}
