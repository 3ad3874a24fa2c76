package com.valsanix.lib_common_ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinning progress indicator of the loading layout.
 */
public class IceEasyProgress extends ProgressBar {

    public IceEasyProgress(Context context) {
        this(context, null);
    }

    public IceEasyProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
