/*
 * Blurs bitmaps and views with RenderScript's intrinsic Gaussian blur, and renders a
 * RelativeLayout into a bitmap. blurBitmap writes the blurred pixels back into the bitmap it was
 * given and returns that same object. blurBitmapWithAlpha builds on it, so its source is
 * overwritten too, then draws the result at the given alpha into a new ARGB_8888 bitmap. blurView
 * and captureLayout first draw the view into a fresh bitmap of its current size, so the view must
 * already be laid out with a nonzero width and height.
 */
package com.valsanix.feature.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

public class BlurUtils2 {

    public static Bitmap blurBitmap(Context context, Bitmap source, float radius) {
        // 创建 RenderScript 实例
        RenderScript rs = RenderScript.create(context);

        // 创建输入分配
        Allocation input = Allocation.createFromBitmap(rs, source);

        // 创建输出分配
        Allocation output = Allocation.createTyped(rs, input.getType());

        // 创建模糊效果的 ScriptIntrinsicBlur 实例
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // Element.U8_4 means four 8-bit channels per pixel, which matches an ARGB_8888 source
        // bitmap.
        script.setInput(input);
        // ScriptIntrinsicBlur accepts a radius greater than 0 and at most 25; setRadius throws for
        // any other value.
        script.setRadius(radius);

        // 使用模糊效果处理输入分配，并将结果存储到输出分配
        script.forEach(output);

        // 将输出分配复制到原始 Bitmap
        output.copyTo(source);

        // 释放资源
        rs.destroy();

        // This is the caller's own bitmap, now holding the blurred pixels in place of the
        // originals.
        return source;
    }

    public static Bitmap blurBitmapWithAlpha(Context context, Bitmap source, float blurRadius, int alpha) {
        // 调用 blurBitmap 方法进行高斯模糊处理
        Bitmap blurredBitmap = blurBitmap(context, source, blurRadius);

        // 创建一个新的 Bitmap，用于绘制透明度处理后的图片
        Bitmap newBitmap = Bitmap.createBitmap(blurredBitmap.getWidth(), blurredBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        // 创建一个 Canvas，用于绘制透明度处理后的图片
        Canvas canvas = new Canvas(newBitmap);

        // 创建一个 Paint，用于设置透明度
        Paint paint = new Paint();
        // Alpha runs from 0 (invisible) to 255 (opaque); for example 128 draws the blurred image
        // at about half opacity.
        paint.setAlpha(alpha);

        // 将高斯模糊后的图片绘制到新的 Bitmap 上，并设置透明度
        canvas.drawBitmap(blurredBitmap, 0, 0, paint);

        // The new bitmap has the same size as the source, and the source itself now holds the
        // blurred but still fully opaque pixels.
        return newBitmap;
    }

    public static Bitmap blurView(Context context, View view, int blurRadius) {
        // 创建一个与视图相同大小的位图
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        // 创建一个画布，将视图绘制到位图上
        Canvas canvas = new Canvas(bitmap);
        // Captures the view's current rendering; a view not yet laid out has zero size, and the
        // createBitmap call above throws for that.
        view.draw(canvas);

        // 创建 RenderScript 实例
        RenderScript rs = RenderScript.create(context);

        // 创建输入分配
        Allocation input = Allocation.createFromBitmap(rs, bitmap);

        // 创建输出分配
        Allocation output = Allocation.createTyped(rs, input.getType());

        // 创建模糊效果的 ScriptIntrinsicBlur 实例
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // The int radius is widened to float, so only whole radii from 1 to 25 can be passed in.
        script.setRadius(blurRadius);
        script.setInput(input);

        // 使用模糊效果处理输入分配，并将结果存储到输出分配
        script.forEach(output);

        // 将输出分配复制到原始 Bitmap
        output.copyTo(bitmap);

        // 释放资源
        rs.destroy();
        // The allocations and the script are released here, after the result has already been
        // copied into the bitmap.
        input.destroy();
        output.destroy();
        script.destroy();

        return bitmap;
    }


    //截屏
    public static Bitmap captureLayout(RelativeLayout layout) {

        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        Log.e("capture==getWidth==bitmap==",layout.getWidth()+"");
        Log.e("capture==getHeight==bitmap==",layout.getHeight()+"");
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable =layout.getBackground();
        // A background is drawn here and drawn again by layout.draw; without one, the bitmap
        // starts white instead of transparent.
        if (bgDrawable!=null) {
            bgDrawable.draw(canvas);
        }   else{
            canvas.drawColor(Color.WHITE);
        }
        layout.draw(canvas);
        Log.e("capture==canvas==bitmap==",bitmap.toString());
        return bitmap;
    }

}
