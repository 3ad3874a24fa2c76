/*
 * Catches any Throwable raised by five FrameLayout framework callbacks, so a failure in them does
 * not propagate up the view hierarchy. Each override reads getChildCount() before it delegates to
 * the superclass. If the call throws, the override prints the stack trace and passes the method
 * name, the exception and that earlier count to logLayoutError, which adds the current count. The
 * four constructors only forward to FrameLayout, so inflating this view from XML works as it does
 * for a plain FrameLayout.
 */
package com.valsanix.lib_common_ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.valsanix.lib_log.HiLog;

public class CustomFrameLayout extends FrameLayout {

    public CustomFrameLayout(Context context) {
        super(context);
    }

    public CustomFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Logs a swallowed exception together with the child count before and after the call.
    public final void logLayoutError(String id, Throwable t, int oldSubviewCount) {
        // The tag joins the class name and the method id. t.getMessage() can be null for an
        // exception created without a message. toString() identifies this view instance in the
        // log. Reading getChildCount() here, after the failed call, makes a change visible:
        // oldChildCount=3 and newChildCount=2 means a child was removed before the throw.
        HiLog.logWarnNew(
                "CustomFrameLayout " + id,
                t.getMessage(),
                "toString=" + toString(),
                "oldChildCount=" + oldSubviewCount,
                "newChildCount=" + getChildCount()
        );
    }

    @Override
    public void dispatchWindowSystemUiVisiblityChanged(int visible) {
        // The count is read before the call so it can be compared with the count after a failure.
        int oldSubviewCount = getChildCount();
        try {
            super.dispatchWindowSystemUiVisiblityChanged(visible);
        } catch (Throwable t) {
            // Every Throwable is caught, Error subclasses included, and the method then returns
            // normally, so the caller never sees the failure.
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
