/*
 * Shows a ClickEffectView in an overlay window that takes neither focus nor touches, so input
 * passes through to whatever lies beneath. One view is created in the constructor and reused. Show
 * adds it to the WindowManager only when it has no parent and then lets the view position itself.
 * Hide detaches it, so both may be called repeatedly and in either order.
 */
package com.valsanix.core.ui.baseview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

public class ClickEffectWindow {
    public Context context;
    public WindowManager windowManager;
    public ClickEffectView clickEffectView;
    public WindowManager.LayoutParams layoutParams;

    public ClickEffectWindow(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        clickEffectView = new ClickEffectView(context);
        initLayoutParams();
    }

    public void hide() {
        // The parent check keeps removeView from running on a view that was never added or was
        // already removed.
        if (clickEffectView.getParent() != null) {
            windowManager.removeView(clickEffectView);
        }
    }

    public final void initLayoutParams() {
        layoutParams = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, // 悬浮窗，不可触摸、不获取焦点
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                ,PixelFormat.TRANSLUCENT
        );

        layoutParams.gravity = Gravity.START | Gravity.TOP;
    }

    public void show(float x, float y) {
        if (clickEffectView.getParent() == null) {
            windowManager.addView(clickEffectView, layoutParams);
        }
        clickEffectView.showAt(x, y);
    }
}
