package com.valsanix.lib_common_ui.widget;

import android.content.Context;

/**
 * Short text toasts in the app's toast style.
 */
public class ToastHelper {

    public static void show(Context context, String text) {
        ChatToast.showText(context, text);
    }
}
