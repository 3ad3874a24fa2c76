/*
 * Wraps a pending URL download for startUrlDownload: proceed re-asks under REQUEST_URL_DOWNLOAD,
 * grant runs downloadFromUrlFlagged with the captured name, replace flag and listener, and cancel
 * shows the denial message.
 */
package com.valsanix.core.network.download

import com.valsanix.lib_network.downloadfile.DownloadProgressDispatcher
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest

// Holds a pending URL download until the storage permissions are granted or denied.
internal class UrlDownloadPermissionRequest(target: DownLoadFragment,
                                            private val fileName: String?,
                                            private val replaceExisting: Boolean,
                                            private val listener: DownloadProgressDispatcher?) : GrantableRequest {
    /**
     * Weak so the request never keeps the fragment alive; each callback does nothing after the
     * fragment has been collected.
     */
    private val targetRef: WeakReference<DownLoadFragment> = WeakReference(target)

    override fun proceed() {
        val target = targetRef.get() ?: return
        target.requestPermissions(urlDownloadPermissions, REQUEST_URL_DOWNLOAD)
    }

    /**
     * Unlike the file download, no showProgress is captured, since downloadFromUrlFlagged is
     * called without one.
     */
    override fun grant() {
        val target = targetRef.get() ?: return
        target.downloadFromUrlFlagged(fileName, replaceExisting, listener)
    }

    override fun cancel() {
        val target = targetRef.get() ?: return
        target.showPermissionDenied()
    }
}
