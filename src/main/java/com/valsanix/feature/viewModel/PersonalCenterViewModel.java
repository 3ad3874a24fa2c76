/*
 * Serves the personal center screen: user detail, account, goods list and group photos, plus a
 * goods purchase, a text submission and two code-based updates. Each method queues one ApiClient
 * call and posts its outcome to a matching LiveData. Responses are posted whole where the screen
 * needs data, while the three Boolean fields carry only outcomes. verifyCodeResult and
 * bindEmailResult get true on success and false on error or failure, whereas updateResult only
 * ever gets true. Outside those two Boolean flows, failures post nothing, so fields keep their
 * last value.
 */
package com.valsanix.feature.viewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valsanix.core.model.network.accompany.AccountResponse;
import com.valsanix.core.model.network.accompany.GoodsListResponse;
import com.valsanix.core.model.network.emails.VerifyEmailCodeResponse;
import com.valsanix.core.model.network.personal.UserGroupPhotosResponse;
import com.valsanix.core.model.network.travel.BuyGoodRequest;
import com.valsanix.core.model.network.travel.BuyGoodResponse;
import com.valsanix.core.model.network.user.UserDetailResponse;
import com.valsanix.core.viewmodel.BaseViewModel;
import com.valsanix.lib_network.bean.ErrorResponse;

import callback.ApiCallback;
import callback.ApiResultCallback;

import api.client.ApiClient;

public class PersonalCenterViewModel extends BaseViewModel {

    public final MutableLiveData<UserDetailResponse> userDetail = new MutableLiveData<>();
    public final MutableLiveData<UserGroupPhotosResponse> groupPhotos = new MutableLiveData<>();
    public final MutableLiveData<Boolean> bindEmailResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> verifyCodeResult = new MutableLiveData<>();
    public final MutableLiveData<AccountResponse> account = new MutableLiveData<>();
    public final MutableLiveData<Boolean> updateResult = new MutableLiveData<>();
    public final MutableLiveData<BuyGoodResponse> buyGoodResult = new MutableLiveData<>();
    public final MutableLiveData<GoodsListResponse> goodsList = new MutableLiveData<>();

    /**
     * Uses ApiResultCallback, whose error hook takes a message string rather than an
     * ErrorResponse; only success posts to buyGoodResult.
     */
    public void buyGood(BuyGoodRequest buyGoodRequest) {
        ApiClient.getInstance().buyGood(buyGoodRequest).enqueue(new ApiResultCallback<BuyGoodResponse>() {
            @Override
            public void onSuccess(BuyGoodResponse data) {
                buyGoodResult.postValue(data);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
            }
        });
    }

    /**
     * Sends text and type unchanged to sendFeedback and posts true on success without reading the
     * reply; on failure updateResult keeps whatever it held, including an earlier true.
     */
    public void updateUserSetting(String text, int type) {
        ApiClient.getInstance().sendFeedback(text, type).enqueue(new ApiResultCallback<String>() {

            @Override
            public void onSuccess(String feedbackDataResult) {
                updateResult.postValue(true);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
            }
        });
    }

    /**
     * Loads the account data with no parameters; a failure leaves account at its last value.
     */
    public void loadAccount() {
        ApiClient.getInstance().getAccount().enqueue(new ApiCallback<AccountResponse>() {
            @Override
            public void onSuccess(AccountResponse data) {
                account.postValue(data);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
            }
        });
    }

    public MutableLiveData<AccountResponse> getAccount() {
        return account;
    }

    public MutableLiveData<Boolean> getVerifyCodeResult() {
        return verifyCodeResult;
    }

    public MutableLiveData<BuyGoodResponse> getBuyGoodResult() {
        return buyGoodResult;
    }

    public MutableLiveData<UserGroupPhotosResponse> getGroupPhotos() {
        return groupPhotos;
    }

    public MutableLiveData<Boolean> getUpdateResult() {
        return updateResult;
    }

    public MutableLiveData<Boolean> getBindEmailResult() {
        return bindEmailResult;
    }

    /**
     * Fetches the user detail into userDetail; GenerateImageViewModel makes the same call into its
     * own field, so the two screens do not share this value.
     */
    public void loadUserDetail() {
        ApiClient.getInstance().getUserDetail().enqueue(new ApiCallback<UserDetailResponse>() {
            @Override
            public void onSuccess(UserDetailResponse data) {
                userDetail.postValue(data);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
            }
        });
    }

    public MutableLiveData<UserDetailResponse> getUserDetail() {
        return userDetail;
    }

    /**
     * Same server call as MemoryViewModel.loadGroupPhotos, but here the caller supplies the photo
     * type instead of the fixed "1".
     */
    public void loadGroupPhotosByType(String memoryId, String photoType) {
        ApiClient.getInstance().getGroupPhotoMemory(memoryId, photoType).enqueue(new ApiCallback<UserGroupPhotosResponse>() {
            @Override
            public void onSuccess(UserGroupPhotosResponse result) {
                groupPhotos.postValue(result);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
            }
        });
    }

    /**
     * The int is passed to getGoodsList unchanged; MemoryViewModel makes the same call with an npc
     * id.
     */
    public void loadGoodsList(int type) {
        ApiClient.getInstance().getGoodsList(type).enqueue(new ApiCallback<GoodsListResponse>() {
            @Override
            public void onSuccess(GoodsListResponse result) {
                goodsList.postValue(result);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
            }
        });
    }

    public MutableLiveData<GoodsListResponse> getGoodsList() {
        return goodsList;
    }

    public void verifyEmailCode(int code, int npcId) {
        // Note the argument order: updateBirth receives npcId first and code second, the reverse
        // of this method's parameters.
        ApiClient.getInstance().updateBirth(npcId, code).enqueue(new ApiCallback<VerifyEmailCodeResponse>() {

            @Override
            public void onSuccess(VerifyEmailCodeResponse result) {
                verifyCodeResult.postValue(true);
            }

            // An error response posts false after the base handling, so every completed request
            // ends with true or false on verifyCodeResult.
            @Override
            public void onError(ErrorResponse errorResponse) {
                super.onError(errorResponse);
                verifyCodeResult.postValue(false);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
                verifyCodeResult.postValue(false);
            }
        });
    }

    public void bindEmail(String email, String code) {
        // email and code go to updateNickName in the order given; the response body is not read,
        // only whether the request succeeded.
        ApiClient.getInstance().updateNickName(email, code).enqueue(new ApiCallback<VerifyEmailCodeResponse>() {
            @Override
            public void onSuccess(VerifyEmailCodeResponse result) {
                bindEmailResult.postValue(true);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                // Same pattern as verifyEmailCode: success posts true, and error or failure posts
                // false after the base handling runs.
                super.onError(errorResponse);
                bindEmailResult.postValue(false);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
                bindEmailResult.postValue(false);
            }
        });
    }
}
