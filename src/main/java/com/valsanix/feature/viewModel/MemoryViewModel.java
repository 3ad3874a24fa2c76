/*
 * Backs the memory, collection, unlock and goods screens with one LiveData per server request, so
 * each screen observes only the results it needs. Each load or action method queues at most one
 * ApiClient call and posts the response on success; loadTextWithFlag wraps its result and
 * buyGoodsItem withholds purchases the server refused. The shared errorMessage field carries the
 * string "insufficient" when an unlock or purchase fails with error key ErrInternal.10008, and
 * other error keys are not posted there. Only loadTextWithFlag and loadCollectionList clear the
 * loading state in their callbacks; the other requests leave it unchanged.
 */
package com.valsanix.feature.viewModel;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valsanix.core.model.network.accompany.BuyGoodsRequest;
import com.valsanix.core.model.network.accompany.BuyGoodsResponse;
import com.valsanix.core.model.network.accompany.CollectionListResponse;
import com.valsanix.core.model.network.accompany.CollectionStatusResponse;
import com.valsanix.core.model.network.accompany.FirstShareResponse;
import com.valsanix.core.model.network.accompany.GoodsListResponse;
import com.valsanix.core.model.network.accompany.MemoryResponse;
import com.valsanix.core.model.network.accompany.RewardsResponse;
import com.valsanix.core.model.network.accompany.UnLockResponse;
import com.valsanix.core.model.network.accompany.UpCollectionCountResponse;
import com.valsanix.core.model.network.personal.UserGroupPhotosResponse;
import com.valsanix.core.viewmodel.BaseViewModel;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.ToastUtil;
import com.valsanix.lib_network.bean.ErrorResponse;

import java.util.ArrayList;
import java.util.List;

import app.client.CalendarNoteInfoWrap;

import api.client.ApiClient;

import callback.ApiCallback;
import callback.ApiResultCallback;

public class MemoryViewModel extends BaseViewModel {

    public String logTag = "MemoryViewModel";

    /**
     * Unlike the result fields this one is not final, and only unlockContent and buyGoodsItem
     * write it; because postValue keeps only the latest pending value, two quick failures can
     * reach observers as a single "insufficient".
     */
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public final MutableLiveData<CollectionListResponse> collectionList = new MutableLiveData<>();
    public final MutableLiveData<CollectionStatusResponse> collectionStatus = new MutableLiveData<>();
    /**
     * Kept apart from collectionList so that results from searchCollections never replace the
     * paged list from loadCollectionList.
     */
    public final MutableLiveData<CollectionListResponse> searchCollectionList = new MutableLiveData<>();
    public final MutableLiveData<BuyGoodsResponse> buyGoods = new MutableLiveData<>();

    public final MutableLiveData<GoodsListResponse> goodsList = new MutableLiveData<>();
    public final MutableLiveData<UpCollectionCountResponse> upCollectionCount = new MutableLiveData<>();
    public final MutableLiveData<MemoryResponse> memoryById = new MutableLiveData<>();
    public final MutableLiveData<UnLockResponse> unlockResult = new MutableLiveData<>();
    /**
     * Each value pairs the reply text with the canUnlock flag given to loadTextWithFlag, so the
     * observer can tell which variant of the request produced it.
     */
    public final MutableLiveData<CalendarNoteInfoWrap> loadedText = new MutableLiveData<>();
    public final MutableLiveData<MemoryResponse> memoryPage = new MutableLiveData<>();

    public final MutableLiveData<FirstShareResponse> firstShare = new MutableLiveData<>();
    public final MutableLiveData<RewardsResponse> rewards = new MutableLiveData<>();
    public final MutableLiveData<UserGroupPhotosResponse> groupPhotos = new MutableLiveData<>();

    public MutableLiveData<GoodsListResponse> getGoodsList() {
        return goodsList;
    }

    /**
     * Fetches one memory by id into memoryById; failures go only to the base callback, so
     * memoryById keeps its previous value.
     */
    public void loadMemoryById(String memoryId) {
        ApiClient.getInstance().getNpcMemory(memoryId).enqueue(new ApiCallback<MemoryResponse>() {
            @Override
            public void onSuccess(MemoryResponse data) {
                memoryById.postValue(data);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
            }
        });
    }

