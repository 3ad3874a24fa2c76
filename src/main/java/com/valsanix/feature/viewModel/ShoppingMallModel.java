/*
 * Backs a store flow. It loads product and subscription lists and a purchase token, stores Google
 * Play billing SkuDetails supplied by the caller, and reports purchase and verification results.
 * Each network method enqueues an ApiClient call and posts the reply to a dedicated LiveData. Two
 * flows copy caller arguments into the reply before posting: grade and product id in buyGoogleSub,
 * and type in verifyPurchase. SKU state is kept in two plain lists next to the LiveData, which
 * callers can read synchronously. verifyPurchase and verifyGoogle post to separate LiveData, so
 * their results can be observed apart.
 */
package com.valsanix.feature.viewModel;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.SkuDetails;
import com.valsanix.core.model.network.accompany.BuyGoodsRequest;
import com.valsanix.core.model.network.accompany.BuyGoodsResponse;
import com.valsanix.core.model.network.personal.GetGooglePurchaseTokenResponse;
import com.valsanix.core.model.network.personal.ProductListResponse;
import com.valsanix.core.model.network.shopping.BuyGoogleSubResponse;
import com.valsanix.core.model.network.shopping.SubscriptionListResponse;
import com.valsanix.core.model.network.shopping.VerifyGoogleMessageResponse;
import com.valsanix.core.viewmodel.BaseViewModel;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.ToastUtil;
import com.valsanix.lib_network.bean.ErrorResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import callback.ApiCallback;
import callback.ApiResultCallback;

import api.client.ApiClient;

public class ShoppingMallModel extends BaseViewModel {
    /**
     * subscribeResultData and googleSubData share the BuyGoogleSubResponse type but are filled by
     * different calls, subscribeGoogle and buyGoogleSub respectively.
     */
    public final MutableLiveData<BuyGoogleSubResponse> subscribeResultData = new MutableLiveData<>();
    public final MutableLiveData<BuyGoodsResponse> buyGoodsData = new MutableLiveData<>();
    public final MutableLiveData<BuyGoogleSubResponse> googleSubData = new MutableLiveData<>();
    public final MutableLiveData<ProductListResponse> productListData = new MutableLiveData<>();
    public final MutableLiveData<GetGooglePurchaseTokenResponse> purchaseTokenData = new MutableLiveData<>();
    public final MutableLiveData<VerifyGoogleMessageResponse> verifyResultData = new MutableLiveData<>();
    public final MutableLiveData<VerifyGoogleMessageResponse> verifyRetryData = new MutableLiveData<>();
    public final MutableLiveData<String> messageData = new MutableLiveData<>();
    public final MutableLiveData<SubscriptionListResponse> subscriptionListData = new MutableLiveData<>();
    public final MutableLiveData<List<SkuDetails>> skuListData = new MutableLiveData<>();
    /**
     * These are plain mutable lists, not LiveData. Their getters return the same objects, which
     * are cleared and refilled in place, so a reference obtained earlier reflects later updates.
     */
    public List<SkuDetails> cachedSkuList = new ArrayList<>();
    public List<SkuDetails> pendingSkuList = new ArrayList<>();
    public final MutableLiveData<List<SkuDetails>> skuDetailsData = new MutableLiveData<>();


    public MutableLiveData<List<SkuDetails>> getSkuDetailsData() {
        return skuDetailsData;
    }

    public List<SkuDetails> getCachedSkuList() {
        return cachedSkuList;
    }

    public MutableLiveData<SubscriptionListResponse> getSubscriptionListData() {
        return subscriptionListData;
    }

    public MutableLiveData<String> getMessageData() {
        return messageData;
    }

    public MutableLiveData<GetGooglePurchaseTokenResponse> getPurchaseTokenData() {
        return purchaseTokenData;
    }

    /**
     * Clears and refills the same pendingSkuList object, then posts the caller's own list to
     * skuListData. An empty list empties the pending set; a null list makes addAll throw before
     * anything is posted.
     */
    public void setPendingSkus(List<SkuDetails> list) {
        pendingSkuList.clear();
        pendingSkuList.addAll(list);
        skuListData.postValue(list);
    }

    /**
     * The list is posted before the cache is refilled. When this runs on the main thread,
     * postValue defers delivery, so observers run after cachedSkuList already holds the new
     * details.
     */
    public void updateSkuDetails(List<SkuDetails> details) {
        skuDetailsData.postValue(details);
        cachedSkuList.clear();
        cachedSkuList.addAll(details);
    }

    public void setMessage(String message) {
        messageData.postValue(message);
    }

    /**
     * Only orderId and productId are sent. On success grade and productId are written into the
     * reply, so buyGoogleSub("o1", "p1", "gold") posts a response with grade "gold" and product_id
     * "p1".
     */
    public void buyGoogleSub(String orderId, String productId, String grade) {
        ApiClient.getInstance().buyGoogleSubscription(orderId, productId).enqueue(new ApiCallback<BuyGoogleSubResponse>() {
            @Override
            public void onError(@NonNull Throwable e1) {
                super.onError(e1);
            }

            @Override
            public void onSuccess(BuyGoogleSubResponse data) {
                data.setGrade(grade);
                data.setProduct_id(productId);
                googleSubData.postValue(data);
            }
        });
    }

