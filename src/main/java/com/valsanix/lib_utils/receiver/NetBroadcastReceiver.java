/*
 * A single process-wide receiver for connectivity-change broadcasts that forwards a
 * connected/not-connected flag to one static listener. register and unregister both use the
 * holder's one instance, so they match each other. The listener is set separately and can be
 * replaced or cleared at any time.
 */
package com.valsanix.lib_utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.valsanix.lib_utils.util.NetworkUtils;

public class NetBroadcastReceiver extends BroadcastReceiver {

    /**
     * Only one listener is kept; setting a new one replaces the old, and null stops the callbacks.
     */
    public static NetworkChangeListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            if (listener != null) {
                // Any network type other than NETWORK_NO counts as connected.
                boolean hasNet = NetworkUtils.getNetworkType() != NetworkUtils.NetworkType.NETWORK_NO;
                NetworkUtils.getDataEnabled();
                NetworkUtils.getWifiEnabled();
                listener.onNetworkChanged(hasNet);
            }
        }
    }

        /**
     * 注册网络监听广播
     */
    public static void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registers the shared instance so that unregister can later find the same object.
        context.registerReceiver(InstanceHolder.getInstance(), intentFilter);
    }

    public static class InstanceHolder {
        public static final NetBroadcastReceiver INSTANCE = new NetBroadcastReceiver();

        public static NetBroadcastReceiver getInstance() {
            return INSTANCE;
        }
    }


    /**
     * 设置网络监听
     */
    public static void setListener(NetworkChangeListener listener) {
        NetBroadcastReceiver.listener = listener;
    }

    /**
     * 取消网络监听
     */
    public static void unregister(Context context) {
        // Android throws IllegalArgumentException if this instance was not registered on that
        // context.
        context.unregisterReceiver(InstanceHolder.getInstance());
    }

    /**
     * 网络变化的接口
     */
    public interface NetworkChangeListener {
        void onNetworkChanged(boolean isConnected);
    }
}
