/*
 * Prepares local image files for upload. It wraps an existing file as a multipart form part, and
 * re-encodes files whose path contains "webp" as full-quality JPEG copies in a cache directory.
 * The two methods are independent, and each returns null rather than throwing when its input is
 * absent or unusable.
 */
package app.network2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_utils.util.AppGlobals
import com.valsanix.lib_utils.util.FileCreateHelper
import com.valsanix.lib_utils.util.FileUtil
import ext.toLogString
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Locale
import java.util.Random
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ImageHelper {

    companion object {
        /**
         * 根据图片文件路径创建图片 Part，用于添加到请求体
         */
        @JvmStatic
        fun createImagePart(path: String?): MultipartBody.Part? {
            // Returns null when the path doesn't name an existing file, so callers must handle a
            // missing part.
            if (FileUtil.isFileExist(path)) {
                val imagePart: MultipartBody.Part?
                val imageFile = File(path!!)

                val imageBody = RequestBody.create(
                    "multipart/form-data".toMediaType(),
                    imageFile
                )
                // The form field name is fixed as "file", and the filename sent is the file's own
                // name.
                imagePart = MultipartBody.Part.createFormData(
                    "file",
                    imageFile.name,
                    imageBody
                )

                return imagePart
            } else {
                return null
            }
        }

        /**
         * 将 WebP 图片转换为 JPEG 图片
         *
         * @param path WebP 图片路径
         * @return 转换后的 JPEG 图片文件
         */
        @JvmStatic
        fun convertWebpToJpeg(path: String?): File? {
            if (null == path)
                return null

            var jpegFile: File? = null
            var out: OutputStream? = null
            try {
                // The check is case-insensitive and matches anywhere in the path; any other path
                // gives null without decoding.
                if (!path.lowercase(Locale.getDefault()).contains("webp")){
                    return null
                }
                val bitmap: Bitmap = BitmapFactory.decodeFile(path)
                // Falls back to the app cache dir when no bitmap cache dir is given, and the time
                // plus a random int keeps file names from colliding.
                val scrDir = FileCreateHelper.getBitmapCacheDirectory(
                    AppGlobals.get()
                ) ?: AppGlobals.get()?.cacheDir?.path
                val file = File(
                    "${scrDir}/cache_${System.currentTimeMillis()}_${Random().nextInt()}.jpg"
                )
                if (file.exists() || file.createNewFile()) {
                    jpegFile = file
                }
                if (jpegFile != null) {
                    out = BufferedOutputStream(FileOutputStream(jpegFile))
                    // Quality is 100; if compress returns false the file is still returned, and
                    // the finally block closes the stream.
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                        out.flush()
                        out.close()
                    }
                }
            } catch (e: Exception) {
                // Any failure ends here and yields null, including decodeFile returning null for
                // an unreadable image, which fails the non-null Bitmap assignment.
                HiLog.logWarn("TAG :getPictureType ", e.toLogString())
                return null
            } finally {
                if (null != out) {
                    try {
                        out.close()
                    } catch (_: Exception) {
                    }
                }
            }
            return jpegFile
        }
    }

}
