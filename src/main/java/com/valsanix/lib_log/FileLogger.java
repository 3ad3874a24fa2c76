/*
 * Buffers log messages in memory and writes them in batches to files under path/hi_log/all on
 * RxJava's io scheduler. print only enqueues. Drains are scheduled at construction and once more
 * than ten messages are pending, and flush runs one on the caller's thread. Each drain asks
 * LogFileUtil for a file name from the current timestamp, opens it with the shared LogFileWriter,
 * empties the queue into it and closes it. Files older than seven days are deleted once, at
 * construction.
 */
package com.valsanix.lib_log;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import app.util.LogFileUtil;

public class FileLogger implements LogPrinter {

  public final String logDir;
  public final long maxAgeMillis;
  public LogFileWriter fileWriter;
  public volatile LogQueue queue;

  public FileLogger(String path, long maxAge) {
    logDir = path + "/hi_log/all";
    maxAgeMillis = TimeUnit.DAYS.toMillis(7);
    fileWriter = new LogFileWriter(logDir);
    queue = new LogQueue();
    cleanOldFiles();
    HiLogManager.getInstance().logDirectory = logDir;
    queue.scheduleDrain();
  }

  @Override
  public void print(@NonNull LogConfig logConfig, int level, String tag, @NonNull String printString) {
    long now = System.currentTimeMillis();
    queue.enqueue(new LogMessage(now, level, tag, printString));
  }

  public final void cleanOldFiles() {
    if (maxAgeMillis <= 0) return;
    long now = System.currentTimeMillis();

    File[] files = new File(logDir).listFiles();
    if (files == null) return;

    for (File file : files) {
      // A file last modified 8 days ago has an age of 691,200,000 ms, above the 604,800,000 ms
      // limit, and is deleted; a delete that fails just returns false, so that file stays.
      long age = now - file.lastModified();
      if (age > maxAgeMillis) {
        try {
          file.delete();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Formats the current time in the default time zone as year-month-day-hour-minute-second joined
   * by dashes; building a new formatter per call means no SimpleDateFormat is shared between
   * threads.
   */
  public final String currentStamp() {
    DateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
    format.setTimeZone(TimeZone.getDefault());
    return format.format(new Date(System.currentTimeMillis()));
  }

  public void flush() {
    queue.drain();
  }

  /**
   * Pausing only stops enqueue from scheduling drains; flush and drains already scheduled still
   * write.
   */
  public void setPaused(boolean paused) {
    synchronized (queue.lock) {
      queue.paused = paused;
    }
  }

  public class LogQueue {

    public BlockingQueue<LogMessage> pending = new LinkedBlockingQueue<>();
    public volatile boolean draining;
    public volatile boolean paused = false;
    /**
     * new String gives a distinct object, so synchronizing on it cannot collide with other locks
     * built from the same literal.
     */
    public final String lock = new String("lock");

    public void enqueue(LogMessage msg) {
      try {
        pending.put(msg);
        // With ten or fewer pending messages nothing is written until a later enqueue, flush or
        // the constructor's drain; the unlocked check of draining can schedule an extra drain,
        // which then waits on the lock and finds little or nothing.
        if (pending.size() > 10) {
          if (!draining && !paused) {
            scheduleDrain();
          }
        }
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }

    public void scheduleDrain() {
        Observable.just(1).observeOn(Schedulers.io())
          .doOnNext(this::onTrigger)
          .subscribe();
    }


    public final void onTrigger(Integer
        trigger
    ) throws Throwable {

      drain();
    }

    public void drain() {
      synchronized (lock) {
        draining = true;
        try {
          String mFileName = LogFileUtil.chooseLogFile(logDir, currentStamp());
          // If the file cannot be opened, the messages stay queued for the next drain.
          if (fileWriter.open(mFileName)) {
            // Writes queued messages until the queue is empty, then closes the file.
            while (!pending.isEmpty()) {
              // take is only called while messages are pending; this drain is the sole consumer,
              // so it does not block.
              LogMessage msg = pending.take();
              fileWriter.writeLine(msg.toFormattedString());
            }
            fileWriter.close();
          }
        } catch (InterruptedException e) {
          fileWriter.close();
          e.printStackTrace();
          draining = false;
        }
        draining = false;
      }

    }
  }
}
