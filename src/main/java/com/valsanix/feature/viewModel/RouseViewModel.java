/*
 * Wraps card, browse, goods-purchase, status and account-binding requests, keeping one LiveData
 * per result type. Each public method enqueues an ApiClient call and, on success, posts the
 * response to the matching LiveData. Errors are handed to the inherited ApiCallback onError and
 * post nothing, so observers see no new value. loadCardList and loadUserCard raise the
 * BaseViewModel loading flag before the request and lower it in both callbacks; loadBrowse only
 * lowers it. Screens read results through the getters, which return the same instances as the
 * public fields.
 */
package com.valsanix.feature.viewModel;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valsanix.core.model.network.accompany.BuyGoodsRequest;
import com.valsanix.core.model.network.accompany.BuyGoodsResponse;
import com.valsanix.core.model.network.accompany.GoodsListResponse;
import com.valsanix.core.model.network.emails.RouseBrowseResponse;
import com.valsanix.core.model.network.resource.UserCardResponse;
import com.valsanix.core.model.rouse.CardListResponse;
import com.valsanix.core.viewmodel.BaseViewModel;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.ToastUtil;
import com.valsanix.lib_network.bean.ValsanixBaseResponse;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;

import api.client.ApiClient;

public class RouseViewModel extends BaseViewModel {
    public final MutableLiveData<RouseBrowseResponse> browseData = new MutableLiveData<>();
    public final MutableLiveData<CardListResponse> cardListData = new MutableLiveData<>();
    public final MutableLiveData<BuyGoodsResponse> buyGoodsData = new MutableLiveData<>();
    /**
     * bindResultData and statusResultData share the ValsanixBaseResponse type but are filled by
     * different calls, bindAccount and requestStatus, so observe the one that matches the request.
     */
    public final MutableLiveData<ValsanixBaseResponse> bindResultData = new MutableLiveData<>();
    public final MutableLiveData<UserCardResponse> userCardData = new MutableLiveData<>();
    public final MutableLiveData<ValsanixBaseResponse> statusResultData = new MutableLiveData<>();

    public final MutableLiveData<GoodsListResponse> goodsListData = new MutableLiveData<>();

    /**
     * Buys a single item and posts the reply to buyGoodsData; for example buyGoods(ctx, "card",
     * 12) sends a one-element list holding Goods(12, "card", 0), with the third argument fixed at
     * 0.
     */
    public void buyGoods(Context context, String belongType, int resourceId) {
        // TextUtils.isEmpty is true for both null and "", so either value shows the data-error
        // toast and no request is sent.
        if (TextUtils.isEmpty(belongType)) {
            ToastUtil.show(context, R.string.dataError);
            return;
        }

        // The API takes a list even for one item; ShoppingMallModel.buyGoodsList passes a
        // caller-built list to the same ApiClient.buyGoods.
        List<BuyGoodsRequest.Goods> goodsList = new ArrayList<>();
        goodsList.add(new BuyGoodsRequest.Goods(resourceId, belongType, 0));
        ApiClient.getInstance().buyGoods(goodsList).enqueue(new ApiCallback<BuyGoodsResponse>() {
            @Override
            public void onError(@NonNull Throwable e1) {
                super.onError(e1);
            }

            @Override
            public void onSuccess(BuyGoodsResponse data) {
                buyGoodsData.postValue(data);
            }
        });
    }

    public MutableLiveData<BuyGoodsResponse> getBuyGoodsData() {
        return buyGoodsData;
    }

    public MutableLiveData<CardListResponse> getCardListData() {
        return cardListData;
    }

    /**
     * The type is forwarded unchanged. Both callbacks clear the loading flag before handing off or
     * posting, so a failure does not leave the indicator on.
     */
    public void loadCardList(String type) {
        setLoading(true);
        ApiClient.getInstance().getCardList(type).enqueue(new ApiCallback<CardListResponse>() {
            @Override
            public void onError(Throwable e1) {
                setLoading(false);
                super.onError(e1);
            }

            @Override
            public void onSuccess(CardListResponse data) {
                setLoading(false);
                cardListData.postValue(data);
            }
        });
    }

    public MutableLiveData<RouseBrowseResponse> getBrowseData() {
        return browseData;
    }

    /**
     * No loading flag is raised here, but both callbacks set it to false. That also ends any
     * loading state another call in this view model had raised.
     */
    public void loadBrowse() {
        ApiClient.getInstance().getRouseBrowse().enqueue(new ApiCallback<RouseBrowseResponse>() {
            @Override
            public void onError(Throwable e1) {
                setLoading(false);
                super.onError(e1);
            }

            @Override
            public void onSuccess(RouseBrowseResponse data) {
                setLoading(false);
                browseData.postValue(data);
            }
        });
    }

    public MutableLiveData<ValsanixBaseResponse> getStatusResultData() {
        return statusResultData;
    }

    /**
     * Sends resourceType to ApiClient.drawCard and posts the bare base response to
     * statusResultData; there is no typed payload to unpack.
     */
    public void requestStatus(String resourceType) {
        ApiClient.getInstance().drawCard(resourceType).enqueue(new ApiCallback<ValsanixBaseResponse>() {
            @Override
            public void onError(Throwable e1) {
                super.onError(e1);
            }

            @Override
            public void onSuccess(ValsanixBaseResponse data) {
                statusResultData.postValue(data);
            }
        });
    }

    /**
     * belongType, isOverdue, page and pageSize are forwarded unchanged. Nothing is range-checked
     * here, so zero or negative values reach the API as given.
     */
    public void loadUserCard(String belongType, int isOverdue, int page, int pageSize) {
        setLoading(true);
        ApiClient.getInstance().getUserCard(belongType, isOverdue, page, pageSize).enqueue(new ApiCallback<UserCardResponse>() {
            @Override
            public void onError(Throwable e1) {
                super.onError(e1);
                setLoading(false);
            }

            @Override
            public void onSuccess(UserCardResponse data) {
                userCardData.postValue(data);
                setLoading(false);
            }
        });
    }

    public MutableLiveData<UserCardResponse> getUserCardData() {
        return userCardData;
    }

    /**
     * Each call replaces goodsListData with one page's response; this view model keeps no list
     * accumulated across pages.
     */
    public void loadGoodsList(int page) {
        ApiClient.getInstance().getGoodsList(page).enqueue(new ApiCallback<GoodsListResponse>() {
            @Override
            public void onError(@NonNull Throwable e1) {
                super.onError(e1);
            }

            @Override
            public void onSuccess(GoodsListResponse data) {
                goodsListData.postValue(data);
            }
        });
    }

    public MutableLiveData<GoodsListResponse> getGoodsListData() {
        return goodsListData;
    }

    /**
     * Sends email and code through ApiClient.setMeet with no validation here, so empty strings are
     * sent as given; success posts the base response to bindResultData.
     */
    public void bindAccount(String email, String code) {
        ApiClient.getInstance().setMeet(email, code).enqueue(new ApiCallback<ValsanixBaseResponse>() {
            @Override
            public void onError(Throwable e1) {
                super.onError(e1);
            }

            @Override
            public void onSuccess(ValsanixBaseResponse data) {
                bindResultData.postValue(data);
            }
        });
    }

    public MutableLiveData<ValsanixBaseResponse> getBindResultData() {
        return bindResultData;
    }
}
