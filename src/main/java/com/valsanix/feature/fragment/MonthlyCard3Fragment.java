/*
 * Shows one monthly subscription card. It fills the price from the server subscription list or the
 * billing SKU cache, reading index 2 of each. It lays out either the layoutType "1" widgets or the
 * other set, and switches the buy button between buy, upgrade and subscribed looks based on values
 * stored in SPUtil. onCreateView binds the view, gets the activity-scoped ShoppingMallModel, then
 * runs initViews and loadPrice in that order, so a cached SKU price overwrites the server price.
 * EventBus registration happens in initViews and is undone in onDestroy; a "buySuccess" event
 * reruns refreshPurchaseState.
 */
package com.valsanix.feature.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.valsanix.core.model.network.shopping.SubscriptionItem;
import com.valsanix.core.model.network.shopping.SubscriptionListResponse;
import com.valsanix.core.track.TrackerApi;
import com.valsanix.core.util.AppInitializer;
import com.valsanix.feature.R;
import com.valsanix.feature.databinding.FragmentYueka32Binding;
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

import app.font.FontLoader;
import app.dialog2.RightsShowDialog;
import app.prefs.AppConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MonthlyCard3Fragment extends Fragment {

    /**
     * Created in onCreateView; every other method here reads views through it, so none may run
     * before the view is inflated.
     */
    public FragmentYueka32Binding binding;
    public String sku;
    public boolean isSubscribed;
    public StateCallback listener;
    /**
     * Set to false only when the stored subscription level is 2. Together with listener.isReady(),
     * it decides whether a tap on the buy button does anything.
     */
    public Boolean renewable = true;
    /**
     * Comes from the activity's ViewModelProvider, so its cached SKU list and purchase flow are
     * shared with anything else that asks the same activity for ShoppingMallModel.
     */
    public ShoppingMallModel viewModel;
    /**
     * Read at list index 2. When it is null, initViews skips the server price.
     */
    public SubscriptionListResponse subscriptions;
    /**
     * "1" selects the Js widgets, the smaller benefit text and the 15dp top margin. Any other
     * value, including null, selects the Zh widgets, because every check is written as
     * "1".equals(layoutType).
     */
    public String layoutType;

    /**
     * The arguments are only stored; initViews reads them once the view is created.
     */
    public MonthlyCard3Fragment(String sku, boolean isSubscribed,
                                SubscriptionListResponse subscriptions,
                                String layoutType) {
        this.sku = sku;
        this.isSubscribed = isSubscribed;
        this.subscriptions = subscriptions;
        this.layoutType = layoutType;
    }

    /**
     * Removes leading letters and then the currency symbol, and appends "/" plus the month label.
     * The size threshold counts the whole string including that suffix. For example, "9.99" with a
     * one-character label gives "9.99/x", which is 6 characters and gets 21sp; "1,200.00" already
     * exceeds 7 and gets 16sp.
     */
    private void showPrice(String price){
        String priceValue = CurrencyUtil.removeCurrencySymbol(stripLetterPrefix(price));
        String priceAndUnit = priceValue + "/" + getContext().getString(R.string.string_month);
        binding.tvMoney.setText(priceAndUnit);
        if (priceAndUnit.length() > 7) {
            binding.tvMoney.setTextSize(16);
        }else {
            binding.tvMoney.setTextSize(21);
        }
    }

    /**
     * Reads the stored subscribed flag, expiry timestamp (default 0) and level (default 0), then
     * shows one of three looks: subscribed (level 2), upgrade (subscribed with any other level),
     * or buy (not subscribed).
     */
    private void refreshPurchaseState() {
        boolean isSubscribe = (boolean) SPUtil.get(AppConfig.INSTANCE.getIsSubscribe(), false);
        long stamp = (long) SPUtil.get(AppConfig.INSTANCE.getEndTimestamp(), 0L);
        int level = (int) SPUtil.get(AppConfig.INSTANCE.getLevel(), 0);
        if (isSubscribe) {
            if (level == 2) {
                // Level 2 disables renewal, so a later tap is ignored unless listener.isReady() is
                // true.
                renewable = false;
                binding.clKaitong.setBackgroundResource(R.mipmap.bg_dingyue);
                binding.clDingyue.setVisibility(View.VISIBLE);
                binding.clKt.setVisibility(View.GONE);
                // Dashes in the formatted date become dots before the expiry suffix is appended.
                String currentDate = TimeUtils.formatDate(stamp).replace("-", ".");
                showExpireText(currentDate + getResources().getString(R.string.daoqi));
            } else if (level == 1) {
                TrackerApi.INSTANCE.sendEvent("3y9dj2");
                renewable = true;
                binding.clKaitong.setBackgroundResource(R.mipmap.bg_shengji);
                binding.clDingyue.setVisibility(View.GONE);
                binding.clKt.setVisibility(View.VISIBLE);
                binding.tvKaitong.setVisibility(View.GONE);
                binding.tvUpdateJs.setVisibility("1".equals(layoutType) ? View.VISIBLE : View.GONE);
                binding.tvUpdateZh.setVisibility("1".equals(layoutType) ? View.GONE : View.VISIBLE);
                binding.tvKaitong.setText(getString(R.string.string_store_update));
                binding.tvMo.setTextColor(getResources().getColor(R.color.white));
                binding.tvMoney.setTextColor(getResources().getColor(R.color.white));
                binding.tvKaitong.setTextColor(getResources().getColor(R.color.white));
            } else {
                TrackerApi.INSTANCE.sendEvent("3y9dj2");
                renewable = true;
                binding.clKaitong.setBackgroundResource(R.mipmap.bg_shengji);
                binding.clDingyue.setVisibility(View.GONE);
                binding.clKt.setVisibility(View.VISIBLE);
                binding.tvKaitong.setText(getString(R.string.string_store_update));
                binding.tvMo.setTextColor(this.getResources().getColor(R.color.white));
                binding.tvMoney.setTextColor(this.getResources().getColor(R.color.white));
                binding.tvKaitong.setVisibility(View.GONE);
                binding.tvUpdateJs.setVisibility("1".equals(layoutType) ? View.VISIBLE : View.GONE);
                binding.tvUpdateZh.setVisibility("1".equals(layoutType) ? View.GONE : View.VISIBLE);
            }
        } else {
            // When not subscribed, the plain buy label is shown and both upgrade labels are
            // hidden, whatever layoutType is.
            TrackerApi.INSTANCE.sendEvent("3y9dj2");
            renewable = true;
            binding.clKaitong.setBackgroundResource(R.mipmap.bg_buy_submit);
            binding.clKt.setVisibility(View.VISIBLE);
            binding.clDingyue.setVisibility(View.GONE);
            binding.tvKaitong.setVisibility(View.VISIBLE);
            binding.tvUpdateJs.setVisibility(View.GONE);
            binding.tvUpdateZh.setVisibility(View.GONE);
        }
    }

    /**
     * Debounce state for the buy button. A tap counts only if more than clickIntervalMs has passed
     * since the last accepted tap. The first tap always passes because this starts at 0. Only
     * accepted taps update it, so after an accepted tap at t, a tap at t+1500 is ignored and one
     * at t+2500 is accepted.
     */
    public long lastClickTime = 0;
    public final long clickIntervalMs = 2000;

    /**
     * Uses the third cached SkuDetails, so the cache needs at least 3 entries. After leading
     * letters are stripped, the first character goes to tvMo and the rest goes to showPrice. For
     * example, "US$4.99" becomes "$4.99", so tvMo shows "$" and showPrice gets "4.99". Cleaned
     * strings shorter than 2 characters leave the server price from initViews in place.
     */
    private void loadPrice() {
        List<SkuDetails> skuList = viewModel.getCachedSkuList();
        if (!skuList.isEmpty() && skuList.size() > 2) {
            String priceStr = skuList.get(2).getPrice();
            if (!TextUtils.isEmpty(priceStr)) {
                // 去除开头的所有字母
                String cleanedPrice = stripLetterPrefix(priceStr);
                if (cleanedPrice.length() >= 2) {
                    String firstChar = cleanedPrice.substring(0, 1);
                    String remainingPrice = cleanedPrice.substring(1);
                    binding.tvMo.setText(firstChar);
                    showPrice(remainingPrice);
                }
            }
        }
    }

    private void initViews() {
        // Registers for TaggedItem events; onDestroy undoes this.
        OtherUtil.securityRegisterEventBus(this);
        // The blur view samples binding.main and clears each frame with the window decor
        // background.
        binding.blurView.setupWith(binding.main)
                .setFrameClearDrawable(getActivity().getWindow().getDecorView().getBackground());
        // The language type is stored as a String and defaults to "2" when unset.
        String languageType = (String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2");
        new AppInitializer().init(getActivity());
        // The server price at index 2 is shown first; loadPrice, which runs after initViews, may
        // replace it.
        if (subscriptions != null) {
            SubscriptionItem bean = subscriptions.getList().get(2);
            String price = bean.getPrice();
            showPrice(price);
        }
        if (languageType.equals("1")) {
            binding.ivLiuguang.setBackgroundResource(R.mipmap.ic_yueka_liuguang_jep_3);
            binding.textView12.setVisibility(View.GONE);
        } else {
            binding.ivLiuguang.setBackgroundResource(R.mipmap.ic_yueka_liuguang_3);
            if (!TextUtils.isEmpty(subscriptions.getList().get(2).getPrice())){
                if (subscriptions.getList().get(2).getPrice().contains("JP\u00A5")) {
                    binding.textView12.setVisibility(View.VISIBLE);
                } else {
                    binding.textView12.setVisibility(View.GONE);
                }
            } else {
                binding.textView12.setVisibility(View.GONE);
            }
        }

        // Uses the constructor's isSubscribed flag, not the flag stored in SPUtil.
        if (!isSubscribed) {
            binding.ivGiftBox.setVisibility(View.VISIBLE);
        } else {
            binding.ivGiftBox.setVisibility(View.GONE);
        }

        binding.tvChakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AppInitializer().init(getContext());
                Dialog dialog = new RightsShowDialog(getContext());
                // Posts "showMoHu" when the rights dialog opens and "closeMoHu" when it is
                // dismissed, so other EventBus subscribers can react to both.
                EventBus.getDefault().post(new TaggedItem("showMoHu"));
                dialog.show();
                // 监听页面关闭
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        EventBus.getDefault().post(new TaggedItem("closeMoHu"));

                    }
                });
            }
        });

        // Runs after the views exist and before applyLayoutMode, and reads layoutType to pick the
        // upgrade label.
        refreshPurchaseState();

        // Seven coin texts share the same two-colour gradient; each then gets a medium or bold
        // serif typeface.
        int[] arrHk = new int[]{
                Color.parseColor("#938862"),
                Color.parseColor("#FFF4CD")};
        binding.titleCoin.setGradientColors(arrHk);
        binding.leftNum.setGradientColors(arrHk);
        binding.tvLeftCheng.setGradientColors(arrHk);
        binding.numRight.setGradientColors(arrHk);
        binding.tvRightCheng.setGradientColors(arrHk);
        binding.coinBottom.setGradientColors(arrHk);
        binding.coinRight.setGradientColors(arrHk);
        binding.titleCoin.setTypeface(FontLoader.loadSourceHanSerifMedium(getActivity()));
        binding.leftNum.setTypeface(FontLoader.loadSourceHanSerifMedium(getActivity()));
        binding.tvLeftCheng.setTypeface(FontLoader.loadSourceHanSerifBold(getActivity()));
        binding.numRight.setTypeface(FontLoader.loadSourceHanSerifMedium(getActivity()));
        binding.tvRightCheng.setTypeface(FontLoader.loadSourceHanSerifMedium(getActivity()));
        binding.coinBottom.setTypeface(FontLoader.loadSourceHanSerifBold(getActivity()));
        binding.coinRight.setTypeface(FontLoader.loadSourceHanSerifMedium(getActivity()));

        binding.clKaitong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime > clickIntervalMs) {
                    lastClickTime = currentTime;
                    TrackerApi.INSTANCE.sendEvent("czzsfr");
                    Boolean privacyAgreed = (Boolean) SPUtil.get(AppConfig.INSTANCE.getPrivacyShoppingKey(), false);
                    // Proceeds when the listener is ready or renewal is allowed. With privacy
                    // agreed, a ready listener gets onComplete instead of a purchase. Otherwise
                    // buyGoogleSub runs when the user is not subscribed, or is subscribed at level
                    // 0 or 1; other levels do nothing. Without privacy agreement, only a toast
                    // naming the privacy and terms rows appears.
                    if (listener.isReady() || renewable) {
                        if (privacyAgreed) {
                            if (listener.isReady()) {
                                listener.onComplete();
                            } else {
                                if ((boolean) SPUtil.get(AppConfig.INSTANCE.getIsSubscribe(), false)) {
                                    int level = (int) SPUtil.get(AppConfig.INSTANCE.getLevel(), 0);
                                    if (level == 0 || level == 1) {
                                        viewModel.buyGoogleSub(
                                                ChannelHelper.fromContext(getContext()), sku, "3");
                                    }
                                } else {
                                    viewModel.buyGoogleSub(
                                            ChannelHelper.fromContext(getContext()), sku, "3");
                                }
                            }
                        } else {
                            String string = TextImageSpans.formatString(getContext(), R.string.string_aggreement_unselected,
                                    getString(R.string.string_setting_row_privacy),
                                    getString(R.string.string_setting_row_terms));

                            ChatToast.show(getActivity(), string);
                        }
                    }
                }
            }
        });
        // Runs last so the mode-specific visibility and text sizes are applied after the
        // purchase-state setup.
        applyLayoutMode();
    }

    /**
     * Only the run of ASCII letters at the very start is removed. For example, "US$1.99" becomes
     * "$1.99", "abc" becomes "", and letters after the first non-letter stay.
     */
    private String stripLetterPrefix(String input) {
        // 使用 ^[A-Za-z]+ 来匹配一个或多个字母，直到遇到非字母字符
        return input.replaceAll("^[A-Za-z]+", "");
    }

    /**
     * 根据showStatus状态来调整距离顶部的上间距
     * @param showStatus true为15dp，false为45dp
     */
    private void updateTopMargin(boolean showStatus) {
        // The cast requires linearLayout19's parent to be a ConstraintLayout. Setting the params
        // back makes the new margin take effect.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.linearLayout19.getLayoutParams();
        layoutParams.topMargin = HiDisplayUtil.dp2px(showStatus ? 15 : 45); // 根据状态动态设置上间距
        binding.linearLayout19.setLayoutParams(layoutParams);
    }

    /**
     * 高级模式隐藏部分控件，调整部分控件样式
     */
    private void applyLayoutMode() {
        if ("1".equals(layoutType)) {
            binding.tvBenefits1.setTextSize(8);
            binding.tvBenefits2.setTextSize(8);
            binding.tvBenefits3.setTextSize(8);
            binding.tvBenefits4.setTextSize(8);
            binding.tvChakan.setBackgroundResource(R.mipmap.bg_yueka_show_more_js);
            binding.groupSubZh.setVisibility(View.GONE);
            binding.groupSubJs.setVisibility(View.VISIBLE);
            updateTopMargin(true);
            setVipVisibility(true);
            setVipTips(true);
        } else {
            // tvBenefits4 stays at 8sp in both modes; only the first three grow to 10sp here.
            binding.tvBenefits1.setTextSize(10);
            binding.tvBenefits2.setTextSize(10);
            binding.tvBenefits3.setTextSize(10);
            binding.tvBenefits4.setTextSize(8);
            binding.tvChakan.setBackgroundResource(R.mipmap.bg_yueka_show_more);
            binding.groupSubZh.setVisibility(View.VISIBLE);
            binding.groupSubJs.setVisibility(View.GONE);
            updateTopMargin(false);
            setVipVisibility(false);
            setVipTips(false);
        }
    }

    /**
     * 显示过期时间
     * 高级模式展示方式
     * 普通模式展示方式
     * @param expireTips 需要显示的过期时间
     */
    private void showExpireText(String expireTips) {
        // Only the level-2 branch of refreshPurchaseState calls this, so only one of the two
        // expiry texts is ever filled.
        if ("1".equals(layoutType)) {
            binding.tvSubExpiredTimeJs.setText(expireTips);
        } else {
            binding.tvSubExpiredTime.setText(expireTips);
        }
    }

    private void setVipVisibility(boolean isVisible) {
        // The two reward tips are always set to opposite visibility.
        binding.groupRewardTipJs.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.tvRewardTipZh.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    public final void setVipTips(boolean isVisible) {
        // Builds the SVIP tip and passes it to highlightText together with the VIP name and server
        // count strings, which are emphasised in the weight-700 serif font.
        String tip = getContext().getString(R.string.string_product_svip_tip);
        String vipName = getContext().getString(R.string.string_product_vip_name);
        String serverCount = getContext().getString(R.string.string_store_serverCount);
        List<String> textList = new ArrayList<>();
        textList.add(vipName);
        textList.add(serverCount);
        Typeface sourceHanSerifBold = FontLoader.loadSourceHanSerif(getContext(), 700);
        MonthlyCard3FragmentExt.INSTANCE.highlightText(binding.tvSvipBenefitsTip, tip,
                textList, sourceHanSerifBold);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent container.
        binding = FragmentYueka32Binding.inflate(inflater);
        viewModel = new ViewModelProvider(requireActivity()).get(ShoppingMallModel.class);
        // initViews must come before loadPrice so the cached SKU price wins over the server price.
        initViews();
        loadPrice();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OtherUtil.securityUnregisterEventBus(this);
    }

    /**
     * Delivered on the main thread, so refreshPurchaseState can change views directly. Events with
     * any other name are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaggedItem event) {
        if (event.getName().equals("buySuccess")) {
            refreshPurchaseState();
        }
    }

    /**
     * Only replaces the stored values; nothing is redrawn until initViews runs again for a new
     * view.
     */
    public void updateSubscriptions(String sku,
                                    boolean isSubscribed,
                                    SubscriptionListResponse subscriptions) {
        this.sku = sku;
        this.isSubscribed = isSubscribed;
        this.subscriptions = subscriptions;
    }

    /**
     * Must be set before the buy button is tapped, because the click handler calls
     * listener.isReady() on every accepted tap.
     */
    public void setListener(StateCallback listener) {
        this.listener = listener;
    }
}
