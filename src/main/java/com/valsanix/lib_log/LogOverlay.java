package com.valsanix.lib_log;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lays a view over the lower third of an activity's content frame, on a translucent dark
 * background, while it is shown.
 */
public class LogOverlay {
    private final FrameLayout root;
    private final View view;

    public LogOverlay(FrameLayout root, View view) {
        this.root = root;
        this.view = view;
    }

    /** Adds the view on top of the content; does nothing when it is already shown. */
    public void show() {
        if (view.getParent() != null) {
            return;
        }
        view.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, root.getResources().getDisplayMetrics().heightPixels / 3);
        params.gravity = Gravity.BOTTOM;
        root.addView(view, params);
    }
}
