/*
 * Handles password login and the in-app mailbox: listing messages, reading one, and two separate
 * reward requests, each published on its own LiveData. A successful login both posts the response
 * and syncs the shared ServerClock to the unix time the server reports. login is the only request
 * that posts on failure, and it posts null, so loginResult observers must treat null as a failed
 * login. The other requests leave their field untouched when they fail.
 */
package com.valsanix.feature.viewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valsanix.core.model.network.emails.ListEmailsResponse;
import com.valsanix.core.model.network.emails.LoginResponse;
import com.valsanix.core.model.network.emails.ReadEmailResponse;
import com.valsanix.core.model.network.emails.RewardEmailResponse;
import com.valsanix.core.viewmodel.BaseViewModel;
import com.valsanix.lib_network.bean.ErrorResponse;

import clock.ServerClock;

import callback.ApiCallback;

import api.client.ApiClient;

public class MessageEmailViewModel extends BaseViewModel {
    public final MutableLiveData<ListEmailsResponse> emailList = new MutableLiveData<>();
    /**
     * Holds results of claimReward, keyed by message id, while rewardCollectResult holds results
     * of collectReward, keyed by reward id, so the two flows never overwrite each other.
     */
    public final MutableLiveData<RewardEmailResponse> rewardClaimResult = new MutableLiveData<>();
    public final MutableLiveData<LoginResponse> loginResult = new MutableLiveData<>();
    public final MutableLiveData<ReadEmailResponse> readEmailResult = new MutableLiveData<>();
    public final MutableLiveData<RewardEmailResponse> rewardCollectResult = new MutableLiveData<>();

    public MutableLiveData<LoginResponse> getLoginResult() {
        return loginResult;
    }

    public void login(String account, String emailVerification) {
        ApiClient.getInstance().loginWithPassword(account, emailVerification).enqueue(new ApiCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                loginResult.postValue(data);
                // Runs only on success; an error or failure leaves ServerClock as it was.
                ServerClock.INSTANCE.sync(data.getCur_unix_time());
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                super.onError(errorResponse);
                // Null stands for any server error and carries no error detail, so an observer
                // cannot tell an error response from a network failure.
                loginResult.postValue(null);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
                loginResult.postValue(null);
            }

        });
    }

    public MutableLiveData<ReadEmailResponse> getReadEmailResult() {
        return readEmailResult;
    }

    /**
     * Sends msgId to readEmail and posts the response to readEmailResult; a failure posts nothing.
     */
    public void readEmail(String msgId) {
        ApiClient.getInstance().readEmail(msgId).enqueue(new ApiCallback<ReadEmailResponse>() {
            @Override
            public void onSuccess(ReadEmailResponse data) {
                readEmailResult.postValue(data);
            }
            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
            }
        });
    }


    public MutableLiveData<RewardEmailResponse> getRewardCollectResult() {
        return rewardCollectResult;
    }

    public void collectReward(String rewardId) {
        ApiClient.getInstance().requestEmailReward(rewardId).enqueue(new ApiCallback<RewardEmailResponse>() {
            @Override
            public void onSuccess(RewardEmailResponse data) {
                rewardCollectResult.postValue(data);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
            }
        });
    }

    public MutableLiveData<ListEmailsResponse> getEmailList() {
        return emailList;
    }

    /**
     * Loads the whole mailbox into emailList with no paging parameters; a failure leaves the
     * previous list in place.
     */
    public void loadEmailList() {
        ApiClient.getInstance().getEmailList().enqueue(new ApiCallback<ListEmailsResponse>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
            }

            @Override
            public void onSuccess(ListEmailsResponse data) {
                emailList.postValue(data);
            }
        });
    }

    public MutableLiveData<RewardEmailResponse> getRewardClaimResult() {
        return rewardClaimResult;
    }

    public void claimReward(String msgId) {
        ApiClient.getInstance().claimEmailReward(msgId).enqueue(new ApiCallback<RewardEmailResponse>() {
            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
            }

            @Override
            public void onSuccess(RewardEmailResponse data) {
                rewardClaimResult.postValue(data);
            }
        });
    }
}
