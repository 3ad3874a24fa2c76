/*
 * A text view that, on construction, replaces its typeface with the Georgia bold italic face from
 * FontLoader at a weight taken from XML, and turns off extra font padding. The weight attribute is
 * read through the SourceHanSansTextView styleable.
 */
package com.valsanix.lib_common_ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.valsanix.lib_common_ui.R;

import app.font.FontLoader;

public class SourceGeorgiaBoldItalicTextView extends AppCompatTextView {
    public SourceGeorgiaBoldItalicTextView(Context context) {
        super(context);
        initFont(context, null);
    }

    public SourceGeorgiaBoldItalicTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initFont(context, attrs);
    }

    public SourceGeorgiaBoldItalicTextView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFont(context, attrs);
    }

    /**
     * Weight is chosen in this order: an explicit shs_fontWeight wins; otherwise a bold bit in
     * android:textStyle gives 500; otherwise, and always when attrs is null, 400. Example:
     * textStyle bold|italic is 3, and 3 & BOLD equals BOLD, so the weight is 500.
     */
    public final void initFont(Context context, AttributeSet attrs) {
        int weight = -1;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SourceHanSansTextView);
            weight = ta.getInt(R.styleable.SourceHanSansTextView_shs_fontWeight, -1);
            ta.recycle();

            if (weight == -1) {
                ta = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.textStyle});
                int textStyle = ta.getInt(0, 0);
                ta.recycle();

                if ((textStyle & Typeface.BOLD) == Typeface.BOLD) {
                    weight = 500;
                }
            }
        }

        Typeface font = FontLoader.loadGeorgiaBoldItalic(context, weight == -1 ? 400 : weight);
        setTypeface(font);
        // Drops the font's extra top and bottom padding, so the line box follows the font's ascent
        // and descent.
        setIncludeFontPadding(false);
    }
}
