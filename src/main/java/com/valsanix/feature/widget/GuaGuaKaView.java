/*
 * A scratch-off view: a cover bitmap is drawn first, and a mask layer on top of it is erased along
 * the finger's path. onMeasure builds the mask as an offscreen bitmap filled from the person_hl
 * image, and onTouchEvent extends path. Each onDraw paints the cover, then the mask bitmap, then
 * strokes the whole path into the mask with a DST_OUT paint that clears pixels. Because the mask
 * is drawn before this draw's stroke is added, newly scratched areas appear on the following draw.
 */
package com.valsanix.feature.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valsanix.feature.R;

/**
 * description ： 刮刮卡
 */
public class GuaGuaKaView extends View {
    //记录最后的点的坐标
    public int lastX;
    public int lastY;
    //记录滑动路径
    public Path path = new Path();
    //用来擦除刮奖图层的画笔
    public Paint strokePaint = new Paint();
    //承载刮奖图层的Bitmap
    public Bitmap scratchBitmap;
    //绘制图片用的画笔
    public Paint bitmapPaint = new Paint();
    //绘制刮奖图层
    public Canvas scratchCanvas;
    //底层图片
    public Bitmap coverBitmap;

    public GuaGuaKaView(Context context) {
        super(context);
        initPaint();
    }

    public GuaGuaKaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }


    //执行刮卡逻辑
    public final void drawPath() {
        // Strokes the entire accumulated path every time, not just the latest segment; clearing
        // pixels that are already cleared with DST_OUT changes nothing.
        scratchCanvas.drawPath(path, strokePaint);
    }

    //初始化绘制
    public final void initPaint() {
        // Decoded once and drawn at (0, 0) with no scaling in onDraw, so parts larger than the
        // view are cut off and a smaller image leaves the rest uncovered.
        coverBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.helupre);
        //设置遮罩画笔属性

        strokePaint.setColor(Color.RED);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        //画笔样式为描边
        strokePaint.setStyle(Paint.Style.STROKE);
        // Round joins and caps keep the trail smooth; with the DST_OUT mode set below only the
        // paint's alpha counts, so the red colour never shows and each pixel under the stroke is
        // fully cleared.
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        //笔触宽度
        strokePaint.setStrokeWidth(50);
        //设置混合模式
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    //绘制底部图层
    @Override
    public void onDraw(Canvas canvas) {
        // Requires onMeasure to have run, since scratchBitmap and scratchCanvas are created there.
        super.onDraw(canvas);
        //绘制下层bitmap
        canvas.drawBitmap(coverBitmap, 0, 0, bitmapPaint);
        //绘制遮罩层
        canvas.drawBitmap(scratchBitmap, 0, 0, bitmapPaint);
        //执行手指接触后，需要刮刮的位移
        drawPath();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }


    //布局测量时创建刮奖图层
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // onMeasure may run more than once. Each run builds a fresh scratch layer and redraws the
        // mask, discarding what has been scratched. A measured width or height of 0 is raised to
        // 1, since createBitmap rejects 0.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //通过新建的bitmap，用来保存刮奖图层
        scratchBitmap = Bitmap.createBitmap(Math.max(1, getMeasuredWidth()), Math.max(1, getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        //创建一个新的画布，用来绘制在bitmap中
        scratchCanvas = new Canvas(scratchBitmap);
        //加载遮罩图片
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.person_hl);
        //将遮罩图片画到刮奖图层上
        scratchCanvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //获取触摸事件种类
        int action = event.getAction();
        // Coordinates are truncated to whole pixels, so the 3 px threshold below compares
        // integers.
        int currentX = (int) event.getX();
        int currentY = (int) event.getY();
        switch (action) {
            //重置绘制路径的起始点
            case MotionEvent.ACTION_DOWN:
                lastX = currentX;
                lastY = currentY;
                // moveTo starts a new contour, so separate touches are not joined by a line.
                path.moveTo(lastX, lastY);
                break;

            // A segment is added only when either axis moved more than 3 px since the last event:
            // (10, 10) to (12, 14) draws because 4 > 3, but (12, 13) does not. lastX and lastY
            // update either way, so a drag that moves 2 px per event adds no segment.
            case MotionEvent.ACTION_MOVE:
                //对比手指前后的位置，避免出现锯齿现象
                int distanceX = Math.abs(currentX - lastX);
                int distanceY = Math.abs(currentY - lastY);
                //大于3像素就划线
                if (distanceX > 3 || distanceY > 3) {
                    //连一段直线
                    path.lineTo(currentX, currentY);
                }
                //当前的点赋值给上一个点
                lastX = currentX;
                lastY = currentY;
                break;
        }
        //重绘，实现刮奖效果
        invalidate();
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view; actions other than DOWN and MOVE change nothing but still redraw.
        return true;
    }
}
