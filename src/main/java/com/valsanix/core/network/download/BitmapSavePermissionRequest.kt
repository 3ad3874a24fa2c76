/*
 * Wraps a pending bitmap write for the asynchronous path. startBitmapDownload stores it in
 * pendingBitmapDownload, and proceed asks again under REQUEST_BITMAP_DOWNLOAD so the result is
 * routed back to that slot. grant hands the bitmap to saveBitmapAsync, and cancel shows the denial
 * message.
 */
package com.valsanix.core.network.download

import android.graphics.Bitmap
import com.valsanix.lib_network.downloadfile.DownloadProgressDispatcher
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

// Holds a pending asynchronous bitmap save until the storage permissions are granted or denied.
internal class BitmapSavePermissionRequest(target: DownLoadFragment,
                                           private val fileName: String?,
                                           private val bitmap: Bitmap?,
                                           private val showProgress: Boolean,
                                           private val listener: DownloadProgressDispatcher?) : GrantableRequest {
    /**
     * Weak so a queued request never pins the fragment; if the fragment has been collected,
     * proceed, grant and cancel all return without effect.
     */
    private val targetRef: WeakReference<DownLoadFragment> = WeakReference(target)

    override fun proceed() {
        val target = targetRef.get() ?: return
        target.requestPermissions(
                bitmapDownloadPermissions, REQUEST_BITMAP_DOWNLOAD)
    }

    override fun grant() {
        val target = targetRef.get() ?: return
        target.saveBitmapAsync(fileName, bitmap, showProgress, listener)
    }

    override fun cancel() {
        val target = targetRef.get() ?: return
        target.showPermissionDenied()
    }
}
