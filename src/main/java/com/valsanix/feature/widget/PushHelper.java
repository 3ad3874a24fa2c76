/*
 * Helpers around JPush: initialization, opening the app's notification settings, checking a JVM
 * proxy setting, and turning a pushed JSON payload into an activity launch. handleNotification
 * reads source_type and routes to AccompanyActivity, TravelTaskChat1Activity, SplashActivity or
 * MainActivity. It launches SplashActivity with the payload when AppManager reports no current
 * activity.
 */
package com.valsanix.feature.widget;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.valsanix.feature.activity.AccompanyActivity;
import com.valsanix.feature.activity.MainActivity;
import com.valsanix.feature.activity.SplashActivity;
import com.valsanix.feature.activity.TravelTaskChat1Activity;
import com.valsanix.lib_utils.util.AppManager;

import org.json.JSONException;
import org.json.JSONObject;

public class PushHelper {
    /**
     * Extra keys shared with the launched activities: the raw payload goes under json_str whenever
     * SplashActivity is launched, and notification is set to true for launches from a push.
     */
    public static final String EXTRA_JSON_STR = "json_str";  //推送的 JSON 数据
    public static final String EXTRA_NOTIFICATION = "notification"; //由通知打开的标识

    public static boolean isProxyEnabled() {
        String proxyHost = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        // Reads JVM system properties and returns true only when a host is set and the port parses
        // to a nonzero number. A host with port 8080 gives true, a missing port becomes 0 and
        // gives false, and a non-numeric port makes parseInt throw NumberFormatException.
        int proxyPort = !TextUtils.isEmpty(port) ? Integer.parseInt(port) : 0;
        return !TextUtils.isEmpty(proxyHost) && proxyPort != 0;
    }

    public static void initPush(Context context) {
        // 1、开启调试模式，线上建议关闭调试模式
        JPushInterface.setDebugMode(true);

        // 2、授权
        JCollectionAuth.setAuth(context, true);

        // 3、初始化。
        JPushInterface.init(context);
    }

    // 通过intent启动界面打开通知设置页面
    public static void openNotificationSettings(Context context) {
        // The settings screen opens only while push is not stopped; otherwise nothing happens.
        boolean pushStopped = JPushInterface.isPushStopped(context);
        if (!pushStopped) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            // No NEW_TASK flag is set here, so context must be an Activity; with a non-Activity
            // context, startActivity throws.
            context.startActivity(intent);
        }
    }

    public static void handleNotification(Context context, String json) {
        Intent intent;
        // json must be non-null, and an empty string launches nothing.
        if (!json.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // optString returns an empty string for a missing key, so a payload without
                // source_type takes the final else branch.
                String source_type = jsonObject.optString("source_type");
                // source_type	数据来源  1:日常陪伴   11:天天任务
                String message_uid = jsonObject.optString("message_uid");
                String npc_uid = jsonObject.optString("npc_uid");
                String session_id = jsonObject.optString("session_id");

                if (source_type.equals("1")) {
                    // A null current activity sends the user through SplashActivity with the whole
                    // payload instead of opening AccompanyActivity directly.
                    if (AppManager.getInstance().getCurrentActivity() == null) {
                        Log.e("=notification111=", "jpushhelper=日常陪伴-->欢迎页");
                        intent = new Intent(context, SplashActivity.class);
                        intent.putExtra(PushHelper.EXTRA_NOTIFICATION, true);
                        intent.putExtra(PushHelper.EXTRA_JSON_STR, json);
                    } else {
                        Log.e("=notification111=", "jpushhelper=日常陪伴");
                        intent = new Intent(context, AccompanyActivity.class);
                        intent.putExtra(PushHelper.EXTRA_NOTIFICATION, true);
                        intent.putExtra("npcUid", npc_uid);
                    }
                } else if (source_type.equals("11")) {
                    // 打开天天任务页
                    intent = new Intent(context, TravelTaskChat1Activity.class);
                    intent.putExtra(PushHelper.EXTRA_NOTIFICATION, true);
                    intent.putExtra("message_uid", message_uid);
                    intent.putExtra("npc_uid", npc_uid);
                    intent.putExtra("session_id", session_id);
                } else {  //其他情况打开起始页
                    if (AppManager.getInstance().getCurrentActivity() == null) {
                        intent = new Intent(context, SplashActivity.class);
                        intent.putExtra(PushHelper.EXTRA_NOTIFICATION, true);
                        intent.putExtra(PushHelper.EXTRA_JSON_STR, json);
                    } else {
                        // 打开自己的Activity
                        intent = new Intent(context, MainActivity.class);
                    }
                }
                // NEW_TASK lets a non-Activity context such as a receiver start the screen, and
                // SINGLE_TOP reuses an instance already at the top of the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            } catch (JSONException e) {
                // Malformed JSON escapes as an unchecked RuntimeException that wraps the
                // JSONException.
                throw new RuntimeException(e);
            }
        }
    }
}
