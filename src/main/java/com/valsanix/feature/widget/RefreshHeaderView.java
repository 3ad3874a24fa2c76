package com.valsanix.feature.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import t7.d;
import t7.e_2;
import t7.f_2;
import app.motion.b_2;

/**
 * 空的刷新头部视图，不显示任何可见内容
 */
public class RefreshHeaderView implements d {

    public View view;
    /**
     * In pixels, since it becomes the LayoutParams height. It is read only in r(), so a later
     * change applies at the next r() call.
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
    public b_2 getSpinnerStyle() {
        return b_2.d;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void b(float percent, int offset, int bottomOffset) {
        // 不需要实现，不显示任何内容
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void e(f_2 refreshLayout, int height, int maxDragHeight) {
        // 不需要实现，不显示任何内容
    }

    @Override
    @SuppressLint("RestrictedApi")
    public int i(f_2 refreshLayout, boolean success) {
        return 0;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void r(e_2 kernel, int height, int maxDragHeight) {
        // 设置头部高度
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The height passed to r() is ignored; the view always takes headerHeight. Width is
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
    public void d(boolean expand, float resistance, int bottomOffset, int height, int maxDragHeight) {
        // 不需要实现，不显示任何内容
    }

    @Override
    public boolean n(int layoutDirection, float dragRate, boolean canDrag) {
        return false;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void t(f_2 refreshLayout, RefreshState oldState, RefreshState newState) {
        // 不需要实现，不显示任何内容
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void s(f_2 refreshLayout, int headerHeight, int extendHeight) {
        // 不需要实现，不显示任何内容
    }
}
