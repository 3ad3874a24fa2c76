/*
 * Supplies a refresh-layout footer that is just an empty View of fixed height, placed in front of
 * the content, with no animation or state handling. Only onInitialized does any work: it gives the
 * view a height of headerHeight. Every other callback does nothing or returns a fixed value.
 */
package com.valsanix.feature.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 固定高度的空白刷新视图
 */
public class FixedHeightRefreshView implements com.scwang.smart.refresh.layout.api.RefreshFooter {
    /**
     * Height in pixels, the unit LayoutParams use. It is read only in onInitialized, so a change
     * takes effect the next time the layout initializes the footer.
     */
    public int headerHeight = 50;
    public View view;

    public FixedHeightRefreshView(Context context) {
        view = new View(context);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onInitialized(com.scwang.smart.refresh.layout.api.RefreshKernel kernel, int height, int maxDragHeight) {
        // 设置视图高度
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    headerHeight
            );
        } else {
            lp.height = headerHeight;
        }
        view.setLayoutParams(lp);
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedFront;
    }

    @Override
    public View getView() {
        return view;
    }

    // 其他方法为空实现
    @SuppressLint("RestrictedApi") @Override public void setPrimaryColors(int... colors) {}
    @SuppressLint("RestrictedApi") @Override public void onReleased(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, int height, int maxDragHeight) {}
    @SuppressLint("RestrictedApi") @Override public void onStartAnimator(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, int height, int maxDragHeight) {}
    @SuppressLint("RestrictedApi") @Override public void onHorizontalDrag(float percent, int offset, int height) {}
    @SuppressLint("RestrictedApi") @Override public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {}
    @SuppressLint("RestrictedApi") @Override public void onStateChanged(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {}
    @SuppressLint("RestrictedApi") @Override public int onFinish(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, boolean success) { return 0; }
    /**
     * These report false for horizontal drag, for the no-more-data state and for auto-opening.
     */
    @Override public boolean isSupportHorizontalDrag() { return false; }
    @SuppressLint("RestrictedApi") @Override public boolean setNoMoreData(boolean noMoreData) { return false; }
    @Override public boolean autoOpen(int velocity, float percent, boolean boundary) { return false; }

}
