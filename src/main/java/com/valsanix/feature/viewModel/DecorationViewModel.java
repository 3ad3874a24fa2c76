/*
 * Holds the outfit-editing state for one character. fetchDecoration loads the decoration data,
 * caches it and has DecorationViewModelExt assemble it into DecorationSelectUiData items. Those
 * items become the working list wearItems, published through wearItemsLive. onWearClicked applies
 * the blocking rules, toggles selection on a copy, commits it back to wearItems, recomputes
 * clothSelected and republishes the list and wearMapLive. saveWears sends the selected type 2
 * items as a SetWearsRequest, and refreshWearables deselects items that may not stay worn. Until
 * the decoration fetch has delivered, wearItems is null; onWearClicked then finds no match and
 * does nothing, and saveWears sends an empty list.
 */
package com.valsanix.feature.viewModel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.model.DecorationSelectUiData;

import com.valsanix.core.model.live2d.configSelect.WearSuitConfig;
import com.valsanix.core.model.network.accompany.UserLinkDetailResponse;
import com.valsanix.core.model.network.decoration.DecorationInfoBean;
import com.valsanix.core.model.network.decoration.DecorationResponse;
import com.valsanix.core.model.network.decoration.EmptyResponse;
import com.valsanix.core.model.network.decoration.HeadIconResponse;
import com.valsanix.core.model.network.decoration.SetWearsRequest;
import com.valsanix.core.model.network.decoration.SetWearsResponse;
import com.valsanix.core.model.network.travel.BuyGoodRequest;
import com.valsanix.core.model.network.travel.BuyGoodResponse;
import com.valsanix.core.storyPlayer.pagePlayerManager.player.DecorationPagePlayer;
import com.valsanix.core.viewmodel.BaseViewModel;
import com.valsanix.feature.R;
import com.valsanix.lib_common_ui.widget.ToastUtilsExt;
import com.valsanix.lib_network.bean.ErrorResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import callback.ApiCallback;
import callback.ApiResultCallback;

import api.client.ApiClient;

/**
 * ViewModel for decoration and outfit management
 * Manages clothing items, accessories, wear provision, and shop purchases
 */
public class DecorationViewModel extends BaseViewModel {

    public final String tag = "DecorationViewModel";

    public DecorationPagePlayer listener;

    public final MutableLiveData<DecorationResponse> decorationLive = new MutableLiveData<>();
    public final MutableLiveData<HeadIconResponse> headIconLive = new MutableLiveData<>();

    /**
     * True when DecorationViewModelExt.hasSelectedSuit finds a selected suit in wearItems; it is
     * recomputed after every accepted click and can also be forced through setClothSelected. While
     * it is true, onWearClicked refuses items whose getUr_model_visible is false.
     */
    public boolean clothSelected;
    public MutableLiveData<List<DecorationSelectUiData>> wearItemsLive = new MutableLiveData<>();
    /**
     * Maps product id to selection state for type 2 items that have decoration info. It is rebuilt
     * from scratch by updateWearMap, never edited in place.
     */
    public MutableLiveData<HashMap<String, Boolean>> wearMapLive = new MutableLiveData<>();
    /**
     * Posted only when toggleSuitItem reports a conflict, and it carries the product id of the
     * tapped item.
     */
    public MutableLiveData<String> selectedProductLive = new MutableLiveData<>();

    public final MutableLiveData<BuyGoodResponse> buyLive = new MutableLiveData<>();
    public final MutableLiveData<UserLinkDetailResponse> userLinkLive = new MutableLiveData<>();
    public final MutableLiveData<EmptyResponse> emptyLive = new MutableLiveData<>();
    public final MutableLiveData<SetWearsResponse> setWearsLive = new MutableLiveData<>();

    /**
     * The working selection list. onWearClicked and refreshWearables build a fresh copy, change
     * that and then assign it here, so item objects already handed to observers are not modified
     * afterwards.
     */
    public List<DecorationSelectUiData> wearItems;
    /**
     * Last successful decoration response, stored before the live data is posted.
     */
    public DecorationResponse decoration;

