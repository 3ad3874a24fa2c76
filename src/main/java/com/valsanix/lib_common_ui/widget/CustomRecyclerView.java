/*
 * Guards several RecyclerView callbacks against exceptions, including onLayout and onTouchEvent,
 * by catching any Throwable and logging it instead of rethrowing. Each guarded method records
 * getChildCount() before it calls super. On failure it prints the trace and passes the method
 * name, the exception and that count to logLayoutError. logLayoutError records a full stack trace
 * string rather than just the message. The touch handler also has to choose a return value when it
 * fails, and it reports the event as not consumed.
 */
package com.valsanix.lib_common_ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valsanix.lib_log.HiLog;

import app.util.LogFileUtil;

public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Logs a swallowed exception together with the child count before and after the call.
    public final void logLayoutError(String id, Throwable t, int oldSubviewCount) {
        // LogFileUtil.stackTraceToString turns the whole trace into text, so the log keeps the
        // frames even when getMessage() would be null. The child counts before and after the call
        // show whether the adapter's views changed during the failed call, for example 8 before
        // and 5 after.
        HiLog.logWarnNew(
                "CustomRecyclerView " + id,
                LogFileUtil.stackTraceToString(t),
                "toString=" + toString(),
                "oldChildCount=" + oldSubviewCount,
                "newChildCount=" + getChildCount()
        );
    }

    @Override
    public void dispatchWindowSystemUiVisiblityChanged(int visible) {
        int oldSubviewCount = getChildCount();
        try {
            super.dispatchWindowSystemUiVisiblityChanged(visible);
        } catch (Throwable t) {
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
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The count is taken before super.onLayout, which may add or remove child views while it
        // positions them.
        int oldSubviewCount = getChildCount();
        try {
            // If this throws, the exception does not reach the parent's layout pass, and children
            // may be left partly positioned until the next layout.
            super.onLayout(changed, l, t, r, b);
        } catch (Throwable throwable) {
            // The catch variable is named throwable because t is already taken by the top-edge
            // parameter.
            throwable.printStackTrace();
            logLayoutError("onLayout", throwable, oldSubviewCount);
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

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The count is captured before dispatch so the log shows whether handling the touch
        // changed the children.
        int oldSubviewCount = getChildCount();
        try {
            return super.onTouchEvent(e);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            logLayoutError("onTouchEvent", throwable, oldSubviewCount);
            // Returning false reports the event as not consumed by this view, which is the only
            // outcome the method can give after a failed dispatch.
            return false;
        }
    }
}
