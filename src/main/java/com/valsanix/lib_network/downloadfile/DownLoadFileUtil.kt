/*
 * Saves downloaded images and videos to a shared download directory or to a given path, running
 * the disk work in fire-and-forget coroutines on the IO dispatcher and reporting every outcome to
 * a DownloadCallback on the main dispatcher. Entry points either decode a stream into a bitmap or
 * copy the raw stream, then write the file and ask ScanFileUtil to index it. Target paths come
 * from buildFilePath, which names files either by an MD5 of the URL, giving a stable name, or by
 * the current time, giving a fresh name per call. With a stable name, an existing valid file makes
 * the write be skipped.
 */
package com.valsanix.lib_network.downloadfile

import android.content.Context
import android.graphics.Bitmap
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_utils.util.AppGlobals
import com.valsanix.lib_utils.util.BitmapUtil
import com.valsanix.lib_utils.util.FileCreateHelper
import com.valsanix.lib_utils.util.FileUtil
import com.valsanix.lib_utils.util.MD5Util
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 下载文件工具类
 */
object DownLoadFileUtil {
    /**
     * 判断文件是否有效（可用）
     */
    @JvmStatic
    fun isLocalFileValid(filePath: String?): Boolean = FileUtil.isFileValid(getCameraFilePath(filePath))


