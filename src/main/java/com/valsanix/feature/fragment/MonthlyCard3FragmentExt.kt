/*
 * Sets a custom typeface on every match of the given substrings in a TextView. highlightText scans
 * fullText for each highlight string, puts a CustomTypefaceSpan over each match, and then assigns
 * the built text to the view. The span sets the typeface in both draw state and measure state, so
 * text is measured and drawn with the same font.
 */
package com.valsanix.feature.fragment

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.TypefaceSpan
import android.widget.TextView

object MonthlyCard3FragmentExt {

    fun TextView.highlightText(fullText: String, highlights: List<String>, highlightTypeface: Typeface) {
        val spannableBuilder = SpannableStringBuilder(fullText)

        for (text in highlights) {
            var startIndex = fullText.indexOf(text)
            while (startIndex != -1) {
                val endIndex = startIndex + text.length
                spannableBuilder.setSpan(
                    CustomTypefaceSpan(highlightTypeface),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The search resumes at the end of the match, so matches never overlap. For
                // example, "aa" in "aaaa" is spanned at 0–2 and 2–4, not also at 1–3.
                startIndex = fullText.indexOf(text, endIndex)
            }
        }

        this.text = spannableBuilder
    }

    class CustomTypefaceSpan(private val typeface: Typeface) : TypefaceSpan("") {
        override fun updateDrawState(paint: TextPaint) {
            paint.typeface = typeface
        }

        /**
         * Measuring with the same typeface keeps layout widths in line with the drawn glyphs.
         */
        override fun updateMeasureState(paint: TextPaint) {
            paint.typeface = typeface
        }
    }

}
