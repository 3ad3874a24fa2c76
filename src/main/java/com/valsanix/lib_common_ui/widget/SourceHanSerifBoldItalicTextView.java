/*
 * A text view that draws the Source Han Serif medium face requested as bold with synthetic bold
 * switched off, and slants its text by skewing the canvas in onDraw.
 */
package com.valsanix.lib_common_ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.font.FontLoader;

public class SourceHanSerifBoldItalicTextView extends AppCompatTextView {
    public SourceHanSerifBoldItalicTextView(Context context) {
        super(context);
        initFont(context);
    }

    public SourceHanSerifBoldItalicTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initFont(context);
    }

    public SourceHanSerifBoldItalicTextView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFont(context);
    }

    private void initFont(Context context) {
        Typeface font = FontLoader.loadSourceHanSerifMedium(context);
        // Asking for BOLD with this face can turn on synthetic bold in the paint. The
        // setFakeBoldText(false) call below must come after this line to override it.
        setTypeface(font, Typeface.BOLD);
        setIncludeFontPadding(false);
        getPaint().setFakeBoldText(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        // The skew maps x to x − 0.1·y, so lower parts of the glyphs shift left: at y = 30 a point
        // moves 3 pixels left, which gives a forward slant. The save and restore pair keeps the
        // skew from affecting later drawing on this canvas.
        canvas.skew(-0.1f, 0.0f); //x轴倾斜因子
        super.onDraw(canvas);
        canvas.restore();
    }
}
