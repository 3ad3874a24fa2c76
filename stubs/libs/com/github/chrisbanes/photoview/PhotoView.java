// Stand-in for PhotoView (com.github.chrisbanes.photoview), written from the project's callers: an
// ImageView that shows its image fitted to the centre and zooms it between a minimum (1), medium
// (1.75) and maximum (3) scale around a focal point, with or without a short animation.
package com.github.chrisbanes.photoview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * There is no touch handling: the pinch, double-tap and drag zoom of PhotoView are absent, so the
 * image changes only through setScale.
 */
public class PhotoView extends ImageView {
    /**
     * The three scales are fixed here. PhotoView also lets callers change them through
     * setMinimumScale, setMediumScale and setMaximumScale.
     */
    private static final float MINIMUM_SCALE = 1.0f;
    private static final float MEDIUM_SCALE = 1.75f;
    private static final float MAXIMUM_SCALE = 3.0f;

    private Matrix baseMatrix;          // fits the drawable to the view, centred
    private Matrix zoomMatrix;          // the zoom on top of it
    private float scale = MINIMUM_SCALE;
    private ValueAnimator animator;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        baseMatrix = new Matrix();
        zoomMatrix = new Matrix();
        setScaleType(ScaleType.MATRIX);
        updateBaseMatrix();
    }

    public float getScale() {
        return scale;
    }

    public float getMinimumScale() {
        return MINIMUM_SCALE;
    }

    public float getMediumScale() {
        return MEDIUM_SCALE;
    }

    public float getMaximumScale() {
        return MAXIMUM_SCALE;
    }

    public void setScale(float target, float focalX, float focalY, boolean animate) {
        if (target < MINIMUM_SCALE || target > MAXIMUM_SCALE) {
            throw new IllegalArgumentException("Scale must be within the minimum and maximum scale");
        }
        if (animator != null) animator.cancel();
        if (!animate) {
            zoomTo(target, focalX, focalY);
            return;
        }
        animator = ValueAnimator.ofFloat(scale, target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> zoomTo((float) a.getAnimatedValue(), focalX, focalY));
        animator.start();
    }

    private void zoomTo(float target, float focalX, float focalY) {
        if (target <= MINIMUM_SCALE) {
            zoomMatrix.reset();     // back to the fitted image, whatever the focal points were
        } else {
            zoomMatrix.postScale(target / scale, target / scale, focalX, focalY);
        }
        scale = target;
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    private void updateBaseMatrix() {
        if (baseMatrix == null) return;     // called by ImageView's constructor before the fields exist
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && width > 0 && height > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(zoomMatrix);
        setImageMatrix(matrix);
    }
}
