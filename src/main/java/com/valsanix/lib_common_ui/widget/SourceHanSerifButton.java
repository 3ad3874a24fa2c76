/*
 * A Button that, on construction, loads Source Han Serif from FontLoader at a weight resolved from
 * its XML attributes, and disables the extra font padding. The weight attribute is read through
 * the SourceHanSerifButton styleable.
 */
package com.valsanix.lib_common_ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.valsanix.lib_common_ui.R;

import app.font.FontLoader;

public class SourceHanSerifButton extends Button {
    public SourceHanSerifButton(Context context) {
        super(context);
        initFont(context, null);
    }

    public SourceHanSerifButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initFont(context, attrs);
    }

    public SourceHanSerifButton(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFont(context, attrs);
    }

    /**
     * Resolves the weight: shs_fontWeight wins when set; otherwise android:textStyle with the bold
     * bit gives 500; otherwise 400. Example: textStyle bold|italic is 3, which includes BOLD, so
     * the weight is 500.
     */
    public final void initFont(Context context, @Nullable AttributeSet attrs) {
        int weight = -1;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SourceHanSerifButton);
            weight = ta.getInt(R.styleable.SourceHanSerifButton_shs_fontWeight, -1);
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

        Typeface font = FontLoader.loadSourceHanSerif(context, weight == -1 ? 400 : weight);
        // A null result from FontLoader leaves the typeface from the base constructor unchanged.
        if (font != null) {
            setTypeface(font);
        }
        setIncludeFontPadding(false);
    }
}