    /**
     * Writes an already decoded bitmap under the public download directory; isNewFile picks a
     * time-based name over the stable MD5-based one.
     */
    @JvmStatic
    fun saveBitmapToCamera(
        context: Context?,
        fileUrl: String?,
        result: Bitmap?,
        isNewFile: Boolean,
        downloadCallback: DownloadCallback?,
    ) {
        // GlobalScope ties the work to no lifecycle, so it keeps running after the caller is gone
        // and any callback may reach a dead screen.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val newFilePath = getFilePath(fileUrl, isNewFile)
                // 10001 为图片类型，其余按视频处理
                val isVideo = MediaTypeUtil.getFileType(fileUrl) != MediaTypeUtil.TYPE_IMAGE
                // The file is created and written only when the check finds no valid file;
                // otherwise nothing is written and the callback just gets onStart.
                if (!isLocalFileValid(newFilePath)) {//不存在创建后存入
                    // createFile is called with true before writing.
                    val file = FileCreateHelper.createFile(File(newFilePath), true)
                    if (!FileUtil.writeBitmapToFile(file, result)) {
                        withContext(Dispatchers.Main) { downloadCallback?.onFinish() }
                        return@launch
                    }
                    // The scan receives the callback too, and the path is then also delivered
                    // through onFailure on the main thread.
                    ScanFileUtil.scanFile(context, file, isVideo, downloadCallback)
                    withContext(Dispatchers.Main) { downloadCallback?.onFailure(newFilePath) }
                } else {//已存在，直接回调
                    withContext(Dispatchers.Main) { downloadCallback?.onStart() }
                }
            } catch (e: Exception) {
                // Any exception, including one from an empty path when the directory cannot be
                // created, is logged and reported as onFinish.
                HiLog.logWarnNew(e.toString())
                withContext(Dispatchers.Main) { downloadCallback?.onFinish() }
            }
        }
    }

    /**
     * 保存文件至公有目录
     */
    @JvmStatic
    fun writeBitmapToCamera(
        isSetWhiteBg: Boolean,
        fileUrl: String?,
        stream: InputStream?,
        isNewName: Boolean,
        downloadCallback: DownloadCallback?,
    ) {
        // Decoding runs here, but saveBitmapToCamera launches its own coroutine, so this one ends
        // right after handing the bitmap over.
        GlobalScope.launch(Dispatchers.IO) {
            // A null stream or undecodable data leaves decodeBitmap null, and only onFinish is
            // sent.
            val decodeBitmap = BitmapDecoder.decodeStream(stream)
            if (decodeBitmap != null) {
                if (isSetWhiteBg) {
                    val resultNew = BitmapUtil.setBitmapWhiteBackground(decodeBitmap)
                    // The white-background copy replaces the decoded bitmap only when isSetWhiteBg
                    // is true.
                    saveBitmapToCamera(AppGlobals.get(), fileUrl, resultNew, isNewName, downloadCallback)
                } else {
                    saveBitmapToCamera(AppGlobals.get(), fileUrl, decodeBitmap, isNewName, downloadCallback)
                }
            } else {
                withContext(Dispatchers.Main) { downloadCallback?.onFinish() }
            }
        }
    }

    /**
     * 保存输入流到指定文件路径
     * isNewName 为 false 且文件已有效时不再写入
     */
    @JvmStatic
    fun writeBitmapToInnerFile(
        context: Context,
        fileUrl: String?,
        isNewName: Boolean,
        stream: InputStream?,
        downloadCallback: DownloadCallback?,
    ) {
        // Unlike the public-directory methods, fileUrl here is used directly as the target path,
        // with no renaming.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Writing is forced when isNewName is true, so an existing file at that path gets
                // overwritten.
                if (isNewName || !isLocalFileValid(fileUrl)) {
                    val newFile = File(fileUrl)
                    // A false result from the write ends the job with onFinish and skips the scan.
                    if (!FileUtil.writeFileToSDCard(fileUrl, stream)) {
                        withContext(Dispatchers.Main) { downloadCallback?.onFinish() }
                        return@launch
                    }
                    // The scan is always told the file is not a video here.
                    ScanFileUtil.scanFile(context, newFile, false, downloadCallback)
                    withContext(Dispatchers.Main) { downloadCallback?.onFailure(fileUrl) }
                } else {
                    withContext(Dispatchers.Main) { downloadCallback?.onStart() }
                }
            } catch (e: Exception) {
                HiLog.logWarnNew(e.toString())
                withContext(Dispatchers.Main) { downloadCallback?.onFinish() }
            }
        }
    }

    /**
     * 保存输入流到指定文件路径
     */
    @JvmStatic
    fun writeFileToStorage(
        fileUrl: String?,
        stream: InputStream?,
        loadResponseListener: DownloadCallback,
    ) {
        // No existence check and no media scan: the stream is written straight to fileUrl and only
        // the write result is reported.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                if (!FileUtil.writeFileToSDCard(fileUrl, stream)) {
                    withContext(Dispatchers.Main) { loadResponseListener.onFinish() }
                } else {
                    withContext(Dispatchers.Main) { loadResponseListener.onFailure(fileUrl) }
                }
            } catch (e: Exception) {
                HiLog.logWarnNew(e.toString())
                withContext(Dispatchers.Main) { loadResponseListener.onFinish() }
            }
        }
    }

    /**
     * 保存文件到手机公有目录，图片文件和视频文件，
     */
    @JvmStatic
    fun writeToCameraFile(
        context: Context?,
        fileUrl: String?,
        isNewName: Boolean,
        stream: InputStream?,
        downloadCallback: DownloadCallback?,
    ) {
        // Copies the raw stream instead of decoding it, so video files can also be saved.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                //判断文件名
                val newFileUrl = getFilePath(fileUrl, isNewName)
                val isVideo = MediaTypeUtil.getFileType(fileUrl) != MediaTypeUtil.TYPE_IMAGE
                // For example, with isNewName false and a URL saved before, the MD5 name already
                // exists and is valid, so no bytes are read from the stream.
                if (isNewName || !isLocalFileValid(newFileUrl)) { //需重命名或不存在时写入
                    val newFile = File(newFileUrl)
                    if (!FileUtil.writeFileToSDCard(newFileUrl, stream)) {
                        withContext(Dispatchers.Main) { downloadCallback?.onFinish() }
                        return@launch
                    }
                    ScanFileUtil.scanFile(context, newFile, isVideo, downloadCallback)
                    withContext(Dispatchers.Main) { downloadCallback?.onFailure(newFileUrl) }
                } else {
                    withContext(Dispatchers.Main) { downloadCallback?.onStart() }
                }
            } catch (e: Exception) {
                HiLog.logWarnNew(e.toString())
                withContext(Dispatchers.Main) { downloadCallback?.onFinish() }
            }
        }
    }

    /**
     * 使用全局 Context 保存文件到手机公有目录
     */
    @JvmStatic
    fun writeStreamToCameraFile(
        fileUrl: String?,
        isNewName: Boolean,
        stream: InputStream?,
        downloadCallback: DownloadCallback?,
    ) {
        // Same as writeToCameraFile, but with the application-wide Context from AppGlobals.
        writeToCameraFile(AppGlobals.get(), fileUrl, isNewName, stream, downloadCallback)
    }

    /**
     * ISNewName 确定是否为新文件名
     */
    private fun getFilePath(fileUrl: String?, isNewName: Boolean): String {
        // Combines the global Context with the naming choice made by the caller.
        return buildFilePath(AppGlobals.get(), fileUrl, isNewName)
    }

    /**
     * 获取手机公有目录存储 文件的绝对路径
     */
    private fun getCameraFilePath(fileUrl: String?): String {
        // Always uses the stable MD5 name, so this path is the same on every call for the same
        // URL.
        return buildFilePath(AppGlobals.get(), fileUrl, false)
    }

    /**
     * 获取手机私有目录存储文件的地址
     */
    fun getInnerFilePath(response: Context?, fileUrl: String?, isNewName: Boolean): String {
        // Naming follows buildFilePath, but the directory comes from
        // getInnerDownloadImageDirectory.
        var fileName =
            if (isNewName) buildTimestampFileName(fileUrl) else buildMd5FileName(fileUrl)
        val file = FileCreateHelper.getInnerDownloadImageDirectory(response)
        return if (file != null) {
            file.path + "/" + fileName
        } else ""
    }

    /**
     * 手机公有目录存储文件的路径
     *
     */
    fun buildFilePath(response: Context?, fileUrl: String?, isNewName: Boolean): String {
        var fileName =
            if (isNewName) buildTimestampFileName(fileUrl) else buildMd5FileName(fileUrl)
        // When the directory cannot be obtained the result is an empty string, and callers then
        // fail while writing.
        val file = FileCreateHelper.createDownloadImageDirectory(response)
        return if (file != null) {
            file.path + "/" + fileName
        } else ""
    }

    /**
     * 创建用md5命名的文件名，这时候文件名是确定的。
     */
    private fun buildMd5FileName(fileUrl: String?): String {
        // Any type other than TYPE_IMAGE gets the VIDEO_ prefix.
        val fileType = MediaTypeUtil.getFileType(fileUrl)
        var fileName = if (fileType == MediaTypeUtil.TYPE_IMAGE) "IMG_" else "VIDEO_"
        // The name is prefix + MD5 of the whole URL + extension from MediaTypeUtil, so the same
        // URL always maps to the same file.
        fileName += MD5Util.getMd5(fileUrl) + MediaTypeUtil.getFileExtension(fileUrl)
        return fileName
    }

    /**
     * 创建文件名,名称为图片或视频_时间戳（每次不一样）
     *
     */
    private fun buildTimestampFileName(fileUrl: String?): String {
        val fileType = MediaTypeUtil.getFileType(fileUrl)
        var fileName = if (fileType == MediaTypeUtil.TYPE_IMAGE) "IMG_" else "VIDEO_"
        // Two calls within the same millisecond for the same media type and extension produce the
        // same name.
        fileName += System.currentTimeMillis().toString() + MediaTypeUtil.getFileExtension(fileUrl)
        return fileName
    }
}
