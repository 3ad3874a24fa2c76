/*
 * Routes app start to InitActivity, passing notification data when there is any. When the push
 * proxy is enabled, only whitelisted keys from the intent extras are copied into a JSON string.
 * Otherwise the existing "json_str" and "notification" extras are passed through. Launching is
 * deferred from onResume through a posted runnable and guarded by a flag, so it starts at most
 * once for each activity instance.
 */
package com.valsanix.feature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.databinding.ActivitySplashBinding;
import com.valsanix.feature.widget.PushHelper;
import com.valsanix.lib_log.HiLog;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends CommonActivity {

    /**
     * Whitelist of extras copied into the notification JSON; all other bundle keys are logged but
     * dropped.
     */
    public static final String[] NOTIFICATION_KEYS = {
            "message_uid",
            "npc_uid",
            "session_id",
            "source_type"
    };

    @NonNull
    public ActivitySplashBinding binding;

    /**
     * Set by scheduleLaunch so that later onResume calls do not navigate again.
     */
    public boolean navigated = false;

    public static void rethrow(JSONException e) {
        throw new RuntimeException(e);
    }

    @Override
    public View getBindingView() {
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        // 暂时不用初始化 view 资源
    }

    @Override
    public void initEvents() {
        // 不用实现任何监听器
    }

    @Override
    public void initPresenters() {
        // When this branch runs, handleNotificationBundle itself starts InitActivity and finishes
        // this activity.
        if (PushHelper.isProxyEnabled() && getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            handleNotificationBundle(bundle);
        }
    }

    public final void handleNotificationBundle(Bundle bundle) {
        if (bundle == null) return;

        JSONObject jsonObject = new JSONObject();

        // Example: extras {npc_uid="n1", other="x"} give {"npc_uid":"n1"}, and the key "other" is
        // skipped.
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            HiLog.logDebug("NotificationData", "Key: " + key + " Value: " + value);

            if (Arrays.asList(NOTIFICATION_KEYS).contains(key)) {
                try {
                    jsonObject.put(key, value);
                } catch (JSONException e) {
                    HiLog.logWarnNew("NotificationData", "Failed to put value into JSON for key: " + key, e);
                }
            }
        }
        HiLog.logDebug("jsonObject : " + jsonObject);

        // An empty JSON, when no whitelisted key is present, leads to a plain start without
        // notification extras.
        if (jsonObject.length() > 0) {
            openInitActivity(jsonObject.toString(), true);
        } else {
            openInitActivity("", false);
        }
    }

    public final void openInitActivity(String jsonString, boolean isNotification) {
        Intent intent = new Intent(SplashActivity.this, InitActivity.class);
        // The extras are added only for a notification start, so on a plain start the jsonString
        // argument is ignored.
        if (isNotification) {
            intent.putExtra("notification", isNotification);
            intent.putExtra("json_str", jsonString);
        }
        SplashActivity.this.startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back from InitActivity
        // does not return here.
        SplashActivity.this.finish();
    }

    /**
     * 执行启动流程，只触发一次。
     */
    public final void scheduleLaunch() {
        if (navigated) return;
        navigated = true;

        // Posting with zero delay runs launchNext after the current message has finished, not
        // inside onResume.
        binding.getRoot().postDelayed(this::launchNext, 0L);
    }

    /**
     * 真正的启动入口。
     */
    public final void launchNext() {
        Intent nextIntent;

        boolean isProxyEnabled = PushHelper.isProxyEnabled();

        // The proxy setting is read again here, not reused from initPresenters.
        if (isProxyEnabled) {
            // 若有通知数据则解析
            if (getIntent() != null && getIntent().getExtras() != null) {
                Bundle bundle = getIntent().getExtras();
                handleNotificationBundle(bundle);
            } else {
                // 直接进入
                openInitActivity("", false);
            }
        } else {
            // 从 Intent 透传原始数据
            nextIntent = getIntent();
            // With no "json_str" extra the value is null, and a missing flag defaults to false, so
            // the result is a plain start.
            String jsonString = nextIntent.getStringExtra("json_str");
            boolean isNotification = nextIntent.getBooleanExtra("notification", false);
            openInitActivity(jsonString, isNotification);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but scheduleLaunch navigates only the first time.
        scheduleLaunch();
    }
}
