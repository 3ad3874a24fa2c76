/*
 * Draws an image span centred vertically in its line instead of sitting on the baseline, and sizes
 * the line so the image fits around the font's centre.
 */
package app.dialog2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class VerticalImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = drawable ?: return
        canvas.save()
        // Centres the drawable in the line box; with top 0, bottom 60 and a 40-pixel image, it is
        // shifted down 10.
        val transY: Int = (bottom - top - drawable.bounds.height()) / 2 + top
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val drawable = drawable ?: return super.getSize(paint, text, start, end, fm)
        if (fm != null) {
            val fmPaint: Paint.FontMetricsInt = paint.fontMetricsInt
            val fontHeight: Int = fmPaint.bottom - fmPaint.top
            val drHeight: Int = drawable.bounds.height()
            // Aligns the image's middle with the font box's; with font top -40, bottom 10 and
            // image height 30, top becomes -30 and bottom 0.
            val top: Int = fmPaint.top + (fontHeight - drHeight) / 2
            val bottom: Int = top + drHeight
            fm.ascent = top
            fm.top = top
            fm.descent = bottom
            fm.bottom = bottom
        }
        return drawable.bounds.width()
    }
}
