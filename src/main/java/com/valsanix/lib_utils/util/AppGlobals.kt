/*
 * Finds the running Application by reflection on ActivityThread.currentApplication and caches it
 * for later calls.
 */
package com.valsanix.lib_utils.util

import android.app.Application

object AppGlobals {
    private var application: Application? = null

    /**
     * 获取Application,用到了反射，注意proguard-rule.pro添加混淆配置
     */
    fun get(): Application? {
        // Only a successful result is cached. On any exception the stack trace is printed, null is
        // returned, and the next call tries again.
        if (application == null) {
            try {
                val method = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                application = method.invoke(null) as Application
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return application
    }
}
