package com.valsanix.feature.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.motion.b_2;

/**
 * 固定高度的空白刷新视图
 */
public class FixedHeightRefreshView implements t7.c {
    /**
     * This value is in pixels, not dp. On a density-3 screen, 50 px is about 17 dp.
     */
    public int headerHeight = 50;
    public View view;

    /**
     * The bare View has no content or background, so it shows as blank space.
     */
    public FixedHeightRefreshView(Context context) {
        view = new View(context);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void r(t7.e_2 kernel, int height, int maxDragHeight) {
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
    public b_2 getSpinnerStyle() {
        return b_2.d;
    }

    @Override
    public View getView() {
        return view;
    }

    // 其他方法为空实现
    @SuppressLint("RestrictedApi") @Override public void setPrimaryColors(int... colors) {}
    @SuppressLint("RestrictedApi") @Override public void e(t7.f_2 refreshLayout, int height, int maxDragHeight) {}
    @SuppressLint("RestrictedApi") @Override public void s(t7.f_2 refreshLayout, int height, int maxDragHeight) {}
    @SuppressLint("RestrictedApi") @Override public void b(float percent, int offset, int height) {}
    @SuppressLint("RestrictedApi") @Override public void d(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {}
    @SuppressLint("RestrictedApi") @Override public void t(t7.f_2 refreshLayout, RefreshState oldState, RefreshState newState) {}
    @SuppressLint("RestrictedApi") @Override public int i(t7.f_2 refreshLayout, boolean success) { return 0; }
    @Override public boolean c() { return false; }
    @SuppressLint("RestrictedApi") @Override public boolean a(boolean noMoreData) { return false; }
    @Override public boolean n(int velocity, float percent, boolean boundary) { return false; }

}