    /**
     * Single-item purchase. An empty or null belongType shows a data-error toast and sends
     * nothing. Otherwise one Goods(resourceId, belongType, 0) is sent, and the loading flag is
     * lowered on success or error after the request completes.
     */
    public void buyGoods(Context context, String belongType, int resourceId) {
        setLoading(true);
        if (TextUtils.isEmpty(belongType)) {
            ToastUtil.show(context, R.string.dataError);
            return;
        }

        List<BuyGoodsRequest.Goods> goodsList = new ArrayList<>();
        goodsList.add(new BuyGoodsRequest.Goods(resourceId, belongType, 0));
        ApiClient.getInstance().buyGoods(goodsList).enqueue(new ApiCallback<BuyGoodsResponse>() {
            @Override
            public void onError(@NonNull Throwable e1) {
                super.onError(e1);
                setLoading(false);
            }

            @Override
            public void onSuccess(BuyGoodsResponse data) {
                buyGoodsData.postValue(data);
                setLoading(false);
            }
        });
    }

    /**
     * Sends the caller's list in one request without checking it. onErrorResponse is overridden
     * without calling super, so inherited handling for server error responses does not run and
     * nothing is posted.
     */
    public void buyGoodsList(List<BuyGoodsRequest.Goods> goodsList) {
        ApiClient.getInstance().buyGoods(goodsList).enqueue(new ApiCallback<BuyGoodsResponse>() {
            @Override
            public void onError(@NonNull Throwable e1) {
                super.onError(e1);
            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {

            }

            @Override
            public void onSuccess(BuyGoodsResponse data) {
                buyGoodsData.postValue(data);
            }
        });
    }

    public MutableLiveData<BuyGoogleSubResponse> getSubscribeResultData() {
        return subscribeResultData;
    }

    /**
     * Forwards price, productId and orderId to ApiClient.buyCoin and posts the reply to
     * subscribeResultData. Only onResult is overridden, so a failed call leaves that LiveData
     * unchanged.
     */
    public void subscribeGoogle(int price, String productId, String orderId) {
        ApiClient.getInstance().buyCoin(price, productId, orderId).enqueue(new ApiResultCallback<BuyGoogleSubResponse>() {
            @Override
            public void onResult(BuyGoogleSubResponse data) {
                subscribeResultData.postValue(data);
            }
        });
    }

    public MutableLiveData<BuyGoodsResponse> getBuyGoodsData() {
        return buyGoodsData;
    }

    public MutableLiveData<BuyGoogleSubResponse> getGoogleSubData() {
        return googleSubData;
    }

    public MutableLiveData<ProductListResponse> getProductListData() {
        return productListData;
    }

    public List<SkuDetails> getPendingSkuList() {
        return pendingSkuList;
    }

    public void loadProducts() {
        ApiClient.getInstance().getProductList().enqueue(new ApiResultCallback<ProductListResponse>() {
            @Override
            public void onResult(ProductListResponse productListResponse) {
                productListData.postValue(productListResponse);
            }
        });
    }

    /**
     * The token reply is posted unchanged. purchaseTokenData keeps only the latest value, so a
     * later call replaces it.
     */
    public void loadPurchaseToken() {
        ApiClient.getInstance().getGooglePurchaseToken().enqueue(new ApiResultCallback<GetGooglePurchaseTokenResponse>() {
            @Override
            public void onResult(GetGooglePurchaseTokenResponse data) {
                purchaseTokenData.postValue(data);
            }
        });
    }

    /**
     * The onFailure and onError overrides only delegate to the inherited handlers; onResult alone
     * publishes to subscriptionListData.
     */
    public void loadSubscriptions() {
        ApiClient.getInstance().getSubscriptionList().enqueue(new ApiResultCallback<SubscriptionListResponse>() {
            @Override
            public void onFailure(Call<SubscriptionListResponse> call, Throwable e1) {
                super.onFailure(call, e1);
            }

            @Override
            public void onResult(SubscriptionListResponse data) {
                subscriptionListData.postValue(data);
            }

            @Override
            public void onError(@NonNull Throwable e1) {
                super.onError(e1);
            }
        });
    }

    /**
     * Verifies by token and orderId. type is not sent to the server; it is written into the reply
     * before posting, so the observer gets back the type it passed in.
     */
    public void verifyPurchase(String token, String orderId, String type) {
        setLoading(true);
        ApiClient.getInstance().verifyGoogleTransaction(token, orderId).enqueue(new ApiResultCallback<VerifyGoogleMessageResponse>() {
            @Override
            public void onResult(VerifyGoogleMessageResponse data) {
                data.setType(type);
                verifyResultData.postValue(data);
            }
        });
    }

    public MutableLiveData<VerifyGoogleMessageResponse> getVerifyResultData() {
        return verifyResultData;
    }

    public MutableLiveData<VerifyGoogleMessageResponse> getVerifyRetryData() {
        return verifyRetryData;
    }

    /**
     * Posts to verifyRetryData rather than verifyResultData. Unlike verifyPurchase, it neither
     * touches the loading flag nor adds fields to the reply.
     */
    public void verifyGoogle(String token, String productId) {
        ApiClient.getInstance().verifyGoogleMessage(token, productId).enqueue(new ApiResultCallback<VerifyGoogleMessageResponse>() {
            @Override
            public void onResult(VerifyGoogleMessageResponse data) {
                verifyRetryData.postValue(data);
            }
        });
    }
}
