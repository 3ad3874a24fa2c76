/*
 * Measures the picture lazily by decoding only its bounds, from the app's assets or from a file
 * path. The size sits outside the constructor, so the data class's equals, hashCode and copy
 * ignore it, and a copy reads it again.
 */
package scene

import android.graphics.BitmapFactory
import com.valsanix.lib_utils.util.AppGlobals

/**
 * The picture behind the Live2D model: an asset path when isLive2dBackground is true, otherwise a
 * file on the device. Two backgrounds are equal when path and kind are equal. The pixel size is
 * read from the image's header on first use; an image that cannot be read measures 0 x 0.
 */
data class BackgroundImage(val path: String, val isLive2dBackground: Boolean = false) {

    private val size: IntArray by lazy { readSize() }

    val width: Int get() = size[0]

    val height: Int get() = size[1]

    private fun readSize(): IntArray {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        try {
            if (isLive2dBackground) {
                AppGlobals.get()?.assets?.open(path)?.use { BitmapFactory.decodeStream(it, null, options) }
            } else {
                BitmapFactory.decodeFile(path, options)
            }
        } catch (e: Exception) {
            return intArrayOf(0, 0)
        }
        // A failed decode leaves outWidth and outHeight at -1, which maxOf clamps to 0.
        return intArrayOf(maxOf(options.outWidth, 0), maxOf(options.outHeight, 0))
    }
}
