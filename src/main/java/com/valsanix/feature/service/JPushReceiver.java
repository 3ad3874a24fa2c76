/*
 * Receives JPush events and logs each of them. Opening a notification is the only event handled
 * beyond logging: its extras are passed to PushHelper.handleNotification.
 */
package com.valsanix.feature.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.valsanix.feature.widget.PushHelper;

public class JPushReceiver extends JPushMessageReceiver {

    @Override
    public void onInAppMessageClick(Context context, NotificationMessage message) {
        super.onInAppMessageClick(context, message);
        Log.e("=zmf=onInAppMessageClick=", message.toString());
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);
        Log.e("=zmf=onMultiActionClicked=", intent.toString());
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        Log.e("=zmf=onNotifyMessageArrived=", message.toString());
    }

    /**
     * Unlike the other overrides, this one does not call super. It forwards
     * message.notificationExtras as they arrive.
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e("=zmf=onNotifyMessageOpened=", message.toString());

        PushHelper.handleNotification(context, message.notificationExtras);

    }

    @Override
    public void onRegister(Context context, String message) {
        super.onRegister(context, message);
        Log.e("=zmf=onRegister=", message);
    }
}
