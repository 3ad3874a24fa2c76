/*
 * An edit text that, on construction, always uses the Source Han Sans regular face from
 * FontLoader, with no weight choice, and drops the extra font padding.
 */
package com.valsanix.lib_common_ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import app.font.FontLoader;

public class SourceHanSansEditText extends AppCompatEditText {
    public SourceHanSansEditText(Context context) {
        super(context);
        initFont(context);
    }

    public SourceHanSansEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initFont(context);
    }

    public SourceHanSansEditText(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFont(context);
    }

    /**
     * Runs after the base constructor has applied the XML attributes, so this typeface replaces
     * any font the layout set.
     */
    public final void initFont(Context context) {
        Typeface font = FontLoader.loadSourceHanSansRegular(context);
        setTypeface(font);
        setIncludeFontPadding(false);
    }
}
