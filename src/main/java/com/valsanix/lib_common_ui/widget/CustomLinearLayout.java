/*
 * Wraps five LinearLayout framework callbacks in catch-all blocks, so an exception thrown inside
 * them is logged rather than passed on to the caller. Each wrapper takes a snapshot of
 * getChildCount() before it calls super. On failure it prints the trace and calls logLayoutError
 * with the method name, the exception and that snapshot. The constructors do nothing beyond
 * forwarding to LinearLayout.
 */
package com.valsanix.lib_common_ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.valsanix.lib_log.HiLog;

public class CustomLinearLayout extends LinearLayout {

    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Logs a swallowed exception together with the child count before and after the call.
    public final void logLayoutError(String id, Throwable t, int oldSubviewCount) {
        // The tag carries the failing method's name. The message text may be null, and the log
        // then shows only the counts and this view's toString() to locate the problem.
        // newChildCount is read now, after the failure, so a change between the two counts shows
        // how the child list was altered before the exception.
        HiLog.logWarnNew(
                "CustomLinearLayout " + id,
                t.getMessage(),
                "toString=" + toString(),
                "oldChildCount=" + oldSubviewCount,
                "newChildCount=" + getChildCount()
        );
    }

    @Override
    public void dispatchWindowSystemUiVisiblityChanged(int visible) {
        // This snapshot is taken before delegating, so it reflects the children as they were
        // before any partial work by the superclass.
        int oldSubviewCount = getChildCount();
        try {
            super.dispatchWindowSystemUiVisiblityChanged(visible);
        } catch (Throwable t) {
            // The catch covers Error as well as Exception, and nothing is rethrown. Execution
            // continues as if the callback had finished.
            t.printStackTrace();
            logLayoutError("dispatchWindowSystemUiVisiblityChanged", t, oldSubviewCount);
        }
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        int oldSubviewCount = getChildCount();
        try {
            super.jumpDrawablesToCurrentState();
        } catch (Throwable t) {
            t.printStackTrace();
            logLayoutError("jumpDrawablesToCurrentState", t, oldSubviewCount);
        }
    }

    @Override
    public void onAttachedToWindow() {
        int oldSubviewCount = getChildCount();
        try {
            super.onAttachedToWindow();
        } catch (Throwable t) {
            t.printStackTrace();
            logLayoutError("onAttachedToWindow", t, oldSubviewCount);
        }
    }

    /**
     * This override only delegates and has no catch block. Unlike the other overrides here, an
     * exception from a click listener reaches the caller.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void setLayoutDirection(int layoutDirection) {
        int oldSubviewCount = getChildCount();
        try {
            super.setLayoutDirection(layoutDirection);
        } catch (Throwable t) {
            t.printStackTrace();
            logLayoutError("setLayoutDirection", t, oldSubviewCount);
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        int oldSubviewCount = getChildCount();
        try {
            super.setLayoutParams(params);
        } catch (Throwable t) {
            t.printStackTrace();
            logLayoutError("setLayoutParams", t, oldSubviewCount);
        }
    }
}
