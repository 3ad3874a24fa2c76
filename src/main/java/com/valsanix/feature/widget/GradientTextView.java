/*
 * Draws its text with an optional outline and an optional linear-gradient fill. onDraw may call
 * the parent's onDraw twice: first, when strokeWidth is positive and strokeColor is not
 * transparent, with the shared text paint set up as a solid stroke; then with the fill shader.
 * Each setter stores its value and invalidates, so the next draw applies it.
 */
package com.valsanix.feature.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.font.FontLoader;

public class GradientTextView extends AppCompatTextView {
    public int[] gradientColors;
    public
    @ColorInt
    int strokeColor = Color.TRANSPARENT;
    public int strokeWidth = 0;


    public GradientTextView(Context context) {
        this(context, null);
    }

    public GradientTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public GradientTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onDraw(Canvas canvas) {
        // The stroke pass runs first, so the fill drawn afterwards covers the inner half of the
        // outline.
        if (strokeWidth>0&&strokeColor != Color.TRANSPARENT) {
            Paint paint = getPaint();
            int saveColor = paint.getColor();
            Paint.Style style = paint.getStyle();
            paint.setColor(strokeColor);
            // A gradient from strokeColor to itself acts as a solid colour; a shader overrides the
            // paint colour, so setting one keeps a gradient left from the previous fill pass from
            // colouring the stroke.
            paint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), strokeColor, strokeColor, Shader.TileMode.CLAMP));
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            super.onDraw(canvas);
            // Colour, width and style are put back; the shader is replaced by the branch below
            // before the fill pass.
            paint.setColor(saveColor);
            paint.setStrokeWidth(0);
            paint.setStyle(style);
        }


        // A gradient needs at least two colours, so null or a single colour clears the shader and
        // the plain text colour is used; the gradient runs diagonally from the view's top-left
        // corner to its bottom-right.
        if (gradientColors != null && gradientColors.length > 1) {
            Shader shader = new LinearGradient(0, 0, getWidth(), getHeight(), gradientColors, null, Shader.TileMode.CLAMP);
            getPaint().setShader(shader);
        }else {
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
    }


    public void setGradientColors(int[] colors) {
        gradientColors = colors;
        invalidate();
    }

    public void setStrokeColor(@ColorInt int color) {
        strokeColor = color;
        invalidate();
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        invalidate();
    }

    /**
     * Also turns off font padding, so the loaded face is laid out without the extra space above
     * and below the text.
     */
    public void setTypeFaceBySourceHanSans(Context context) {
        setTypeface(FontLoader.loadSourceHanSansRegular(context));
        setIncludeFontPadding(false);
    }
}
