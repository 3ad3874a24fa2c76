package com.valsanix.lib_utils.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * Network state of the device, read through the application context.
 */
public class NetworkUtils {

    public enum NetworkType {
        NETWORK_WIFI,
        NETWORK_MOBILE,
        NETWORK_ETHERNET,
        NETWORK_UNKNOWN,
        NETWORK_NO
    }

    /** True when a network is connected. */
    public static boolean isConnected() {
        return getNetworkType() != NetworkType.NETWORK_NO;
    }

    /** The transport of the active network, or NETWORK_NO when none is connected. */
    @SuppressWarnings("deprecation")
    public static NetworkType getNetworkType() {
        Context context = AppGlobals.INSTANCE.get();
        if (context == null) {
            return NetworkType.NETWORK_NO;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.NETWORK_MOBILE;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.NETWORK_ETHERNET;
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }

    /** True when mobile data is switched on; false when that cannot be read. */
    public static boolean getDataEnabled() {
        Context context = AppGlobals.INSTANCE.get();
        if (context == null) {
            return false;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm != null && tm.isDataEnabled();
        } catch (SecurityException e) {
            return false;
        }
    }

    /** True when Wi-Fi is switched on; false when that cannot be read. */
    public static boolean getWifiEnabled() {
        Context context = AppGlobals.INSTANCE.get();
        if (context == null) {
            return false;
        }
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wm != null && wm.isWifiEnabled();
        } catch (SecurityException e) {
            return false;
        }
    }
}
