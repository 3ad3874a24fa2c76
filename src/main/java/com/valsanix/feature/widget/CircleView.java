/*
 * On each press, runs a 500 ms animation, and while it runs the view draws the back_accompany
 * image scaled by 1.5 and centered on the touch point. onTouchEvent records the point and calls
 * startAnimation, which sets animating and drives a ValueAnimator; each update stores the value
 * and invalidates, so onDraw repaints. The end listener clears animating and invalidates once
 * more, so the next draw takes the transparent branch. Before any touch the center is the view's
 * middle, set in onSizeChanged.
 */
package com.valsanix.feature.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.valsanix.feature.R;

public class CircleView extends View {
    public Paint paint;
    public float centerX, centerY;
    /**
     * The animator's end value, an eighth of the display width in pixels, e.g. 135 on a 1080 px
     * wide screen.
     */
    public int maxRadius;
    public boolean animating = false;
    public float animatedRadius = 0f;
    public long duration = 500; // 动画持续时间（毫秒）

    public CircleView(Context context) {
        super(context);
        initPaint();
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Changes the flag without starting an animator or invalidating, so the change shows only at
     * the next redraw.
     */
    public static void setAnimating(CircleView view, boolean animating) {
        view.animating = animating;
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(android.graphics.Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // 最大半径为屏幕宽度的八分之一
        maxRadius = getResources().getDisplayMetrics().widthPixels / 8;
    }


    public final void updateRadius(ValueAnimator animation) {
        animatedRadius = (float) animation.getAnimatedValue();
        invalidate(); // 请求重绘
    }

    /**
     * Each call creates and starts a new animator without cancelling earlier ones; with
     * overlapping taps, whichever animator ends first sets animating to false.
     */
    public final void startAnimation() {
        animating = true;
        ValueAnimator animator = ValueAnimator.ofFloat(0, maxRadius);
        animator.setDuration(duration);
        animator.addUpdateListener(animation1 -> updateRadius(animation1));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                animating = false;
                invalidate(); // 可能需要再次请求重绘以清除动画状态
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        animator.start();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // While animating, the resource is decoded, copied and scaled again on every frame.
        if (animating) {
            // 加载原始图片
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.back_accompany);
            // Copying with the mutable flag set yields an ARGB_8888 bitmap whatever config the
            // decoder produced.
            bitmap=bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Matrix matrix = new Matrix();

            // 放大1.5倍
            matrix.postScale(1.5f, 1.5f);// 创建放大后的图片
            // The scaled bitmap is 1.5 times the source, and the draw offsets subtract half of
            // that; a 200×100 source becomes 300×150 and its top-left lands at (centerX − 150,
            // centerY − 75), which centers it on the point.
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
        // Only ACTION_DOWN is acted on; the return value from super decides whether the rest of
        // the gesture is delivered here, which this view does not need.
        return super.onTouchEvent(event);
    }
}
