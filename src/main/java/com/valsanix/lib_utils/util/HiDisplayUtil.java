package com.valsanix.lib_utils.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Display size and dp conversion.
 */
public class HiDisplayUtil {

    /** dp to px with the system density, rounded to the nearest pixel. */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
