/*
 * Sends each Runnable either to one shared single-thread executor or to a Handler on the main
 * looper.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs small tasks off the caller's thread: type 0 on a background thread (one after another, in
 * the order given), any other type on the main thread.
 */
public final class TaskExecutor {
    /**
     * One worker for the whole process, so background tasks never overlap, and a long task delays
     * every later one.
     */
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TaskExecutor() {
    }

    public static void execute(int type, Runnable task) {
        if (type == 0) {
            BACKGROUND.execute(task);
        } else {
            // Posted even when the caller is already on the main thread, so the task runs later
            // and not inside the caller.
            MAIN.post(task);
        }
    }
}
