/*
 * A text view that, on construction, always switches to the Source Han Serif black face from
 * FontLoader and removes the extra font padding.
 */
package com.valsanix.lib_common_ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.font.FontLoader;

public class SourceHanSerifBoldTextView900 extends AppCompatTextView {
    public SourceHanSerifBoldTextView900(Context context) {
        super(context);
        initFont(context);
    }

    public SourceHanSerifBoldTextView900(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initFont(context);
    }

    public SourceHanSerifBoldTextView900(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFont(context);
    }

    /**
     * Runs after the base constructor has applied the XML attributes, so this fixed face replaces
     * any font from the layout; no weight attribute is read.
     */
    private void initFont(Context context) {
        Typeface font = FontLoader.loadSourceHanSerifBlack(context);
        setTypeface(font);
        setIncludeFontPadding(false);
    }
}
