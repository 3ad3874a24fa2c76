package app.rx.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import wb.o0_2;

public final class Schedulers {

  /**
   * UI用のスレッドです.
   * MainLooper から作られたものを参照します.
   */
  public static final o0_2 MAIN_THREAD = tb.a_2.f(() ->Schedulers.getMainThread());

  public Schedulers() {
    // All access is static.
    throw new AssertionError("No instances.");
  }

  public static o0_2 fromLooper(Looper looper) {
    // Delegates with async set to true, so messages bypass synchronization barriers.
    return fromLooperAsync(looper, true);
  }

  @SuppressLint("NewApi")
  public static o0_2 fromLooperAsync(Looper looper,boolean async) {
    if (looper == null) throw new NullPointerException("looper == null");
    return new HandlerScheduler(new Handler(looper), async);
  }
  public static o0_2 getMainThread() throws Exception {
    return MainThreadHolder.MAIN_THREAD;
  }

  public static o0_2 mainThread() {
    return tb.a_2.g(MAIN_THREAD);
  }


  public static final class MainThreadHolder {
    /**
     * The holder class loads on first access, so the main-looper scheduler is created only when
     * first requested.
     */
    public static final o0_2 MAIN_THREAD = new HandlerScheduler(new Handler(Looper.getMainLooper()), true);
  }
}
