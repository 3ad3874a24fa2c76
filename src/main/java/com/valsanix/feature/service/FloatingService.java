/*
 * Started service that inflates the custom_toast layout and adds it as an overlay window above
 * other apps as soon as the service is created. The WindowManager and the view are kept in fields
 * so that onDestroy removes the same view that onCreate added.
 */
package com.valsanix.feature.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.valsanix.core.R;

/**
 * 显示在任何应用上面的自定义浮层，是一个服务
 */
public class FloatingService extends Service {

    public WindowManager windowManager;
    public View floatView;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the overlay lasts from start until the
        // service is stopped.
        return null; // 不需要绑定
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        // 设置悬浮窗布局
        floatView = LayoutInflater.from(this).inflate(R.layout.custom_toast, null);
        // WRAP_CONTENT sizes the window to its layout, and FLAG_NOT_FOCUSABLE leaves key input to
        // the windows underneath. TYPE_APPLICATION_OVERLAY needs API 26 and the app's permission
        // to draw over other apps.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        windowManager.addView(floatView, params); // 显示悬浮窗
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check guards removal when the view was never assigned.
        if (floatView != null) {
            windowManager.removeView(floatView); // 销毁时移除悬浮窗
        }
    }
}
