/*
 * Builds RxJava schedulers over Android loopers and supplies the main-thread one through
 * RxAndroid's plugin hooks.
 */
package app.rx.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;

public final class Schedulers {

  /**
   * UI用のスレッドです.
   * MainLooper から作られたものを参照します.
   */
  public static final Scheduler MAIN_THREAD = io.reactivex.rxjava3.android.plugins.RxAndroidPlugins.initMainThreadScheduler(() ->Schedulers.getMainThread());

  /**
   * Static-only class; constructing it throws.
   */
  public Schedulers() {
    throw new AssertionError("No instances.");
  }

  /**
   * Defaults to asynchronous messages.
   */
  public static Scheduler fromLooper(Looper looper) {
    return fromLooperAsync(looper, true);
  }

  @SuppressLint("NewApi")
  public static Scheduler fromLooperAsync(Looper looper,boolean async) {
    if (looper == null) throw new NullPointerException("looper == null");
    return new HandlerScheduler(new Handler(looper), async);
  }
  public static Scheduler getMainThread() throws Exception {
    return MainThreadHolder.MAIN_THREAD;
  }

  /**
   * Passes MAIN_THREAD through the plugin hook on each call, so an override installed in
   * RxAndroidPlugins applies.
   */
  public static Scheduler mainThread() {
    return io.reactivex.rxjava3.android.plugins.RxAndroidPlugins.onMainThreadScheduler(MAIN_THREAD);
  }


  /**
   * Holder whose main-looper scheduler, posting asynchronous messages, is created on first use of
   * this class; the init hook receives it through getMainThread.
   */
  public static final class MainThreadHolder {
    public static final Scheduler MAIN_THREAD = new HandlerScheduler(new Handler(Looper.getMainLooper()), true);
  }
}
