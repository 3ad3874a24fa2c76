/*
 * Monthly-card subscription panel. onCreateView binds the layout and takes the activity-scoped
 * ShoppingMallModel. setupViews then registers on the event bus, sets the price from the first
 * subscription entry, picks the locale-specific artwork, applies the stored subscription state and
 * wires the buy button. setupPriceDisplay then replaces the price with cached SKU details when
 * there are any. Subscription state lives in SPUtil preferences, and refreshState re-reads it
 * whenever a "buySuccess" event arrives. The buy handler reads listener, so setListener has to be
 * called before the button is used.
 */
package com.valsanix.feature.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.prefs.AppConfig;

import com.android.billingclient.api.SkuDetails;
import com.valsanix.core.model.network.shopping.SubscriptionListResponse;
import com.valsanix.core.track.TrackerApi;
import com.valsanix.core.util.AppInitializer;
import com.valsanix.feature.R;
import com.valsanix.feature.databinding.FragmentYueka12Binding;
import com.valsanix.feature.listener.StateCallback;
import com.valsanix.feature.viewModel.ShoppingMallModel;
import com.valsanix.feature.widget.ChannelHelper;
import com.valsanix.feature.widget.TaggedItem;
import com.valsanix.feature.widget.TextImageSpans;
import com.valsanix.feature.widget.TimeUtils;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_utils.util.CurrencyUtil;
import com.valsanix.lib_utils.util.HiDisplayUtil;
import com.valsanix.lib_utils.util.OtherUtil;
import com.valsanix.lib_utils.util.SPUtil;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 月卡
 */
public class MonthlyCard1Fragment extends Fragment {
    /**
     * refreshState sets this flag: true only when preferences say the user is not subscribed, and
     * false in every subscribed branch.
     */
    public Boolean canBuy = true;
    public String npcUid; public StateCallback listener;

    public FragmentYueka12Binding binding;
    public SubscriptionListResponse subscriptionList;
    public ShoppingMallModel shoppingMallModel;
    /**
     * This is the minimum gap, in milliseconds, between two accepted taps on the buy button.
     */
    public final long CLICK_INTERVAL = 2000; // 设置点击间隔时间
    public long lastClickTime = 0;
    public String subscriptionType;

    public MonthlyCard1Fragment(String npcUid, SubscriptionListResponse subscriptionList, String subscriptionType) {
        this.npcUid = npcUid;
        this.subscriptionList = subscriptionList;
        this.subscriptionType = subscriptionType;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentYueka12Binding.inflate(inflater);
        // Scoping the model to the activity means this fragment shares one ShoppingMallModel
        // instance with everything else in that activity.
        shoppingMallModel = new ViewModelProvider(requireActivity()).get(ShoppingMallModel.class);

        setupViews();
        // This runs after setupViews, so a cached SKU price overwrites the price taken from
        // subscriptionList.
        setupPriceDisplay();

        return binding.getRoot();
    }

