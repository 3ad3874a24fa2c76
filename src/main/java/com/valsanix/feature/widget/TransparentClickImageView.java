package com.valsanix.feature.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 判断bitmap的指定像素是否透明，从而不相应事件
 * <p>
 * image下面包装后也能相应对应的点击位置，并非点击处穿透
 */
public class TransparentClickImageView extends androidx.appcompat.widget.AppCompatImageView {

    public TransparentClickImageView(Context context) {
        super(context);
    }

    public TransparentClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransparentClickImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Maps a view point to a bitmap pixel using the smaller of the two scale factors. Only
     * FIT_CENTER and CENTER_INSIDE add a centring offset; other scale types map from the top-left corner. No
     * drawable, or a drawable that is not a bitmap, counts as opaque.
     */
    public final boolean isTransparentAt(int x, int y) {
        Drawable drawable = getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

            int viewWidth = getWidth();
            int viewHeight = getHeight();

            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();

            ScaleType scaleType = getScaleType();
            float scaleX = viewWidth / (float) bitmapWidth;
            float scaleY = viewHeight / (float) bitmapHeight;

            float scale = Math.min(scaleX, scaleY);
            float offsetX = 0;
            float offsetY = 0;

            if (scaleType == ScaleType.CENTER_INSIDE || scaleType == ScaleType.FIT_CENTER) {
                offsetX = (viewWidth - bitmapWidth * scale) / 2;
                offsetY = (viewHeight - bitmapHeight * scale) / 2;
            }

            // For example, with a 200×100 view and a 100×100 bitmap, scale is 1.0 and offsetX is
            // 50, so a touch at x=60 reads column 10.
            int imageX = (int) ((x - offsetX) / scale);
            int imageY = (int) ((y - offsetY) / scale);

            // A point off the bitmap is treated as transparent, so the touch can reach views
            // beneath.
            if (imageX < 0 || imageX >= bitmapWidth || imageY < 0 || imageY >= bitmapHeight) {
                return true; // Outside the image bounds, handle as transparent
            }

            try {
                int pixel = bitmap.getPixel(imageX, imageY);
                // Alpha below 128 (less than half opaque) counts as transparent.
                return Color.alpha(pixel) < 128;
            } catch (Exception er) {
                // Any failure while reading the pixel also counts as transparent.
                return true;
            }

        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down event is checked. Returning false there means this view gets none of the
        // later events of that gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            if (isTransparentAt(x, y)) {
                return false;
            }
        }
        return super.onTouchEvent(event);
    }
}
