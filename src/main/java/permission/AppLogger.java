/*
 * Sends every debug line, from the three method names and from the framework's logger, to Logcat
 * under one tag, and measures the gap between frames. update() is synchronized so that two threads
 * cannot interleave the read and the write of the shared frame fields.
 */
package permission;

import android.util.Log;

import com.live2d.sdk.cubism.framework.ICubismLogger;

/**
 * Debug log of the Live2D player and the camera set-up, and the frame clock of the player: update()
 * is called once per drawn frame and keeps the time between the last two frames.
 */
public final class AppLogger {
    public static final String TAG = "AppLogger";

    private static long lastFrameNanos = 0L;
    private static long frameNanos = 0L;

    private AppLogger() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static synchronized void update() {
        long now = System.nanoTime();
        // The first call has no earlier frame and records 0. Calls at 1,000,000,000 ns and
        // 1,016,000,000 ns then give 16,000,000.
        frameNanos = lastFrameNanos == 0L ? 0L : now - lastFrameNanos;
        lastFrameNanos = now;
    }

    /**
     * Passes the framework's own log lines to the same log.
     */
    public static class LogFunction implements ICubismLogger {
        @Override
        public void print(String message) {
            Log.d(TAG, message);
        }
    }
}
