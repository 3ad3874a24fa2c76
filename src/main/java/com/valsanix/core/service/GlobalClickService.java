/*
 * Accessibility service that handles view-clicked events, finds the center of the clicked node's
 * on-screen bounds and passes that point to the current PointClickListener. The default listener,
 * registered on connect, is performClick, which shows an effect at that point through
 * ClickEffectWindow. The overlay is created in onServiceConnected and hidden in onDestroy, so
 * performClick and onDestroy need onServiceConnected to have run first.
 */
package com.valsanix.core.service;

import android.accessibilityservice.AccessibilityService;
import android.graphics.Rect;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.valsanix.core.ui.baseview.ClickEffectWindow;
import com.valsanix.lib_log.HiLog;

public class GlobalClickService extends AccessibilityService {
    /**
     * Stays null until onServiceConnected creates it.
     */
    public ClickEffectWindow overlay;  // 特效窗口
    /**
     * When this is null, clicks are still observed but their points are not passed on.
     */
    public PointClickListener pointListener;


    /**
     * Passes the point to the overlay unchanged, so x and y are the screen coordinates that
     * onAccessibilityEvent takes from getBoundsInScreen.
     */
    public final void performClick(int x, int y) {
        // 显示点击特效
        overlay.show(x, y);
    }

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();
        HiLog.logDebug("GlobalClickService===onServiceConnected");
        // 创建特效悬浮窗
        overlay = new ClickEffectWindow(this);

        // 注册点击监听器
        setPointListener(this::performClick);
    }

    public void setPointListener(PointClickListener pointListener) {
        this.pointListener = pointListener;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Only click events are handled; every other event type returns without doing anything.
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
            Rect bounds = new Rect();
            AccessibilityNodeInfo source = event.getSource();
            // A click with no source node is dropped without a listener call.
            if (source == null) {
                return;
            }
            source.getBoundsInScreen(bounds);
            // Center of the screen bounds: left 100, top 200, right 300 and bottom 260 give the
            // point (200, 230).
            int centerX = bounds.centerX();
            int centerY = bounds.centerY();
            // Copied to a local so that the null check and the call use one reference, even if
            // setPointListener runs in between.
            PointClickListener listener = pointListener;
            if (listener != null) {
                listener.onPointClick(centerX, centerY);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        overlay.hide();
    }

    @Override
    public void onInterrupt() {

    }

    /**
     * performClick has this (int, int) shape, which is why onServiceConnected can register it as a
     * method reference.
     */
    public interface PointClickListener {
        void onPointClick(int x, int y);
    }

}
