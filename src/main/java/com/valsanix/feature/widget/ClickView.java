/*
 * Follows the same touch-and-animate flow as CircleView, but the picture comes from the
 * frame_click_anim layer drawable instead of a bitmap resource. Each ACTION_DOWN stores the point
 * and starts a 500 ms ValueAnimator, and every update invalidates the view. While animating is
 * true, onDraw renders the drawable at its intrinsic size into an offscreen bitmap, scales that by
 * 1.5 and draws it centered on the point. The end listener clears animating and invalidates, so
 * the following draw clears to transparent.
 */
package com.valsanix.feature.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.valsanix.feature.R;

public class ClickView extends View {
    public Paint paint;
    public float centerX, centerY;
    public int maxRadius;
    public boolean animating = false;
    public float animatedRadius = 0f;
    public long duration = 500; // 动画持续时间（毫秒）
    /**
     * The cast in initPaint requires the resource to inflate to a LayerDrawable; any other
     * drawable type throws ClassCastException.
     */
    public LayerDrawable frameDrawable = null;

    public ClickView(Context context) {
        super(context);
        initPaint();
    }

    public ClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ClickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Sets the flag only; no animator starts and no redraw is requested.
     */
    public static void setAnimating(ClickView view, boolean animating) {
        view.animating = animating;
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(android.graphics.Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // 最大半径为屏幕宽度的八分之一
        maxRadius = getResources().getDisplayMetrics().widthPixels / 8;
        // Loaded once per view and reused by every frame in onDraw, which only resets its bounds
        // before drawing it.
        frameDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.frame_click_anim);

    }


    public final void updateRadius(ValueAnimator animation) {
        animatedRadius = (float) animation.getAnimatedValue();
        invalidate(); // 请求重绘
    }

    /**
     * A new animator is started on each call and earlier ones keep running; the first to end sets
     * animating to false.
     */
    public final void startAnimation() {
        animating = true;
        ValueAnimator animator = ValueAnimator.ofFloat(0, maxRadius);
        animator.setDuration(duration);
        animator.addUpdateListener(this::updateRadius);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                animating = false;
                invalidate(); // 可能需要再次请求重绘以清除动画状态
            }
        });
        animator.start();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animating) {
            // Intrinsic sizes are -1 when the drawable has no fixed size, and createBitmap throws
            // for a size of zero or less, so the resource needs a declared width and height.
            int widthframe = (int) frameDrawable.getIntrinsicWidth();
            int heightframe = (int) frameDrawable.getIntrinsicHeight();
            // A fresh offscreen bitmap each frame; the drawable is painted into it through
            // frameCanvas so it can then be scaled like any bitmap.
            Bitmap bitmap = Bitmap.createBitmap(widthframe, heightframe, Bitmap.Config.ARGB_8888);
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas frameCanvas = new Canvas(bitmap);
            // A drawable paints only within its bounds, so they are set before draw; matching the
            // intrinsic size keeps it from being stretched.
            frameDrawable.setBounds(0, 0, widthframe, heightframe);
            frameDrawable.draw(frameCanvas);


            // With a 120×120 drawable the scaled bitmap is 180×180, and its top-left is placed at
            // (centerX − 90, centerY − 90).
            Matrix matrix = new Matrix();
            // 放大1.5倍
            matrix.postScale(1.5f, 1.5f);
            // 创建放大后的图片
            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // 以触摸点为中心绘制放大后的图片

            canvas.drawBitmap(scaledBitmap, centerX - bitmap.getWidth() * 1.5f/ 2, centerY - bitmap.getHeight() * 1.5f / 2, null);

        } else {
            // 清屏
            canvas.drawColor(android.graphics.Color.TRANSPARENT);
        }


    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 设置圆心至视图中心
        centerX = w / 2f;
        centerY = h / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 如果是按下事件，开始动画
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            centerX = event.getX();
            centerY = event.getY();
            startAnimation();
        }
        return super.onTouchEvent(event);
    }
}
