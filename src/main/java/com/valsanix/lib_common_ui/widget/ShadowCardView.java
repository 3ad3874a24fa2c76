/*
 * Draws a filled rounded rectangle or circle behind the children of a FrameLayout, optionally with
 * a drop shadow and a blur mask. Construction runs initAttributes, which copies the XML attributes
 * into the public fields through readAttributes and sets the padding from the shadow widths, so
 * the children sit inside the drawn shape. On each dispatchDraw, createPaint builds a new Paint
 * from the current field values, and the shape is drawn inset by the same widths before the
 * children. The setters only store values: padding changes only when applyPadding is called, and
 * the shape uses the new values on the next dispatchDraw.
 */
package com.valsanix.lib_common_ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsanix.lib_common_ui.R;

/**
 * 盒子阴影
 **/
public class ShadowCardView extends FrameLayout {
    /**
     * Fill color of the shape when isShowMask is false; readAttributes defaults it to opaque
     * black.
     */
    public int shadowCardColor;
    public int shadowColor;
    /**
     * When nonzero, this single width replaces all four per-side widths, both for the padding and
     * for insetting the drawn shape.
     */
    public int shadowWidth;
    public int shadowWidthLeft;
    public int shadowWidthTop;
    public int shadowWidthRight;
    public int shadowWidthBottom;
    public int shadowOffsetX;
    public int shadowOffsetY;
    /**
     * Corner radius in pixels for the rounded rectangle; it is not used when isCircle is true.
     */
    public int shadowRadius;
    /**
     * Passed as the blur radius of the paint's shadow layer. A radius of 0, the default, removes
     * the shadow layer, so no shadow appears even though isShowShadow defaults to true.
     */
    public int shadowAmbiguity;
    public boolean isShowShadow;
    public boolean isCircle;
    /**
     * Replaces shadowCardColor as the fill color whenever isShowMask is true.
     */
    public int maskColor;
    public int maskRadius;
    public int maskStyle;
    public boolean isShowMask;

