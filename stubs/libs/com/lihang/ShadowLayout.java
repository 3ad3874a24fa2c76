// Stand-in for ShadowLayout (com.lihang), written from the project's callers: a FrameLayout that draws
// a soft shadow around its bounds, inside them, behind its children; setShadowColor changes the
// shadow colour (transparent hides it).
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float shadowRadius;
    private int shadowColor = 0x2a000000;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The XML attributes are ignored, so the shadow is always 5 dp wide with 5 dp corners.
        // ShadowLayout reads its shadow size, corners and offsets from its attributes.
        shadowRadius = 5 * getResources().getDisplayMetrics().density;
        shadowPaint.setStyle(Paint.Style.FILL);
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if ((shadowColor >>> 24) != 0 && getWidth() > 2 * shadowRadius && getHeight() > 2 * shadowRadius) {
            // Rings of the shadow colour, fading outwards from an inset rounded rectangle.
            int rings = (int) shadowRadius;
            for (int i = rings; i > 0; i--) {
                int alpha = (shadowColor >>> 24) * (rings - i + 1) / (rings + 1);
                shadowPaint.setColor((alpha << 24) | (shadowColor & 0xffffff));
                float inset = shadowRadius - i;
                canvas.drawRoundRect(inset, inset, getWidth() - inset, getHeight() - inset,
                        shadowRadius, shadowRadius, shadowPaint);
            }
        }
        super.dispatchDraw(canvas);
    }
}
