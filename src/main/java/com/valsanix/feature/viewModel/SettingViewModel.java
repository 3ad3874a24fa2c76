/*
 * Handles reward-code redemption, a flag request and saving of three volume levels, each
 * publishing its outcome to a LiveData. redeem uses ApiCallback and also turns two server error
 * codes into a synthetic response, so the screen receives them on the same channel as successes.
 * loadFlag and saveVolume use ApiResultCallback; loadFlag reduces its outcome to a boolean. None
 * of these methods change the loading flag.
 */
package com.valsanix.feature.viewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valsanix.core.model.network.personal.RedeemRewardsResponse;
import com.valsanix.core.model.network.personal.Redemption;
import com.valsanix.core.model.network.user.SettingVolumeRequest;
import com.valsanix.core.viewmodel.BaseViewModel;
import com.valsanix.lib_network.bean.ErrorResponse;

import java.util.ArrayList;

import retrofit2.Call;

import callback.ApiCallback;
import callback.ApiResultCallback;

import api.client.ApiClient;

public class SettingViewModel extends BaseViewModel {
    /**
     * Unlike the other fields this one is not final, so the instance can be reassigned; observers
     * registered on an earlier instance would not see values posted to a new one.
     */
    public MutableLiveData<Boolean> flagData = new MutableLiveData<>();
    public final MutableLiveData<RedeemRewardsResponse> redeemData = new MutableLiveData<>();

    public final MutableLiveData<String> volumeResultData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getFlagData() {
        return flagData;
    }

    public MutableLiveData<RedeemRewardsResponse> getRedeemData() {
        return redeemData;
    }

    public MutableLiveData<String> getVolumeResultData() {
        return volumeResultData;
    }

    public void redeem(String code) {
        ApiClient.getInstance().redeemRewards(code).enqueue(new ApiCallback<RedeemRewardsResponse>() {
            @Override
            public void onError(@NonNull Throwable e1) {
                super.onError(e1);
            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {
                // The inherited handler runs first. Synthetic responses then go to redeemData, the
                // same LiveData used for successes, and observers tell them apart by the err value
                // set below.
                super.onErrorResponse(errorResponse);
                // Only server errors whose text contains 60001 or 60002 are turned into a
                // RedeemRewardsResponse with an empty redemption list; any other error posts nothing.
                if (errorResponse.getErr().contains("60001")) {
                    RedeemRewardsResponse response = new RedeemRewardsResponse(new ArrayList<Redemption>());
                    response.setErr("60001");
                    redeemData.postValue(response);
                } else if (errorResponse.getErr().contains("60002")) {
                    RedeemRewardsResponse response = new RedeemRewardsResponse(new ArrayList<Redemption>());
                    response.setErr("60002");
                    redeemData.postValue(response);
                }
            }

            @Override
            public void onSuccess(RedeemRewardsResponse data) {
                redeemData.postValue(data);
            }
        });
    }

    /**
     * onResult posts true without reading the body, and onFailure posts false after the inherited
     * handling, so observers see only whether a result arrived.
     */
    public void loadFlag() {
        ApiClient.getInstance().getRawData().enqueue(new ApiResultCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable e1) {
                super.onFailure(call, e1);
                flagData.postValue(false);
            }

            @Override
            public void onResult(String data) {
                flagData.postValue(true);
            }
        });
    }

    /**
     * Packs the volumes into one SettingVolumeRequest in the order plotVoice, bgmVolume,
     * mainVolume, with no clamping here. Only onResult is overridden, so a failed call posts
     * nothing to volumeResultData.
     */
    public void saveVolume(int plotVoice, int bgmVolume, int mainVolume) {
        ApiClient.getInstance().setVolume(new SettingVolumeRequest(plotVoice, bgmVolume, mainVolume)).enqueue(new ApiResultCallback<String>() {
            @Override
            public void onResult(String data) {
                volumeResultData.postValue(data);
            }
        });
    }
}
