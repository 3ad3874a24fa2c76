package com.valsanix.lib_utils.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Bitmap helpers.
 */
public class BitmapUtil {

    /**
     * A copy of the bitmap drawn over white, so transparent parts turn white (as they would in a
     * JPEG); null for a null or recycled bitmap.
     */
    public static Bitmap setBitmapWhiteBackground(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }
}
