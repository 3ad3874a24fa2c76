/*
 * Measures the status bar from the platform's own dimension resource, with no window insets
 * involved.
 */
package com.valsanix.lib_utils.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Status bar measurements.
 */
public class StatusBarUtil {

    /**
     * Height of the status bar in pixels, from the system dimension; 0 when the system does not
     * define one.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // The lookup is by name in the framework package. getIdentifier gives 0 when no such
        // resource exists.
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }
}
