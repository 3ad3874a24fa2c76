/*
 * Wraps a pending file download for startFileDownload: proceed re-asks under
 * REQUEST_FILE_DOWNLOAD, grant runs downloadFromUrl with the captured arguments, and cancel shows
 * the denial message.
 */
package com.valsanix.core.network.download

import com.valsanix.lib_network.downloadfile.DownloadProgressDispatcher
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

// Holds a pending file download until the storage permissions are granted or denied.
internal class FileDownloadPermissionRequest(target: DownLoadFragment,
                                             private val replaceExisting: Boolean,
                                             private val fileName: String?,
                                             private val showProgress: Boolean,
                                             private val listener: DownloadProgressDispatcher?) : GrantableRequest {
    /**
     * A weak reference, so the queued request does not outlive the fragment; every callback
     * returns quietly once the fragment is gone.
     */
    private val targetRef: WeakReference<DownLoadFragment> = WeakReference(target)

    override fun proceed() {
        val target = targetRef.get() ?: return
        target.requestPermissions(fileDownloadPermissions, REQUEST_FILE_DOWNLOAD)
    }

    /**
     * Reached from onRequestPermissionsResult only after verifyPermissions accepted the results
     * for REQUEST_FILE_DOWNLOAD.
     */
    override fun grant() {
        val target = targetRef.get() ?: return
        target.downloadFromUrl(replaceExisting, fileName, showProgress, listener)
    }

    override fun cancel() {
        val target = targetRef.get() ?: return
        target.showPermissionDenied()
    }
}
