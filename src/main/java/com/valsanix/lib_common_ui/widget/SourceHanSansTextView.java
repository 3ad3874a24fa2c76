/*
 * A text view that, on construction, loads Source Han Sans from FontLoader at a weight resolved
 * from XML, and disables the extra font padding. The weight comes from shs_fontWeight, or from the
 * bold bit of android:textStyle.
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

public class SourceHanSansTextView extends AppCompatTextView {
    public SourceHanSansTextView(Context context) {
        super(context);
        initFont(context, null);
    }

    public SourceHanSansTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initFont(context, attrs);
    }

    public SourceHanSansTextView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFont(context, attrs);
    }

    /**
     * An explicit shs_fontWeight wins; otherwise a textStyle with the bold bit gives 500;
     * otherwise, and when attrs is null, 400. Example: shs_fontWeight 700 loads weight 700 even if
     * textStyle is normal.
     */
    private void initFont(Context context, AttributeSet attrs) {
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

        // Unlike the button variants, this passes the loaded typeface to setTypeface without a
        // null check.
        Typeface font = FontLoader.loadSourceHanSans(context, weight == -1 ? 400 : weight);
        setTypeface(font);
        setIncludeFontPadding(false);
    }
}
