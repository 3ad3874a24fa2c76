/*
 * Sets up the process-wide services in Application.onCreate, in a fixed order. HiLog logging comes
 * first, then Firebase and the crash handler. AppConfig follows with the device and network
 * details. Tracking, push, the global event dispatcher, the network receiver and the NPC wears
 * cache start last.
 */
package com.valsanix.feature;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.firebase.FirebaseApp;
import com.valsanix.core.data.user.NPCWearsConfigCacheHelper;
import com.valsanix.core.track.TrackerApi;
import com.valsanix.feature.exception.CrashHandler;
import com.valsanix.feature.listener.GlobalEventDispatcher;
import com.valsanix.feature.widget.ChannelHelper;
import com.valsanix.feature.widget.PushHelper;
import com.valsanix.lib_log.ConsoleLogPrinter;
import com.valsanix.lib_log.HiLogManager;
import com.valsanix.lib_log.LogConfig;
import com.valsanix.lib_utils.receiver.NetBroadcastReceiver;

import java.util.TimeZone;

import app.config3.AppConfig;

/**
 * The application: runs the app-wide set-up once per process, before any activity starts.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The value from ChannelHelper.getChannel is what HiLog and AppConfig both receive as the
        // device id.
        String deviceId = ChannelHelper.getChannel(this);

        // Logging first, so everything below can log through HiLog.
        HiLogManager.init(new LogConfig() {
            @Override
            public String getDeviceId() {
                return deviceId;
            }

            @Override
            public String getVersionName() {
                return BuildConfig.VERSION_NAME;
            }
        }, new ConsoleLogPrinter());

        // Firebase (Crashlytics, Messaging) from the settings in res/values/google_services.xml.
        FirebaseApp.initializeApp(this);
        CrashHandler.install();

        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Empty when the telephony service or the operator name is missing.
        String operator = telephony != null && telephony.getNetworkOperatorName() != null ? telephony.getNetworkOperatorName() : "";
        // The VM's default HTTP user agent, or empty if the property is not set.
        String ua = System.getProperty("http.agent", "");
        // The time zone goes in as its ID, such as "Asia/Tokyo", not as an offset.
        AppConfig.INSTANCE.initialize(this, ua, deviceId, TimeZone.getDefault().getID(), operator);

        TrackerApi.INSTANCE.initSDK(this);
        PushHelper.initPush(this);
        GlobalEventDispatcher.INSTANCE.start();
        NetBroadcastReceiver.register(this);
        NPCWearsConfigCacheHelper.INSTANCE.init(this);
    }
}
