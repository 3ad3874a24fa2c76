/*
 * An RxJava scheduler that runs work on the looper behind an Android Handler. Each task is wrapped
 * in a ScheduledRunnable and posted as the callback of a delayed Message, optionally flagged
 * asynchronous. Workers tag their messages with themselves as token, so dispose drops all of a
 * worker's pending tasks in one call, while each returned ScheduledRunnable cancels only its own
 * task.
 */
package app.rx.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.disposables.Disposable;

public final class HandlerScheduler extends Scheduler {

  public final Handler handler;
  public final boolean async;

  public HandlerScheduler(Handler handler, boolean async) {
    this.handler = handler;
    this.async = async;
  }

  @Override public Worker createWorker() {
    return new HandlerWorker(handler, async);
  }

  /**
   * Posts a task tied to no worker, so only the returned disposable can cancel it. The plugin hook
   * may wrap the runnable first, and the delay is cut to whole milliseconds, so 999 microseconds
   * posts with no delay.
   */
  @SuppressLint("NewApi")
  @Override public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    if (run == null) throw new NullPointerException("run == null");
    if (unit == null) throw new NullPointerException("unit == null");

    run = io.reactivex.rxjava3.plugins.RxJavaPlugins.onSchedule(run);

    ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
    Message message = Message.obtain(handler, scheduled);
    if (async) {
      message.setAsynchronous(true);
    }

    handler.sendMessageDelayed(message, unit.toMillis(delay));
    return scheduled;
  }

  /**
   * Posting side of the scheduler; its messages carry the worker as obj so dispose can find them.
   */
  public static final class HandlerWorker extends Worker {
    public final Handler handler;
    public final boolean async;

    public volatile boolean disposed;

    public HandlerWorker(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
    }

    @SuppressLint("NewApi")
    @Override public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      if (run == null) throw new NullPointerException("run == null");
      if (unit == null) throw new NullPointerException("unit == null");

      // A disposed worker accepts nothing and hands back an already-disposed handle.
      if (disposed) {
        return Disposable.disposed();
      }

      run = io.reactivex.rxjava3.plugins.RxJavaPlugins.onSchedule(run);

      ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
      Message message = Message.obtain(handler, scheduled);
      message.obj = this; // Used as token for batch disposal of this worker's runnables.
      if (async) {
        message.setAsynchronous(true);
      }

      handler.sendMessageDelayed(message, unit.toMillis(delay));

      // Re-check disposed state for removing in case we were racing a call to dispose().
      if (disposed) {
        handler.removeCallbacks(scheduled);
        return Disposable.disposed();
      }

      return scheduled;
    }

    /**
     * The flag is set before removal, so a schedule call racing this one sees it in its recheck
     * and removes its own message.
     */
    @Override public void dispose() {
      disposed = true;
      handler.removeCallbacksAndMessages(this /* token */);
    }

    @Override public boolean isDisposed() {
      return disposed;
    }
  }

  /**
   * The runnable posted to the handler; dispose removes it from the queue if it has not run yet.
   */
  public static final class ScheduledRunnable implements Runnable, Disposable {
    public final Handler handler;
    public final Runnable delegate;

    public volatile boolean disposed; // Tracked solely for isDisposed().

    public ScheduledRunnable(Handler handler, Runnable delegate) {
      this.handler = handler;
      this.delegate = delegate;
    }

    @Override public void dispose() {
      handler.removeCallbacks(this);
      disposed = true;
    }

    @Override public boolean isDisposed() {
      return disposed;
    }

    /**
     * Errors from the task go to RxJavaPlugins.onError instead of escaping into the looper.
     */
    @Override public void run() {
      try {
        delegate.run();
      } catch (Throwable t) {
        io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(t);
      }
    }
  }
}
