/*
 * Reads display sizes from the context's DisplayMetrics or from the WindowManager, and turns dp
 * into whole pixels.
 */
package com.valsanix.lib_utils.util

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * Screen sizes in pixels and dp conversion.
 */
object ScreenUtil {

    /** Height of the app's usable display area (without the system bars that are not drawn over). */
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** Full physical height of the display, system bars included. */
    @Suppress("DEPRECATION")
    fun getScreenTotalHeight(context: Context): Int {
        // Without a WindowManager service, the usable height is returned in place of the full one.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            ?: return getScreenHeight(context)
        // From Android 11 (R) the maximum window bounds cover the whole display. Older releases
        // read the real metrics of the default display.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            wm.maximumWindowMetrics.bounds.height()
        } else {
            val metrics = DisplayMetrics()
            wm.defaultDisplay.getRealMetrics(metrics)
            metrics.heightPixels
        }
    }

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at density
     * 2.625 gives 26.25 + 0.5 = 26.75, so 26.
     */
    fun dip2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
