/*
 * Works out an image's displayed width and height by combining the decoded bounds in
 * BitmapFactory.Options with the file's EXIF orientation, which readOrientation supplies.
 */
package app.preview

import android.graphics.BitmapFactory
import androidx.exifinterface.media.ExifInterface

class ImageSizes {
    companion object {

        fun getImageSize(sourcePath: String, option: BitmapFactory.Options): Array<Int> {
            val orientation = readOrientation(sourcePath)
            // The four orientations that turn the image a quarter turn swap width and height: a
            // 4000x3000 decode with ROTATE_90 gives [3000, 4000]. Normal, flipped, unknown or
            // unreadable orientations keep the original order.
            val size = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_ROTATE_270 -> {
                    arrayOf(option.outHeight, option.outWidth)
                }

                ExifInterface.ORIENTATION_TRANSPOSE,
                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    arrayOf(option.outHeight, option.outWidth)
                }

                else -> arrayOf(option.outWidth, option.outHeight)
            }
            return size
        }

        /**
         * 读取图片的 EXIF 方向属性
         * @param path 图片路径
         * @return EXIF 方向值，读取失败时为 0
         */
        fun readOrientation(path: String): Int {
            var degree = 0
            try {
                val exifInterface = ExifInterface(path)
                degree = exifInterface.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, 0)
            } catch (e: Exception) {
            }

            return degree
        }
    }

}
