package com.valsanix.feature.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CustomSnapHelper extends LinearSnapHelper {
    public static final float SNAP_RADIUS = 200f; // 圆形弧度的半径
    public static final float SNAP_ANGLE = 90f; // 吸附角度

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // Only LinearLayoutManager is handled. For any other manager this returns null.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }

        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = computeOffset((LinearLayoutManager) layoutManager, targetView, SNAP_RADIUS, SNAP_ANGLE);
        } else {
            out[1] = targetView.getTop() - (int) (layoutManager.getHeight() / 2 + SNAP_RADIUS * Math.sin(Math.toRadians(SNAP_ANGLE)));
        }
        return out;
    }

    /**
     * At 90°, cos is about 6e-17, so targetX truncates to centerX, e.g. 540 for a 1080 px wide
     * list. The result is the view's left edge minus centerX. It is a horizontal distance, used
     * for out[0].
     */
    public final int computeOffset(LinearLayoutManager layoutManager, View targetView, float radius, float angle) {
        int centerX = layoutManager.getWidth() / 2;
        int centerY = layoutManager.getHeight() / 2;

        // 计算目标吸附位置
        int targetX = (int) (centerX + radius * Math.cos(Math.toRadians(angle)));
        int targetY = (int) (centerY + radius * Math.sin(Math.toRadians(angle)));

        // 计算当前视图位置和目标位置之间的水平偏移量
        int offsetX = targetView.getLeft() - targetX;

        return offsetX;

    }

    /**
     * The attached child closest to the center, or null when none are attached.
     */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // 找到最靠近中心的子项
        return super.findSnapView(layoutManager);
    }
}
