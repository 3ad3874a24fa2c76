/*
 * Holds HTTP-style header name constants, the device, timezone, operator, user-agent and version
 * values that initialize fills, and channel settings that the update methods change. The lateinit
 * values must be set by initialize before any read, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package app.config3

import android.content.Context
import android.content.pm.PackageManager

object AppConfig {

    internal const val contentType = "application/vnd.api.v1.0+json; charset: utf-8"
    internal const val headerTimestamp = "X-Timestamp"
    internal const val headerTimezone = "X-TIMEZONE"
    internal const val headerOperator = "X-OPERATOR"
    internal const val headerAuthorization = "Authorization"
    internal const val headerAppVersion = "X-App-Version"
    /**
     * DEVICE_ID can also be set on its own through updateDeviceId, before or after initialize.
     */
    internal lateinit var DEVICE_ID: String
    internal lateinit var TIMEZONE: String
    internal lateinit var OPERATOR_INFO: String
    internal const val headerCookie = "Cookie"
    lateinit var UA: String


    /**
     * 包版本号
     */
    lateinit var APP_VERSION: String

    /**
     * 渠道,默认为1
     */
    var channel = "1"

    /**
     * mediaSource
     */
    var mediaSource = ""

    var buildChannel = ""


    fun initialize(context: Context, ua: String, deviceId: String, timezone: String, operator: String) {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
            // Concatenating with an empty string turns a null versionName into the text null
            // instead of failing.
            APP_VERSION = "" + packageInfo.versionName

        } catch (e: PackageManager.NameNotFoundException) {
            // On this failure APP_VERSION stays uninitialized, while the four values below are
            // still assigned.
            e.printStackTrace()
        }

        UA = ua
        DEVICE_ID = deviceId
        TIMEZONE = timezone
        OPERATOR_INFO = operator
    }

    fun updateBuildChannel(buildChannel: String) {
        this.buildChannel = buildChannel
    }

    fun updateMediaSource(mediaSource: String) {
        this.mediaSource = mediaSource
    }

    fun updateChannel(channel: String) {
        this.channel = channel
    }

    fun updateDeviceId(deviceId: String) {
        DEVICE_ID = deviceId
    }
}
