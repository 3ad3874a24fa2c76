/*
 * Wraps an Android CountDownTimer with one-second ticks so a countdown can be paused and resumed.
 * start() builds a fresh timer whose ticks copy the time left into remainingMillis before passing
 * it to the listener. pause() cancels that timer but keeps remainingMillis, and resume() calls
 * start() again with the saved value. stop() cancels the timer and zeros the state, and start()
 * calls it first so two timers never run at once.
 */
package com.valsanix.feature.widget;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

/**
 * ✅ 通用倒计时工具类
 */
public class CountdownController {

    /**
     * onTick receives the milliseconds still left. onFinish runs once when the count reaches
     * zero.
     */
    public interface CountdownListener {
        void onTick(long millisLeft);
        void onFinish();
    }

    public CountDownTimer timer;
    public CountdownListener listener;

    public long remainingMillis = 0L;
    public boolean paused = false;

    /**
     * 启动倒数，每秒回调一次
     * @param millis 总时长（毫秒）
     */
    public void start(long millis) {
        stop();
        // Assigned after stop(), which zeros remainingMillis; resume() passes the saved value in
        // as the argument, so that value survives the reset.
        remainingMillis = millis;

        timer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                remainingMillis = 0L;
                paused = false;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }.start();

        paused = false;
    }

    /**
     * 暂停倒数
     */
    public void pause() {
        if (timer != null && !paused) {
            timer.cancel();
            paused = true;
        }
    }

    /**
     * 继续倒数
     */
    public void resume() {
        // remainingMillis only changes on ticks, so resuming can repeat up to one second that had
        // already elapsed before the pause.
        if (remainingMillis > 0 && paused) {
            start(remainingMillis);
        }
    }

    /**
     * 停止倒数，清理资源
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        remainingMillis = 0L;
        paused = false;
    }

    /**
     * 获取剩余秒数
     */
    public long getRemainingSeconds() {
        // Truncates toward zero: 2999 ms left gives 2.
        return TimeUnit.MILLISECONDS.toSeconds(remainingMillis);
    }

    /**
     * 是否处于暂停状态
     */
    public boolean isPaused() {
        return paused;
    }

    /**
     * 是否正在倒数中（未暂停）
     */
    public boolean isRunning() {
        // onFinish leaves timer non-null, so this stays true after the count ends until stop() or
        // start() is called.
        return timer != null && !paused;
    }

    /**
     * 设置监听器
     */
    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }


}
