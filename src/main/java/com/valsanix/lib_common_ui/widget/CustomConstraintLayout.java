/*
 * ConstraintLayout that wraps five superclass methods in try/catch on Throwable. When one throws,
 * the error is printed and logged with the child count from before and after the call, then
 * swallowed, so the caller carries on as if the method had returned normally.
 */
package com.valsanix.lib_common_ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsanix.lib_log.HiLog;

/**
 * description: 捕获 ConstraintLayout 部分方法中抛出的异常，并记录子 View 数量变化等信息。
 */
public class CustomConstraintLayout extends ConstraintLayout {
    public CustomConstraintLayout(Context context) {
        super(context);
    }

    public CustomConstraintLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomConstraintLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Logs the failing method name, the exception message and this view's toString. The old count
     * was captured before the super call, and the new count is read here, so a difference shows
     * children changed during the failure.
     */
    private void logLayoutError(String method, Throwable th, int oldChildCount) {
        HiLog.logWarnNew("CustomConstraintLayout " + method,
                th.getMessage(),
                "toString=" + toString(),
                "oldChildCount=" + oldChildCount,
                "newChildCount=" + getChildCount()
        );
    }

    @Override
    public void dispatchWindowSystemUiVisiblityChanged(int visible) {
        // The count is read before the try, so it reflects the state before the super call.
        int oldChildCount = getChildCount();
        try {
            super.dispatchWindowSystemUiVisiblityChanged(visible);
        } catch (Throwable th) {
            // The throwable is not rethrown, so this dispatch simply ends early for this layout.
            th.printStackTrace();
            logLayoutError("dispatchWindowSystemUiVisiblityChanged", th, oldChildCount);
        }
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        int oldChildCount = getChildCount();
        try {
            super.jumpDrawablesToCurrentState();
        } catch (Throwable th) {
            th.printStackTrace();
            // Same pattern as above; each override differs only in the super call and the name
            // passed to the log.
            logLayoutError("jumpDrawablesToCurrentState", th, oldChildCount);
        }
    }

    @Override
    public void onAttachedToWindow() {
        int oldChildCount = getChildCount();
        try {
            super.onAttachedToWindow();
        } catch (Throwable th) {
            th.printStackTrace();
            logLayoutError("onAttachedToWindow", th, oldChildCount);
        }
    }

    @Override
    public void setLayoutDirection(int layoutDirection) {
        int oldChildCount = getChildCount();
        try {
            super.setLayoutDirection(layoutDirection);
        } catch (Throwable th) {
            th.printStackTrace();
            logLayoutError("setLayoutDirection", th, oldChildCount);
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        int oldChildCount = getChildCount();
        try {
            super.setLayoutParams(params);
        } catch (Throwable th) {
            th.printStackTrace();
            logLayoutError("setLayoutParams", th, oldChildCount);
        }
    }
}
