package com.valsanix.feature.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.valsanix.core.model.network.emails.LoginResponse;
import com.valsanix.core.model.network.transition.CreateTransitionResponse;
import com.valsanix.core.model.network.update.AppUpdateInfoResponse;
import com.valsanix.lib_network.bean.ValsanixBaseResponse;

import mh.d;

/**
 * Process-wide holder. Every field is static, so `instance` and any other reference see the same
 * LiveData objects. A posted value stays for the life of the process, and each new observer
 * receives the last one.
 */
public final class SharedLiveData {

    @d
    public final static SharedLiveData instance = new SharedLiveData();

    @d
    public final static MutableLiveData<LoginResponse> loginLiveData = new MutableLiveData<>();

    @d
    public final static MutableLiveData<AppUpdateInfoResponse> appUpdateLiveData = new MutableLiveData<>();

    /**
     * Instance getters hand back the static fields, so calling them through `instance` or any
     * other object gives the same result.
     */
    @d
    public final MutableLiveData<AppUpdateInfoResponse> getAppUpdateLiveData() {
        return appUpdateLiveData;
    }

    @d
    public final MutableLiveData<CreateTransitionResponse> getTransitionLiveData() {
        return transitionLiveData;
    }

    @d
    public final static MutableLiveData<CreateTransitionResponse> transitionLiveData = new MutableLiveData<>();


    @d
    public final static MutableLiveData<ValsanixBaseResponse> baseResponseLiveData = new MutableLiveData<>();

    @d
    public final MutableLiveData<LoginResponse> getLoginLiveData() {
        return loginLiveData;
    }

    @d
    public final MutableLiveData<ValsanixBaseResponse> getBaseResponseLiveData() {
        return baseResponseLiveData;
    }
}
