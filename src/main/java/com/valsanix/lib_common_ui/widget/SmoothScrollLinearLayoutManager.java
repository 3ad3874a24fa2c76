/*
 * Extends LinearLayoutManager so that layout, vertical scrolling, and moving or removing child
 * views catch any Exception from the base implementation. Each caught exception is logged through
 * HiLog.logWarnNew with the method name, its message and this manager's toString, and is not
 * thrown on. Smooth scrolling to a position uses one LinearSmoothScroller, kept for reuse, that
 * moves at a fixed speed per pixel.
 */
package com.valsanix.lib_common_ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.valsanix.lib_log.HiLog;

/**
 * 捕获并记录布局操作中抛出的异常.
 **/
public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {
    /**
     * Created on the first smoothScrollToPosition call and reused after that; later calls change
     * only its target position.
     */
    public LinearSmoothScroller smoothScroller;

    public SmoothScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public SmoothScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SmoothScrollLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void moveView(int fromIndex, int toIndex) {
        try {
            super.moveView(fromIndex, toIndex);
        } catch (Exception e) {
            HiLog.logWarnNew("SmoothScrollLinearLayoutManager moveView", e.getMessage(),
                    "toString=" + this.toString());
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A failed layout pass ends here after logging, and the exception does not reach the
        // RecyclerView.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            HiLog.logWarnNew("SmoothScrollLinearLayoutManager onLayoutChildren", e.getMessage(),
                    "toString=" + this.toString());
        }
    }

    @Override
    public void removeView(View view) {
        try {
            super.removeView(view);
        } catch (Exception e) {
            HiLog.logWarnNew("SmoothScrollLinearLayoutManager removeView", e.getMessage(),
                    "toString=" + this.toString());
        }
    }

    @Override
    public void removeViewAt(int index) {
        try {
            super.removeViewAt(index);
        } catch (Exception e) {
            HiLog.logWarnNew("SmoothScrollLinearLayoutManager removeViewAt", e.getMessage(),
                    "toString=" + this.toString());
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler,
                                  RecyclerView.State state) {
        try {
            return super.scrollVerticallyBy(dy, recycler, state);
        } catch (Exception e) {
            HiLog.logWarnNew("SmoothScrollLinearLayoutManager scrollVerticallyBy", e.getMessage(),
                    "toString=" + this.toString());
        }
        // Reached only after a caught exception; returning 0 reports that no distance was
        // scrolled.
        return 0;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        if (smoothScroller == null) {
            // The scroller is built with the context of the first RecyclerView passed in and keeps
            // it for later calls.
            smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // The result is milliseconds per pixel. At densityDpi 480 it is 150 / 480 =
                    // 0.3125 ms, so 1000 pixels take about 312 ms; at 160 dpi the same distance
                    // takes about 937 ms.
                    return 150f / displayMetrics.densityDpi;
                }
            };
        }
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
