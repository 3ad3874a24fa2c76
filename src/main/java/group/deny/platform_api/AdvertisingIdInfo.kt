/*
 * Immutable pair of an advertising identifier string and a limited-tracking flag, read through two
 * getters.
 */
package group.deny.platform_api

data class AdvertisingIdInfo(
    private val id: String,
    private val limitedTracking: Boolean,
) {
    fun getIdString(): String {
        return id
    }

    fun getLimitTrackingEnabled(): Boolean {
        return limitedTracking
    }
}
