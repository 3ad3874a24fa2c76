/*
 * Typewriter effect for a TextView. typeTextWithDelay posts to the UI thread, stores fullText and
 * typeDelay, clears the text and starts a java.util.Timer. Each TypeTimerTask fires on the timer
 * thread, posts back to the UI thread, adds one character and schedules the next task; once the
 * text is complete it cancels the timer and calls onFinish. Each task remembers the timer it was
 * made for, so tasks left over after a restart or cancel do nothing. MediaPlayer sound runs
 * separately, and stopTyping ends both.
 */
package com.valsanix.lib_common_ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Timer;
import java.util.TimerTask;

public class TypeTextView extends AppCompatTextView {

    public interface TypeViewListener {
        void onStart() ;
        void onFinish() ;
    }

    public Context context = null;
    public MediaPlayer player = null;
    public static final int DEFAULT_DELAY = 50;
    public String fullText = null;
    public Timer timer = null;
    public TypeViewListener listener = null;

    public TypeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context);
    }

    public TypeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    public TypeTextView(Context context) {
        super(context);
        initContext(context);
    }

    public final void initContext(Context context) {
        this.context = context;
    }

    /**
     * Releases any earlier player first. If MediaPlayer.create returns null, the exception from
     * start is caught and printed.
     */
    public final void playSound(int resId) {
        try {
            releasePlayer();
            player = MediaPlayer.create(context, resId);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void stopSound() {
        releasePlayer();
    }

    public int typeDelay = DEFAULT_DELAY;
    public void typeText(String content) {
        typeTextWithDelay(content, DEFAULT_DELAY);
    }
    public void typeTextWithDelay(final String text, final int delayMs) {
        // Empty text or a negative delay is ignored; a delay of 0 types as fast as the timer and
        // the UI thread allow.
        if (TextUtils.isEmpty(text) || delayMs < 0) {
            return;
        }
        this.post(new Runnable() {
            @Override
            public void run() {
                fullText = text;
                typeDelay = delayMs;
                // The text must be cleared first because progress is read from the length of the
                // displayed text.
                setText("");
                startTyping();

                if (listener != null) {
                    listener.onStart();
                }
            }
        });
    }

    public io.reactivex.rxjava3.disposables.Disposable disposable;
    public final void startTyping() {
        cancelTimer();
        timer = new Timer();
        TypeTimerTask task = new TypeTimerTask();
        // Only the first task is scheduled here, and each task schedules the next. With "abc" at
        // 50 ms, characters appear at about 50, 100 and 150 ms, and onFinish runs at about 200 ms.
        timer.schedule(task, typeDelay);
    }

    public void stopTyping() {
        cancelTimer();
        stopSound();
    }

    public final void releasePlayer() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
    }

    public class TypeTimerTask extends TimerTask {
        /**
         * Captured when the task is built, which happens after startTyping has replaced timer, so
         * it names the timer this task belongs to.
         */
        private final Timer owner = timer;

        @Override
        public void run() {

            TypeTextView.this.post(new Runnable() {
                @Override
                public void run() {
                    // A task from a cancelled or replaced timer stops here, which also keeps
                    // schedule from being called on a cancelled Timer.
                    if (timer == null || timer != owner) {
                        return;
                    }
                    // If the text was changed from outside, typing resumes at that text's length
                    // within fullText.
                    if (getText().toString().length() < fullText.length()) {
                        setText(fullText.substring(0, getText().toString().length()+1));
                        timer.schedule(new TypeTimerTask(), typeDelay);
                    } else {
                        cancelTyping(TypeTextView.this);
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                }
            });
        }
    }

    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            // Nulling the field makes any task that is already posted fail the owner check.
            timer = null;
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void setOnTypeViewListener(TypeViewListener listener) {
        this.listener = listener;
    }

    public static void beginTyping(TypeTextView that) {
        that.startTyping();
    }

    public static void cancelTyping(TypeTextView that) {
        that.cancelTimer();
    }

    public static void setFullText(TypeTextView that, String text) {
        that.fullText = text;
    }

    public static void setTypeDelay(TypeTextView that, int delay) {
        that.typeDelay = delay;
    }

    public static String getFullText(TypeTextView that) {
        return that.fullText;
    }

    public static int getTypeDelay(TypeTextView that) {
        return that.typeDelay;
    }

    public static Timer getTimer(TypeTextView that) {
        return that.timer;
    }

    public static TypeViewListener getListener(TypeTextView that) {
        return that.listener;
    }
}
