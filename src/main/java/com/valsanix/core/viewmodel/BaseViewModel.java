/*
 * Base ViewModel with a Boolean loading LiveData that holds no value until the first setLoading
 * call.
 */
package com.valsanix.core.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * ViewModel 基类。通过 {@link #getLoading()} 提供 loading 信号，
 * {@link #setLoading(boolean)} 可在任意线程更新该信号。
 */
public class BaseViewModel extends ViewModel {

    @NotNull
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public final void setLoading(boolean isLoading) {
        // postValue hands the value to the main thread, so observers see it later; if several
        // posts arrive before dispatch, only the last is delivered.
        loading.postValue(isLoading);
    }
}
