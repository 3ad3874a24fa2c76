/*
 * Each method returns a new transformer lambda. subscribeOn decides where the upstream work
 * starts, and observeOn decides where later operators and the subscriber run.
 */
package com.valsanix.lib_utils.util;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Thread switching for Observables, applied with compose().
 */
public class RxUtil {

    /** Works on the IO scheduler and delivers results on the main thread. */
    public static <T> ObservableTransformer<T, T> rxObservableSchedulerHelper() {
        // A subscribeOn placed earlier in the chain, nearer the source, takes precedence over this
        // IO choice. observeOn still moves delivery to the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Works and delivers on the IO scheduler, for results that are written to disk. */
    public static <T> ObservableTransformer<T, T> rxObservableSchedulerHelperOnIO() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    /** Works and delivers on the IO scheduler. */
    public static <T> ObservableTransformer<T, T> rxSchedulerIOIO2() {
        // Gives the same transformer as rxObservableSchedulerHelperOnIO, so both names schedule
        // identically.
        return rxObservableSchedulerHelperOnIO();
    }
}