    public ShadowCardView(@NonNull Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ShadowCardView(@NonNull Context context, @Nullable AttributeSet attr) {
        super(context, attr);
        initAttributes(context, attr);
    }

    public ShadowCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Maps 0 to INNER, 1 to SOLID, 2 to NORMAL and 3 to OUTER; any other value, for example 7 or
     * -1, falls back to SOLID.
     */
    public final BlurMaskFilter.Blur toBlur(int maskStyle) {  //转换MaskFilter模糊样式
        if(maskStyle == 0) {
            return BlurMaskFilter.Blur.INNER;
        } else if(maskStyle == 1) {
            return BlurMaskFilter.Blur.SOLID;
        } else if(maskStyle == 2) {
            return BlurMaskFilter.Blur.NORMAL;
        } else if(maskStyle == 3) {
            return BlurMaskFilter.Blur.OUTER;
        } else {
            return BlurMaskFilter.Blur.SOLID;
        }
    }

    /**
     * 处理自定义属性
     **/
    public final void initAttributes(Context context, AttributeSet attributeSet) {
        // The one-argument constructor passes a null set here, and readAttributes then uses its
        // own default for each attribute that has no value.
        TypedArray tArray = context.obtainStyledAttributes(attributeSet, R.styleable.ShadowCardView);
        if (tArray != null) {
            readAttributes(tArray);
            // Recycled only after every value has been copied into fields, because the array must
            // not be read once it is recycled.
            tArray.recycle();
        }
        // Example: shadowWidth 8 with shadowWidthLeft 20 gives padding 8 on every side; with
        // shadowWidth 0 the four per-side values are used as given.
        if (shadowWidth == 0) {
            setPadding(shadowWidthLeft, shadowWidthTop, shadowWidthRight, shadowWidthBottom);
        } else {
            setPadding(shadowWidth, shadowWidth, shadowWidth, shadowWidth);
        }
        //关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * 创建Paint
     **/
    public final Paint createPaint() {
        // Chooses among four cases from isShowShadow and isShowMask: shadow plus mask, shadow
        // only, mask only, or a plain fill. The mask cases fill with maskColor and the others with
        // shadowCardColor.
        Paint paint = new Paint();
        if (isShowShadow) { //阴影
            if (isShowMask) {  // 阴影 & 模糊
                paint.setColor(maskColor);        //设置背景色
                paint.setAntiAlias(true);     //设置抗锯齿
                // The shadow is shifted by shadowOffsetX and shadowOffsetY pixels, and
                // shadowAmbiguity sets how far it is blurred.
                paint.setShadowLayer(
                        shadowAmbiguity, shadowOffsetX, shadowOffsetY, shadowColor);  //设置阴影
                paint.setMaskFilter(new BlurMaskFilter(maskRadius, toBlur(maskStyle)));  //设置模糊
            } else {   // 阴影 & 非模糊
                paint.setColor(shadowCardColor);        //设置画笔颜色
                paint.setStyle(Paint.Style.FILL);   //设置填充样式
                paint.setAntiAlias(true);     //抗锯齿
                paint.setShadowLayer(
                        shadowAmbiguity, shadowOffsetX, shadowOffsetY, shadowColor);  //设置阴影
            }
        } else {  //无阴影
            // This case sets neither anti-aliasing nor a style, so the Paint keeps its default
            // fill style.
            if (isShowMask) {   // 无阴影 & 模糊
                paint.setColor(maskColor);  //设置画笔颜色
                paint.setMaskFilter(new BlurMaskFilter(maskRadius, toBlur(maskStyle)));  //设置模糊
            } else {   // 无阴影 & 非模糊
                paint.setColor(shadowCardColor);    //设置画笔颜色
                paint.setStyle(Paint.Style.FILL);   //设置填充样式
                paint.setAntiAlias(true);     //设置抗锯齿
            }
        }
        return paint;
    }

    /**
     * 读取属性,初始化成员
     **/
    public final void readAttributes(TypedArray tArray) {
        // Sizes read as dimensions are converted to whole pixels, while shadowAmbiguity and
        // maskStyle are read as plain integers with no density scaling.
        shadowCardColor = tArray.getColor(R.styleable.ShadowCardView_scvShadowCardColor, 0xff000000);
        shadowColor = tArray.getColor(R.styleable.ShadowCardView_scvShadowColor, Color.parseColor("#1A000000"));
        shadowWidth = tArray.getDimensionPixelSize(R.styleable.ShadowCardView_scvShadowWidth, 0);
        shadowWidthLeft = tArray.getDimensionPixelSize(R.styleable.ShadowCardView_scvShadowWidthLeft, 0);
        shadowWidthTop = tArray.getDimensionPixelSize(R.styleable.ShadowCardView_scvShadowWidthTop, 0);
        shadowWidthRight = tArray.getDimensionPixelSize(R.styleable.ShadowCardView_scvShadowWidthRight, 0);
        shadowWidthBottom = tArray.getDimensionPixelSize(R.styleable.ShadowCardView_scvShadowWidthBottom, 0);
        shadowOffsetX = tArray.getDimensionPixelSize(R.styleable.ShadowCardView_scvShadowOffsetX, 0);
        shadowOffsetY = tArray.getDimensionPixelSize(R.styleable.ShadowCardView_scvShadowOffsetY, 0);
        shadowRadius = tArray.getDimensionPixelSize(R.styleable.ShadowCardView_scvShadowRadius, 0);
        shadowAmbiguity = tArray.getInteger(R.styleable.ShadowCardView_scvShadowAmbiguity, 0);
        isShowShadow = tArray.getBoolean(R.styleable.ShadowCardView_scvIsShadow, true);
        isCircle = tArray.getBoolean(R.styleable.ShadowCardView_scvIsCircle, false);
        maskColor = tArray.getColor(R.styleable.ShadowCardView_scvMaskColor, 0xffffffff);
        maskRadius = tArray.getDimensionPixelSize(R.styleable.ShadowCardView_scvMaskRadius, 0);
        maskStyle = tArray.getInteger(R.styleable.ShadowCardView_scvMaskStyle, 0);
        isShowMask = tArray.getBoolean(R.styleable.ShadowCardView_scvIsMask, false);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        Paint paint = createPaint();

        // The rectangle uses the same widths as the padding. Example: a 200 by 100 view with
        // shadowWidth 10 gives the rectangle (10, 10, 190, 90).
        float left = shadowWidth == 0 ? shadowWidthLeft : shadowWidth;
        float top = shadowWidth == 0 ? shadowWidthTop : shadowWidth;
        float right = getWidth() - (shadowWidth == 0 ? shadowWidthRight : shadowWidth);
        float bottom = getHeight() - (shadowWidth == 0 ? shadowWidthBottom : shadowWidth);
        RectF rectF = new RectF(left, top, right, bottom);

        // For that rectangle the circle is centered at (100, 50) with radius min(180, 80) / 2 =
        // 40, so it fits the shorter side.
        if (isCircle) {
            canvas.drawCircle(
                    rectF.centerX(), rectF.centerY(), Math.min(rectF.width(), rectF.height()) / 2, paint);
        } else {
            canvas.drawRoundRect(rectF, shadowRadius, shadowRadius, paint);
        }
        canvas.save();
        // The children are drawn after the shape so they appear on top of it.
        super.dispatchDraw(canvas);
    }

    /**
     * Applies the same padding rule as initAttributes. Call it after changing a width through the
     * setters, because the setters do not touch the padding.
     */
    public void applyPadding() {
        if (shadowWidth == 0) {
            setPadding(shadowWidthLeft, shadowWidthTop, shadowWidthRight, shadowWidthBottom);
        } else {
            setPadding(shadowWidth, shadowWidth, shadowWidth, shadowWidth);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Like the other setters, this only stores the value and does not request a redraw.
     */
    public void setIsCircle(boolean isCircle) {
        this.isCircle = isCircle;
    }

    public void setIsShowMask(boolean isShowMask) {
        this.isShowMask = isShowMask;
    }

    public void setIsShowShadow(boolean isShowShadow) {
        this.isShowShadow = isShowShadow;
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    public void setMaskRadius(int maskRadius) {
        this.maskRadius = maskRadius;
    }

    /**
     * Takes one of the codes that toBlur maps; it has an effect only while isShowMask is true.
     */
    public void setMaskStyle(int maskStyle) {
        this.maskStyle = maskStyle;
    }

    public void setShadowAmbiguity(int shadowAmbiguity) {
        this.shadowAmbiguity = shadowAmbiguity;
    }

    public void setShadowCardColor(int shadowCardColor) {
        this.shadowCardColor = shadowCardColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public void setShadowOffsetX(int shadowOffsetX) {
        this.shadowOffsetX = shadowOffsetX;
    }

    public void setShadowOffsetY(int shadowOffsetY) {
        this.shadowOffsetY = shadowOffsetY;
    }

    public void setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    /**
     * A nonzero value overrides the per-side widths for the drawn shape on the next draw, but the
     * padding keeps its old values until applyPadding runs.
     */
    public void setShadowWidth(int shadowWidth) {
        this.shadowWidth = shadowWidth;
    }

    public void setShadowWidthBottom(int shadowWidthBottom) {
        this.shadowWidthBottom = shadowWidthBottom;
    }

    public void setShadowWidthLeft(int shadowWidthLeft) {
        this.shadowWidthLeft = shadowWidthLeft;
    }

    public void setShadowWidthRight(int shadowWidthRight) {
        this.shadowWidthRight = shadowWidthRight;
    }

    public void setShadowWidthTop(int shadowWidthTop) {
        this.shadowWidthTop = shadowWidthTop;
    }
}
