/*
 * Shows a monthly subscription card whose price, layout and purchase button depend on the
 * subscription data passed in and on stored preferences. onCreateView inflates the binding and
 * gets the activity-scoped ShoppingMallModel. It then calls setupViews, which fills the price,
 * applies the language and membership state, and wires the button. After that, loadSkuPrice may
 * overwrite the price from the cached SKU list. A tap passes a two-second debounce and a
 * privacy-consent check, then either hands off to the StateCallback or starts a purchase through
 * the view model. A "buySuccess" event re-runs refreshMembershipState so the card reflects the new
 * level.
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

import com.android.billingclient.api.SkuDetails;
import com.valsanix.core.model.network.shopping.SubscriptionListResponse;
import com.valsanix.core.track.TrackerApi;
import com.valsanix.core.util.AppInitializer;
import com.valsanix.feature.R;
import com.valsanix.feature.databinding.FragmentYueka22Binding;
import com.valsanix.feature.listener.StateCallback;
import com.valsanix.feature.viewModel.ShoppingMallModel;
import com.valsanix.feature.widget.TaggedItem;
import com.valsanix.feature.widget.TextImageSpans;
import com.valsanix.feature.widget.ChannelHelper;
import com.valsanix.feature.widget.TimeUtils;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_utils.util.CurrencyUtil;
import com.valsanix.lib_utils.util.HiDisplayUtil;
import com.valsanix.lib_utils.util.OtherUtil;
import com.valsanix.lib_utils.util.SPUtil;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import app.prefs.AppConfig;

import org.greenrobot.eventbus.ThreadMode;

public class MonthlyCard2Fragment extends Fragment {
    /**
     * Written by refreshMembershipState: false for subscribers at level 1 or 2, true for level 0
     * or non-subscribers; the click handler reads it to decide whether a purchase may start.
     */
    public Boolean purchaseEnabled = true;
    public SubscriptionListResponse subscriptionResponse;
    public ShoppingMallModel viewModel;
    public FragmentYueka22Binding binding;
    public StateCallback listener;
    public String skuId;
    public String layoutType;
    /**
     * Taps arriving within 2000 ms of the last accepted tap are ignored. Because lastClickTime
     * starts at 0, the first tap always passes.
     */
    public final long clickIntervalMs = 2000L;
    public long lastClickTime = 0L;

    /**
     * A layoutType of "1" selects the compact variants of text sizes, margins, badges, tags and
     * expiry text throughout this class.
     */
    public MonthlyCard2Fragment(String currentSkuId, SubscriptionListResponse data, String layoutType) {
        this.skuId = currentSkuId;
        this.subscriptionResponse = data;
        this.layoutType = layoutType;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentYueka22Binding.inflate(inflater);
        // Scoped to the activity, so this fragment shares one ShoppingMallModel instance with any
        // other fragment of the same activity.
        viewModel = new ViewModelProvider(requireActivity()).get(ShoppingMallModel.class);
        setupViews();
        // Runs after setupViews, so when the cached SKU list has at least two entries, its price
        // replaces the one set from subscriptionResponse.
        loadSkuPrice();
        return binding.getRoot();
    }

    private void setupViews() {
        OtherUtil.securityRegisterEventBus(this);
        // The language preference defaults to "2"; only "1" selects the alternate shine image and
        // always hides the yen notice.
        String language = (String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2");
        new AppInitializer().init(getActivity());
        if (subscriptionResponse != null) {
            // Reads the second list entry (index 1), so the list must hold at least two items
            // whenever a response is present.
            showPrice(subscriptionResponse.getList().get(1).getPrice());
        }
        if (language.equals("1")) {
            binding.shineImage.setBackgroundResource(R.mipmap.ic_yueka_liuguang_jep_2);
            binding.jpyNotice.setVisibility(View.GONE);
        } else {
            binding.shineImage.setBackgroundResource(R.mipmap.ic_yueka_liuguang_2);
            // The yen notice appears only outside language "1", and only when that price text
            // contains "JP¥".
            if (subscriptionResponse != null && !TextUtils.isEmpty(subscriptionResponse.getList().get(1).getPrice()) && subscriptionResponse.getList().get(1).getPrice().contains("JP¥"))
                binding.jpyNotice.setVisibility(View.VISIBLE);
            else
                binding.jpyNotice.setVisibility(View.GONE);
        }
        refreshMembershipState();
        binding.blurView1.setOnClickListener(v -> {
            // Ignore repeated taps within the click interval
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime > clickIntervalMs) {
                lastClickTime = currentTime;
                Boolean isRegPrivacy = (Boolean) SPUtil.get(AppConfig.INSTANCE.getPrivacyShoppingKey(), false);
                TrackerApi.INSTANCE.sendEvent("dla0hy");
                // Proceeds only if the listener reports ready or a purchase is allowed. The
                // listener must be set through setListener before any tap reaches this line.
                if (listener.isReady() || purchaseEnabled) {
                    // Without stored privacy consent, nothing is bought and a toast names the
                    // privacy and terms items.
                    if (isRegPrivacy) {
                        // A ready listener takes priority over starting a purchase.
                        if (listener.isReady()) {
                            listener.onComplete();
                        } else if (purchaseEnabled) {
                            // A subscriber may only buy at level 0, which is the upgrade case.
                            // Non-subscribers always go straight to the purchase call.
                            Boolean hasSubscribe = (Boolean) SPUtil.get(AppConfig.INSTANCE.getIsSubscribe(), false);
                            if (hasSubscribe) {
                                int level = (int) SPUtil.get(AppConfig.INSTANCE.getLevel(), 0);
                                if (level == 0) {
                                    viewModel.buyGoogleSub(ChannelHelper.getChannel(getContext()), skuId, "2");
                                }
                            } else {
                                viewModel.buyGoogleSub(ChannelHelper.getChannel(getContext()), skuId, "2");
                            }
                        }
                    } else {
                        String message = TextImageSpans.formatString(getContext(), R.string.string_aggreement_unselected,
                                getString(R.string.string_setting_row_privacy), getString(R.string.string_setting_row_terms));
                        ChatToast.show(getActivity(), message);
                    }
                }
            }
        });
        applyTextSizes();
    }

    private void loadSkuPrice() {
        List<SkuDetails> skuDetailsList = viewModel.getCachedSkuList();
        // At least two cached SKUs are needed because the price is taken from index 1.
        if (!skuDetailsList.isEmpty() && skuDetailsList.size() > 1) {
            String priceString = skuDetailsList.get(1).getPrice();
            if (!TextUtils.isEmpty(priceString)) {
                String cleanedPrice = stripCurrencyPrefix(priceString);
                // Requires at least two characters so that both a one-character symbol and a
                // non-empty amount exist. For example, "HK$38" loses "HK" to become "$38", which
                // yields the symbol "$" and the amount "38".
                if (cleanedPrice.length() >= 2) {
                    String symbol = cleanedPrice.substring(0, 1);
                    String amount = cleanedPrice.substring(1);
                    binding.currencyText.setText(symbol);
                    showPrice(amount);
                }
            }
        }
    }

    private void refreshMembershipState() {
        // The subscription flag, expiry timestamp and level come from preferences and default to
        // false, 0 and 0.
        Boolean isSubscribed = (Boolean) SPUtil.get(AppConfig.INSTANCE.getIsSubscribe(), false);
        long expireAt = (long) SPUtil.get(AppConfig.INSTANCE.getEndTimestamp(), 0L);
        int level = (int) SPUtil.get(AppConfig.INSTANCE.getLevel(), 0);
        if (isSubscribed) {
            // At level 1, the subscribed layout replaces the purchase layout and purchasing is
            // disabled. The expiry date has each "-" turned into "." before the expiry suffix is
            // appended.
            if (level == 1) {
                purchaseEnabled = false;
                binding.blurView1.setBackgroundResource(R.mipmap.bg_dingyue);
                binding.subscribedLayout.setVisibility(View.VISIBLE);
                binding.purchaseLayout.setVisibility(View.GONE);
                String date = TimeUtils.formatDate(expireAt).trim();
                date = date.replace("-", ".");
                setExpiryText(date + getResources().getString(R.string.daoqi));
            } else if (level == 2) {
                applyButtonTheme(true);
                binding.subscribedLayout.setVisibility(View.GONE);
                binding.purchaseLayout.setVisibility(View.VISIBLE);
                binding.upgradeText.setVisibility(View.VISIBLE);
                binding.upgradeTagCompact.setVisibility(View.GONE);
                binding.upgradeTag.setVisibility(View.GONE);
                purchaseEnabled = false;
            } else if (level == 0) {
                TrackerApi.INSTANCE.sendEvent("n8jxf0");
                purchaseEnabled = true;
                binding.blurView1.setBackgroundResource(R.mipmap.bg_shengji);
                binding.subscribedLayout.setVisibility(View.GONE);
                binding.purchaseLayout.setVisibility(View.VISIBLE);
                binding.upgradeText.setText(getString(R.string.string_store_update));
                binding.currencyText.setTextColor(getResources().getColor(R.color.white));
                binding.priceText.setTextColor(getResources().getColor(R.color.white));
                binding.upgradeText.setVisibility(View.GONE);
                binding.upgradeTagCompact.setVisibility("1".equals(layoutType) ? View.VISIBLE : View.GONE);
                binding.upgradeTag.setVisibility("1".equals(layoutType) ? View.GONE : View.VISIBLE);
            }
        } else {
            // Non-subscribers get the same tracking event as level 0 and the regular, unmuted
            // button theme.
            TrackerApi.INSTANCE.sendEvent("n8jxf0");
            purchaseEnabled = true;
            applyButtonTheme(false);
            binding.purchaseLayout.setVisibility(View.VISIBLE);
            binding.subscribedLayout.setVisibility(View.GONE);
            binding.upgradeText.setVisibility(View.VISIBLE);
            binding.upgradeTagCompact.setVisibility(View.GONE);
            binding.upgradeTag.setVisibility(View.GONE);
        }
    }

    /**
     * true applies the muted colour and the bg_buy_submit1 background; false applies the c965845
     * colour and bg_buy_submit.
     */
    private void applyButtonTheme(boolean isSubscribed) {
        if (isSubscribed) {
            binding.currencyText.setTextColor(getResources().getColor(R.color.cA29490));
            binding.currencyText.setTextColor(getResources().getColor(R.color.cA29490));
            binding.priceText.setTextColor(getResources().getColor(R.color.cA29490));
            binding.upgradeText.setTextColor(getResources().getColor(R.color.cA29490));
            binding.blurView1.setBackgroundResource(R.mipmap.bg_buy_submit1);
        } else {
            binding.currencyText.setTextColor(getResources().getColor(R.color.c965845));
            binding.currencyText.setTextColor(getResources().getColor(R.color.c965845));
            binding.priceText.setTextColor(getResources().getColor(R.color.c965845));
            binding.upgradeText.setTextColor(getResources().getColor(R.color.c965845));
            binding.blurView1.setBackgroundResource(R.mipmap.bg_buy_submit);
        }
    }

    private void applyTextSizes() {
        // The compact layout ("1") uses text size 8 for all four feature texts, a 15 dp top margin
        // and blurView4. The other layout uses sizes 10 and 8, a 45 dp margin and blurView5.
        if ("1".equals(layoutType)) {
            binding.instagram.setTextSize(8);
            binding.featureText2.setTextSize(8);
            binding.featureText3.setTextSize(8);
            binding.featureText4.setTextSize(8);
            setTopMargin(true);
            updateBadgeVisibility(true);
        } else {
            binding.instagram.setTextSize(10);
            binding.featureText2.setTextSize(10);
            binding.featureText3.setTextSize(8);
            binding.featureText4.setTextSize(8);
            setTopMargin(false);
            updateBadgeVisibility(false);
        }
    }

    private void setTopMargin(boolean isLarge) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.contentLayout.getLayoutParams();
        // The dp value is converted to pixels, because LayoutParams margins are in pixels.
        params.topMargin = HiDisplayUtil.dp2px(isLarge ? 15 : 45);
        binding.contentLayout.setLayoutParams(params);
    }

    private void updateBadgeVisibility(boolean showScaled) {
        binding.blurView4.setVisibility(showScaled ? View.VISIBLE : View.GONE);
        binding.blurView5.setVisibility(showScaled ? View.GONE : View.VISIBLE);
    }

    // Removes leading letters, such as a currency code, from a price string
    private String stripCurrencyPrefix(String input) {
        // Anchored at the start, so only a leading run of ASCII letters is removed. For example,
        // "USD5" becomes "5", while "$5USD" is left unchanged.
        return input.replaceAll("^[A-Za-z]+", "");
    }

    private void showPrice(String rawValue) {
        // The leading letters are stripped before the currency helper runs, and the localised
        // month word is appended after a slash.
        String cleaned = CurrencyUtil.removeCurrencySymbol(stripCurrencyPrefix(rawValue)) + "/" + getContext().getString(R.string.string_month);
        binding.priceText.setText(cleaned);
        // Longer text drops to size 16 to fit. For example, if the month string were "month",
        // "4.99/month" has 10 characters and shows at 16, while "9/mo" would stay at 21.
        if (cleaned.length() > 7) {
            binding.priceText.setTextSize(16f);
        } else {
            binding.priceText.setTextSize(21f);
        }
    }

    private void setExpiryText(String value) {
        // The expiry text goes to the compact view only for layoutType "1"; every other value uses
        // the regular view.
        if ("1".equals(layoutType)) {
            binding.expiryTextCompact.setText(value);
        } else {
            binding.expiryText.setText(value);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setupViews so the fragment stops receiving events once
        // destroyed.
        OtherUtil.securityUnregisterEventBus(this);
    }

    /**
     * Delivered on the main thread because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaggedItem event) {
        // Only events named "buySuccess" trigger a refresh; every other event is ignored.
        if (event.getName().equals("buySuccess")) {
            refreshMembershipState();
        }
    }

    /**
     * Only stores the new values without redrawing. The new skuId is used by the next purchase
     * tap, and the response is used the next time setupViews runs.
     */
    public void updateSubscription(String newSkuId, SubscriptionListResponse data) {
        this.skuId = newSkuId;
        this.subscriptionResponse = data;
    }

    /**
     * Must be called before the purchase button is tapped, because the click handler calls isReady
     * on this listener without a null check.
     */
    public void setListener(StateCallback listener) {
        this.listener = listener;
    }
}
