/*
 * Downloads videos into the app cache directory and finds them again, naming each file
 * video_<id>.mp4, with video_<id>.tmp used while downloading. preloadVideos and cleanupVideos
 * queue per-task work on a shared pool of three threads. downloadVideo streams into the temp file
 * and renames it only after the byte count checks out. getCachedVideo returns a file only if it
 * exists, is at least 1024 bytes and is readable, and shutdown stops the pool from taking more
 * tasks.
 */
package com.valsanix.feature.widget;

import android.content.Context;

import com.valsanix.lib_log.HiLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VideoCacheManager {
    public final File cacheDir;
    public final OkHttpClient httpClient;
    /**
     * Fixed at three threads, so at most three downloads or cleanups run at once and the rest wait
     * in the queue.
     */
    public final ExecutorService executor;

    public VideoCacheManager(Context context) {
        this.cacheDir = context.getCacheDir();
        this.httpClient = new OkHttpClient();
        this.executor = Executors.newFixedThreadPool(3); // 限制并发数
    }

    public File getCachedVideo(String videoUid) {
        // Finds files written by downloadVideo only when videoUid is the decimal text of the
        // task's videoId.
        File cachedFile = new File(cacheDir, "video_" + videoUid + ".mp4");
        if (!cachedFile.exists()) {
            return null;
        }

        // 验证文件是否有效（大小不小于1KB且可读）
        if (cachedFile.length() < 1024) { // 小于1KB的文件可能是损坏的
            // Files under 1024 bytes are deleted here and reported as missing, so a later preload
            // fetches them again.
            HiLog.logDebug("Invalid cached video file (too small): " + cachedFile.getAbsolutePath() + ", size: " + cachedFile.length());
            // 删除无效文件
            try {
                cachedFile.delete();
            } catch (Exception e) {
                HiLog.logDebug("Failed to delete corrupted cache file: " + e.getMessage());
            }
            return null;
        }

        if (!cachedFile.canRead()) {
            HiLog.logDebug("Invalid cached video file (not readable): " + cachedFile.getAbsolutePath());
            return null;
        }

        HiLog.logDebug("Valid cached video file found: " + cachedFile.getAbsolutePath() + ", size: " + cachedFile.length());
        return cachedFile;
    }

    public void preloadVideos(List<VideoTask> tasks) {
        HiLog.logDebug("----------->>preloadVideos  ");
        for (VideoTask task : tasks) {
            // Each task is queued separately and runs on a pool thread; after shutdown, execute
            // throws RejectedExecutionException.
            executor.execute(() -> downloadVideo(task));
        }
    }

    public void cleanupVideos(List<VideoTask> tasks) {
        for (VideoTask task : tasks) {
            executor.execute(() -> cleanupCorruptedFiles(task.getVideoId()));
        }
    }

    /**
     * 清理损坏的缓存文件
     */
    public final void cleanupCorruptedFiles(int videoId) {
        // Any temp file counts as leftover, but a final file counts as corrupt only below 1024
        // bytes, the same threshold getCachedVideo uses.
        File file = new File(cacheDir, "video_" + videoId + ".mp4");
        File tempFile = new File(cacheDir, "video_" + videoId + ".tmp");
        
        // 清理临时文件
        if (tempFile.exists()) {
            boolean deleted = tempFile.delete();
            HiLog.logDebug("Cleaned up temp file: " + tempFile.getAbsolutePath() + ", deleted: " + deleted);
        }
        
        // 清理损坏的缓存文件
        if (file.exists() && file.length() < 1024) {
            boolean deleted = file.delete();
            HiLog.logDebug("Cleaned up corrupted cache file: " + file.getAbsolutePath() + ", deleted: " + deleted);
        }
    }

    /**
     * 强制删除指定视频的缓存文件
     */
    public final void forceDeleteCache(int videoId) {
        // Deletes both files whatever their size; the delete results are only logged.
        File file = new File(cacheDir, "video_" + videoId + ".mp4");
        File tempFile = new File(cacheDir, "video_" + videoId + ".tmp");
        
        if (file.exists()) {
            boolean deleted = file.delete();
            HiLog.logDebug("Force deleted cache file: " + file.getAbsolutePath() + ", deleted: " + deleted);
        }
        if (tempFile.exists()) {
            boolean deleted = tempFile.delete();
            HiLog.logDebug("Force deleted temp file: " + tempFile.getAbsolutePath() + ", deleted: " + deleted);
        }
    }

    public final void downloadVideo(VideoTask task) {
        File file = new File(cacheDir, "video_" + task.getVideoId() + ".mp4");
        File tempFile = new File(cacheDir, "video_" + task.getVideoId() + ".tmp");
        
        // Any non-empty final file counts as cached here, a looser test than the 1024-byte check
        // in getCachedVideo.
        if (file.exists() && file.length() > 0) {
            HiLog.logDebug("Video already cached: " + file.getAbsolutePath());
            return; // 已下载
        }

        // 确保目录存在
        File parentDir = file.getParentFile();
        if (parentDir != null && !parentDir.exists()) {
            parentDir.mkdirs();
        }

        // 清理之前的临时文件和空文件
        if (tempFile.exists()) {
            // Removing a stale temp file and an empty final file before the request makes the new
            // write start from zero bytes.
            tempFile.delete();
        }
        if (file.exists() && file.length() == 0) {
            file.delete();
        }

        Request request = new Request.Builder().url(task.getUrl()).build();

        // try-with-resources closes the response on every path; a failed status or missing body
        // returns without touching either file.
        try (Response response = httpClient.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }

            // 使用临时文件下载，避免下载不完整的文件被视为有效缓存
            try (InputStream is = response.body().byteStream();
                 FileOutputStream fos = new FileOutputStream(tempFile)) {
                byte[] buffer = new byte[8192];
                int bytesRead;
                long totalBytes = 0;
                while ((bytesRead = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, bytesRead);
                    totalBytes += bytesRead;
                }
                // The rename happens only when at least one byte was read and the length on disk
                // equals that count, such as 5,000,000 bytes read into a 5,000,000-byte temp file.
                // Otherwise the temp file is deleted and no cache entry appears.
                fos.flush();
                
                // 验证下载的文件大小
                if (totalBytes > 0 && tempFile.length() == totalBytes) {
                    // 下载完成，重命名为正式文件
                    if (tempFile.renameTo(file)) {
                        HiLog.logDebug("Video download completed: " + file.getAbsolutePath() + ", size: " + totalBytes);
                    } else {
                        HiLog.logDebug("Failed to rename temp file to final file");
                        tempFile.delete();
                    }
                } else {
                    HiLog.logDebug("Download incomplete, deleting temp file");
                    tempFile.delete();
                }
            }
        } catch (Exception e) {
            // Network and I/O failures are logged and swallowed so the pool thread goes on to its
            // next task, and the partial temp file is removed.
            HiLog.logDebug("Video download failed: " + e.getMessage());
            e.printStackTrace();
            // 下载失败时删除临时文件
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }
    }

    public void shutdown() {
        // Tasks already queued still run; only new submissions are refused.
        executor.shutdown();
    }
}
