/*
 * Wraps a pending bitmap write so it can resume after the storage prompt. startBitmapSave stores
 * it in pendingBitmapSave, and proceed asks again under REQUEST_BITMAP_SAVE so
 * onRequestPermissionsResult routes the answer back to that slot. grant writes through
 * saveBitmapDirect, and cancel shows the denial message.
 */
package com.valsanix.core.network.download

import android.graphics.Bitmap
import com.valsanix.lib_network.downloadfile.DownloadProgressDispatcher
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

// Holds a pending bitmap save until the storage permissions are granted or denied.
internal class BitmapDownloadPermissionRequest(target: DownLoadFragment,
                                               private val fileName: String?,
                                               private val bitmap: Bitmap?,
                                               private val showProgress: Boolean,
                                               private val listener: DownloadProgressDispatcher?) : GrantableRequest {
    /**
     * Held weakly so a queued request does not keep a destroyed fragment alive; each callback
     * returns without effect once the fragment is gone.
     */
    private val targetRef: WeakReference<DownLoadFragment> = WeakReference(target)

    override fun proceed() {
        val target = targetRef.get() ?: return
        target.requestPermissions(
                bitmapSavePermissions, REQUEST_BITMAP_SAVE)
    }

    override fun grant() {
        val target = targetRef.get() ?: return
        target.saveBitmapDirect(fileName, bitmap, showProgress, listener)
    }

    override fun cancel() {
        val target = targetRef.get() ?: return
        target.showPermissionDenied()
    }
}
