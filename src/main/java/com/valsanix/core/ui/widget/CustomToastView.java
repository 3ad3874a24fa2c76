/*
 * A text view styled once, in its constructor, as a floating message bubble, with its sizes scaled
 * from dp to pixels by the screen density.
 */
package com.valsanix.core.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A toast-like bubble placed in the view tree: white text on a rounded, translucent dark
 * background.
 */
public class CustomToastView extends AppCompatTextView {

    public CustomToastView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // The int casts truncate toward zero: at density 1.33 the padding is 21 by 10 px, while
        // the float corner radius stays 10.64.
        int padH = (int) (16 * density);
        int padV = (int) (8 * density);
        setPadding(padH, padV, padH, padV);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        GradientDrawable background = new GradientDrawable();
        // An ARGB colour with alpha 0xCC (204 of 255), so the black is about 80 % opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        setBackground(background);
    }
}
