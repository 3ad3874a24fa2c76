package com.valsanix.feature.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 空的刷新头部视图，不显示任何可见内容
 */
public class RefreshHeaderView implements RefreshHeader {

    public View view;
    /**
     * In pixels, since it becomes the LayoutParams height. It is read only in onInitialized(), so a later
     * change applies at the next onInitialized() call.
     */
    public int headerHeight = 50; // 默认头部高度

    /**
     * 创建新的RefreshHeaderView实例
     * @param context 应用上下文
     */
    public RefreshHeaderView(Context context) {
        // 创建一个空白视图
        view = new View(context);
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedFront;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onHorizontalDrag(float percent, int offset, int bottomOffset) {
        // 不需要实现，不显示任何内容
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // 不需要实现，不显示任何内容
    }

    @Override
    @SuppressLint("RestrictedApi")
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        // 设置头部高度
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The height passed to onInitialized() is ignored; the view always takes headerHeight. Width is
        // MATCH_PARENT only when the view had no params yet.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
        } else {
            params.height = headerHeight;
        }
        view.setLayoutParams(params);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setPrimaryColors(int... colors) {
        // 不需要实现，不显示任何内容
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onMoving(boolean expand, float resistance, int bottomOffset, int height, int maxDragHeight) {
        // 不需要实现，不显示任何内容
    }

    @Override
    public boolean autoOpen(int layoutDirection, float dragRate, boolean canDrag) {
        return false;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // 不需要实现，不显示任何内容
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onStartAnimator(RefreshLayout refreshLayout, int headerHeight, int extendHeight) {
        // 不需要实现，不显示任何内容
    }
}
