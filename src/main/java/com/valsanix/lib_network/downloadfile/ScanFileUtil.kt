/*
 * Finds a file's MIME type from its name, asks the Android media scanner to index the file, and
 * reports the outcome to a DownloadCallback on the main thread.
 */
package com.valsanix.lib_network.downloadfile

import android.content.Context
import android.media.MediaScannerConnection
import java.io.File
import java.net.URLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ScanFileUtil {
    /**
     * 获取文件的MimeType
     */
    @JvmStatic
    fun getMimeType(filePath: File?): String? {
        // Uses the JDK file-name map, which matches on the extension; an unknown extension yields
        // null.
        return URLConnection.getFileNameMap().getContentTypeFor(filePath?.name)
    }
    /**
     * 文件扫描
     */
    fun scanFile(
        context: Context?,
        filePath: File?,
        isPhoto: Boolean,
        downloadCallback: DownloadCallback?
    ) {
        val mimeType = getMimeType(filePath)
        MediaScannerConnection.scanFile(
            context,
            arrayOf(filePath?.path), arrayOf(mimeType)
        ) { path, uri ->
            GlobalScope.launch(Dispatchers.Main) {
                // The scanner's completion callback is relaunched on Dispatchers.Main. A null uri
                // means no media entry was made and is reported as onFinish; otherwise onSuccess
                // receives the scanned path.
                if (uri == null) downloadCallback?.onFinish() else downloadCallback?.onSuccess(path)
            }
        }
    }
}
