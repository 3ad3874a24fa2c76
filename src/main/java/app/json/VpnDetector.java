/*
 * Reports whether the device appears to use an HTTP proxy or a VPN. The VPN answer combines two
 * independent checks: a scan of network interface names, and a ConnectivityManager query on
 * whether the active network has a VPN transport. Either check returning true is enough. A static
 * initializer reads the DEBUG build-config flag once, when the class loads, to set isRelease.
 */
package app.json;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.text.TextUtils;
import android.util.Log;

import com.valsanix.lib_utils.util.AppGlobals;
import com.valsanix.lib_utils.util.BuildProperties;

import java.net.NetworkInterface;
import java.util.Collections;

public class VpnDetector {
    public static boolean isRelease;

    static {
        // Unboxing the looked-up value throws a NullPointerException if the lookup returns null.
        isRelease = !(Boolean) BuildProperties.getBuildConfigValue(AppGlobals.INSTANCE.get(), "DEBUG");
    }

    /**
     * Reads JVM system properties only. Host and port must both be non-empty; a null or empty
     * value for either returns false.
     */
    public static boolean isProxyEnabled(Context context) {
        String proxyAddress = System.getProperty("http.proxyHost");
        String proxyPort = System.getProperty("http.proxyPort");
        Log.e("isNetProxy", proxyAddress + ":" + proxyPort);
        return !TextUtils.isEmpty(proxyAddress) && !TextUtils.isEmpty(proxyPort);
    }

    public static boolean isVpnActive(Context context) {
        // This short-circuits: the interface scan runs first, and ConnectivityManager is queried
        // only when no interface name matched.
        return isVpnInterfacePresent() || hasVpnTransport(context);
    }

    /**
     * 此方法仅在知道特定的VPN接口名称时才能使用
     *
     * @return 如果在设备中找到VPN接口（从NetworkInterface.getNetworkInterfaces()中获取接口集合然后进行比较），则返回true。
     */
    public static boolean isVpnInterfacePresent() {
        try {
            // Any exception while enumerating interfaces is caught and printed, which leaves the
            // result false.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String interfaceName = networkInterface.getName();
                // Only the exact names tun0 and ppp0 count; every other interface name is ignored.
                if (interfaceName.equals("tun0") || interfaceName.equals("ppp0")) {
                    Log.e("vpnCheck1", "isDeviceInVPN" + "  current device is in VPN. " + interfaceName);
                    return true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * 返回当前设备是否与VPN接口相连接。
     *
     * @param context Any {@link Context} to get {@link ConnectivityManager}.
     * @return 如果设备正在使用VPN接口，则返回true。
     */
    public static boolean hasVpnTransport(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network activeNetwork = connectivityManager.getActiveNetwork();
        // With no active network, the capabilities come back null, and the null check treats that
        // as no VPN.
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            Log.e("vpnCheck2", "found vpn " + networkCapabilities);
            return true;
        }
        return false;
    }

}
