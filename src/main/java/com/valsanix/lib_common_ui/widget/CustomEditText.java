/*
 * AppCompatEditText that wraps its touch, draw, focus and pre-draw callbacks in try/catch on
 * Throwable. Each one snapshots the text before calling super; if super throws, the error is
 * printed and logged with the old and current text and the view id, then swallowed. Boolean
 * callbacks return false when super fails.
 */
package com.valsanix.lib_common_ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.valsanix.lib_log.HiLog;

import java.util.Objects;

/**
 * description: 捕获 EditText 绘制、焦点及触摸相关方法中抛出的异常，并记录异常前后的文字等信息。
 */
public class CustomEditText extends AppCompatEditText {
    public CustomEditText(@NonNull Context context) {
        super(context);
    }

    public CustomEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The whole log sits in its own try: a null getText() or an id with no resource name
     * (getResourceName throws for View.NO_ID) would otherwise throw from inside an error handler.
     * Any such failure is dropped, so nothing is logged.
     */
    public final void logTextError(String function, Throwable th, String textBeforeException) {
        try {
            Editable text = Objects.requireNonNull(getText());
            HiLog.logWarnNew(
                    "CustomEditText " + function,
                    th.getMessage(),
                    "oldText=" + textBeforeException,
                    "textAfterException=" + text.toString(),
                    "id=" + getResources().getResourceName(getId()),
                    "toString=" + toString());
        } catch (Throwable ignored) {
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Stays false if super throws, so the event is reported as not handled.
        boolean ret = false;
        // The snapshot is taken before the super call, so the log can compare the text before and
        // after the failure; it needs a non-null getText().
        String textBeforeException = Objects.requireNonNull(getText()).toString();
        try {
            ret = super.dispatchTouchEvent(event);
        } catch (Throwable th) {
            th.printStackTrace();
            logTextError("dispatchTouchEvent", th, textBeforeException);
        }
        return ret;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Same snapshot-then-call pattern for drawing; a failed draw leaves this frame partly
        // drawn.
        String textBeforeException = Objects.requireNonNull(getText()).toString();
        try {
            super.onDraw(canvas);
        } catch (Throwable th) {
            th.printStackTrace();
            logTextError("onDraw", th, textBeforeException);
        }
    }


    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Snapshot taken before the focus change, for comparison in the log.
        String textBeforeException = Objects.requireNonNull(getText()).toString();
        try {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        } catch (Throwable th) {
            th.printStackTrace();
            logTextError("onFocusChanged", th, textBeforeException);
        }
    }


    @Override
    public boolean onPreDraw() {
        // If super fails, false is returned, which cancels the current drawing pass under the
        // OnPreDrawListener contract.
        boolean ret = false;
        String textBeforeException = Objects.requireNonNull(getText()).toString();
        try {
            ret = super.onPreDraw();
        } catch (Throwable th) {
            th.printStackTrace();
            logTextError("onPreDraw", th, textBeforeException);
        }
        return ret;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = false;
        // Same as dispatchTouchEvent: on failure the event is reported as not consumed.
        String textBeforeException = Objects.requireNonNull(getText()).toString();
        try {
            ret = super.onTouchEvent(event);
        } catch (Throwable th) {
            th.printStackTrace();
            logTextError("onTouchEvent", th, textBeforeException);
        }
        return ret;
    }
}
