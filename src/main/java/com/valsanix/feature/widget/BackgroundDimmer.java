/*
 * Sets the alpha of an activity's window. Three other static methods forward their arguments to
 * setBackgroundAlpha unchanged.
 */
package com.valsanix.feature.widget;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dims an activity's window behind a dialog or popup by lowering the window's alpha; 1 restores
 * it.
 */
public class BackgroundDimmer {

    public static void setBackgroundAlpha(Activity activity, float alpha) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        // The attributes are changed and then set back with setAttributes, which applies the new
        // alpha to the window. A null activity or window makes the call do nothing.
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public static void setDimAmount(Activity activity, float alpha) {
        setBackgroundAlpha(activity, alpha);
    }

    public static void setDimAlpha(Activity activity, float alpha) {
        setBackgroundAlpha(activity, alpha);
    }

    public static void dim(Activity activity, float alpha) {
        setBackgroundAlpha(activity, alpha);
    }
}
