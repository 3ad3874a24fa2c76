/*
 * Reads the installed package's version code from PackageManager and falls back to 0 when the
 * package lookup fails.
 */
package com.valsanix.core.data.configManager

import android.content.Context
import android.content.pm.PackageManager

/**
 * The installed app's version code, reported with the device (PUT /api/v1/user/version) and with
 * a new user. 0 when the package cannot be read.
 */
object AppVersionHelper {
    @JvmStatic
    fun getVersionCode(context: Context): Int {
        return try {
            // The int versionCode is deprecated in favour of the long version code, hence the
            // suppression.
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }
}
