/*
 * Detects the soft keyboard by watching how tall the activity window's visible area is on each
 * layout pass. The constructor registers a global layout listener on the decor view, and the first
 * reading becomes the baseline. Later readings that fall or rise more than 200 pixels from that
 * baseline go to the current KeyboardListener as shown or hidden. attach creates a watcher and
 * sets its listener in one step, and the view tree observer keeps the watcher reachable.
 */
package com.valsanix.feature.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardWatcher {

    public View decorView;
    public int lastVisibleHeight;
    public KeyboardListener listener;

    public interface KeyboardListener {
        void onKeyboardShown(int heightDiff);
        void onKeyboardHidden(int heightDiff);
    }

    public static void attach(Activity activity, KeyboardListener listener){
        SoftKeyboardWatcher keyboardWatcher = new SoftKeyboardWatcher(activity);
        keyboardWatcher.setListener(listener);
    }

    public SoftKeyboardWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();

                // lastVisibleHeight is 0 until the first pass, so that pass only records the
                // baseline and reports nothing.
                if (lastVisibleHeight == 0) {
                    lastVisibleHeight = visibleHeight;
                    return;
                }

                // Changes of 200 pixels or less update neither branch nor the baseline, so small
                // steps add up: from 2000, a reading of 1900 reports nothing, then 1750 is 250
                // below 2000 and reports shown.
                if (lastVisibleHeight == visibleHeight) return;

                // a change of more than 200px in visible height counts as keyboard shown/hidden
                if (lastVisibleHeight - visibleHeight > 200) {
                    if (listener != null) {
                        // Shown reports root height minus visible height (root 2200, visible 1200
                        // gives 1000). Hidden reports the rise in visible height (1200 back to
                        // 2000 gives 800), so the two values can differ.
                        int heightDiff = decorView.getRootView().getHeight() - (rect.bottom - rect.top);
                        Log.e("=zmf=heightDiff", heightDiff + "==" + (lastVisibleHeight - visibleHeight));
                        listener.onKeyboardShown(heightDiff);
                    }
                    lastVisibleHeight = visibleHeight;
                } else if (visibleHeight - lastVisibleHeight > 200) {
                    if (listener != null) {
                        Log.e("=zmf=hide=", lastVisibleHeight + "=" + visibleHeight);
                        int heightDiff = decorView.getRootView().getHeight();
                        listener.onKeyboardHidden(visibleHeight - lastVisibleHeight);
                    }
                    lastVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public final void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

}