    public void setClothSelected(boolean value) {
        clothSelected = value;
    }

    public boolean isClothSelected() {
        return clothSelected;
    }

    public MutableLiveData<BuyGoodResponse> getBuyLive() {
        return buyLive;
    }

    public MutableLiveData<DecorationResponse> getDecorationLive() {
        return decorationLive;
    }

    public MutableLiveData<HeadIconResponse> getHeadIconLive() {
        return headIconLive;
    }

    public MutableLiveData<UserLinkDetailResponse> getUserLinkLive() {
        return userLinkLive;
    }

    public MutableLiveData<EmptyResponse> getEmptyLive() {
        return emptyLive;
    }

    public MutableLiveData<SetWearsResponse> getSetWearsLive() {
        return setWearsLive;
    }

    public void setListener(DecorationPagePlayer listener) {
        this.listener = listener;
    }

    /**
     * Fetch decorations and assemble them into the selectable UI list
     */
    public void fetchDecoration(String characterTag) {
        // The raw response is cached and posted first, and only then converted into selectable
        // items. Observers of decorationLive can therefore see the response before wearItemsLive
        // updates.
        ApiClient.getInstance().getDecoration(characterTag, 8)
                .enqueue(new ApiCallback<>() {
                    @Override
                    public void onSuccess(DecorationResponse response) {
                        decoration = response;
                        decorationLive.postValue(response);
                        applyDecoration(response);
                    }

                    @Override
                    public void onFailure(@NonNull Throwable tr) {
                        super.onFailure(tr);
                    }
                });
    }

    public void fetchHeadIcon(String characterTag) {
        ApiClient.getInstance().getHeadIcon(characterTag)
                .enqueue(new ApiCallback<>() {
                    @Override
                    public void onSuccess(HeadIconResponse response) {
                        headIconLive.postValue(response);
                    }

                    @Override
                    public void onFailure(@NonNull Throwable tr) {
                        super.onFailure(tr);
                    }
                });
    }


    public void fetchUserLink(String characterTag) {
        ApiClient.getInstance().getUserLinkDetail(characterTag)
                .enqueue(new ApiCallback<>() {
                    @Override
                    public void onSuccess(UserLinkDetailResponse response) {
                        userLinkLive.postValue(response);
                    }

                    @Override
                    public void onFailure(@NonNull Throwable tr) {
                        super.onFailure(tr);
                    }
                });
    }


    public void saveOutfit(String characterTag, String avatarJson) {
        ApiClient.getInstance().saveAvatar(characterTag, avatarJson)
                .enqueue(new ApiCallback<>() {
                    @Override
                    public void onSuccess(EmptyResponse response) {
                        emptyLive.postValue(response);
                    }

                    @Override
                    public void onFailure(@NonNull Throwable tr) {
                        super.onFailure(tr);
                    }
                });
    }

    /**
     * Convert decoration into selectable items and publish to live data
     */
    public void applyDecoration(DecorationResponse decoration) {
        // assemblyDecorationList hands its assembled list to applyWearItems as a callback, which
        // is where wearItems actually gets set.
        DecorationViewModelExt.INSTANCE.assemblyDecorationList(decoration, this::applyWearItems);
    }

    /**
     * Publish wearable items and cache them
     */
    public final Unit applyWearItems(ArrayList<DecorationSelectUiData> items) {
        wearItemsLive.postValue(items);
        wearItems = items;
        return null;
    }

    /**
     * Purchase a shop good
     */
    public void buyGood(BuyGoodRequest request) {
        // Purchases a good and posts the response to buyLive. Only success publishes; a transport
        // failure goes to the base handler.
        ApiClient.getInstance().buyGood(request)
                .enqueue(new ApiResultCallback<>() {
                    @Override
                    public void onSuccess(BuyGoodResponse response) {
                        buyLive.postValue(response);
                    }

                    @Override
                    public void onFailure(@NonNull Throwable tr) {
                        super.onFailure(tr);
                    }
                });
    }

