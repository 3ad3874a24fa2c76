/*
 * Draws a translucent white circle of 20dp radius in a fixed 40dp square and plays it as a tap
 * ripple. showAt centers the view on a point, resets it to 80% scale and full opacity, makes it
 * visible and starts the animator built in the constructor. Each animation frame grows the view
 * toward full size while fading it out, and the end listener hides it again with GONE.
 */
package com.valsanix.core.ui.baseview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class ClickEffectView extends View {
    /**
     * Created once in initAnimator and reused by every showAt call; it runs from 0 to 1 over 300
     * ms with a decelerating curve.
     */
    public ValueAnimator animator;
    public float downX;
    public float downY;

    public ClickEffectView(Context context) {
        super(context);
        initAnimator();
    }

    /**
     * 将 dp 转换为 px
     */
    public final int dpToPx(Context context, float dp) {
        Resources r = context.getResources();
        // The int cast truncates toward zero, e.g. 20dp at a density of 2.625 gives 52.5, stored
        // as 52 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    public final void initAnimator() {
        // Starts fully transparent so nothing is visible until showAt sets alpha back to 1.
        setAlpha(0);
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(this::updateScaleAndAlpha);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(View.GONE);
            }
        });
    }

    public final void updateScaleAndAlpha(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        // Scale maps the animated value 0..1 onto 0.8..1.0 while alpha falls from 1 to 0; at value
        // 0.5 the scale is 0.9 and alpha is 0.5.
        setScaleX(0.8f + 0.2f * value);
        setScaleY(0.8f + 0.2f * value);
        setAlpha(1 - value);
    }

    public void showAt(float x, float y) {
        // Centering uses the current width and height, so it lands on the point only after the
        // view has been measured and laid out; integer division rounds odd sizes down.
        setX(x - getWidth() / 2);
        setY(y - getHeight() / 2);
        setAlpha(1);
        setScaleX(0.8f);
        setScaleY(0.8f);
        setVisibility(View.VISIBLE);
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAlpha(100);  // 调整透明度
        int radius = dpToPx(getContext(), 20);  // 半径 20dp
        // A 20dp radius gives a 40dp diameter, matching the size reported by onMeasure, so the
        // circle fills the square.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Set the dimensions of the view to 40dp
        int sizeInDp = 40;
        // The parent's measure specs are ignored; the view always reports a 40dp by 40dp size.
        int sizeInPx = dpToPx(getContext(), sizeInDp);
        setMeasuredDimension(sizeInPx, sizeInPx);
    }
}
