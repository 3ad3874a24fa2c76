package com.valsanix.lib_utils.util;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Debounces clicks: a click counts only if enough time has passed since the last one that
 * counted, on the same view (or anywhere, for the call without a view).
 */
public class FastClickUtil {
    private static final long DEFAULT_INTERVAL = 500L;
    private static final Map<View, Long> lastClickTimes = new WeakHashMap<>();
    private static Long lastClickTime;

    /** True when this click is far enough from the previous counted click anywhere. */
    public static synchronized boolean isNotFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != null && now - lastClickTime < DEFAULT_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static boolean isNotFastClick(View view) {
        return isNotFastClick(DEFAULT_INTERVAL, view);
    }

    /** True when at least interval ms have passed since the last counted click on this view. */
    public static synchronized boolean isNotFastClick(long interval, View view) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClickTimes.get(view);
        if (last != null && now - last < interval) {
            return false;
        }
        lastClickTimes.put(view, now);
        return true;
    }
}
