/*
 * Draws a filled triangle in one colour. By default the base runs along the top with the apex at
 * the bottom centre; when flipped, the apex is at the top centre and the base runs along the
 * bottom. Width and height come from the tivWidth and tivHeight attributes, default to 16 and 10
 * dp in pixels, and are copied into the layout params by onLayout. setColor redraws at once, while
 * setOrientation only changes the flag that onDraw reads.
 */
package com.valsanix.lib_common_ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.valsanix.lib_common_ui.R;

public class TriangleIndicatorView extends View {

    public int width = 16;
    public int height = 10;
    /**
     * Field initialisers run right after the View superclass constructor, so the resources are
     * already available here.
     */
    public int color = getResources().getColor(R.color.base_white);

    // 是否翻转，默认为false
    public boolean isFlipped = false;

    public TriangleIndicatorView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public TriangleIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public final int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Rounds to the nearest pixel: 16 dp at density 2.75 gives 44.0 + 0.5, so 44 pixels, and
        // 10 dp gives 27.5 + 0.5, so 28.
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TriangleIndicatorView);
        if (typedArray != null) {
            readAttributes(typedArray);
            typedArray.recycle();
        }
    }

    public final void readAttributes(TypedArray typedArray) {
        // Both fields hold dp before this call and pixels after it, so this must run only once per
        // view.
        width = typedArray.getDimensionPixelSize(R.styleable.TriangleIndicatorView_tivWidth, dpToPx(getContext(), width));
        height = typedArray.getDimensionPixelSize(R.styleable.TriangleIndicatorView_tivHeight, dpToPx(getContext(), height));
    }

    public int getRealHeight() {
        return height;
    }

    public int getRealWidth() {
        return width;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(color);
        Path path = new Path();

        if (isFlipped) {
            // 翻转后的三角形点坐标（倒置）
            path.moveTo(width / 2, 0);         // 顶点
            path.lineTo(0, height);            // 左下
            path.lineTo(width, height);        // 右下
        } else {
            // 默认三角形点坐标
            path.moveTo(0, 0);                 // 左上
            path.lineTo(width, 0);             // 右上
            path.lineTo(width / 2, height);    // 底部中点
        }

        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The sizes are written into the layout params after layout and no new layout is
        // requested, so they take effect on the next layout pass.
        getLayoutParams().height = height;
        getLayoutParams().width = width;
    }

    // 修改颜色
    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    // 设置是否翻转
    public void setOrientation(boolean isDown) {
        // onDraw reads this flag, but this setter does not request a redraw itself.
        this.isFlipped = isDown;
    }
}
