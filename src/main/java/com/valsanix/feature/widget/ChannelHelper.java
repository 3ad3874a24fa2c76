package com.valsanix.feature.widget;

import android.content.Context;
import android.provider.Settings;

/**
 * The device id sent with store orders.
 */
public class ChannelHelper {

    /** The device's ANDROID_ID, or "" when it cannot be read. */
    public static String getChannel(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String fromContext(Context context) {
        return getChannel(context);
    }
}
