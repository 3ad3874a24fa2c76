/*
 * EditText in which each constructor sets the typeface from FontLoader.loadSourceHanSerifBold
 * after the superclass has read the attributes, so that typeface replaces any font given in XML or
 * a style.
 */
package com.valsanix.lib_common_ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import app.font.FontLoader;

public class SourceSerifBoldEditText700 extends AppCompatEditText {
    public SourceSerifBoldEditText700(Context context) {
        super(context);
        applyFont(context);
    }

    public SourceSerifBoldEditText700(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public SourceSerifBoldEditText700(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    private void applyFont(Context context) {
        Typeface typeface = FontLoader.loadSourceHanSerifBold(context);
        setTypeface(typeface);
        // Turning font padding off removes the extra space above and below the text, so line
        // height follows ascent and descent.
        setIncludeFontPadding(false);
    }
}
