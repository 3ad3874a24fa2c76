/*
 * Measures strings with a TextView's Paint, so the results follow its current text size and
 * typeface.
 */
package com.valsanix.lib_utils.util;

import android.widget.TextView;

/**
 * Text measurement with a TextView's paint.
 */
public class StringUtils {

    /** Width in pixels of one CJK character in the TextView's current font and size. */
    public static float getOneChineseCharacterWidth(TextView textView) {
        return textView.getPaint().measureText("中");
    }

    /** Width in pixels of text drawn in the TextView's current font and size. */
    public static float getTextWidth(TextView textView, String text) {
        // A null text measures as zero width and never reaches measureText.
        return text == null ? 0f : textView.getPaint().measureText(text);
    }
}
