/*
 * Registers a user profile with the server and reads back the current user's details, publishing
 * each response on its own LiveData. createUser looks up the app version code through the given
 * Context, sends it with the profile fields, and on success both posts the response and tags
 * Crashlytics with the returned user uid. Both requests complete through callbacks, so observers
 * get data later; on failure nothing is posted to either field.
 */
package com.valsanix.feature.viewModel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valsanix.core.data.configManager.AppVersionHelper;
import com.valsanix.core.model.network.user.UserCreateResponse;
import com.valsanix.core.model.network.user.UserDetailResponse;
import com.valsanix.core.viewmodel.BaseViewModel;

import callback.ApiCallback;
import callback.ApiResultCallback;

import api.client.ApiClient;

public class GenerateImageViewModel extends BaseViewModel {
    /**
     * Exposed both directly and through the getters below, so any holder can observe it or post to
     * it.
     */
    public final MutableLiveData<UserDetailResponse> userDetailResult = new MutableLiveData<>();
    public final MutableLiveData<UserCreateResponse> userCreateResult = new MutableLiveData<>();

    public void createUser(Context context,int gender, int age, String birthdate,
                           String location, String bloodType, String zodiac, int timezone, String photoUrl) {
        int version = AppVersionHelper.INSTANCE.getVersionCode(context);
        ApiClient.getInstance().createUser(gender, age, birthdate, location, bloodType, zodiac,
                timezone, photoUrl, 1, version).enqueue(new ApiResultCallback<UserCreateResponse>() {
                    @Override
                    public void onSuccess(UserCreateResponse data) {
                        userCreateResult.postValue(data);
                        FirebaseCrashlytics.getInstance().setCustomKey("current_user_id", data.getUser_uid());
                    }
                }
        );
    }

    public void fetchUserDetail() {
        ApiClient.getInstance().getUserDetail().enqueue(new ApiCallback<UserDetailResponse>() {
            @Override
            public void onSuccess(UserDetailResponse data) {
                userDetailResult.postValue(data);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
            }
        });
    }

    public MutableLiveData<UserDetailResponse> getUserDetailResult() {
        return userDetailResult;
    }

    public MutableLiveData<UserCreateResponse> getUserCreateResult() {
        return userCreateResult;
    }
}
