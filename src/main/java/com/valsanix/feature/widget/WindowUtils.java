/*
 * Screen-geometry helpers. One returns the status bar height from the platform's status_bar_height
 * dimension. The other reports a view's on-screen position with the y value shifted up by the
 * status bar's top inset, then hands it to a listener. postLocationReport runs that report through
 * view.post, so it happens after the work already queued on the UI thread, such as a pending
 * layout.
 */
package com.valsanix.feature.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Insets;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

public class WindowUtils {
    /**
     * 获取状态栏高度（系统栏高度）
     */
    @SuppressLint({"DiscouragedApi", "InternalInsetResource"})
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // The resource is looked up by name; if it is missing, the id is 0 and the method returns
        // 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void postLocationReport(View view, LocationListener listener) {
        view.post(() -> {
            reportLocation(view, listener);
        });
    }

    /**
     * 报告 View 在屏幕中的位置。
     */
    public static void reportLocation(View view, LocationListener listener) {
        int[] location = new int[2];
        // location[0] is x and location[1] is y, both in absolute screen pixels.
        view.getLocationOnScreen(location); // 获取绝对位置
        int statusBarHeight = 0;

        int currentApiVersion = Build.VERSION.SDK_INT;
        // Android 11+ 使用 WindowInsets 获取状态栏高度
        WindowInsets windowInsets = view.getRootWindowInsets();
        // With no root insets, for example on a detached view, raw screen coordinates are
        // reported.
        if (windowInsets != null) {
            // Below Android 11 the height stays 0, so y is unchanged. Otherwise, a view at screen
            // y 300 with an 80 px top inset is reported at y 220.
            if (currentApiVersion >= Build.VERSION_CODES.R) {
                Insets insets = windowInsets.getInsets(WindowInsets.Type.statusBars());
                statusBarHeight = insets.top;
            }
            location[1] -= statusBarHeight; // 减去状态栏高度
        }

        Log.d("ViewLocation", "X: " + location[0] + ", Y: " + location[1]);
        // A null listener is allowed; the location is then only logged.
        if(listener != null){
            listener.onLocation(location);
        }
    }

    public interface LocationListener{
        void onLocation(int[] location);
    }
}
