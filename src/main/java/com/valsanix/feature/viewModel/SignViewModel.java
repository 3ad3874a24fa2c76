/*
 * Groups sign-related requests: loading sign detail, an image, an empty status and a price, and
 * submitting sign and empty requests. Three methods, loadExcitingImage, loadEmpty and
 * loadSignDetail, post the raw response. The other three, loadPrice, submitSign and submitEmpty,
 * pair the response with the SignDetailInfoBean the caller passed, so the observer gets the order
 * and the reply together. loadSignDetail and submitEmpty manage the BaseViewModel loading flag and
 * also override onErrorResponse, so server-side errors lower it too.
 */
package com.valsanix.feature.viewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valsanix.core.model.network.decoration.EmptyResponse;
import com.valsanix.core.model.network.sign.ExcitingImageResponse;
import com.valsanix.core.model.network.sign.SignDetailInfoBean;
import com.valsanix.core.model.network.sign.SignDetailResponse;
import com.valsanix.core.model.network.sign.SignPriceResponse;
import com.valsanix.core.viewmodel.BaseViewModel;
import com.valsanix.lib_network.bean.ErrorResponse;

import callback.ApiCallback;

import app.client.SignDetailAndPrice;
import app.client.SignDetailAndEmpty;

import api.client.ApiClient;

public class SignViewModel extends BaseViewModel {
    public final MutableLiveData<SignDetailResponse> signDetailData = new MutableLiveData<>();
    public final MutableLiveData<SignDetailAndPrice> signItemData = new MutableLiveData<>();
    /**
     * signEmptyData and signRecordData share the SignDetailAndEmpty type: submitEmpty fills
     * signEmptyData and submitSign fills signRecordData.
     */
    public final MutableLiveData<SignDetailAndEmpty> signEmptyData = new MutableLiveData<>();
    /**
     * Holds the bare EmptyResponse from loadEmpty, unlike the holders that pair a reply with an
     * order.
     */
    public final MutableLiveData<EmptyResponse> emptyData = new MutableLiveData<>();
    public final MutableLiveData<ExcitingImageResponse> excitingImageData = new MutableLiveData<>();

    public final MutableLiveData<SignDetailAndEmpty> signRecordData = new MutableLiveData<>();


    public MutableLiveData<ExcitingImageResponse> getExcitingImageData() {
        return excitingImageData;
    }

    public void loadExcitingImage() {
        ApiClient.getInstance().getExcitingImage().enqueue(new ApiCallback<ExcitingImageResponse>() {
            @Override
            public void onError(@NonNull Throwable e1) {
                super.onError(e1);
            }

            @Override
            public void onSuccess(ExcitingImageResponse data) {
                excitingImageData.postValue(data);
            }
        });
    }

    public MutableLiveData<EmptyResponse> getEmptyData() {
        return emptyData;
    }

    /**
     * Calls ApiClient.getEmptyStatus, a different method from the getEmptyData call used by
     * submitEmpty.
     */
    public void loadEmpty() {
        ApiClient.getInstance().getEmptyStatus().enqueue(new ApiCallback<EmptyResponse>() {
            @Override
            public void onError(@NonNull Throwable e1) {
                super.onError(e1);
            }

            @Override
            public void onSuccess(EmptyResponse data) {
                emptyData.postValue(data);
            }
        });
    }

    public MutableLiveData<SignDetailAndEmpty> getSignRecordData() {
        return signRecordData;
    }

    public MutableLiveData<SignDetailResponse> getSignDetailData() {
        return signDetailData;
    }

    /**
     * The loading argument decides only whether the indicator is raised. onError, onErrorResponse
     * and onSuccess each set it to false, so loadSignDetail(false) also ends with loading false.
     */
    public void loadSignDetail(boolean loading) {
        setLoading(loading);
        ApiClient.getInstance().getSignDetail().enqueue(new ApiCallback<SignDetailResponse>() {
            @Override
            public void onError(@NonNull Throwable e1) {
                setLoading(false);
                super.onError(e1);
            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {
                super.onErrorResponse(errorResponse);
                setLoading(false);
            }

            @Override
            public void onSuccess(SignDetailResponse data) {
                signDetailData.postValue(data);
                setLoading(false);
            }
        });
    }

    /**
     * The price request takes no arguments. order is captured by the callback and bundled with the
     * reply as SignDetailAndPrice, so each reply reaches observers paired with the order from its
     * own call. Rapid repeated posts may collapse to the last one under postValue.
     */
    public void loadPrice(SignDetailInfoBean order) {
        ApiClient.getInstance().getSignPrice().enqueue(new ApiCallback<SignPriceResponse>() {
            @Override
            public void onError(@NonNull Throwable e1) {
                super.onError(e1);
            }

            @Override
            public void onSuccess(SignPriceResponse data) {
                signItemData.postValue(new SignDetailAndPrice(order, data));
            }
        });
    }

    public MutableLiveData<SignDetailAndPrice> getSignItemData() {
        return signItemData;
    }

    public MutableLiveData<SignDetailAndEmpty> getSignEmptyData() {
        return signEmptyData;
    }

    /**
     * Only addrId is sent. order travels in the callback into the SignDetailAndEmpty posted to
     * signRecordData, and no loading flag is touched.
     */
    public void submitSign(SignDetailInfoBean order, String addrId) {
        ApiClient.getInstance().signBefore(addrId).enqueue(new ApiCallback<EmptyResponse>() {
            @Override
            public void onError(@NonNull Throwable e1) {
                super.onError(e1);
            }

            @Override
            public void onSuccess(EmptyResponse data) {
                signRecordData.postValue(new SignDetailAndEmpty(order, data));
            }
        });
    }

    /**
     * Raises the loading flag first; each of the three overridden callbacks sets it back to false,
     * after the inherited handler or after posting the paired result to signEmptyData.
     */
    public void submitEmpty(SignDetailInfoBean order) {
        setLoading(true);
        ApiClient.getInstance().getEmptyData().enqueue(new ApiCallback<EmptyResponse>() {
            @Override
            public void onError(@NonNull Throwable e1) {
                super.onError(e1);
                setLoading(false);
            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {
                super.onErrorResponse(errorResponse);
                setLoading(false);
            }

            @Override
            public void onSuccess(EmptyResponse data) {
                signEmptyData.postValue(new SignDetailAndEmpty(order, data));
                setLoading(false);
            }
        });
    }
}
