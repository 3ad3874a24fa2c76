/*
 * Immutable record of a referrer string, install and click times and an extra string map, read
 * through four getters that return the stored values as they are.
 */
package group.deny.platform_api

data class InstallReferrerInfo(
    private val referrer: String,
    private val installTimeSeconds: Long,
    private val clickTimeSeconds: Long,
    private val extra: Map<String, String>,
) {
    fun getClickTimestamp(): Long {
        return clickTimeSeconds
    }

    fun getExtraMap(): Map<String, String> {
        return extra
    }

    fun getInstallTimestamp(): Long {
        return installTimeSeconds
    }

    fun getReferrerUrl(): String {
        return referrer
    }
}
