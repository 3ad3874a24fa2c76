/*
 * A WebView that stops an attached ViewPager2 from taking swipes for as long as a finger is on the
 * page, so horizontal drags scroll the web content instead of changing pages. Pager input is
 * turned off at ACTION_DOWN and back on at ACTION_UP or ACTION_CANCEL. Every event still goes on
 * to WebView's own touch handling.
 */
package com.valsanix.feature.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 可以定制功能的 WebView
 */
public class MyWebView extends WebView {
    /**
     * Null until setViewPager runs; while null, onTouchEvent only passes events through.
     */
    public ViewPager2 viewPager;

    public GestureDetector gestureDetector;

    public MyWebView(@NonNull Context context) {
        super(context);
        initGestureDetector();
    }

    public MyWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector();
    }

    public MyWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGestureDetector();
    }

    public MyWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initGestureDetector();
    }

    public MyWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        initGestureDetector();
    }

    public final void initGestureDetector() {
        if(getContext() != null) {
            gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    return !(Math.abs(distanceY) > Math.abs(distanceX));
                }
            });
        }
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction() is not masked, so ACTION_MOVE and second-finger events skip both cases. The
        // pager is therefore locked by the first finger down and unlocked when the whole gesture
        // ends.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(viewPager != null) {
                    viewPager.setUserInputEnabled(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL is handled with UP so the pager is not left locked when a parent takes the
            // gesture away.
            case MotionEvent.ACTION_CANCEL:
                if(viewPager != null) {
                    viewPager.setUserInputEnabled(true);
                }
                break;
        }
        // The pager toggling never consumes the event; WebView's result is returned as is.
        return super.onTouchEvent(event);
    }

    public void setViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }
}
