package app.rx.scheduler;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * The schedulers the app observes results on.
 */
public final class AppSchedulers {

    private AppSchedulers() {
    }

    /** The scheduler of the main (UI) thread. */
    public static Scheduler mainThread() {
        return Schedulers.mainThread();
    }
}
