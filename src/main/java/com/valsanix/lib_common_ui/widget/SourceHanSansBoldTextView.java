/*
 * A text view that, on construction, always switches to the Source Han Sans medium face from
 * FontLoader, whatever font attributes the XML gives, and drops the extra font padding.
 */
package com.valsanix.lib_common_ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.font.FontLoader;

public class SourceHanSansBoldTextView extends AppCompatTextView {
    public SourceHanSansBoldTextView(Context context) {
        super(context);
        initFont(context);
    }

    public SourceHanSansBoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initFont(context);
    }

    public SourceHanSansBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFont(context);
    }

    /**
     * Runs after the base constructor has applied the XML attributes, so this typeface replaces
     * any typeface set from the layout.
     */
    private void initFont(Context context) {
        Typeface font = FontLoader.loadSourceHanSansMedium(context);
        setTypeface(font);
        setIncludeFontPadding(false);
    }
}
