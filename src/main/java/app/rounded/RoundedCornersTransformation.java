/*
 * Crops the center of a bitmap to the output's aspect ratio and fills a rounded rectangle with it,
 * with one radius per corner, as a Glide transformation. The constructor stores the radii and
 * Glide's bitmap pool. transform sizes the crop, takes a target bitmap from the pool, shifts a
 * clamped shader so the crop is centered, and draws the rounded path with it.
 */
package app.rounded;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

/**
 * The type Rounded corners transformation.
 *
 */
public class RoundedCornersTransformation implements Transformation<Bitmap> {

    public BitmapPool bitmapPool;

    public float radiusTopLeft;

    public float radiusTopRight;

    public float radiusBottomRight;

    public float radiusBottomLeft;

    /**
     * The constructor sets each corner's flag only when that corner's radius is nonzero.
     */
    public boolean hasTopLeft;

    public boolean hasTopRight;

    public boolean hasBottomLeft;

    public boolean hasBottomRight;

    /**
     * Instantiates a new Rounded corners transformation.
     *
     * @param context           the context
     * @param radiusTopLeft     the radius top left
     * @param radiusBottomLeft  the radius bottom left
     * @param radiusTopRight    the radius top right
     * @param radiusBottomRight the radius bottom right
     */
    public RoundedCornersTransformation(Context context, float radiusTopLeft, float radiusBottomLeft, float radiusTopRight, float radiusBottomRight) {

        bitmapPool = Glide.get(context).getBitmapPool();

        // The arguments come in the order top-left, bottom-left, top-right, bottom-right, which
        // differs from the field order.
        this.radiusTopLeft = radiusTopLeft;
        if (radiusTopLeft != 0) {
            hasTopLeft = true;
        }
        this.radiusBottomLeft = radiusBottomLeft;
        if (radiusBottomLeft != 0) {
            hasBottomLeft = true;
        }
        this.radiusTopRight = radiusTopRight;
        if (radiusTopRight != 0) {
            hasTopRight = true;
        }
        this.radiusBottomRight = radiusBottomRight;
        if (radiusBottomRight != 0) {
            hasBottomRight = true;
        }

    }


    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();

        int width;
        int height;
        // For a wider output, the crop keeps the full source width and derives the height from the
        // output ratio. For example, a 200x100 output on a 400x300 source gives 400x200. If that
        // height would exceed the source, the height is capped and the width is derived instead.
        if (outWidth > outHeight) {
            float scale = (float) outHeight / outWidth;
            width = source.getWidth();
            height = (int) (source.getWidth() * scale);
            if (height > source.getHeight()) {
                height = source.getHeight();
                width = (int) (source.getHeight() * ((float) outWidth / outHeight));
            }
        } else if (outWidth < outHeight) {
            // A taller output is the mirror case: it keeps the full source height unless the
            // derived width is too wide.
            float scale = (float) outWidth / outHeight;
            width = (int) (source.getHeight() * scale);
            height = source.getHeight();
            if (width > source.getWidth()) {
                width = source.getWidth();
                height = (int) (source.getWidth() * ((float) outHeight / outWidth));
            }
        } else {
            // A square output uses the shorter source side for both sides.
            height = width = Math.min(source.getWidth(), source.getHeight());
        }

        // The radii are in output pixels, so they are scaled to crop pixels. In the 400x200
        // example the factor is 2, so a radius of 10 becomes 20.
        float radiusScale = (float) height / outHeight;
        Bitmap bitmap = this.bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);

        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // These offsets center the crop; for the 400x200 crop of a 400x300 source, left is 0 and
        // top is 50.
        int left = (source.getWidth() - width) / 2;
        int top = (source.getHeight() - height) / 2;

        if (left != 0 || top != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-left, -top);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        // addRoundRect takes x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left.
        float[] radius = {radiusTopLeft * radiusScale, radiusTopLeft * radiusScale, radiusTopRight * radiusScale, radiusTopRight * radiusScale, radiusBottomRight * radiusScale, radiusBottomRight * radiusScale, radiusBottomLeft * radiusScale, radiusBottomLeft * radiusScale};
        Path path = new Path();

        path.addRoundRect(rectF, radius, Path.Direction.CW);
        canvas.drawPath(path, paint);

        // Passing the pool lets Glide return the bitmap to it when the resource is recycled.
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

}
