/*
 * Paints spanned text with a vertical gradient built once in the constructor. The colors spread
 * evenly from y 0 to height, the edge colors clamp beyond that range, and updateDrawState installs
 * this shader.
 */
package com.valsanix.feature.widget;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * 渐变文字Span
 */
public class GradientTextSpan extends CharacterStyle implements UpdateAppearance {
    public final LinearGradient gradient;

    public GradientTextSpan(int height, int[] colors) {
        this.gradient = new LinearGradient(0f, 0f, 0f, height, colors, null, Shader.TileMode.CLAMP);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setShader(gradient);
    }
}
