/*
 * An AppCompatImageView subclass whose constructors pass straight through and whose onDraw only
 * calls the parent, so it draws exactly as the base class does.
 */
package com.valsanix.feature.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class HalfAlphaImageView extends AppCompatImageView {
    public HalfAlphaImageView(Context context) {
        super(context);
    }

    public HalfAlphaImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HalfAlphaImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
