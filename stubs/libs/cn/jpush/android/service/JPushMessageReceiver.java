// Stand-in for JPush's JPushMessageReceiver (cn.jpush.android.service), written from the project's
// callers: the BroadcastReceiver the app extends. It turns the local push service's broadcasts
// (ACTION, sent within the app's own package; EXTRA_TYPE says which callback) into the callbacks the
// app overrides. Declare the subclass in the manifest with an intent filter for ACTION.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_REGISTRATION_ID = "registration_id";
    public static final String EXTRA_NOTIFICATION_EXTRAS = "notification_extras";
    public static final String TYPE_REGISTER = "register";
    public static final String TYPE_ARRIVED = "arrived";
    public static final String TYPE_OPENED = "opened";
    public static final String TYPE_IN_APP_CLICK = "in_app_click";
    public static final String TYPE_MULTI_ACTION = "multi_action";

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra(EXTRA_TYPE);
        if (type == null) return;
        NotificationMessage message = new NotificationMessage();
        // Every callback gets a message with only the extras filled from the broadcast, whereas
        // JPush passes the notification's full data.
        message.notificationExtras = intent.getStringExtra(EXTRA_NOTIFICATION_EXTRAS);
        switch (type) {
            case TYPE_REGISTER: onRegister(context, intent.getStringExtra(EXTRA_REGISTRATION_ID)); break;
            case TYPE_ARRIVED: onNotifyMessageArrived(context, message); break;
            case TYPE_OPENED: onNotifyMessageOpened(context, message); break;
            case TYPE_IN_APP_CLICK: onInAppMessageClick(context, message); break;
            case TYPE_MULTI_ACTION: onMultiActionClicked(context, intent); break;
        }
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onInAppMessageClick(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }
}
