/*
 * Downloads each item's video into the app's private files directory, naming the file after the
 * item's name, and skips any item whose file already holds data. Each missing file gets its own
 * FileDownloadTask, so the handler receives one message for each download that is started.
 * startDownloadAll installs a progress dispatcher on DownloadClient that only logs, collects the
 * item URLs and resets the index and byte counters.
 */
package com.valsanix.feature.widget;

import android.content.Context;
import android.os.Handler;

import com.valsanix.core.model.network.travel.NpcIntroductionVideoInfo;
import com.valsanix.lib_log.HiLog;
import com.valsanix.lib_network.downloadfile.DownloadProgressDispatcher;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import network.DownloadClient;

/**
 * npc简介视频下载
 */
public class NpcVideoDownloader {

    /**
     * An inner class, not a static one, so creating an instance needs an enclosing
     * NpcVideoDownloader.
     */
    public class VideoItem {
        public String url; // 视频的 URL
        public String name; // 视频的名称
    }

    public Handler handler;
    public int index = 0;
    public long downloadedBytes = 0;
    public Context context;

    public void downloadVideos(Handler handler, Context context, String bleAddress, List<NpcIntroductionVideoInfo> list) {
        String root = context.getFilesDir() + "/";
        for (int i = 0; i < list.size(); i++) {
            String npcName = list.get(i).getName();

            String fullPath = root + npcName;
            // 检查文件是否存在
            File existingFile = new File(fullPath);
            // A name such as "../x", or an empty name, resolves to a path that is not under the
            // files directory plus a separator, so that item is skipped.
            if (!isInsideDir(context.getFilesDir(), existingFile)) {
                HiLog.logDebug("忽略不在目录内的文件名=" + npcName);
                continue;
            }
            // An empty file counts as missing and is downloaded again.
            if (existingFile.exists() && existingFile.length() > 0) {
                continue;
            }
            // 不存在此文件，下载文件
            new FileDownloadTask(handler).execute(list.get(i).getIntroduction_video(), fullPath);
        }
    }

    private static boolean isInsideDir(File baseDir, File file) {
        try {
            // The trailing separator keeps a sibling directory such as files2 from matching the
            // files prefix. An IOException is treated as outside.
            String basePath = baseDir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }


    public final void startDownloadAll(List<VideoItem> videos) {
        DownloadProgressDispatcher progressDispatcher = new DownloadProgressDispatcher() {
            @Override
            public void handleProgress(long bytesRead, long contentLength, boolean done) {
                HiLog.logDebug("下载了bytesRead=" + bytesRead);
            }

            @Override
            public void onStart() {
                HiLog.logDebug("下载onFileAlreadyExisted已经存在了=");
            }

            @Override
            public void onFinish() {
                HiLog.logDebug("下载失败了=");
            }

            @Override
            public void onFailure(String filePath) {
                HiLog.logDebug("下载成功了=" + filePath);
            }

        };
        DownloadClient.setProgressDispatcher(progressDispatcher);

        // 收集下载地址
        List<String> downUrl = new ArrayList<>();
        for (int i = 0; i < videos.size(); i++) {
            downUrl.add(videos.get(i).url);
        }
        index = 0; // 重置索引
        downloadedBytes = 0;  // 重置下载进度

    }


}