    private void setupViews() {
        OtherUtil.securityRegisterEventBus(this);
        // The language preference defaults to "2". Only the value "1" selects the alternate shine
        // artwork and always hides tvJpTip.
        String locale = (String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2");
        AppInitializer appInitializer = new AppInitializer();
        appInitializer.init(getActivity());

        if(subscriptionList != null) setPriceText(subscriptionList.getList().get(0).getPrice());

        // 设置背景
        if (!TextUtils.isEmpty(locale) && locale.equals("1")) {
            binding.ivShine.setBackgroundResource(R.mipmap.ic_yueka_liuguang_jep);
            binding.tvJpTip.setVisibility(View.GONE);
        } else {
            binding.ivShine.setBackgroundResource(R.mipmap.ic_yueka_liuguang);
            // With any language other than "1", the tip is shown only when the first subscription
            // price contains "JP¥".
            if (subscriptionList != null && !TextUtils.isEmpty(subscriptionList.getList().get(0).getPrice()) && subscriptionList.getList().get(0).getPrice().contains("JP¥")) {
                binding.tvJpTip.setVisibility(View.VISIBLE);
            } else {
                binding.tvJpTip.setVisibility(View.GONE);
            }
        }

        refreshState();

        binding.btnBuy.setOnClickListener(v -> {
            long currentTime = System.currentTimeMillis();
            // The first tap always passes, because lastClickTime starts at 0. A tap 1500 ms after
            // an accepted one fails the test, since 1500 is not greater than 2000, and
            // lastClickTime is not updated for it.
            if ((currentTime - lastClickTime) > CLICK_INTERVAL) {
                // 超过点击间隔，更新上一次点击时间
                lastClickTime = currentTime;
                TrackerApi.INSTANCE.sendEvent("r51c15");
                // The tap goes ahead if the callback reports ready or buying is allowed, and is
                // then blocked unless the privacy-shopping preference is true. In that case a
                // toast shows the formatted agreement string instead.
                if (listener.isReady() || canBuy) {
                    if ((boolean) SPUtil.get(AppConfig.INSTANCE.getPrivacyShoppingKey(), false)) {
                        // A ready callback takes precedence and simply gets onComplete. Otherwise
                        // a subscription purchase with type "1" starts, but only when the stored
                        // subscribe flag is still false.
                        if (listener.isReady()) listener.onComplete();
                        else if (canBuy && !(boolean) SPUtil.get(AppConfig.INSTANCE.getIsSubscribe(), false)) {
                            shoppingMallModel.buyGoogleSub(ChannelHelper.getChannel(getContext()), npcUid, "1");
                        }
                    } else {
                        String layerString = TextImageSpans.formatString(getContext(), R.string.string_aggreement_unselected, getString(R.string.string_setting_row_privacy), getString(R.string.string_setting_row_terms));
                        ChatToast.show(getActivity(), layerString);
                    }
                }
            }
        });
        updateLayoutForType();
    }

    private void updateLayoutForType() {
        // Type "1" uses an 8sp title, a 15dp top margin and the special layout. Every other type
        // uses a 10sp title, a 45dp margin and the normal layout.
        boolean isSpecialType = "1".equals(subscriptionType);

        float titleTextSize = isSpecialType ? 8f : 10f;
        float otherTextSize = 8f;
        binding.tvDesc1.setTextSize(titleTextSize);
        binding.tvDesc2.setTextSize(otherTextSize);
        binding.tvDesc3.setTextSize(otherTextSize);

        setTopMargin(isSpecialType);
        updateCardVisibility(isSpecialType);
    }

    public final void setTopMargin(boolean isSpecialType) {
        ConstraintLayout.LayoutParams tvTitleParams =
                (ConstraintLayout.LayoutParams) binding.tvTitle.getLayoutParams();
        int topMarginDp = isSpecialType ? 15 : 45;
        // The margin is chosen in dp and converted to pixels before it is assigned, because
        // LayoutParams margins are in pixels.
        tvTitleParams.topMargin = HiDisplayUtil.dp2px((float) topMarginDp);
        binding.tvTitle.setLayoutParams(tvTitleParams);
    }

    public final void updateCardVisibility(boolean isSpecialType) {
        binding.layoutSpecial.setVisibility(isSpecialType ? View.VISIBLE : View.GONE);
        binding.layoutNormal.setVisibility(isSpecialType ? View.GONE : View.VISIBLE);
    }

    private void setupPriceDisplay() {
        binding.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Only the first cached SKU is used. The price is shown only if it is still at least two
        // characters long after its leading letters are removed.
        List<SkuDetails> skuLists = shoppingMallModel.getCachedSkuList();
        if (!skuLists.isEmpty()) {
            String price = skuLists.get(0).getPrice();

            if (!TextUtils.isEmpty(price)) {
                price = stripCurrencyPrefix(price);

                if (price.length() >= 2) {
                    // For example, "US$4.99" becomes "$4.99" after stripping, so tvCurrency shows
                    // "$" and "4.99" goes on to setPriceText.
                    String firstChar = price.substring(0, 1);
                    price = price.substring(1);
                    binding.tvCurrency.setText(firstChar);
                    setPriceText(price);
                }
            }
        }
    }

    public final String stripCurrencyPrefix(String price) {
        // Removes only a leading run of ASCII letters: "US$4.99" becomes "$4.99", "JP¥500" becomes
        // "¥500", and "4.99" is unchanged.
        return price.replaceAll("^[A-Za-z]+", "");
    }

    public final void setPriceText(String price) {
        String monthText = getContext().getString(R.string.string_month);
        // The price is stripped again and then passed through CurrencyUtil.removeCurrencySymbol,
        // because callers pass it both raw and already split.
        price = CurrencyUtil.removeCurrencySymbol(stripCurrencyPrefix(price));
        String finalPrice = price + "/" + monthText;

        binding.tvPrice.setText(finalPrice);

        // The check counts the whole "price/month" string. For example, a 4-character price plus
        // "/" plus a 3-character month word gives 8 characters, which selects 16sp; 7 or fewer
        // selects 21sp.
        if (finalPrice.length() > 7) {
            binding.tvPrice.setTextSize(16);
        } else {
            binding.tvPrice.setTextSize(21);
        }
    }

    public final void setDateText(String dateText) {
        // The expiry text goes to whichever card layout updateLayoutForType made visible for the
        // same subscriptionType.
        if ("1".equals(subscriptionType)) {
            binding.tvExpireSpecial.setText(dateText);
        }else{
            binding.tvExpireNormal.setText(dateText);
        }
    }

    /**
     * Reads the subscribe flag, end timestamp and level from preferences. A subscribed user at
     * level 0 gets the subscribed layout with an expiry date. Levels 1 and 2 get the unsubscribed
     * layout with the isEnabled=true colours, and other levels get it with the isEnabled=false
     * colours. A user who is not subscribed is tracked and may buy.
     */
    public final void refreshState() {
        boolean isSubscribe = (boolean) SPUtil.get(AppConfig.INSTANCE.getIsSubscribe(), false);
        long endTime = (long) SPUtil.get(AppConfig.INSTANCE.getEndTimestamp(), 0L);
        int level = (int) SPUtil.get(AppConfig.INSTANCE.getLevel(), 0);

        if (isSubscribe) {
            if (level == 0) {
                canBuy = false;
                String timestampStr = TimeUtils.formatDate(endTime);
                // Every "-" in the formatted end time becomes "." before the expiry suffix is
                // appended.
                timestampStr = timestampStr.replace("-", ".");
                binding.btnBuy.setBackgroundResource(R.mipmap.bg_dingyue);
                binding.layoutSubscribed.setVisibility(View.VISIBLE);
                binding.layoutUnsubscribed.setVisibility(View.GONE);
                setDateText(timestampStr + getResources().getString(R.string.daoqi));
            } else if (level == 1) {
                canBuy = false;
                setTextColorState(true);
                binding.layoutSubscribed.setVisibility(View.GONE);
                binding.layoutUnsubscribed.setVisibility(View.VISIBLE);
            }else if (level == 2) {
                canBuy = false;
                setTextColorState(true);
                binding.layoutSubscribed.setVisibility(View.GONE);
                binding.layoutUnsubscribed.setVisibility(View.VISIBLE);
            } else {
                canBuy = false;
                setTextColorState(false);
                binding.layoutSubscribed.setVisibility(View.GONE);
                binding.layoutUnsubscribed.setVisibility(View.VISIBLE);
            }
        } else {
            TrackerApi.INSTANCE.sendEvent("ymafuf");
            canBuy = true;
            binding.layoutUnsubscribed.setVisibility(View.VISIBLE);
            binding.layoutSubscribed.setVisibility(View.GONE);
            setTextColorState(false);
        }
    }

    /**
     * Switches the currency, price and tip text plus the buy button background between two fixed
     * colour and background sets.
     */
    public final void setTextColorState(boolean isEnabled) {
        if (isEnabled) {
            binding.tvCurrency.setTextColor(getResources().getColor(R.color.cA29490));
            binding.tvPrice.setTextColor(getResources().getColor(R.color.cA29490));
            binding.tvPriceTip.setTextColor(getResources().getColor(R.color.cA29490));
            binding.btnBuy.setBackgroundResource(R.mipmap.bg_buy_submit1);
        } else {
            binding.tvCurrency.setTextColor(getResources().getColor(R.color.c965845));
            binding.tvPrice.setTextColor(getResources().getColor(R.color.c965845));
            binding.tvPriceTip.setTextColor(getResources().getColor(R.color.c965845));
            binding.btnBuy.setBackgroundResource(R.mipmap.bg_buy_submit);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the event bus registration that setupViews makes during
        // onCreateView.
        OtherUtil.securityUnregisterEventBus(this);

    }

    /**
     * 接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaggedItem event) {
        // Event names other than "buySuccess" are ignored. Delivery is on the main thread because
        // refreshState updates views.
        if (event.getName().equals("buySuccess")) {
            //更新订阅状态
            refreshState();
        }
    }

    /**
     * Only the fields change here. The price and layout shown are rebuilt from them the next time
     * onCreateView runs.
     */
    public void updateData(String npcUid, SubscriptionListResponse subscriptionList) {
        this.npcUid = npcUid;
        this.subscriptionList = subscriptionList;
    }

    /**
     * The buy button handler calls isReady and onComplete on this callback.
     */
    public void setListener(StateCallback callback) {
        this.listener = callback;
    }
}
