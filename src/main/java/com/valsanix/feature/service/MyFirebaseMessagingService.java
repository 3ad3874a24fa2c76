/*
 * Handles Firebase Cloud Messaging. Each data pair is logged, and a message that carries a
 * notification part becomes a system notification whose tap target depends on the data's
 * source_type. onMessageReceived passes the title, body and full data map to showNotification.
 * showNotification picks the target Activity, wraps it in a PendingIntent, makes sure the channel
 * exists and posts the notification. New tokens are only logged.
 */
package com.valsanix.feature.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valsanix.feature.R;
import com.valsanix.feature.activity.AccompanyActivity;
import com.valsanix.feature.activity.MainActivity;
import com.valsanix.feature.activity.TravelTaskChat1Activity;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = "MyFirebaseMsgService";
    /**
     * The same id is used to create the channel and to build the notification; on Android 8+ a
     * notification is not shown on a channel that does not exist.
     */
    public static final String CHANNEL_ID = "valsanix_notification_channel";

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate ====>>");
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // 获取完整的 data payload
        Map<String, String> data = remoteMessage.getData();
        Log.d(TAG, "Data payload size: " + data.size());

        // 遍历所有 data 键值对
        for (Map.Entry<String, String> entry : data.entrySet()) {
            Log.d(TAG, "Key: " + entry.getKey() + ", Value: " + entry.getValue());
        }

        // 检查是否包含 notification 消息
        if (remoteMessage.getNotification() != null) {
            // 处理通知消息
            showNotification(remoteMessage.getNotification().getTitle(),
                    remoteMessage.getNotification().getBody(),data);
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
    }

    /**
     * Missing keys come back from the map as null. "1".equals(null) is false, so a message without
     * source_type opens MainActivity with no extras.
     */
    public final void showNotification(String title, String body,Map<String, String> data) {

        String source_type = data.get("source_type");
        String message_uid = data.get("message_uid");
        String npc_uid = data.get("npc_uid");
        String session_id = data.get("session_id");

        Intent intent;

        // source_type "1" opens AccompanyActivity and "11" opens TravelTaskChat1Activity. The npc
        // extra key differs between them: npcUid in the first, npc_uid in the second.
        if("1".equals(source_type)){//普通消息
            intent = new Intent(this, AccompanyActivity.class);
            intent.putExtra("notification", true);
            intent.putExtra("npcUid",npc_uid);
        }else if("11".equals(source_type)){//行程
            intent = new Intent(this, TravelTaskChat1Activity.class);
            intent.putExtra("notification", true);
            intent.putExtra("message_uid", message_uid);
            intent.putExtra("npc_uid",npc_uid);
            intent.putExtra("session_id",session_id);
        }else {
            intent = new Intent(this, MainActivity.class);
        }

        // Each notification uses its own id as the request code, so its PendingIntent keeps its
        // own message's extras. FLAG_IMMUTABLE is required on Android 12+.
        int notificationId = (int)System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // NotificationChannel needs API 26. Creating a channel whose id already exists keeps the
        // user's settings for it, so doing this for every message is accepted.
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Valsanix Notifications", NotificationManager.IMPORTANCE_DEFAULT);
        manager.createNotificationChannel(notificationChannel);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.app_logo)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        // notify uses the same millisecond-based id as the PendingIntent, so each message adds a
        // new notification instead of replacing the last one; setAutoCancel removes it when
        // tapped.
        manager.notify(notificationId, notificationBuilder.build());
    }
}
