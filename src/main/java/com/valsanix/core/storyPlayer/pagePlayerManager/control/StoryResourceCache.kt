/*
 * Maps resource URLs to files in the app's internal storage and fetches missing ones in the
 * background. Every lookup checks pathIndex first. An entry counts only if its file exists and is
 * non-empty; otherwise it is dropped and innerDownloadFile starts a download. innerDownloadFile
 * keeps one Deferred per URL in activeDownloads, so concurrent callers for the same URL await a
 * single job. That job picks a directory by extension, names the file with buildCacheFileName and
 * records the path in pathIndex once the file is valid.
 */
package com.valsanix.core.storyPlayer.pagePlayerManager.control

import android.content.Context
import android.util.Log
import com.valsanix.core.network.download.DownloadHelper
import com.valsanix.lib_network.downloadfile.DownloadProgressDispatcher
import com.valsanix.lib_utils.util.AppGlobals
import com.valsanix.lib_utils.util.FileCreateHelper
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object StoryResourceCache {

    private const val TAG = "StoryResourceCache"

    private const val GENERAL_CACHE_DIR = "general_cache"


    /**
     * Maps each URL to an absolute file path. It is filled only after a file is confirmed present
     * and non-empty, and an entry is removed lazily when a lookup finds its file gone or empty.
     */
    private val pathIndex = ConcurrentHashMap<String, String>()

    /**
     * In-flight downloads keyed by URL. Each Deferred removes its own key when it finishes, so a
     * later call for the same URL starts a fresh download.
     */
    private val activeDownloads = ConcurrentHashMap<String, Deferred<File?>>()

    init {
        Log.d(TAG, "StoryResourceCache object initialized. It will use AppGlobals for context.")
    }

    fun clearCache() {
        // Only the in-memory index is emptied. Files stay on disk, so the pre-download check in
        // innerDownloadFile can re-index them without fetching again.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val count = pathIndex.size
                pathIndex.clear()
                Log.i(TAG, "In-memory fileCache cleared (was $count items). Disk files managed by FileCreateHelper/DownLoadHelper are not deleted by this operation.")
            } catch (e: Exception) {
                Log.e(TAG, "Error clearing in-memory cache: ${e.message}", e)
            }
        }
    }

    private fun getDirectoryForUrl(url: String): File? {
        val context = getAppContext() ?: return null

        return when (getFileExtension(url)) {
            "jpg", "jpeg", "png", "gif", "webp" -> FileCreateHelper.getInnerDownloadImageDirectory(context)
            "mp4", "webm", "3gp", "mkv" -> FileCreateHelper.getInnerDownloadVideoDirectory(context)
            "mp3", "wav", "ogg", "aac" -> FileCreateHelper.getInnerDownloadAudioDirectory(context)
            else -> {
                Log.w(TAG, "Unknown file type for URL: $url (suffix: ${getFileExtension(url)}). Using a default subdirectory.")
                // The general folder is created here if it is missing.
                File(FileCreateHelper.getInnerFilePath(context), GENERAL_CACHE_DIR).apply {
                    if (!exists()) mkdirs()
                }
            }
        }
    }

    /**
     * Non-blocking lookup: it returns the file only on a valid cache hit. On a miss it returns
     * null at once and starts a download, so a later call for the same URL can hit.
     */
    fun getFile(url: String?): File? {
        if (url.isNullOrEmpty()) {
            Log.w(TAG, "Requested URL is blank.")
            return null
        }
        if (getAppContext() == null) {
            Log.e(TAG, "Cannot get file for $url, ApplicationContext is null.")
            return null
        }

        // A stale entry is removed so the miss path below downloads the file again.
        pathIndex[url]?.let { cachedPath ->
            val file = File(cachedPath)
            if (file.exists() && file.length() > 0) {
                Log.d(TAG, "Cache HIT for URL: $url -> $cachedPath")
                return file
            } else {
                Log.w(TAG, "Cache STALE for URL: $url. File path $cachedPath ${if (!file.exists()) "not found" else "is empty"}. Removing from index.")
                pathIndex.remove(url)
            }
        }

        Log.d(TAG, "Cache MISS for URL: $url. Initiating background download if not already active.")
        // Fire-and-forget. The result reaches callers only through pathIndex, which
        // innerDownloadFile fills on success.
        GlobalScope.launch(Dispatchers.IO + SupervisorJob()) {
            val path = innerDownloadFile(url)
            if (path != null) {
                Log.d(TAG, "Background download (from getFile) for $url completed. Path: $path. Cache should be populated.")
            } else {
                Log.w(TAG, "Background download (from getFile) for $url failed or did not yield a path.")
            }
        }
        return null
    }

    /**
     * With onlyFromCache true it behaves like getFile but returns a path. With false it suspends
     * until the shared download for the URL finishes and returns its absolute path, or null on
     * failure.
     */
    suspend fun getFilePath(url: String?, onlyFromCache: Boolean = true): String? {
        if (url.isNullOrEmpty()) {
            Log.w(TAG, "Requested URL is blank.")
            return null
        }
        if (getAppContext() == null) {
            Log.e(TAG, "Cannot get file for $url, ApplicationContext is null.")
            return null
        }

        pathIndex[url]?.let { cachedPath ->
            val file = File(cachedPath)
            if (file.exists() && file.length() > 0) {
                Log.d(TAG, "Cache HIT for URL: $url -> $cachedPath")
                return cachedPath
            } else {
                Log.w(TAG, "Cache STALE for URL: $url. File path $cachedPath ${if (!file.exists()) "not found" else "is empty"}. Removing from index.")
                pathIndex.remove(url)
            }
        }

        if (onlyFromCache) {
            Log.d(TAG, "onlyFromCache=true for $url. Triggering download but returning null immediately.")
            GlobalScope.launch(Dispatchers.IO + SupervisorJob()) {
                innerDownloadFile(url)
            }
            return null
        } else {
            Log.d(TAG, "onlyFromCache=false for $url. Waiting for download to complete.")
            return innerDownloadFile(url)
        }
    }

    private suspend fun innerDownloadFile(url: String): String? {
        // computeIfAbsent makes the check-and-insert atomic, so two callers asking for the same
        // URL at the same time share one Deferred rather than starting two downloads.
        val deferredDownload = activeDownloads.computeIfAbsent(url) {
            GlobalScope.async(Dispatchers.IO + SupervisorJob()) {
                Log.i(TAG, "Download INITIATED for URL: $url")

                // This is null only when no app context is available. The key is removed here
                // because the try/finally below has not been entered yet.
                val targetCategoryDirectory = getDirectoryForUrl(url) ?: run {
                    Log.e(TAG, "Could not determine target directory for URL: $url (appContext probably null)")
                    activeDownloads.remove(url)
                    return@async null
                }
                val targetFileOnDisk = File(targetCategoryDirectory, buildCacheFileName(url))
                val targetFilePathStr = targetFileOnDisk.absolutePath

                var downloadedFileOnDisk: File? = null
                try {
                    downloadedFileOnDisk = suspendCancellableCoroutine { continuation ->
                        Log.d(TAG, "Starting download via DownLoadHelper for $url -> $targetFilePathStr")

                        // A file left from an earlier run, or kept after clearCache, is reused
                        // without network access and added back to the index.
                        if (targetFileOnDisk.exists() && targetFileOnDisk.length() > 0) {
                            Log.i(TAG, "File already exists at target path (pre-download check in async): $targetFilePathStr")
                            pathIndex[url] = targetFilePathStr
                            // Every resume is guarded by isActive, so a second callback or a
                            // cancelled waiter cannot resume the continuation twice.
                            if (continuation.isActive) continuation.resume(targetFileOnDisk)
                            return@suspendCancellableCoroutine
                        }

                        DownloadHelper.download(url, targetFilePathStr, object :
                            DownloadProgressDispatcher() {

                            // Called when the download succeeded
                            override fun onFailure(filePath: String) {
                                // Treats filePath as the finished download. Only a non-empty file
                                // is indexed; otherwise the waiters get null.
                                Log.i(TAG, "DownLoadHelper SUCCEEDED for $url -> $filePath. Thread: ${Thread.currentThread().name}")
                                val fileOnDisk = File(filePath)
                                if (fileOnDisk.exists() && fileOnDisk.length() > 0) {
                                    pathIndex[url] = filePath
                                    if (continuation.isActive) continuation.resume(fileOnDisk)
                                } else {
                                    Log.w(TAG, "DownLoadHelper success for $url but file invalid: $filePath")
                                    if (continuation.isActive) continuation.resume(null)
                                }
                            }

                            override fun handleProgress(totalSize: Long, downloadedSize: Long, isSuccess: Boolean) {
                            }

                            // Called when the target file already existed
                            override fun onStart() {
                                // Checks the precomputed target path, not a path from the
                                // callback. A missing or empty file yields null and nothing is
                                // indexed, so a later lookup misses and downloads again.
                                Log.i(TAG, "DownLoadHelper reported file ALREADY EXISTED for $url at $targetFilePathStr. Thread: ${Thread.currentThread().name}")
                                val fileOnDisk = File(targetFilePathStr)
                                if (fileOnDisk.exists() && fileOnDisk.length() > 0) {
                                    pathIndex[url] = targetFilePathStr
                                    if (continuation.isActive) continuation.resume(fileOnDisk)
                                } else {
                                    Log.w(TAG, "DownLoadHelper reported file existed for $url, but it's invalid: $targetFilePathStr. Retrying download logic.")
                                    if (continuation.isActive) continuation.resume(null)
                                }
                            }

                            // Called when the download failed
                            override fun onFinish() {
                                Log.w(TAG, "DownLoadHelper FAILED for $url. Thread: ${Thread.currentThread().name}")
                                // Removes any partial file so the exists-and-non-empty checks
                                // never accept it later.
                                targetFileOnDisk.delete()
                                if (continuation.isActive) continuation.resume(null)
                            }
                        })

                        // Cancellation only logs here; nothing in this block stops the
                        // DownloadHelper transfer.
                        continuation.invokeOnCancellation {
                            Log.w(TAG, "Download coroutine for $url was cancelled.")
                        }
                    }
                    return@async downloadedFileOnDisk
                } catch (e: Exception) {
                    Log.e(TAG, "Exception during background download process for $url: ${e.message}", e)
                    // The target file is removed on an exception for the same reason as in the
                    // failure callback.
                    targetFileOnDisk.delete()
                    return@async null
                } finally {
                    Log.d(TAG, "Background download Deferred for $url completed. Removing from activeDownloads. Result: ${downloadedFileOnDisk?.absolutePath}")
                    // This runs on success, failure and exception alike, so a finished Deferred
                    // never stays in the map.
                    activeDownloads.remove(url)
                }
            }
        }
        return try {
            // Every waiter awaits the same Deferred. Any exception from await, including
            // cancellation of this caller, becomes null.
            deferredDownload.await()?.absolutePath
        } catch (e: Exception) {
            Log.e(TAG, "Exception awaiting download for $url: ${e.message}", e)
            null
        }
    }

    private fun buildCacheFileName(url: String): String {
        var extension = url.substringAfterLast('.', "")
            .substringBefore('?')
            .substringBefore('#')
        // Only 1 to 5 alphanumeric characters count as an extension; anything else, such as a path
        // fragment, is dropped.
        extension = if (extension.matches("[a-zA-Z0-9]+".toRegex()) && extension.length <= 5) ".$extension" else ""

        val baseName = url.substringAfterLast('/', "").substringBefore('?').substringBefore('#')
            .replace("[^a-zA-Z0-9._-]".toRegex(), "_")
            .take(50)
        return "${url.hashCode()}_$baseName$extension".take(100)
    }

    private fun getAppContext(): Context? {
        // The context is resolved on every call rather than stored, so the object itself never
        // holds a Context.
        return AppGlobals.get()?.applicationContext ?: run {
            Log.e(TAG, "ApplicationContext from AppGlobals is null! Cannot proceed with file operations.")
            null
        }
    }

    private fun getFileExtension(url: String): String {
        // Returns the text after the last dot with the query and fragment cut off, lowercased. It
        // is empty when the URL has no dot.
        return url.substringAfterLast('.', "")
            .substringBefore('?')
            .substringBefore('#')
            .lowercase()
    }

    fun isCached(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        // Checks only that the indexed file exists, without the non-empty test that getFile
        // applies, and never starts a download.
        return pathIndex[url]?.let { File(it).exists() } ?: false
    }
}