    /**
     * With a non-empty list, each copied item goes through clearUnavailable. For example, a
     * selected type 1 item stays selected, and a selected type 2 item stays selected only if its
     * product is a WearSuitConfig entry. The list, possibly null, is republished and the map
     * rebuilt in every case.
     */
    public void refreshWearables() {
        if (wearItems != null && !wearItems.isEmpty()) {
            final List<DecorationSelectUiData> copy = copyWearItems(wearItems);
            copy.forEach(DecorationViewModel::clearUnavailable);
            wearItems = copy;
        }
        wearItemsLive.postValue(wearItems);
        updateWearMap();
    }

    public void saveWears(String characterTag) {
        // Loading is raised before the request is built and cleared on success, server error and
        // transport failure alike.
        setLoading(true);
        // The request captures wearItems at call time; clicks made while the request is in flight
        // do not change what is sent.
        SetWearsRequest request = buildWearsRequest(characterTag);
        ApiClient.getInstance().setWears(request)
                .enqueue(new ApiCallback<>() {

                    @Override
                    public void onSuccess(SetWearsResponse response) {
                        setWearsLive.postValue(response);
                        setLoading(false);
                    }

                    @Override
                    public void onError(ErrorResponse error) {
                        super.onError(error);
                        setLoading(false);
                    }

                    @Override
                    public void onFailure(@NonNull Throwable tr) {
                        super.onFailure(tr);
                        setLoading(false);
                    }
                });
    }

    public void onWearClicked(Context context, DecorationSelectUiData item) {
        // The tapped item is matched by product id inside a fresh copy, so an item object from an
        // older published list still finds its current counterpart.
        List<DecorationSelectUiData> list = copyWearItems(wearItems);
        DecorationSelectUiData target = null;
        if (item.getDecorationInfoValue() != null) {
            String pid = item.getDecorationInfoValue().getProduct_id();
            for (DecorationSelectUiData x : list) {
                if (x.getDecorationInfoValue() != null &&
                        pid.equals(x.getDecorationInfoValue().getProduct_id())) {
                    target = x; break;
                }
            }
        }
        // A tap with no decoration info or no matching product in the current list is ignored
        // without a toast.
        if (target == null) return;

        DecorationInfoBean decorationInfo = target.getDecorationInfoValue();
        // The blocking checks run in a fixed order: hidden under the current cloth, missing
        // dependent part, then a selected replaceable suit part. The first one that applies shows
        // a toast and returns before any state changes.
        if (clothSelected && !decorationInfo.getUr_model_visible()) {
            ToastUtilsExt.INSTANCE.toastInMainThread(context, context.getString(R.string.can_not_install_on_current_cloth));
            return;
        }

        // A non-null dependent part with decoration info blocks the tap and names the part the
        // user must wear.
        DecorationSelectUiData dependentPart = DecorationViewModelExt.INSTANCE.findDependentPart(list, target);

        if (dependentPart != null && dependentPart.getDecorationInfoValue() != null) {
            String productName = dependentPart.getDecorationInfoValue().getProduct_name();
            String productId = dependentPart.getDecorationInfoValue().getProduct_id();

            // This one product id gets its own message; every other dependent part is named in the
            // generic needs_to_wear string.
            if (productId != null && productId.equals("Wear_Haru_Default_Bp")) {
                ToastUtilsExt.INSTANCE.toastInMainThread(context, context.getString(R.string.string_dress_need_bag));
            } else {
                ToastUtilsExt.INSTANCE.toastInMainThread(context, context.getString(R.string.needs_to_wear, productName));
            }
            return;
        }

        // A selected item whose product id is a WearSuitConfig entry cannot be removed by tapping
        // it, matching the rule clearUnavailable applies to keep such items selected.
        if (target.isSelectedValue() && (decorationInfo != null && WearSuitConfig.INSTANCE.containsEntryValue(decorationInfo.getProduct_id())
        )) {
            ToastUtilsExt.INSTANCE.toastInMainThread(context, context.getString(R.string.can_not_undress_replaceable));
            return;
        }

        // On a conflict, the tapped product id is published and updateSelection is skipped;
        // otherwise updateSelection applies the tap to the copied list.
        boolean isConflict = DecorationViewModelExt.INSTANCE.toggleSuitItem(list, target);

        if (isConflict) {
            selectedProductLive.postValue(decorationInfo.getProduct_id());
        } else {
            DecorationViewModelExt.INSTANCE.updateSelection(list, target);
        }

        // The copy is committed only here, after every check has passed. clothSelected and the map
        // are then derived from it before the list is republished.
        wearItems = list;
        clothSelected = DecorationViewModelExt.INSTANCE.hasSelectedSuit(wearItems);
        updateWearMap();
        wearItemsLive.postValue(wearItems);
    }

