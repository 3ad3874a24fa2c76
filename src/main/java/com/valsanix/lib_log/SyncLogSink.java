/*
 * Queues every printed message and writes it as a JSON line to a local file, uploading whole files
 * rather than single messages. On creation it asks LogUploader to upload the entire log directory;
 * afterwards print enqueues and schedules a drain on RxJava's io scheduler, and an app-background
 * event drains too. Unlike RemoteLogSink it keeps one LogFileWriter open across messages and only
 * rolls over, uploading the old file, when it exceeds LogConfig.retryBackoff megabytes.
 */
package com.valsanix.lib_log;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import io.reactivex.rxjava3.core.Observable;
import app.util.DeviceUtil;
import app.util.FileUtils2;
import app.util.LogFileUtil;

public class SyncLogSink implements LogPrinter {

    public final String logDir;
    public final long maxAgeMillis;
    public LogFileWriter writer;
    public volatile RemoteQueue queue;

    public SyncLogSink(String path, long maxDays) {
        logDir = path + LogConfig.errorLogPath;
        this.maxAgeMillis = maxDays;
        writer = new LogFileWriter(logDir);
        queue = new RemoteQueue();
        // The whole directory path is handed to the uploader with isAll true before any new
        // message is written.
        uploadFile(logDir, true);
        LiveEventBus.get("onAppBackground", Object.class).observeForever(this::onAppBackground);
    }

    public class RemoteQueue {

        public BlockingQueue<LogMessage> pending = new LinkedBlockingQueue<>();
        public final String lock = new String("lock");
        public volatile boolean draining;

        public void enqueue(LogMessage msg) {
            try {
                pending.put(msg);
                // The draining check is unlocked, so a drain may be scheduled while one runs; it
                // then waits on the lock and usually finds the queue empty.
                if (!draining) {
                    scheduleDrain();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        public void scheduleDrain() {
            Observable.just(1).observeOn(Schedulers.io()).doOnNext(this::drain).subscribe(r -> { }, Throwable::printStackTrace);
        }

        public final void drain(Integer trigger) throws Throwable {
            synchronized (lock) {
                draining = true;
                try {
                    // Messages are written in arrival order under the lock, so only one drain
                    // touches the shared writer at a time.
                    while (pending.size() > 0) {
                        LogMessage msg = pending.take();
                        saveLocal(msg);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    draining = false;
                } finally {
                    draining = false;
                }
            }
        }
    }

    @Override
    public void print(@NonNull LogConfig logConfig, int level, String tag, @NonNull String printString) {
        long now = System.currentTimeMillis();
        queue.enqueue(new LogMessage(now, level, tag, printString));
    }

    private void onAppBackground(Object data) {
        queue.scheduleDrain();
    }

    /**
     * Builds the same JSON as RemoteLogSink.buildJson: Level is set only for ERROR and WARN and
     * otherwise omitted by Gson.
     */
    private String buildJson(String text, int level) {
        AppTraceLogEntry entry = new AppTraceLogEntry();
        entry.AppId = HiLogManager.getInstance().getConfig().getHeader();
        entry.ConfigRole = HiLogManager.getInstance().getConfig().getUserId();
        entry.Channel = HiLogManager.getInstance().getConfig().getDeviceId();
        entry.DeviceBrand = DeviceUtil.INSTANCE.getModel();
        entry.DeviceManufacturer = DeviceUtil.INSTANCE.getManufacturer();
        entry.OsVersion = DeviceUtil.INSTANCE.getOsVersion();
        entry.DeviceId = HiLogManager.getInstance().getConfig().getVersionName();
        entry.Timestamp = String.valueOf(System.currentTimeMillis());
        entry.AppVersion = HiLogManager.getInstance().getConfig().getFooter();
        entry.UserId = HiLogManager.getInstance().getConfig().getSuffix();
        entry.IP = HiLogManager.getInstance().getConfig().folder;
        if (level == Log.ERROR) {
            entry.Level = "error";
        } else if (level == Log.WARN) {
            entry.Level = "warn";
        }

        entry.OS = DeviceUtil.INSTANCE.getSystemName();
        entry.Text = text;

        return new Gson().toJson(entry);
    }

    /**
     * Reuses the writer's current file while it holds a name; only the first message, or the first
     * after a failed open, picks a file through LogFileUtil.
     */
    private void saveLocal(LogMessage message) {
        String mFileName = writer.getName();
        if (mFileName == null) {
            mFileName = LogFileUtil.chooseLogFile(logDir, nowString());
            // On a failed open the writer is replaced with a fresh instance and this message is
            // dropped; the next message starts over.
            if (!writer.open(mFileName)) {
                writer = new LogFileWriter(logDir);
                return;
            }
        }

        // Upload the current file and start a new one once it grows too large.
        if (mFileName == null || FileUtils2.getFileSizeMb(logDir, mFileName) > LogConfig.retryBackoff) {
            // The uploaded file keeps its name, and the new one is named by the current millis.
            uploadFile(logDir + "/" + mFileName, false);
            mFileName = nowString();
            if (writer.isOpen()) {
                writer.close();
            }
            if (!writer.open(mFileName)) {
                writer = new LogFileWriter(logDir);
                return;
            }
        }

        // The writer stays open after the write; writeLine flushes each line, so the file is
        // current without closing it.
        writer.writeLine(buildJson(message.toFormattedString(), message.level) + LogConfig.separator);
    }

    private String nowString() {
        return String.valueOf(System.currentTimeMillis());
    }

    public void uploadFile(String filePath, boolean isAll) {
        LogUploader.getInstance().uploadLogs(filePath, isAll);
    }

}
