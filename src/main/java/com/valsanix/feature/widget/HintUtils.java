/*
 * Static helpers that rewrite an EditText's hint: one shortens it to fit a pixel width, one wraps
 * it in a dp-sized span, and one also sets the line height.
 */
package com.valsanix.feature.widget;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.widget.EditText;

public class HintUtils {

    /**
     * 如果提示文字宽度超过 maxWidth 像素，则截断并加 "..."
     * @param editText 目标 EditText
     * @param maxWidthPx 允许的最大像素宽度（例如屏幕宽度 - padding）
     */
    public static void ellipsizeHint(EditText editText, float maxWidthPx) {
        CharSequence hintCs = editText.getHint();
        if (hintCs == null) return;
        String hintText = hintCs.toString();
        Paint paint = editText.getPaint();
        // Width is measured with the EditText's own paint, so it ignores any size span set by
        // setHintTextSize, and toString drops such spans from the rewritten hint.
        float textWidth = paint.measureText(hintText);
        if (textWidth > maxWidthPx) {
            float ellipsisWidth = paint.measureText("...");
            String truncated = hintText;
            // 逐个字符缩短，直到宽度满足
            while (paint.measureText(truncated) + ellipsisWidth > maxWidthPx && truncated.length() > 0) {
                // Drops one trailing character per pass. With a 300px hint, a 20px ellipsis and a
                // 200px limit, cutting goes on until the rest measures at most 180px; if nothing
                // fits, the hint becomes just the ellipsis.
                truncated = truncated.substring(0, truncated.length() - 1);
            }
            editText.setHint(truncated + "...");
        }
    }

    // 仅设置 hint 字体大小（单位 dp）
    public static void setHintTextSize(EditText editText, int hintSizeDp) {
        CharSequence hint = editText.getHint();
        if (hint == null || hint.length() == 0) return;
        String hintStr = hint.toString();
        SpannableString spannable = new SpannableString(hintStr);
        // true marks the size as dp, and the span covers the whole hint.
        spannable.setSpan(new AbsoluteSizeSpan(hintSizeDp, true), 0, hintStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(spannable);
    }

    // 同时设置 hint 字体大小（单位 dp）与行高（单位 sp，Android 9+）
    public static void setHintSizeAndLineHeight(EditText editText, int hintSizeDp, int lineHeightSp) {
        // set hint font size
        setHintTextSize(editText, hintSizeDp);
        // set line height
        float lineHeightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                lineHeightSp, editText.getContext().getResources().getDisplayMetrics());
        // sp is converted with the display metrics, so 20sp at a scaled density of 3 gives 60px.
        editText.setLineHeight(Math.round(lineHeightPx));
    }
}
