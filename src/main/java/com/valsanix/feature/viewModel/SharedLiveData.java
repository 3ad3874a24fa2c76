/*
 * Holds process-wide LiveData holders for login results, app update info, transition creation
 * results and generic base responses, so every component that reaches this class posts to and
 * observes the same streams. All four holders are static and are created once, when the class
 * loads. The singleton instance's getters only return those static fields, so reading a field
 * directly and calling its getter give the same object.
 */
package com.valsanix.feature.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.valsanix.core.model.network.emails.LoginResponse;
import com.valsanix.core.model.network.transition.CreateTransitionResponse;
import com.valsanix.core.model.network.update.AppUpdateInfoResponse;
import com.valsanix.lib_network.bean.ValsanixBaseResponse;

import org.jetbrains.annotations.NotNull;

public final class SharedLiveData {

    /**
     * Static initializers run in textual order, so this instance exists before the holders below,
     * but its default constructor touches none of them.
     */
    @NotNull
    public final static SharedLiveData instance = new SharedLiveData();

    @NotNull
    public final static MutableLiveData<LoginResponse> loginLiveData = new MutableLiveData<>();

    @NotNull
    public final static MutableLiveData<AppUpdateInfoResponse> appUpdateLiveData = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<AppUpdateInfoResponse> getAppUpdateLiveData() {
        return appUpdateLiveData;
    }

    @NotNull
    public final MutableLiveData<CreateTransitionResponse> getTransitionLiveData() {
        return transitionLiveData;
    }

    @NotNull
    public final static MutableLiveData<CreateTransitionResponse> transitionLiveData = new MutableLiveData<>();


    @NotNull
    public final static MutableLiveData<ValsanixBaseResponse> baseResponseLiveData = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<LoginResponse> getLoginLiveData() {
        return loginLiveData;
    }

    @NotNull
    public final MutableLiveData<ValsanixBaseResponse> getBaseResponseLiveData() {
        return baseResponseLiveData;
    }
}
