/*
 * Supplies a fresh Calendar on every read, set to the Asia/Tokyo zone and to the time reported by
 * ServerClock.
 */
package app.client

import java.util.Calendar
import java.util.TimeZone
import clock.ServerClock

object TokyoCalendar {

    val tokyoCalendar: Calendar
        get() {
            // 获取东京时间
            val calendar = Calendar.getInstance()
            calendar.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
            calendar.timeInMillis = ServerClock.currentTimeMillis()
            return calendar
        }
}
