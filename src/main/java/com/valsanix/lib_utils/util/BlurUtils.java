package com.valsanix.lib_utils.util;

import android.graphics.Bitmap;

/**
 * Software blur: three passes of a box blur in each direction, which comes close to a Gaussian
 * blur and costs the same for any radius.
 */
public class BlurUtils {

    /**
     * The bitmap blurred with the given radius in pixels. With canReuseInBitmap and a mutable
     * bitmap the pixels are blurred in place; otherwise a blurred copy is returned.
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        if (sentBitmap == null) {
            return null;
        }
        Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable() ? sentBitmap
                : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1 || bitmap == null) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            for (int y = 0; y < h; y++) {
                blurLine(pixels, temp, y * w, 1, w, radius);
            }
            for (int x = 0; x < w; x++) {
                blurLine(temp, pixels, x, w, h, radius);
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Box-blurs one row or column: len pixels starting at offset, step apart. Pixels beyond the
     * ends repeat the edge pixel.
     */
    private static void blurLine(int[] src, int[] dst, int offset, int step, int len, int r) {
        int window = 2 * r + 1;
        long sa = 0, sr = 0, sg = 0, sb = 0;
        for (int i = -r; i <= r; i++) {
            int p = src[offset + clamp(i, len) * step];
            sa += p >>> 24;
            sr += (p >> 16) & 0xff;
            sg += (p >> 8) & 0xff;
            sb += p & 0xff;
        }
        for (int i = 0; i < len; i++) {
            dst[offset + i * step] = (int) ((sa / window) << 24 | (sr / window) << 16 | (sg / window) << 8 | (sb / window));
            int out = src[offset + clamp(i - r, len) * step];
            int in = src[offset + clamp(i + r + 1, len) * step];
            sa += (in >>> 24) - (out >>> 24);
            sr += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
            sg += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
            sb += (in & 0xff) - (out & 0xff);
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }
}
