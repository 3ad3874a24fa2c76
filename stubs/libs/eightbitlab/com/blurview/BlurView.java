// Stand-in for BlurView (eightbitlab.com.blurview), written from the project's callers: a FrameLayout
// whose setup chain (setupWith -> setFrameClearDrawable -> setBlurRadius) returns the view itself so
// the chain goes on. It does not sample or blur the root view: behind its children it draws a frosted
// veil, a copy of the frame-clear drawable (or white) at an opacity that grows with the blur radius.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class BlurView extends FrameLayout {
    private static final float MAX_RADIUS = 25f;
    private float blurRadius = 16f;
    private Drawable frameClearDrawable;
    private boolean setUp;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts the veil; the root the blur would sample is not read by this stand-in. */
    public BlurView setupWith(ViewGroup rootView) {
        setUp = true;
        invalidate();
        return this;
    }

    /** The window background is shared, so a copy of it is drawn. */
    public BlurView setFrameClearDrawable(@Nullable Drawable drawable) {
        Drawable.ConstantState state = drawable == null ? null : drawable.getConstantState();
        frameClearDrawable = state == null ? null : state.newDrawable().mutate();
        invalidate();
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        blurRadius = radius;
        invalidate();
        return this;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (setUp && getWidth() > 0 && getHeight() > 0) {
            int alpha = (int) (0x99 * Math.max(0f, Math.min(blurRadius, MAX_RADIUS)) / MAX_RADIUS);
            if (frameClearDrawable != null) {
                frameClearDrawable.setBounds(0, 0, getWidth(), getHeight());
                frameClearDrawable.setAlpha(alpha);
                frameClearDrawable.draw(canvas);
            } else {
                canvas.drawColor(Color.argb(alpha, 255, 255, 255));
            }
        }
        super.dispatchDraw(canvas);
    }
}
