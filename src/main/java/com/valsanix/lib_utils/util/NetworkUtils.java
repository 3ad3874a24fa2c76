package com.valsanix.lib_utils.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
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

    /** True when the active network can reach the internet. */
    public static boolean isConnected() {
        return getNetworkType() != NetworkType.NETWORK_NO;
    }

    /** The transport of the active network, or NETWORK_NO when there is none. */
    public static NetworkType getNetworkType() {
        Context context = AppGlobals.INSTANCE.get();
        if (context == null) {
            return NetworkType.NETWORK_NO;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return NetworkType.NETWORK_NO;
        }
        Network network = cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        if (caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            return NetworkType.NETWORK_NO;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetworkType.NETWORK_WIFI;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetworkType.NETWORK_MOBILE;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return NetworkType.NETWORK_ETHERNET;
        }
        return NetworkType.NETWORK_UNKNOWN;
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
