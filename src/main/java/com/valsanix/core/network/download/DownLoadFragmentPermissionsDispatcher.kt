/*
 * Gates four storage-dependent actions on the read and write external storage permissions. Each
 * start function runs its action at once when both permissions are held. Otherwise it parks a
 * GrantableRequest in its own top-level slot, then either shows the rationale with that request or
 * asks the system directly. The answer returns through onRequestPermissionsResult, which uses the
 * request code to pick the slot, grants or rejects the request and then clears the slot. Each
 * code, permission array and slot must stay paired, or a result would resume the wrong action.
 */
package com.valsanix.core.network.download

import android.graphics.Bitmap
import com.valsanix.lib_network.downloadfile.DownloadProgressDispatcher
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

// region Constants

internal const val REQUEST_FILE_DOWNLOAD = 0
internal const val REQUEST_URL_DOWNLOAD = 1
internal const val REQUEST_BITMAP_DOWNLOAD = 2
internal const val REQUEST_BITMAP_SAVE = 3
/**
 * All four arrays list the same two permissions, yet each kind keeps its own array and request
 * code so answers can be matched to the right pending slot.
 */
internal val fileDownloadPermissions =
    arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
internal val urlDownloadPermissions =
    arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
internal val bitmapDownloadPermissions =
    arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
internal val bitmapSavePermissions =
    arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

// endregion

fun DownLoadFragment.startFileDownload(replaceExisting: Boolean,
                                       fileName: String?,
                                       showProgress: Boolean,
                                       listener: DownloadProgressDispatcher?) {
    // requireActivity throws if the fragment is not attached, so this must be called while it is.
    if (PermissionUtils.hasSelfPermissions(this.requireActivity(), *fileDownloadPermissions)) {
        downloadFromUrl(replaceExisting, fileName, showProgress, listener)
    } else {
        // Stored before prompting because the system answers later through
        // onRequestPermissionsResult, which needs the captured arguments.
        pendingFileDownload = FileDownloadPermissionRequest(this, replaceExisting, fileName, showProgress, listener)
        // True after an earlier denial that was not a permanent refusal; the rationale gets the
        // request so its UI can call proceed to ask again or cancel to give up.
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *fileDownloadPermissions)) {
            pendingFileDownload?.let { showPermissionRationale(it) }
        } else {
            requestPermissions(fileDownloadPermissions, REQUEST_FILE_DOWNLOAD)
        }
    }
}

/**
 * Top-level, so one slot is shared by every DownLoadFragment; a second start before the answer
 * arrives replaces the first request, and only the latest one resumes.
 */
private var pendingFileDownload: GrantableRequest? = null

fun DownLoadFragment.startUrlDownload(fileName: String?,
                                      replaceExisting: Boolean,
                                      listener: DownloadProgressDispatcher?) {
    if (PermissionUtils.hasSelfPermissions(this.requireActivity(), *urlDownloadPermissions)) {
        downloadFromUrlFlagged(fileName, replaceExisting, listener)
    } else {
        pendingUrlDownload = UrlDownloadPermissionRequest(this, fileName, replaceExisting, listener)
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *urlDownloadPermissions)) {
            pendingUrlDownload?.let { showPermissionRationale(it) }
        } else {
            requestPermissions(urlDownloadPermissions, REQUEST_URL_DOWNLOAD)
        }
    }
}

private var pendingUrlDownload: GrantableRequest? = null

// Resumes or rejects the pending request that matches the request code, then clears it.
fun DownLoadFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Unknown request codes match no branch and leave every slot untouched.
    when (requestCode) {
        REQUEST_FILE_DOWNLOAD -> {
            // Otherwise PermissionUtils.shouldShowRequestPermissionRationale chooses between the settings dialog and the denial message. In both
            // cases the pending download is dropped without running.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                // If the slot was already cleared, a granted result runs nothing.
                pendingFileDownload?.grant()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *fileDownloadPermissions)) {
                    showPermissionSettingsDialog()
                } else {
                    showPermissionDenied()
                }
            }
            // Cleared after either outcome, so a late or repeated result for this code cannot run
            // the download again.
            pendingFileDownload = null
        }
        REQUEST_URL_DOWNLOAD -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                pendingUrlDownload?.grant()
            } else {
                // No rationale to show after a denial means the user refused permanently, so only
                // the settings screen can grant it now; otherwise the denial is just reported.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *urlDownloadPermissions)) {
                    showPermissionSettingsDialog()
                } else {
                    showPermissionDenied()
                }
            }
            pendingUrlDownload = null
        }
        REQUEST_BITMAP_DOWNLOAD -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                pendingBitmapDownload?.grant()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *bitmapDownloadPermissions)) {
                    showPermissionSettingsDialog()
                } else {
                    showPermissionDenied()
                }
            }
            pendingBitmapDownload = null
        }
        REQUEST_BITMAP_SAVE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                pendingBitmapSave?.grant()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *bitmapSavePermissions)) {
                    showPermissionSettingsDialog()
                } else {
                    showPermissionDenied()
                }
            }
            pendingBitmapSave = null
        }
    }
}

private var pendingBitmapDownload: GrantableRequest? = null

fun DownLoadFragment.startBitmapSave(fileName: String?,
                                     bitmap: Bitmap?,
                                     showProgress: Boolean,
                                     listener: DownloadProgressDispatcher?) {
    if (PermissionUtils.hasSelfPermissions(this.requireActivity(), *bitmapSavePermissions)) {
        saveBitmapDirect(fileName, bitmap, showProgress, listener)
    } else {
        // pendingBitmapSave holds a BitmapDownloadPermissionRequest. Its proceed reuses
        // REQUEST_BITMAP_SAVE and its grant calls saveBitmapDirect, matching the immediate branch
        // above.
        pendingBitmapSave = BitmapDownloadPermissionRequest(this, fileName, bitmap, showProgress, listener)
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *bitmapSavePermissions)) {
            pendingBitmapSave?.let { showPermissionRationale(it) }
        } else {
            requestPermissions(bitmapSavePermissions, REQUEST_BITMAP_SAVE)
        }
    }
}

fun DownLoadFragment.startBitmapDownload(fileName: String?,
                                         bitmap: Bitmap?,
                                         showProgress: Boolean,
                                         listener: DownloadProgressDispatcher?) {
    if (PermissionUtils.hasSelfPermissions(this.requireActivity(), *bitmapDownloadPermissions)) {
        saveBitmapAsync(fileName, bitmap, showProgress, listener)
    } else {
        // pendingBitmapDownload holds a BitmapSavePermissionRequest. Its proceed reuses
        // REQUEST_BITMAP_DOWNLOAD and its grant calls saveBitmapAsync, the same action as the
        // branch above.
        pendingBitmapDownload = BitmapSavePermissionRequest(this, fileName, bitmap, showProgress, listener)
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *bitmapDownloadPermissions)) {
            pendingBitmapDownload?.let { showPermissionRationale(it) }
        } else {
            requestPermissions(bitmapDownloadPermissions, REQUEST_BITMAP_DOWNLOAD)
        }
    }
}

/**
 * Declared last but read by onRequestPermissionsResult and written by startBitmapSave; top-level
 * declarations are visible throughout the file.
 */
private var pendingBitmapSave: GrantableRequest? = null
