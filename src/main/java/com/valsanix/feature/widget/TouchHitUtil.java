/*
 * Tests whether a point in screen coordinates falls strictly inside a view's on-screen bounds.
 */
package com.valsanix.feature.widget;

import android.view.View;

/**
 * 点击对话框的工具类
 */
public class TouchHitUtil {
    public static final String SURE_LABEL = "sure";
    public static final String CANCEL_LABEL = "cancel";

    /**
     * 判断点击区域是否在 dialogRootView 范围内
     */
    public static boolean isTouchInsideView(View sureView, float xTouch, float yTouch, View dialogRootView) {
        // 获取控件在整个屏幕的坐标
        int[] sureLocation = new int[2];
        // The touch must be given in screen coordinates, such as a MotionEvent's raw x and y, to
        // match this position. A point exactly on an edge counts as outside.
        dialogRootView.getLocationOnScreen(sureLocation);
        int viewX = sureLocation[0];
        int viewY = sureLocation[1];
        // 判断点击坐标是否在控件范围内
        return xTouch > viewX && xTouch < viewX + dialogRootView.getWidth() &&
                yTouch > viewY && yTouch < viewY + dialogRootView.getHeight();
    }
}