    /**
     * Fetches one page of an npc's memories into memoryPage; page, pageSize and type go to the
     * server unchanged, and each page replaces the last one rather than being appended here.
     */
    public void loadMemoryPage(String npcId,  int page, int pageSize, int type) {
        ApiClient.getInstance().getMemory(npcId, page, pageSize, type).enqueue(new ApiCallback<MemoryResponse>() {
            @Override
            public void onSuccess(MemoryResponse result) {
                memoryPage.postValue(result);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
            }
        });
    }

    public MutableLiveData<MemoryResponse> getMemoryPage() {
        return memoryPage;
    }

    public MutableLiveData<MemoryResponse> getMemoryById() {
        return memoryById;
    }

    /**
     * Shorthand for loadTextWithFlag with canUnlock set to true.
     */
    public void loadText(String npcId, int type, int id) {
        loadTextWithFlag(npcId, type, id, true);
    }

    /**
     * Fetches the reply text for an npc item and wraps it with canUnlock; canUnlock is never sent
     * to the server and only travels with the result.
     */
    public void loadTextWithFlag(String npcId, int type, int id, boolean canUnlock) {
        Log.e("=abc=接口如入参", type+"="+id);
        ApiClient.getInstance().getNpcReply(npcId, type, id).enqueue(new ApiResultCallback<String>() {

            // Error, failure and success all clear the loading state, so a spinner shown for this
            // request stops even when no text is posted.
            @Override
            public void onError(String errorMessage) {
                super.onError(errorMessage);
                setLoading(false);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
                setLoading(false);
            }

            @Override
            public void onSuccess(String result) {
                setLoading(false);
                loadedText.postValue(new CalendarNoteInfoWrap(result, canUnlock));
            }
        });
    }

    public MutableLiveData<CalendarNoteInfoWrap> getLoadedText() {
        return loadedText;
    }

    /**
     * Fetches the rewards data with no parameters into rewards.
     */
    public void loadRewards() {
        ApiClient.getInstance().getRewards().enqueue(new ApiCallback<RewardsResponse>() {
            @Override
            public void onSuccess(RewardsResponse data) {
                rewards.postValue(data);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
            }
        });
    }

    public MutableLiveData<RewardsResponse> getRewards() {
        return rewards;
    }

    /**
     * Sends npcId, id, type and the linkGoalIdArray string to unlockNpc and posts the server's
     * answer to unlockResult.
     */
    public void unlockContent(Context context, int npcId, int id, int type, String linkGoalIdArray) {
        ApiClient.getInstance().unlockNpc(npcId, id, type, linkGoalIdArray).enqueue(new ApiCallback<UnLockResponse>() {
            @Override
            public void onSuccess(UnLockResponse result) {
                unlockResult.postValue(result);
            }

            // Overrides the base error handling without calling super. A server error therefore
            // only shows as "insufficient" on errorMessage for key ErrInternal.10008, and any
            // other key leaves every field unchanged.
            @Override
            public void onError(ErrorResponse errorResponse) {
                String errorKey = errorResponse.getErr();
                if ("ErrInternal.10008".equals(errorKey)){
                    errorMessage.postValue("insufficient");
                }
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
            }
        });
    }

    public MutableLiveData<UnLockResponse> getUnlockResult() {
        return unlockResult;
    }

    public void loadUpCollectionCount(String type) {
        // The count update always sends the constant 1 with the given type.
        ApiClient.getInstance().updateCollectionCount(1, type).enqueue(new ApiCallback<UpCollectionCountResponse>() {
            @Override
            public void onSuccess(UpCollectionCountResponse result) {
                upCollectionCount.postValue(result);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
            }
        });
    }

    public MutableLiveData<UpCollectionCountResponse> getUpCollectionCount() {
        return upCollectionCount;
    }

    public MutableLiveData<CollectionStatusResponse> getCollectionStatus() {
        return collectionStatus;
    }

    /**
     * Reports the status flag through reportDisableCollection and posts the server's answer to
     * collectionStatus.
     */
    public void loadCollectionStatus(boolean status) {
        ApiClient.getInstance().reportDisableCollection(status).enqueue(new ApiCallback<CollectionStatusResponse>() {
            @Override
            public void onSuccess(CollectionStatusResponse result) {
                collectionStatus.postValue(result);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
            }
        });
    }

