/*
 * Draws the view's text itself in two passes, first a translucent outline and then a fill in the
 * current text colour, as a single line centred both ways. onDraw does not call the superclass, so
 * TextView's own text layout, gravity and line wrapping are not painted. The public stroke fields
 * are read on every draw, so a change to them shows after the next invalidate.
 */
package com.valsanix.lib_common_ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.valsanix.lib_utils.util.HiDisplayUtil;

/**
 * 描边的textView
 */
public class StrokeTextView extends AppCompatTextView {


    //描边宽度
    public int strokeWidth = HiDisplayUtil.dp2px(2.5f);
    //描边颜色
    public int strokeColor = Color.BLACK;
    //描边透明度
    public int strokeAlpha = 204;


    /**
     * Both paints are fully reconfigured in onDraw, so their state between draws does not matter.
     */
    public Paint mStrokePaint;

    public Paint mFillPaint;

    public StrokeTextView(Context context) {
        super(context);
        initPaints();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        mStrokePaint = new Paint();
        mFillPaint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Only the plain characters are drawn; toString drops any spans.
        String text = getText().toString();

        // 设置边框paint参数
        mStrokePaint.setAntiAlias(true); // 抗锯齿
        mStrokePaint.setStyle(Paint.Style.STROKE); // 绘制边框
        mStrokePaint.setStrokeWidth(strokeWidth); // 边框宽度
        mStrokePaint.setColor(strokeColor); // 边框颜色
        // setColor also sets alpha from the colour, so the alpha has to be applied after it; 204
        // of 255 is 80 percent opacity.
        mStrokePaint.setAlpha(strokeAlpha);// 边框透明度
        mStrokePaint.setTextSize(getTextSize()); // 设置文字大小
        mStrokePaint.setTypeface(getTypeface()); // 字体

        // 设置内部填充paint参数
        mFillPaint.setAntiAlias(true);
        mFillPaint.setStyle(Paint.Style.FILL); // 填充样式
        mFillPaint.setColor(getCurrentTextColor()); // 文字颜色
        mFillPaint.setTextSize(getTextSize()); // 字体大小
        mFillPaint.setTypeface(getTypeface()); // 字体

        // 测量文字位置
        float textWidth = mStrokePaint.measureText(text);
        // Centred using the outline paint's measurement. Both paints share size and typeface, so
        // the fill lands on the same glyphs. Text wider than the view gives a negative x and is
        // cut off on both sides.
        float x = (getWidth() - textWidth) / 2; // 居中
        // This is the baseline, offset so that the middle of the glyphs' ascent and descent
        // sits at the view's vertical center.
        float y = getHeight() / 2f - (mStrokePaint.descent() + mStrokePaint.ascent()) / 2; // 垂直居中偏移

        // 先绘制边框
        canvas.drawText(text, x, y, mStrokePaint);

        // 再绘制内部填充文字
        canvas.drawText(text, x, y, mFillPaint);
    }

}
