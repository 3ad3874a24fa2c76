// Stand-in for JPush's JPushInterface (cn.jpush.android.api), written from the project's callers: a
// local push service. init() (once JCollectionAuth allowed it) starts it and tells the app's
// JPushMessageReceiver its registration id; the id is made on this device, kept in the app's
// preferences and stays the same. Nothing leaves the machine, so no push ever arrives from outside.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import cn.jpush.android.service.JPushMessageReceiver;

import java.util.UUID;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static boolean debugMode;
    private static volatile boolean started;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        if (!prefs(context).getBoolean("auth", false)) {
            if (debugMode) Log.d(TAG, "init skipped: collection not authorised");
            return;
        }
        started = true;
        String registrationId = getRegistrationID(context);
        if (debugMode) Log.d(TAG, "started locally, registration id " + registrationId);
        context.sendBroadcast(new Intent(JPushMessageReceiver.ACTION)
                .setPackage(context.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_TYPE, JPushMessageReceiver.TYPE_REGISTER)
                .putExtra(JPushMessageReceiver.EXTRA_REGISTRATION_ID, registrationId));
    }

    /** Stopped until init() has started the service in this process. */
    public static boolean isPushStopped(Context context) {
        return !started;
    }

    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            // The id is a random UUID made on the device. In JPush, the registration id comes from
            // its server, and getRegistrationID can return an empty string until the device has
            // registered.
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush_local", Context.MODE_PRIVATE);
    }
}
