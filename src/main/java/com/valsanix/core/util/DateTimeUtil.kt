/*
 * Formats millisecond timestamps and picks a time-of-day greeting, using the device's default
 * calendar, time zone and locale. formatDate and formatDateWithPattern both go through
 * formatMillis, which builds a new formatter on every call. formatDate chooses its pattern by
 * asking isSameYear whether the timestamp falls in the current calendar year. formatRelativeTime
 * turns an unlock time in seconds into a countdown label, using string resources read through
 * getString from ResourceUtil.
 */
package com.valsanix.core.util

import android.annotation.SuppressLint
import android.util.Log
import com.valsanix.core.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateTimeUtil {

    fun currentYear(): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()

        return calendar.get(Calendar.YEAR)
    }

    fun formatDateWithPattern(millis: Long, pattern: String): String {
        return formatMillis(millis, pattern, Locale.getDefault())
    }

    /**
     * For example, a timestamp in the current year gives "3月5日", and one from an earlier or later
     * year gives "2021年3月5日".
     */
    fun formatDate(millis: Long): String {
        // 同年展示月日 否则展示 年月日
        val dateTimerPattern = if (isSameYear(millis)) {
            "M月d日"
        } else {
            "yyyy年M月d日"
        }

        return formatMillis(millis, dateTimerPattern, Locale.getDefault())
    }

    /**
     * Both years come from the same default-zone calendar, so a timestamp near New Year can count
     * as a different year depending on the device zone.
     */
    fun isSameYear(millis: Long): Boolean {
        val calendar = Calendar.getInstance()

        calendar.timeInMillis = millis
        val year = calendar.get(Calendar.YEAR)

        calendar.timeInMillis = System.currentTimeMillis()
        val currentYear = calendar.get(Calendar.YEAR)

        return year == currentYear
    }

    fun formatMillis(
        millis: Long,
        pattern: String,
        local: Locale,
    ): String {
        // SimpleDateFormat is not thread-safe, so making a new one on each call avoids sharing a
        // single instance across threads.
        val format = SimpleDateFormat(pattern, local)

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        val date = calendar.time

        return format.format(date)
    }

    fun getSayHiPosForNow(): Int {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        Log.d("--zyx--", "getTimeSayHiPos: $hour")
        // The hour runs 0–23 in buckets of three hours. For example, 13:xx maps to ZHONG_WU, and
        // 22 and 23 fall to WAN_SHANG.
        return when (hour) {
            in 0..3 -> TimeState.SHEN_YE.sayHiPos
            in 4..6 -> TimeState.LING_CHEN.sayHiPos
            in 7..9 -> TimeState.QING_CHEN.sayHiPos
            in 10..12 -> TimeState.ZAO_SHANG.sayHiPos
            in 13..15 -> TimeState.ZHONG_WU.sayHiPos
            in 16..18 -> TimeState.XIA_WU.sayHiPos
            in 19..21 -> TimeState.BANG_WAN.sayHiPos
            else -> TimeState.WAN_SHANG.sayHiPos
        }
    }

    /**
     * 格式化信件展示时间
     */
    @SuppressLint("DefaultLocale")
    fun formatRelativeTime(unlockTimeSecond: Long): String {
        // The input is in seconds and is scaled to match System.currentTimeMillis.
        val unlockMillis = unlockTimeSecond * 1000
        val currentTime = System.currentTimeMillis()

        // 存储最终格式化结果的变量
        val timeText: String

        // A positive value means the unlock time is still ahead; a past unlock gives a negative
        // value and lands in the first branch.
        val timeDifferenceMillis = unlockMillis - currentTime

        when {
            // 0. 剩余时间不足 1 秒（含已过解锁时间）-> 不显示
            timeDifferenceMillis < TimeUnit.SECONDS.toMillis(1) -> {
                timeText = ""
            }

            // 1. 剩余时间小于 1 分钟 -> 显示几秒钟 (X 秒钟)
            timeDifferenceMillis < TimeUnit.MINUTES.toMillis(1) -> {
                // 差值是毫秒，换算成秒
                val seconds = timeDifferenceMillis / TimeUnit.SECONDS.toMillis(1)
                // Integer division truncates, so 59,999 ms shows as 59 seconds.
                timeText = getString(R.string.mail_item_time_second_text, seconds)
            }

            // 2. 剩余时间大于 1 分钟但小于 1 小时 -> 显示不到一小时 (X 分钟)
            timeDifferenceMillis < TimeUnit.HOURS.toMillis(1) -> {
                // 差值是毫秒，换算成分钟
                val minutes = timeDifferenceMillis / TimeUnit.MINUTES.toMillis(1)
                // For example, 3,599,000 ms divided by 60,000 gives 59 minutes.
                timeText = getString(R.string.mail_item_time_min_text, minutes)
            }

            // 3. 剩余时间大于 1 小时但小于 1 天 -> 显示几小时 (X 小时)
            timeDifferenceMillis < TimeUnit.DAYS.toMillis(1) -> {
                // 差值是毫秒，换算成小时
                val hours = timeDifferenceMillis / TimeUnit.HOURS.toMillis(1)
                // For example, 5,400,000 ms (1.5 h) shows as 1 hour.
                timeText = getString(R.string.mail_item_time_hour_text, hours)
            }

            // 4. 剩余时间大于 1 天 -> 显示几天 (X 天)
            timeDifferenceMillis >= TimeUnit.DAYS.toMillis(1) -> {
                // 差值是毫秒，换算成天
                val days = timeDifferenceMillis / TimeUnit.DAYS.toMillis(1)
                // Days are truncated too, so 2.9 days shows as 2.
                timeText = getString(R.string.mail_item_time_day_text, days)
            }

            // 默认情况
            else -> {
                timeText = ""
            }
        }
        return timeText
    }
}
