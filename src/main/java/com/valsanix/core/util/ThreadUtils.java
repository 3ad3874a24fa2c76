/*
 * Runs background work on one bounded shared ThreadPoolExecutor, delayed and repeating work on a
 * lazily created single-thread scheduler, and UI work through a Handler on the main Looper.
 * awaitThen and its variants send a pool task that blocks on a CountDownLatch before the follow-up
 * runs, so each waiter holds a pool thread while it waits. The schedule methods return null
 * instead of throwing when scheduling fails.
 */
package com.valsanix.core.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsanix.lib_log.HiLog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池管理工具，最大可支持{@link #MAX_POOL_SIZE}个线程并行执行
 */
public class ThreadUtils {

    public static final String LOG_TAG = "com.valsanix.core.util.r";
    public static final int KEEP_ALIVE_SECONDS = 30;
    /**
     * Measured in seconds, because awaitThenRun pairs it with TimeUnit.SECONDS.
     */
    public static final long DEFAULT_TIMEOUT = 10;

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Clamps CPU_COUNT - 1 into the range 2 to 4: one CPU gives 2, four CPUs give 3, eight CPUs
     * give 4.
     */
    public static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * Eight CPUs give 17. A ThreadPoolExecutor adds threads beyond the core size only when its
     * queue refuses a task.
     */
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    /**
     * Capacity 128 equals the literal that execute checks, so changing one requires changing the
     * other.
     */
    public static final BlockingQueue<Runnable> POOL_QUEUE = new LinkedBlockingQueue<>(128);
    public static final Object LOCK = new Object();
    /**
     * Created on first use by getScheduler.
     */
    public static ScheduledExecutorService scheduler;

    public static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        // Counts from 1 in creation order, so threads are named "ThreadUtils #1", "ThreadUtils #2"
        // and so on.
        public final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "ThreadUtils #" + threadNumber.getAndIncrement());
        }
    };

    /**
     * Bound to the main Looper, so everything posted through it runs on the UI thread, whichever
     * thread posts it.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static final ThreadPoolExecutor POOL_EXECUTOR;

    static {
        // Core threads may also time out after KEEP_ALIVE_SECONDS, so after 30 idle seconds the
        // pool can shrink to no threads at all.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                POOL_QUEUE,
                THREAD_FACTORY
        );
        //开启回收
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        POOL_EXECUTOR = threadPoolExecutor;
    }

    /**
     * 在线程池中调用{@link CountDownLatch#await()}（最多等待{@link #DEFAULT_TIMEOUT}秒），
     * 等待结束后run()
     *
     * @param successRunnable 被await的业务
     * @param success         等待结束后执行的任务
     */
    public static void awaitThen(@NonNull final CountDownLatch successRunnable, @NonNull final Runnable success) {
        awaitThenRun(successRunnable, success, DEFAULT_TIMEOUT);
    }

    public static void awaitThenRun(@NonNull final CountDownLatch latch, @NonNull final Runnable runnable, final long timeout) {
        execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A positive timeout waits at most that many seconds; zero or a negative value
                    // waits until the latch reaches zero.
                    if (timeout > 0) {
                        latch.await(timeout, TimeUnit.SECONDS);
                    } else {
                        latch.await();
                    }
                } catch (Throwable ignored) {
                }
                // Runs on the pool thread even after a timeout or interrupt, because those
                // exceptions are swallowed above. The runnable cannot tell a timeout from a
                // completed latch.
                runnable.run();
            }
        });
    }

    /**
     * 在线程池中调用{@link CountDownLatch#await()}（不限时），等待结束后run()
     *
     * @param successRunnable 被await的业务
     * @param success         等待结束后执行的任务
     */
    public static void awaitForeverThen(@NonNull final CountDownLatch successRunnable, @NonNull final Runnable success) {
        // -1 selects the untimed await branch.
        awaitThenRun(successRunnable, success, -1);
    }

    /**
     * 移除延时操作
     */
    public static void removeCallbacks(Runnable runnable) {
        // Only removes pending posts of this exact Runnable made through MAIN_HANDLER.
        MAIN_HANDLER.removeCallbacks(runnable);
    }

    /**
     * 当前是否在主线程
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }


    /**
     * 获取线程池
     */
    public static ScheduledExecutorService getScheduler() {
        // The first check avoids the lock once the scheduler exists. The second check, inside
        // LOCK, stops two threads that both passed the first check from creating two schedulers.
        if (scheduler == null) {
            synchronized (LOCK) {
                if (scheduler == null) {
                    scheduler = Executors.newSingleThreadScheduledExecutor();
                }
            }
        }
        return scheduler;
    }

    /**
     * 主线程延迟执行
     *
     * @param millis   延迟毫秒数
     * @param runnable 待执行的任务
     */
    public static void postToMainDelayed(long millis, Runnable runnable) {
        if (runnable == null) {
            return;
        }
        MAIN_HANDLER.postDelayed(runnable, millis);
    }

    /**
     * 主线程执行
     */
    public static void postToMain(@Nullable Runnable runnable) {
        if (runnable == null) {
            return;
        }
        MAIN_HANDLER.post(runnable);
    }




    /**
     * 执行延时任务
     */
    public static ScheduledFuture<?> schedule2(Runnable task, long delay, TimeUnit unit) {
        try {
            // Any failure, such as a rejected or null task, is swallowed and returns null, so
            // callers must null-check before cancelling.
            return getScheduler().schedule(task, delay, unit);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * 以固定频率执行任务
     */

    public static ScheduledFuture<?> scheduleAtFixedRate2(Runnable task, long initialDelay, long period, TimeUnit unit) {
        try {
            // All tasks share one scheduler thread, so a run that overruns delays later runs
            // rather than overlapping them. A run that throws suppresses all later runs.
            return getScheduler().scheduleAtFixedRate(task, initialDelay, period, unit);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * 以固定间隔执行任务
     */

    public static ScheduledFuture<?> scheduleWithFixedDelay2(Runnable task, long initialDelay, long delay, TimeUnit unit) {
        try {
            // The delay is counted from the end of one run to the start of the next.
            return getScheduler().scheduleWithFixedDelay(task, initialDelay, delay, unit);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * 主线程延迟执行
     *
     * @param millis   延迟毫秒数
     * @param runnable 待执行的任务
     */
    public static void postDelayedToMain(long millis, final Runnable runnable) {
        postToMainDelayed(millis, runnable);
    }

    /**
     * 执行Task(可能丢弃任务，如果线程池满则丢弃)
     *
     * @param runnable 被执行的任务
     */
    public static void execute(final Runnable runnable) {
        ThreadPoolExecutor executor = POOL_EXECUTOR;

        // When the queue holds exactly 128 tasks or the pool is shut down, the runnable is dropped
        // with a warning instead of reaching ThreadPoolExecutor, so no RejectedExecutionException
        // reaches the caller.
        if (executor.getQueue().size() == 128 || executor.isShutdown()) {
            HiLog.logWarnNew(LOG_TAG, "线程池爆满警告，请查看是否开启了过多的耗时线程");
        } else {
            executor.execute(runnable);
        }
    }

    /**
     * 在主线程执行
     *
     * @param runnable 被执行的任务
     */
    public static void runOnMainThread(@Nullable Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // On the main thread the runnable finishes before this returns; from any other thread it
        // is queued and runs later.
        if (isMainThread()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }
}
