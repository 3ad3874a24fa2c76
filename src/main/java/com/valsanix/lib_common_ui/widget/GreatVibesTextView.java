/*
 * Sets a FontLoader typeface and turns off font padding at the end of every constructor, after the
 * super call. This replaces any typeface that the superclass applied from XML attributes or style.
 */
package com.valsanix.lib_common_ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.font.FontLoader;

/**
 * A TextView that uses the Great Vibes typeface.
 */
public class GreatVibesTextView extends AppCompatTextView {

    public GreatVibesTextView(Context context) {
        super(context);
        applyTypeface(context);
    }

    public GreatVibesTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context);
    }

    public GreatVibesTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface(context);
    }

    private void applyTypeface(Context context) {
        setTypeface(FontLoader.loadGreatVibes(context));
        // Removes the extra space TextView reserves above and below the text for the font's ascent
        // and descent.
        setIncludeFontPadding(false);
    }
}