    /**
     * Only type 2 items that have decoration info and are selected contribute, in list order. For
     * example, a selected type 1 item, a selected type 2 "A" and an unselected type 2 "B" yield
     * ["A"]. A null or empty wearItems still yields a request with an empty list.
     */
    public final SetWearsRequest buildWearsRequest(String characterTag) {
        List<String> tryOnList = new ArrayList<>();
        if (wearItems != null && !wearItems.isEmpty()) {
            for (DecorationSelectUiData item : wearItems) {
                if (item.getTypeValue() != 2) {
                    continue;
                }
                if (item.getDecorationInfoValue() == null) {
                    continue;
                }
                if (!item.isSelectedValue()) {
                    continue;
                }
                tryOnList.add(item.getDecorationInfoValue().getProduct_id());
            }
        }
        return new SetWearsRequest(tryOnList, characterTag, 2);
    }

    /**
     * Rebuild product-to-selection map and publish to consumers
     */
    public final void updateWearMap() {
        // Built fresh on every call, and posted even when empty. If two items share a product id,
        // the later one's selection state wins.
        HashMap<String, Boolean> map = new HashMap<>();
        if (wearItems != null && !wearItems.isEmpty()) {
            wearItems.forEach(item -> collectProductIds(map, item));
        }
        wearMapLive.postValue(map);
    }

    /**
     * Copy a wearable list into new item objects
     */
    public final List<DecorationSelectUiData> copyWearItems(List<DecorationSelectUiData> source) {
        List<DecorationSelectUiData> list = new ArrayList<>();
        if (source == null) {
            return list;
        }
        for (DecorationSelectUiData entry : source) {
            if (entry == null) {
                list.add(null);
                continue;
            }
            list.add(new DecorationSelectUiData(
                    entry.getTypeValue(),
                    entry.getDecorationInfoValue(),
                    entry.isSelectedValue(),
                    entry.isPropValue()
            ));
        }
        return list;
    }

    /**
     * Deselect items of types other than 1 unless their product is a replaceable suit part
     */
    public static void clearUnavailable(DecorationSelectUiData item) {
        if (item.getTypeValue() == 1) {
            return;
        }
        DecorationInfoBean info = item.getDecorationInfoValue();
        if (info == null) {
            item.setSelected(false);
            return;
        }
        if (!WearSuitConfig.INSTANCE.containsEntryValue(info.getProduct_id())) {
            item.setSelected(false);
        }
    }

    /**
     * Collect product id and selection state of type 2 items
     */
    public static void collectProductIds(HashMap<String, Boolean> map, DecorationSelectUiData item) {
        DecorationInfoBean info = item.getDecorationInfoValue();
        if (item.getTypeValue() != 2 || info == null) {
            return;
        }
        map.put(info.getProduct_id(), item.isSelectedValue());
    }

}
