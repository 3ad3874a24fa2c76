/*
 * Sends each printed message to a remote endpoint right away and stores the failed ones on disk.
 * print starts one upload per message on RxJava's io scheduler; a non-200 status or an exception
 * puts the message on RemoteQueue, whose drain appends it as a JSON line to a local file. When
 * that file exceeds LogConfig.retryBackoff megabytes it is handed to LogUploader and a new file
 * named by the current millis is started. An app-background event also triggers a drain.
 */
package com.valsanix.lib_log;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import io.reactivex.rxjava3.core.Observable;
import app.util.DeviceUtil;
import app.util.FileUtils2;
import app.util.LogFileUtil;

public class RemoteLogSink implements LogPrinter {

  public final String logDir;
  public volatile RemoteQueue queue;

  public RemoteLogSink(String path) {
    logDir = path + LogConfig.errorLogPath;
    queue = new RemoteQueue();
    // Registered with observeForever; nothing here removes the observer.
    LiveEventBus.get("onAppBackground", Object.class).observeForever(this::onAppBackground);
  }

  @Override
  public void print(@NonNull LogConfig logConfig, int level, String tag,
      @NonNull String printString) {
    long now = System.currentTimeMillis();
    LogMessage message = new LogMessage(now, level, tag, printString);

    String appId = HiLogManager.getInstance().getConfig().getAppId();
    // An empty app id falls back to LogConfig.uploadUrl; otherwise the app id value itself is
    // passed as the target.
    String url = TextUtils.isEmpty(appId) ? LogConfig.uploadUrl : appId;
    Observable.just(1).observeOn(Schedulers.io())
        .doOnNext(r -> upload(url, message, r))
        .subscribe();
  }

  // Failed uploads are queued and stored locally.
  public final void upload(String appId, LogMessage message, Integer r) throws Throwable {
    try {
      String json = buildJson(message.toFormattedString(), message.level);
      // The body is a one-element list's toString, so a message serialized as {...} is posted as
      // [{...}].
      int postResult = LogUploader.getInstance().postJson(appId, Collections.singletonList(json) .toString());
      // Any status but 200, including other 2xx codes, counts as failure.
      if (postResult != HttpURLConnection.HTTP_OK) {
        queue.enqueue(message);
      }
    } catch (Exception e) {
      e.printStackTrace();
      queue.enqueue(message);
    }
  }

  /**
   * Fills the entry from the config and device info and stamps the current millis. Level is set
   * only for ERROR and WARN; for other levels it stays null and Gson leaves it out of the JSON by
   * default.
   */
  public final String buildJson(String text, int level) {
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

  public final void saveLocal(LogMessage message) {
    // A fresh writer per call means each saved message opens, appends to and closes the file.
    LogFileWriter writer = new LogFileWriter(logDir);
    String mFileName = LogFileUtil.chooseLogFile(logDir, nowString());
    if (!writer.open(mFileName)) return;
    // Upload the current file and start a new one once it grows too large.
    if (mFileName == null || FileUtils2.getFileSizeMb(logDir, mFileName) > LogConfig.retryBackoff) {
      uploadFile(logDir + "/" + mFileName, false);
      // The replacement file is named by the current millis, not through LogFileUtil.
      mFileName = nowString();
      if(writer.isOpen()){
        writer.close();
      }
      if (!writer.open(mFileName)) return;
    }
    try {
      writer.writeLine(buildJson(message.toFormattedString(), message.level) + LogConfig.separator);
    } finally {
      writer.close();
    }
  }

  private String nowString() {
    return String.valueOf(System.currentTimeMillis());
  }

  public final void onAppBackground(Object data) {
    queue.scheduleDrain();
  }

  public class RemoteQueue {

    public BlockingQueue<LogMessage> pending = new LinkedBlockingQueue<>();
    public final String lock = new String("lock");
    public volatile boolean draining;

    /**
     * Unlike FileLogger there is no count threshold: every queued failure schedules a drain unless
     * one is already running.
     */
    public void enqueue(LogMessage msg) {
      try {
        pending.put(msg);
        if (!draining) {
          scheduleDrain();
        }
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }

    public void scheduleDrain() {
      Observable.just(1).observeOn(Schedulers.io())
          .doOnNext(this::drain)
          .subscribe(r -> { }, Throwable::printStackTrace);
    }


    public final void drain(Integer
        trigger
    ) throws Throwable {
      synchronized (lock) {
        draining = true;
        try {
          // Failed messages are saved one at a time while the lock is held, so concurrent drains
          // do not interleave lines.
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

  public void uploadFile(String filePath, boolean isAll) {
    LogUploader.getInstance().uploadLogs(filePath, isAll);
  }

}
