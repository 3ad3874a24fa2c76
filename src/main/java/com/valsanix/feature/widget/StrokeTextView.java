/*
 * Draws text with an outline by painting the laid-out text twice. First the layout's own paint is
 * switched to STROKE with strokeColor and strokeWidth, and the outline is drawn. Then the color,
 * style and width are reset, and TextView draws the normal fill on top. The outline color and
 * width come from the strokeTextColor and strokeTextWidth attributes, with defaults of black and
 * 4.
 */
package com.valsanix.feature.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.valsanix.feature.R;

public class StrokeTextView extends androidx.appcompat.widget.AppCompatTextView {

    /**
     * The order matters: index 0 is read as the color and index 1 as the width in the constructor.
     */
    public static final int[] styleAttrs = {
            R.attr.strokeTextColor,
            R.attr.strokeTextWidth,
    };

    @ColorInt
    public int strokeColor = Color.BLACK;
    public int strokeWidth = 4;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, @Nullable AttributeSet attrs) {
        // Passes the platform textViewStyle so the theme's usual text styling still applies.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StrokeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, 0);
        this.strokeColor = typedArray.getColor(0, Color.BLACK);
        // Read as a plain integer and later given to Paint as a width in pixels.
        this.strokeWidth = typedArray.getInt(1, 4);
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        {
            // The layout's paint is shared with the normal text drawing, so every change below
            // must be undone before super.onDraw.
            TextPaint textPaint = getLayout().getPaint();
            int color = textPaint.getColor();
            Paint.Style style = textPaint.getStyle();

            textPaint.setColor(this.strokeColor);
            textPaint.setStrokeWidth(this.strokeWidth);
            textPaint.setStyle(Paint.Style.STROKE); // 使用描边
            getLayout().draw(canvas);

            textPaint.setColor(color);
            // Width goes back to 0 while color and style get their saved values, so the fill pass
            // draws ordinary text.
            textPaint.setStrokeWidth(0);
            textPaint.setStyle(style);
        }

        // The fill covers the inner half of the centred stroke, so about strokeWidth/2 of outline
        // shows outside each glyph.
        super.onDraw(canvas);
    }

    public void setStrokeColor(@ColorInt int color) {
        this.strokeColor = color;
        // A redraw is enough, because the stroke does not change the measured size.
        invalidate();
    }

    public void setStrokeWidth(int width) {
        this.strokeWidth = width;
        invalidate();
    }
}