    public void buyGoodsItem(Context context, String goodsId, int messageId) {
        // An empty or null goodsId stops here with a short data-error toast, and no request is
        // sent.
        if (TextUtils.isEmpty(goodsId)){
            ToastUtil.showToast(context, R.string.dataError);
            return;
        }
        List<BuyGoodsRequest.Goods> goodsList = new ArrayList<>();
        // Each call buys exactly one item: the request list holds a single Goods built from
        // messageId, goodsId and the constant 0.
        goodsList.add(new BuyGoodsRequest.Goods(messageId, goodsId, 0));
        ApiClient.getInstance().buyGoods(goodsList).enqueue(new ApiCallback<BuyGoodsResponse>() {
            @Override
            public void onSuccess(BuyGoodsResponse result) {
                // The server answers a refused purchase with a failed_list entry, not an HTTP
                // error; only a purchase with no failed entry is posted as bought.
                if (result.getFailed_list() != null && !result.getFailed_list().isEmpty()) {
                    // Only the first failed entry is checked. For example, if the first entry has
                    // another code, the method returns without posting anything, even when a later
                    // entry has ErrInternal.10008.
                    if ("ErrInternal.10008".equals(result.getFailed_list().get(0).getErr_code())) {
                        errorMessage.postValue("insufficient");
                    }
                    return;
                }
                buyGoods.postValue(result);
            }

            // Same mapping as in unlockContent: only ErrInternal.10008 reaches errorMessage, and
            // super is not called.
            @Override
            public void onError(ErrorResponse errorResponse) {
                String errorKey = errorResponse.getErr();
                if ("ErrInternal.10008".equals(errorKey)){
                    errorMessage.postValue("insufficient");
                }
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
            }
        });
    }

    public MutableLiveData<BuyGoodsResponse> getBuyGoods() {
        return buyGoods;
    }

    /**
     * Fetches the first-share data for an npc into firstShare.
     */
    public void loadFirstShare(int npcId) {
        ApiClient.getInstance().getFirstShare(npcId).enqueue(new ApiCallback<FirstShareResponse>() {
            @Override
            public void onSuccess(FirstShareResponse result) {
                firstShare.postValue(result);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
            }
        });
    }

    public MutableLiveData<FirstShareResponse> getFirstShare() {
        return firstShare;
    }

    public void searchCollections(Context context, String searchKey, int npcId) {
        // An empty or null search key shows a long data-error toast, and no search is sent.
        if (TextUtils.isEmpty(searchKey)){
            ToastUtil.showLongToast(context, R.string.dataError);
            return;
        }
        ApiClient.getInstance().getCollectionList(searchKey, npcId).enqueue(new ApiCallback<CollectionListResponse>() {

            @Override
            public void onSuccess(CollectionListResponse result) {
                searchCollectionList.postValue(result);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
            }
        });
    }

    public MutableLiveData<CollectionListResponse> getSearchCollectionList() {
        return searchCollectionList;
    }

    /**
     * Here pageSize is a String, unlike the int page size in loadMemoryPage, and it is passed
     * through unchanged; success, error and failure each clear the loading state.
     */
    public void loadCollectionList(int page, String pageSize, int npcId) {
        ApiClient.getInstance().getCollectionListByNpc(page, pageSize, npcId).enqueue(new ApiCallback<CollectionListResponse>() {
            @Override
            public void onSuccess(CollectionListResponse result) {
                collectionList.postValue(result);
                setLoading(false);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                super.onError(errorResponse);
                setLoading(false);
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
                setLoading(false);
            }
        });
    }

    public MutableLiveData<CollectionListResponse> getCollectionList() {
        return collectionList;
    }

    public MutableLiveData<UserGroupPhotosResponse> getGroupPhotos() {
        return groupPhotos;
    }

    public void loadGroupPhotos(String memoryId) {
        // Always asks for photo type "1", while PersonalCenterViewModel.loadGroupPhotosByType
        // takes the type from its caller.
        ApiClient.getInstance().getGroupPhotoMemory(memoryId, "1").enqueue(new ApiCallback<UserGroupPhotosResponse>() {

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
     * Loads the goods list for an npc into goodsList, which the getter near the top of the class
     * exposes.
     */
    public void loadGoodsList(int npcId) {
        ApiClient.getInstance().getGoodsList(npcId).enqueue(new ApiCallback<GoodsListResponse>() {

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
}
