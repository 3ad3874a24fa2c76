/*
 * Lets the parent LinearLayoutManager place children, then bends them with translationY. In a
 * horizontal layout, attached child i gets an x value spread evenly from 0 to the list width, and
 * its translation grows with the square of atan(x / ARC_RADIUS). In a vertical layout, child i
 * moves down by i·itemSpacing. Translations are recomputed only in onLayoutChildren and index
 * attached children, not adapter positions, so they are not updated by a scroll alone.
 */
package com.valsanix.feature.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CurveLayoutManager extends LinearLayoutManager {

    public static final float ARC_RADIUS = 110f; // 弧度
    public static final float SCALE_FACTOR = 3f;
    public float itemSpacing; // 垂直布局时子项的间距

    // 默认的水平方向定义
    public static final int DEFAULT_ORIENTATION = LinearLayoutManager.HORIZONTAL;
    public static final float DEFAULT_SPACING = 30f; // 垂直布局时的默认间距

    public CurveLayoutManager(Context context) {
        super(context);
        init(context, DEFAULT_ORIENTATION, false);
    }

    public CurveLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        init(context, orientation, reverseLayout);
    }

    /**
     * Reapplies the orientation and reverse flag already given to the super constructor, then
     * resets itemSpacing to 30.
     */
    public final void init(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
        setReverseLayout(reverseLayout);
        itemSpacing = DEFAULT_SPACING;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        if (getOrientation() == LinearLayoutManager.VERTICAL) {
            layoutSpaced(); // 垂直布局使用默认间距
        } else {
            layoutCurve(recycler);
        }
    }

    public final void layoutCurve(RecyclerView.Recycler recycler) {
        int childCount = getChildCount();
        int width = getWidth(); // 获取RecyclerView的宽度
        int height = getHeight(); // 获取RecyclerView的高度

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, 0, 0);

            int childWidth = getDecoratedMeasuredWidth(child);
            int childHeight = getDecoratedMeasuredHeight(child);

            // The division is done in int before the float assignment and truncates: width 1000
            // with 4 children gives 0, 333, 666 and 1000. A single child gets 0, which avoids
            // dividing by zero.
            float xOffset = childCount > 1 ? i*width / (childCount-1) : 0; // X偏移量
            // atan approaches π/2 as x grows, so the curve rises steeply near the start and
            // flattens toward the far end.
            double arccos= Math.atan(xOffset / ARC_RADIUS);
            // yOffset = atan(x / 110)^2 * 110. x = 0 gives 0. x = 1000 gives atan ≈
            // 1.461, squared ≈ 2.135, so yOffset ≈ 235.
            float yOffset = (float) Math.pow(arccos, 2) * ARC_RADIUS; // 加速度计算后的Y偏移量

            // Translation leaves the child's layout bounds as they are, so the parent's scrolling
            // and later layout passes work from the unshifted positions.
            getChildAt(i).setTranslationY(yOffset);

        }
    }


    public final void layoutSpaced() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // With the default spacing of 30, the fourth attached child (i = 3) moves down 90 px.
            getChildAt(i).setTranslationY(i * itemSpacing);
        }
    }
}
