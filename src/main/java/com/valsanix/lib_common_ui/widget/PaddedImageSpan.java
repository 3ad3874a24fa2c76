/*
 * Image span that reserves extra horizontal space on each side of its drawable and centres the
 * drawable on the line's glyph box instead of resting it on the baseline. getSize widens the span
 * by both paddings, and draw shifts the drawable right by leftPadding. The Bitmap constructor
 * leaves both paddings at zero.
 */
package com.valsanix.lib_common_ui.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PaddedImageSpan extends ImageSpan {
    public int leftPadding;
    public int rightPadding;

    public PaddedImageSpan(Drawable drawable) {
        this(drawable, 0, 0);
    }

    public PaddedImageSpan(Drawable drawable, int left, int right) {
        super(drawable);
        this.leftPadding = left;
        this.rightPadding = right;
    }

    public PaddedImageSpan(Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Takes the midpoint of ascent and descent, then subtracts half the drawable's height.
        // With y 100, ascent -40 and descent 10 the midpoint is 85, and a drawable bottom of 30
        // gives 70, so the drawable spans 70 to 100.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x + leftPadding, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        return this.leftPadding + super.getSize(paint, text, start, end, fm) + this.rightPadding;
    }
}
