/*
 * Keeps an offset between the server clock and the device clock, so server time follows the device
 * clock's ticking between syncs; all four readers derive from currentTimeMillis.
 */
package clock

/**
 * The server's time as last reported (cur_unix_time after login), kept as an offset from the
 * device clock. Before the first sync it is the device time.
 */
object ServerClock {
    @Volatile
    private var offsetMillis: Long = 0L

    val instance: ServerClock get() = this

    /** Records the server's current unix time in seconds. */
    fun sync(serverUnixSeconds: Int) {
        // For example, a server time of 1000 s with a device time of 999000 ms gives an offset of
        // 1000 ms, added to every later reading.
        offsetMillis = serverUnixSeconds * 1000L - System.currentTimeMillis()
    }

    /** Server time in milliseconds. */
    fun currentTimeMillis(): Long = System.currentTimeMillis() + offsetMillis

    /** Server time in milliseconds. */
    fun getTime(): Long = currentTimeMillis()

    /** Server time as unix seconds. */
    fun now(): Long = currentTimeMillis() / 1000L

    /** Server time as unix seconds. */
    fun getTimestamp(): Long = now()
}
