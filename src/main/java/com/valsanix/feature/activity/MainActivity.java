/*
 * Runs the app's home screen. It takes or inflates the view binding, builds a story player inside
 * the binding's frame layouts, and starts the view models that load account, user, travel, email,
 * sign-in and shop data. Results are cached in SPUtil and AppDataCache and shown in the binding's
 * labels and badges. A guide step number saved under getNewGuideProgress decides which beginner
 * dialog (1, 3 or 9) is placed over a home view, and each dialog's callback opens the next screen
 * and adds one to that number. initPresenters must run before initEvents, because initEvents uses
 * the story player that initPresenters creates. initEvents in turn creates the accompany view
 * model that onResume's loaders need.
 */
package com.valsanix.feature.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import com.android.billingclient.api.SkuDetails;
import com.google.firebase.messaging.FirebaseMessaging;
import com.valsanix.core.model.network.accompany.AccountResponse;
import com.valsanix.core.model.network.accompany.CardFeedback;
import com.valsanix.core.model.network.accompany.DailyCheckInRewardResponse;
import com.valsanix.core.model.network.accompany.FirstShareResponse;
import com.valsanix.core.model.network.accompany.GoodsListResponse;
import com.valsanix.core.model.network.accompany.UserLinkDetailResponse;
import com.valsanix.core.model.network.emails.ListEmailsResponse;
import com.valsanix.core.model.network.personal.ProductListResponse;
import com.valsanix.core.model.network.shopping.BuyGoogleSubResponse;
import com.valsanix.core.model.network.shopping.SubscriptionItem;
import com.valsanix.core.model.network.shopping.SubscriptionListResponse;
import com.valsanix.core.model.network.shopping.VerifyGoogleMessageResponse;
import com.valsanix.core.model.network.sign.SignDetailInfoBean;
import com.valsanix.core.model.network.sign.SignDetailResponse;
import com.valsanix.core.model.network.travel.LatestTravelResponse;
import com.valsanix.core.model.network.travel.NpcIntroductionVideoInfo;
import com.valsanix.core.model.network.travel.TravelInfoResponse;
import com.valsanix.core.model.network.travel.TravelUserGuideRe;
import com.valsanix.core.model.network.user.UserDetailResponse;
import com.valsanix.core.storyPlayer.pagePlayerManager.player.PlayerCallback;
import com.valsanix.core.storyPlayer.pagePlayerManager.player.MainPageModelPlayer2;
import com.valsanix.core.track.TrackerApi;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.R;
import com.valsanix.feature.databinding.ActivityHomeBinding;
import com.valsanix.feature.helper.PageLoadingHelper;
import com.valsanix.feature.helper.ViewBindingPreloadManager;
import com.valsanix.feature.viewModel.AccompanyViewMode;
import com.valsanix.feature.viewModel.MessageEmailViewModel;
import com.valsanix.feature.viewModel.ShoppingMallModel;
import com.valsanix.feature.viewModel.SignViewModel;
import com.valsanix.feature.viewModel.TravelViewModel;
import com.valsanix.feature.viewModel.UserViewModel;
import com.valsanix.feature.widget.AppDataCache;
import com.valsanix.feature.widget.BackgroundDimmer;
import com.valsanix.feature.widget.ChannelHelper;
import com.valsanix.feature.widget.PushHelper;
import com.valsanix.feature.widget.SubscriptionRecoveryManager;
import com.valsanix.feature.widget.TaggedItem;
import com.valsanix.feature.widget.WindowUtils;
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;
import com.valsanix.lib_common_ui.widget.ToastUtil;
import com.valsanix.lib_log.HiLog;
import com.valsanix.lib_network.bean.ValsanixBaseResponse;
import com.valsanix.lib_utils.util.BuildProperties;
import com.valsanix.lib_utils.util.DateUtil;
import com.valsanix.lib_utils.util.OtherUtil;
import com.valsanix.lib_utils.util.SPUtil;

import sku.SubscribeItem2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.event.AccountChangedEvent;
import app.event.NPCChangedEvent;
import app.event.NPCDecorationChangedEvent;

import callback.ResultCallback;

import app.prefs.AppConfig;

import org.greenrobot.eventbus.ThreadMode;

import cache.LatestTravelCache;

import app.dialog2.AccompanyHintDialog;
import app.dialog2.MapBeginnerDialog5;
import app.dialog2.MapTipDialog;
import app.dialog2.TipsDialog;

import app.client.PointStore;
import app.client.TokyoCalendar;

import billing.BillingManager;

/**
 * Home activity built on CommonActivity, whose hooks getBindingView, initPresenters, initEvents,
 * initViews and getTouchView are overridden here. EventBus delivers the personal-refresh,
 * purchase, NPC and account events to it.
 */
public class MainActivity extends CommonActivity {

    /**
     * NPC uid used for the chat screen. It is filled from the user detail and from NPC or account
     * change events, and resolveCurrentNpc falls back to AppConfig's cached key while it is empty.
     */
    private String currentNpc = null;
    private AccompanyViewMode accompanyViewModel;
    /**
     * Every view access goes through this binding, so getBindingView must have run before any
     * other method here touches views.
     */
    private ActivityHomeBinding binding;

    /**
     * Request code for the chat screen; onActivityResult shows the loading overlay again only for
     * this code with RESULT_OK.
     */
    private int requestCode = 201;
    /**
     * Timer that hides the check-in reward notice; cancelled in onDestroy if set.
     */
    private CountDownTimer countDownTimer;
    /**
     * Frame animation drawable on the main story button, started in setupClickListeners and
     * stopped in onDestroy while running.
     */
    private AnimationDrawable frameAnimation;
    /**
     * Kept so startFloatAnimation can cancel the previous infinite animator before starting a new
     * one, since onResume calls it on every resume.
     */
    private ValueAnimator floatAnimator;
    /**
     * Same role as floatAnimator, but for the label's float animation.
     */
    private ValueAnimator labelFloatAnimator;
    /**
     * Intro video URL of the travel's linked NPC, filled by loadTravelInfo. It stays null until
     * that result arrives, becomes an empty string when no NPC matches, and is passed as an extra
     * by the travel click handler.
     */
    private String videoUrl = null;
    /**
     * Display name that pairs with videoUrl, found by the same NPC uid search.
     */
    private String videoName = null;
    /**
     * Guard so the accompany guide dialog opens once per step. It is cleared when the dialog is
     * shown and set back to true when the dialog's callback fires.
     */
    private boolean accompanyAllowed = true;
    /**
     * Same guard as accompanyAllowed, for the map guide dialog.
     */
    private boolean mapAllowed = true;
    /**
     * True until setupClickListeners has run initGuideDialogs once; while it is true, onResume
     * skips its own guide checks.
     */
    private boolean firstLaunch = true;
    private boolean loaded = true;

    /**
     * Billing client, obtained only in Play builds once the subscription list has arrived.
     */
    private BillingManager billingHelper;
    /**
     * SkuDetails matched to server in-app products. Each successful query appends to it, and the
     * whole list is saved to AppDataCache.
     */
    private List<SkuDetails> inappSkus = new ArrayList<>();
    /**
     * Same as inappSkus, for subscription products.
     */
    private List<SkuDetails> subsSkus = new ArrayList<>();
    /**
     * Latest travel event. It is set by applyLatestTravel from the cache or the network and stays
     * null before either; click handlers check it before use.
     */
    private LatestTravelResponse latestTravel;
    private String logTag = "MainActivity";
    /**
     * Travel detail of latestTravel, holding guide state, progress and linked NPC; null until
     * loadTravelInfo's observer fires.
     */
    private TravelInfoResponse travelInfo;
    /**
     * Server in-app product list. The products observer sets it before loadSubscriptions is
     * called, so it is always set when the in-app billing query merges prices into it.
     */
    private List<ProductListResponse.ProductDetail> productList;
    /**
     * Server subscription list, set in the subscription observer just before that observer starts
     * the billing queries.
     */
    private SubscriptionListResponse subscriptionList;
    private ShoppingMallModel shoppingMallModel;
    private PageLoadingHelper progressHelper;
    /**
     * Story player that renders into binding.live2dFrameLayout and binding.playerOverlay. It is
     * created in initPresenters and released in onDestroy.
     */
    private MainPageModelPlayer2 storyPlayer;
    /**
     * Card feedback held back while the loading animation runs; resendPendingFeedback plays it
     * once the player reports ready.
     */
    private CardFeedback pendingFeedback;
    /**
     * Top system window inset captured by the listener in setupClickListeners; computeViewLocation
     * subtracts it when it is positive.
     */
    private int statusBarHeight;

    /**
     * Guide dialog for progress 1, kept so restoreDialogs can bring it back.
     */
    private MapTipDialog travelDialog;

    /**
     * Guide dialog for progress 3, kept for restoreDialogs.
     */
    private MapBeginnerDialog5 mapDialog;

    /**
     * Guide dialog for progress 9, kept for restoreDialogs.
     */
    private AccompanyHintDialog accompanyDialog;


    /**
     * Uses a binding inflated ahead of time by ViewBindingPreloadManager when one is available,
     * and otherwise inflates ActivityHomeBinding here; either way the field is set before its root
     * view is returned.
     */
    @Override
    public View getBindingView() {
        binding = ViewBindingPreloadManager.INSTANCE.takePreloadedBinding();
        if (binding == null) {
            binding = ActivityHomeBinding.inflate(getLayoutInflater());
            HiLog.logDebug("MainActivity: \u6b63\u5e38\u521b\u5efaViewBinding\uff0c\u8017\u65f6: ");
        } else {
            HiLog.logDebug("MainActivity: \u4f7f\u7528\u9884\u52a0\u8f7d\u7684ViewBinding\uff0c\u907f\u514d\u4e86inflate\u8017\u65f6");
        }
        return binding.getRoot();
    }

    /**
     * Loads the story player's data with the saved language type (default "2"), then starts goods,
     * account and purchase loading. storyPlayer must already exist here, so initPresenters has to
     * run first.
     */
    @Override
    public void initEvents() {
        storyPlayer.initData((String) SPUtil.get(
                AppConfig.INSTANCE.getLanguageType(), "2"
        ));

        // Goods list type 1 is cached as buy goods and type 2 as exchange goods; onResume reloads
        // both.
        loadTravelGoods(1);
        loadTravelGoodsSecond(2);
        observeAccompanyData();
        initPurchases();
    }


    /**
     * Sets up loading and the story player and shows cached travel. Order matters: progressHelper
     * must exist before showLoading, and the binding must exist before initStoryPlayer and
     * loadLatestTravel use its views.
     */
    @Override
    public void initPresenters() {
        isBound = false;
        HiLog.logDebug("tiem---");
        // Subscribes this activity to EventBus for the @Subscribe handlers below; onDestroy
        // unregisters it.
        OtherUtil.securityRegisterEventBus(this);
        initProgressHelper();
        showLoading();
        initStoryPlayer();
        loadLatestTravel();
        // The worker thread only hands setupViews back to the main thread through runOnUiThread,
        // so the listeners and guide dialogs are set up on the UI thread after initPresenters
        // returns.
        new Thread(() -> {
            runSetupOnUi();
        }).start();

    }

    private void setupViews() {
        setupClickListeners();
    }

    private void runSetupOnUi() {
        runOnUiThread(this::setupViews);
    }


    /**
     * Creates its own TravelViewModel, asks for goods of the given type, and saves each result as
     * buy goods in AppDataCache.
     */
    private void loadTravelGoods(int type) {
        TravelViewModel mModel = new TravelViewModel();
        mModel.loadGoodsList(type);
        mModel.getGoodsList().observe(this, new Observer<GoodsListResponse>() {
            @Override
            public void onChanged(GoodsListResponse data) {
                AppDataCache goodsCache = new AppDataCache(MainActivity.this);
                goodsCache.saveBuyGoods(data);

            }
        });
    }

    /**
     * Same flow as loadTravelGoods, except each result is saved as exchange goods.
     */
    private void loadTravelGoodsSecond(int type) {
        TravelViewModel mModel = new TravelViewModel();
        mModel.loadGoodsList(type);
        mModel.getGoodsList().observe(this, new Observer<GoodsListResponse>() {
            @Override
            public void onChanged(GoodsListResponse data) {
                AppDataCache goodsCache = new AppDataCache(MainActivity.this);
                goodsCache.saveExchangeGoods(data);

            }
        });
    }

    /**
     * Creates accompanyViewModel and attaches observers for account, first share, link detail and
     * daily check-in. loadUserDetail, registerPushToken and initGuideDialogs call this model, so
     * this method must have run before them.
     */
    private void observeAccompanyData() {
        accompanyViewModel = new AccompanyViewMode();
        LiveData<AccountResponse> liveAccount = accompanyViewModel.getAccount();
        liveAccount.observe(this, new Observer<AccountResponse>() {
            @Override
            public void onChanged(AccountResponse accountResponse) {
                // A null response or null data shows a data error toast and leaves the cached
                // values and labels as they were.
                if (accountResponse == null || accountResponse.getData() == null) {
                    ToastUtil.showToast(MainActivity.this, R.string.dataError);
                    return;
                }
                AccountResponse.Data data = accountResponse.getData();
                AccountResponse.Data.Subscribe subscribe = data.getSubscribe();
                AccountResponse.Data.Account account = data.getAccount();

                Log.e("=qrx=", subscribe.is_subscribe() + "==" + subscribe.getLevel());

                // Cache subscription state and account balances
                SPUtil.put(AppConfig.INSTANCE.getIsSubscribe(), subscribe.is_subscribe());
                // The subscribe flag and the level are each written under two keys (getIsSubscribe
                // and getSubscribeStatus, getLevelKey and getLevel), so readers of either key see
                // the same value.
                SPUtil.put(AppConfig.INSTANCE.getLevelKey(), subscribe.getLevel());
                SPUtil.put(AppConfig.INSTANCE.getRecordRemainder(), account.getVinyl_record_remaining_count());
                SPUtil.put(AppConfig.INSTANCE.getThoughtRemainder(), account.getThought_item_remaining_count());
                SPUtil.put(AppConfig.INSTANCE.getCoinCount(), account.getCoin_total_count());
                SPUtil.put(AppConfig.INSTANCE.getCoinRemain(), account.getCoin_remaining_count());
                SPUtil.put(AppConfig.INSTANCE.getTravelKeyCount(), account.getTravel_key_total_count());
                SPUtil.put(AppConfig.INSTANCE.getTravelKeyRemain(), account.getTravel_key_remaining_count());
                SPUtil.put(AppConfig.INSTANCE.getCardCount(), account.getCard_draw_total_count());
                SPUtil.put(AppConfig.INSTANCE.getCardRemain(), account.getCard_draw_remaining_count());
                SPUtil.put(AppConfig.INSTANCE.getGoldCardDrawRemainingCount(), account.getGold_card_draw_remaining_count());
                SPUtil.put(AppConfig.INSTANCE.getWindLetterStamp1RemainingCount(), account.getWind_letter_stamp1_remaining_count());
                SPUtil.put(AppConfig.INSTANCE.getWindLetterStamp2RemainingCount(), account.getWind_letter_stamp2_remaining_count());
                SPUtil.put(AppConfig.INSTANCE.getWindLetterStamp3RemainingCount(), account.getWind_letter_stamp3_remaining_count());
                SPUtil.put(AppConfig.INSTANCE.getEndTimestamp(), subscribe.getEnd_timestamp());
                SPUtil.put(AppConfig.INSTANCE.getSubscribeStatus(), subscribe.is_subscribe());
                SPUtil.put(AppConfig.INSTANCE.getProductId(), subscribe.getProduct_id());
                SPUtil.put(AppConfig.INSTANCE.getLevel(), subscribe.getLevel());
                SPUtil.put(AppConfig.INSTANCE.getReviveCardTotalCount(), account.getRevive_card_total_count());
                SPUtil.put(AppConfig.INSTANCE.getReviveCardRemainingCount(), account.getRevive_card_remaining_count());
                SPUtil.put(AppConfig.INSTANCE.getTxType(), subscribe.getTx_type());
                SPUtil.put(AppConfig.INSTANCE.getWebUrl(), subscribe.getWeb_url());

                // The coin label shows the remaining coins, and the card label shows the remaining
                // card draws, not the totals.
                binding.tvCoins.setText(String.valueOf(account.getCoin_remaining_count()));
                int res = account.getCard_draw_remaining_count();
                binding.tvCards.setText("" + res);
            }
        });

        // The first-share observer ignores the response content and always switches the chat icon
        // to the no-unread image.
        LiveData<FirstShareResponse> liveUserLike = accompanyViewModel.getFirstShare();
        liveUserLike.observe(this, new Observer<FirstShareResponse>() {
            @Override
            public void onChanged(FirstShareResponse response) {
                binding.chat.setImageResource(R.mipmap.chat_un_point);
            }
        });

        // Observe user link detail
        LiveData<UserLinkDetailResponse> liveUserLinkDetail = accompanyViewModel.getUserLinkDetail();
        liveUserLinkDetail.observe(this, new Observer<UserLinkDetailResponse>() {
            @Override
            public void onChanged(UserLinkDetailResponse response) {
                // The unread mark picks the chat icon with or without a dot, and the card feedback
                // (possibly null) goes to sendCardFeedback, which may defer it while loading.
                if (response != null) {
                    boolean unreadMessageMark = response.getUnread_message_mark();
                    binding.chat.setImageResource(unreadMessageMark ? R.mipmap.chat_point : R.mipmap.chat_un_point);
                    sendCardFeedback(response.getCard_feedback());
                }
            }
        });

        // Observe daily check-in reward
        LiveData<DailyCheckInRewardResponse> liveDailyCheck = accompanyViewModel.getDailyCheckInReward();
        liveDailyCheck.observe(this, new Observer<DailyCheckInRewardResponse>() {
            @Override
            public void onChanged(DailyCheckInRewardResponse response) {
                // A non-empty bonus list shows the reward notice, whose text is chosen by the
                // cached product id. For example, if the cached id is the second case and the
                // first bonus has count 3, the reward string is formatted with the VIP product
                // name and "3". Any other product id matches no case, so the text is left
                // unchanged but the notice still becomes visible.
                if (response.getBonus().size() > 0) {
                    String progress = (String) SPUtil.get(AppConfig.INSTANCE.getProductId(), "");
                    String string = ContextCompat.getString(MainActivity.this, R.string.string_reward_get);
                    SpannableString span = null;
                    switch (progress) {
                        case "bodhitree.month.normal":
                            String formattedNormal = String.format(string, getString(R.string.string_product_normal_name), String.valueOf(response.getBonus().get(0).getCount()));
                            span = new SpannableString(formattedNormal);
                            binding.tvGetName.setText(span);
                            break;
                        case "bodhitree.month.vip":
                            String formattedVip = String.format(string, getString(R.string.string_product_vip_name), String.valueOf(response.getBonus().get(0).getCount()));
                            span = new SpannableString(formattedVip);
                            binding.tvGetName.setText(span);
                            break;
                        case "bodhitree.month.svip":
                            String formattedSVip = String.format(string, getString(R.string.string_product_svip_name), String.valueOf(response.getBonus().get(0).getCount()));
                            span = new SpannableString(formattedSVip);
                            binding.tvGetName.setText(span);
                            break;
                    }

                    binding.notifyGroupPhotoLayout.setVisibility(View.VISIBLE);
                    // The notice hides itself after 5000 ms through startCountdown's onFinish.
                    startCountdown(5000); // Start countdown for 5 seconds

                } else {
                    binding.notifyGroupPhotoLayout.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * The callback links the player back to this activity. onPlayerReady ends loading and restores
     * guide dialogs, and onCardFeedback reports the card's pool uid to the server through
     * accompanyViewModel.
     */
    private void initStoryPlayer() {
        PlayerCallback callback = new PlayerCallback() {
            @Override
            public void onPlayerReady() {
                resumeStoryPlayback();
            }

            @Override
            public void onCardFeedback(@NonNull CardFeedback card) {
                accompanyViewModel.sendFeedback(card.getUser_card_pool_uid());
            }
        };
        // The player needs the binding's frame layout and overlay, so the binding must already be
        // set.
        storyPlayer = new MainPageModelPlayer2(this, binding.live2dFrameLayout, binding.playerOverlay, callback);
        HiLog.logDebug("tiem--offf-");
    }

    /**
     * Runs when the player is ready. It hides the loading overlay, brings back any guide dialog
     * the current progress needs, and replays feedback that arrived during loading.
     */
    private void resumeStoryPlayback() {
        progressHelper.stopLoading();
        restoreDialogs();
        resendPendingFeedback();

    }
    private void showLoading() {
        // The same loading call is used at startup, on NPC or decoration changes and on return
        // from chat; resumeStoryPlayback is the path in this class that stops it.
        progressHelper.showLoading(getString(R.string.jiazaizhong), 95);
    }

    /**
     * pendingFeedback is not cleared here. It is reset by the next sendCardFeedback call or by
     * registerPushToken.
     */
    private void resendPendingFeedback() {
        if (pendingFeedback != null) {
            storyPlayer.playFeedBack(pendingFeedback);
        }
    }

    /**
     * The completion callback is empty, so the end of the loading animation itself triggers
     * nothing here.
     */
    private void initProgressHelper() {
        progressHelper = new PageLoadingHelper(this, new PageLoadingHelper.LoadingCallback() {
            @Override
            public void onLoadingComplete() {

            }
        });
    }

    // Defers the feedback while the loading animation is still running.
    private void sendCardFeedback(@Nullable CardFeedback card) {
        // Clearing first means a newer call drops any older deferred card. If loading is still
        // animating, only the latest card is kept.
        pendingFeedback = null;
        if (progressHelper.isAnimating()) {
            Log.e("wwww", "now is loading");
            pendingFeedback = card;
            return;
        }
        storyPlayer.playFeedBack(card);
    }


    /**
     * type picks which server list is merged with the billing details: "inapp" updates productList
     * and inappSkus, "subs" updates subscriptionList and subsSkus, and any other value does
     * nothing. The merged lists are then written to AppDataCache.
     */
    private void queryBillingProducts(List<SubscribeItem2> list, String type) {
        AppDataCache cache = new AppDataCache(MainActivity.this);
        billingHelper.queryProducts(list, new BillingManager.ProductQueryCallback() {
            @Override
            public void onSuccess(@NonNull List<SkuDetails> detailsList) {
                // For example, if productList has ids A and B and billing returns details only for
                // B, B gets its price from getPrice(), inappSkus gains B's details, and A keeps
                // its server price.
                if (type.equals("inapp")) {
                    // Matches server products to billing details by comparing getProduct_id() with
                    // getSku(), then copies getPrice() into the product. A product with no match keeps its
                    // server price and adds nothing to inappSkus.
                    for (ProductListResponse.ProductDetail info : productList) {
                        for (SkuDetails detail : detailsList) {
                            if (info.getProduct_id().equals(detail.getSku())) {
                                inappSkus.add(detail);
                                info.setPriceGoo(detail.getPrice());
                            }
                        }
                    }
                    HiLog.logDebug("================>>INAPP     " + inappSkus);
                    cache.saveGoodCoinList(productList);
                    cache.saveSkuDetailsList(inappSkus);
                } else if (type.equals("subs")) {
                    // Same matching for subscriptions: product ids are compared with getSku(), and
                    // matches get their price through setPrice and are added to subsSkus.
                    for (SubscriptionItem info : subscriptionList.getList()) {
                        for (SkuDetails detail : detailsList) {
                            if (info.getProduct_id().equals(detail.getSku())) {
                                subsSkus.add(detail);
                                info.setPrice(detail.getPrice());
                            }
                        }
                    }

                    HiLog.logDebug("================>>SUBS   " + subsSkus);
                    cache.saveSubscriptionList(subscriptionList);
                    cache.saveSubDetailsList(subsSkus);
                }
            }

            // Query errors are ignored, so the cached lists keep whatever the observers saved,
            // with server prices.
            @Override
            public void onError(String message) {

            }
        });
    }

    // Brings the guide dialog of the current guide step back to the front.
    private void restoreDialogs() {

        // Progress 1 belongs to travelDialog. A dialog that is still showing gets
        // FLAG_LAYOUT_IN_SCREEN and FLAG_LAYOUT_NO_LIMITS and is redrawn; one that was created but
        // is hidden is shown again. A null dialog is skipped.
        if ((int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1) == 1) {
            if ((travelDialog != null) && travelDialog.isShowing()){
                Window window = travelDialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams params = window.getAttributes();
                    // These flags let the dialog window lay out over the full screen, beyond the
                    // decor limits, so its position stays in line with the screen coordinates
                    // passed at creation.
                    int flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
                    params.flags |= flags;
                    window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                    window.setAttributes(params);
                    window.getDecorView().invalidate();
                }
            }
            // Only a dialog created earlier in this activity can be re-shown; restoreDialogs never
            // builds a new one.
            if (travelDialog != null && !travelDialog.isShowing()) {
                Log.d("DialogDebug", "DialogB is not showing, trying to show again...");
                travelDialog.show();
            }
        }

        // Progress 3 belongs to mapDialog, handled the same way.
        if ((int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1) == 3) {
            if ((mapDialog != null) && mapDialog.isShowing()){
                Window window = mapDialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams params = window.getAttributes();
                    int flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
                    params.flags |= flags;
                    window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                    window.setAttributes(params);
                    window.getDecorView().invalidate();
                }
            }
            if (mapDialog != null && !mapDialog.isShowing()) {
                Log.d("DialogDebug", "DialogB is not showing, trying to show again...");
                mapDialog.show();
            }
        }
        // Progress 9 belongs to accompanyDialog, handled the same way.
        if ((int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1) == 9) {
            if ((accompanyDialog != null) && accompanyDialog.isShowing()){
                Window window = accompanyDialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams params = window.getAttributes();
                    int flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
                    params.flags |= flags;
                    window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                    window.setAttributes(params);
                    window.getDecorView().invalidate();
                }
            }
            if (accompanyDialog != null && !accompanyDialog.isShowing()) {
                Log.d("DialogDebug", "DialogB is not showing, trying to show again...");
                accompanyDialog.show();
            }
        }

    }

    /**
     * Asks for notification permission only at guide progress 10, when this is not the first start
     * and the user has not cancelled the prompt before. The first-start flag is cleared at the end
     * of every call, so the first call never asks and later calls can.
     */
    private void checkNotificationPermission() {
        boolean firstStart = (boolean) SPUtil.get(AppConfig.INSTANCE.getFirstStart(), true);
        boolean read = (boolean) SPUtil.get(AppConfig.INSTANCE.getCancelNotificationPermission(), false);
        int progress = (int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1);
        Log.e("=qrx=", firstStart + "=" + read + "=" + progress);
        if (progress == 10) {
            if (!firstStart && !read) {
                requestNotificationPermission();
            }
        }
        SPUtil.put(AppConfig.INSTANCE.getFirstStart(), false);
    }

    /**
     * The dialog appears only while POST_NOTIFICATIONS is denied; a granted permission returns
     * without any UI.
     */
    public void requestNotificationPermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_DENIED) {
            showNotificationDialog();
        }
    }

    /**
     * Dims the background to 0.8 while the tips dialog is open and back to 1 on dismiss. A
     * "cancel" result stores the cancel flag, which hides ivFirstJiangli on later resumes; any
     * other result opens the notification settings.
     */
    private void showNotificationDialog() {
        initLanguage();
        TipsDialog tipDialog = new TipsDialog(this, 3);
        tipDialog.show();
        tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                BackgroundDimmer.dim(MainActivity.this, 1f);
            }
        });
        BackgroundDimmer.dim(this, 0.8f);
        tipDialog.setListener(new ResultCallback() {
            @Override
            public void onResult(Object data) {
                // The callback data is cast to String, so the dialog must report a String result.
                if (((String) data).equals("cancel")) {
                    SPUtil.put(AppConfig.INSTANCE.getCancelNotificationPermission(), true);
                } else {
                    PushHelper.openNotificationSettings(MainActivity.this);
                }

            }
        });
    }

    /**
     * Shows the cached latest travel at once during initPresenters; onResume then loads the fresh
     * one through loadLatestTravelActivity. Nothing is shown here if the cache is empty.
     */
    private void loadLatestTravel() {
        LatestTravelResponse cached = LatestTravelCache.INSTANCE.getLatestTravel();
        if (cached != null) {
            applyLatestTravel(cached);
        }
    }

    /**
     * Shows the days left until the travel's end time, both in seconds. For example, with end time
     * 3 days after now the label reads the return-limit string, then 3, then the day string. An
     * invalid travel overwrites that text with the to-be-continued string, grays the entry and
     * does not load travel info.
     */
    private void applyLatestTravel(LatestTravelResponse latestTravelResponse) {
        long currentTime = System.currentTimeMillis() / 1000;
        long endTime = latestTravelResponse.getEnd_timestamp();
        long timeDiff = DateUtil.calculateDaysDifference(currentTime, endTime);

        binding.tvTravelTime.setText(ContextCompat.getString(this, R.string.string_travel_return_limit) + timeDiff + ContextCompat.getString(this, R.string.string_day));
        // Assigned before loadTravelInfo so the NPC search in its observer reads this travel's
        // intro video list.
        latestTravel = latestTravelResponse;
        if (!latestTravel.getValid()) {
            binding.tvTravelTime.setText(R.string.string_to_be_continue);
            binding.tvTravelTime.setTextColor(getColor(R.color.text_color_F9F3DC));
            binding.btnTraverse.setImageResource(R.mipmap.travel_disable_icon);
            binding.travelTop.setBackgroundResource(R.drawable.round_home_translate);
            return;
        }

        binding.tvTravelTime.setTextColor(getColor(R.color.white));
        binding.btnTraverse.setImageResource(R.mipmap.travel_icon);
        binding.travelTop.setBackgroundResource(R.drawable.round_home);
        loadTravelInfo(latestTravelResponse.getTravel_uid());
    }

    /**
     * Each call creates a new TravelViewModel, observes it, then requests the latest travel, and
     * passes every result to applyLatestTravel.
     */
    private void loadLatestTravelActivity() {
        TravelViewModel mModel = new TravelViewModel();
        mModel.getLatestTravel().observe(this, new Observer<LatestTravelResponse>() {
            @Override
            public void onChanged(LatestTravelResponse latestTravelResponse) {
                HiLog.logDebug("==\u6700\u65b0\u7684\u7a7f\u8d8a\u6d3b\u52a8\u83b7\u53d6\u6210\u529f==" + latestTravelResponse.toString());
                applyLatestTravel(latestTravelResponse);
            }
        });
        mModel.loadLatestTravel();
    }

    /**
     * Stores the travel detail and finds the linked NPC's intro video and name in latestTravel's
     * list. The travel click handler refuses to navigate until this result has arrived.
     */
    private void loadTravelInfo(String travelId) {
        TravelViewModel mModel = new TravelViewModel();
        mModel.getTravelInfo().observe(this, new Observer<TravelInfoResponse>() {
            @Override
            public void onChanged(TravelInfoResponse data) {
                HiLog.logDebug("==ddd\u7684\u7a7f\u8d8a\u4fe1\u606f\u83b7\u53d6\u6210\u529f==" + data.toString());
                travelInfo = data;
                videoUrl = findNpcIntroVideo(data);
                videoName = findNpcName(data);
            }
        });
        mModel.loadTravelInfo(travelId);
    }

    /**
     * Linear search of latestTravel's intro video list by the travel's linked NPC uid; returns ""
     * when no entry matches.
     */
    private String findNpcName(TravelInfoResponse data) {
        String id = data.getData().getLink_npc_uid();
        for (NpcIntroductionVideoInfo info : latestTravel.getNpc_introduction_video_list()) {
            if (info.getNpc_uid().equals(id)) {
                return info.getName();
            }
        }
        return "";
    }

    /**
     * Same search as findNpcName, returning the intro video URL, or "" when nothing matches.
     */
    private String findNpcIntroVideo(TravelInfoResponse data) {
        String id = data.getData().getLink_npc_uid();
        for (NpcIntroductionVideoInfo info : latestTravel.getNpc_introduction_video_list()) {
            if (info.getNpc_uid().equals(id)) {
                return info.getIntroduction_video();
            }
        }

        return "";
    }

    /**
     * The view model comes from ViewModelProvider, so repeated resumes share one instance. The red
     * dot shows if any email has status 2: the loop hides it for earlier items and stops at the
     * first status 2. For example, statuses [1, 2] give hidden, then visible.
     */
    private void loadEmailBadge() {
        MessageEmailViewModel mModel = new ViewModelProvider(MainActivity.this).get(MessageEmailViewModel.class);
        mModel.loadEmailList();
        mModel.getEmailList().observe(this, new Observer<ListEmailsResponse>() {
            @Override
            public void onChanged(ListEmailsResponse data) {
                if (data.getList().size() > 0) {
                    for (ListEmailsResponse.BonusItem item : data.getList()) {
                        if (item.getStatus() == 2) {
                            binding.ivRedmessage.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            binding.ivRedmessage.setVisibility(View.GONE);
                        }
                    }
                } else {
                    binding.ivRedmessage.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Fills the avatar and nickname and stores the linked NPC and language. It then asks for the
     * link detail of that NPC, whose observer in observeAccompanyData updates the chat dot and
     * card feedback.
     */
    private void loadUserDetail() {
        UserViewModel mModel = new UserViewModel();
        mModel.getUserDetailResult().observe(this, new Observer<UserDetailResponse>() {
            @Override
            public void onChanged(UserDetailResponse data) {

                if (data == null) {
                    return;
                }

                String avatarUrl = data.getAvatar();
                // context is a field inherited from CommonActivity.
                ImageLoadUtil.loadImage(context, avatarUrl, binding.userHead);
                binding.tvUserName.setText("" + data.getNick_name());

                AppConfig.INSTANCE.setPendingAccount(avatarUrl);
                currentNpc = data.getLink_npc_id();
                AppConfig.INSTANCE.setCachedKey(data.getLink_npc_id());
                accompanyViewModel.fetchUserLinkDetail(data.getLink_npc_id());
                AppConfig.INSTANCE.setPendingEmail(data.getNick_name());
                // The language type is saved as a string; initData and setLiv2DInfo read it back
                // with "2" as default.
                SPUtil.put(AppConfig.INSTANCE.getLanguageType(), "" + data.getLanguage_type());

                new AppDataCache(MainActivity.this).saveUserDetail(data);

            }
        });
        mModel.loadUserDetail();
    }

    /**
     * Uses the Tokyo day of month and walks entries in list order. It stops at the first entry
     * whose day is after today, and today's entry shows the badge if its reward is not received.
     * For example, on day 5 with entries 1 to 30, entries 1 to 4 pass, entry 5 decides and entry 6
     * stops the loop. If no entry equals today, the badge is left as it was.
     */
    private void loadSignStatus() {
        SignViewModel mModel = new ViewModelProvider(this).get(SignViewModel.class);
        mModel.loadSignDetail(false);
        mModel.getSignDetailData().observe(this, new Observer<SignDetailResponse>() {
            @Override
            public void onChanged(SignDetailResponse data) {
                int day = TokyoCalendar.INSTANCE.getTokyoCalendar().get(Calendar.DAY_OF_MONTH);
                for (SignDetailInfoBean dataFor : data.getList()) {
                    if (day < dataFor.getDay()) {
                        break;
                    }
                    // Today's entry decides whether the sign-in badge shows
                    else if (day == dataFor.getDay()) {
                        if (dataFor.getHas_received()) {
                            binding.ivRedsign.setVisibility(View.GONE);
                            continue;
                        } else {
                            binding.ivRedsign.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
        });

    }

    /**
     * At guide progress 1 the bounce button and star are hidden. Otherwise the button bounces
     * between -8 and 8 over 2000 ms without end, and the star scales between 0.1 and 0.8 over 1000
     * ms. onResume, onTravelDialogTap and the travel guide callback call it.
     */
    private void startBounceAnimation() {

        if ((int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1) == 1) {
            binding.ibHuanxing.setVisibility(View.GONE);
            binding.ivStar.setVisibility(View.GONE);
        } else {

            binding.ibHuanxing.setVisibility(View.VISIBLE);
            binding.ivStar.setVisibility(View.VISIBLE);
            // Up-and-down bounce
            ObjectAnimator bounce = ObjectAnimator.ofFloat(binding.ibHuanxing, "translationY", -8f, 8f);
            bounce.setDuration(2000);
            bounce.setRepeatCount(ObjectAnimator.INFINITE);
            bounce.setRepeatMode(ObjectAnimator.REVERSE);
            bounce.setInterpolator(new LinearInterpolator());

            bounce.start();
            // The listener is added after start, but it still runs from the next frame on. It also
            // moves the star in step with the button.
            bounce.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    float bounceOffset = (float) animation.getAnimatedValue();
                    binding.ibHuanxing.setTranslationY(bounceOffset);
                    updateBounceOffset(bounceOffset);
                }
            });

            // Scale the star icon at the same time
            AnimatorSet scaleUp = new AnimatorSet();
            ValueAnimator scalex = ObjectAnimator.ofFloat(binding.ivStar, "scaleX", 0.1f, 0.8f);
            ValueAnimator scaley = ObjectAnimator.ofFloat(binding.ivStar, "scaleY", 0.1f, 0.8f);

            scalex.setRepeatCount(ValueAnimator.INFINITE);
            scaley.setRepeatCount(ValueAnimator.INFINITE);
            scalex.setRepeatMode(ValueAnimator.REVERSE);
            scaley.setRepeatMode(ValueAnimator.REVERSE);
            scaleUp.setDuration(1000);
            scaleUp.setInterpolator(new DecelerateInterpolator());
            scaleUp.play(scalex).with(scaley);
            scaleUp.start();

        }
    }

    /**
     * Places the star at the button's x plus 10% of the star's width and at the button's y (with
     * offset added) minus 10% of its height. For example, with a 40-pixel star at button x 100 and
     * y 200 and offset 8, the star lands at x 104 and y 204.
     */
    private void updateBounceOffset(float offset) {
        // Keep the star icon attached to the bouncing button
        float bodyX = binding.ibHuanxing.getX();
        float bodyY = binding.ibHuanxing.getY() + offset;

        float starWidth = binding.ivStar.getWidth();
        float starHeight = binding.ivStar.getHeight();

        binding.ivStar.setX(bodyX + starWidth * 0.1f);
        binding.ivStar.setY(bodyY - starHeight * 0.1f);
        // A centre pivot makes the scale animation grow and shrink the star from its middle.
        binding.ivStar.setPivotX(starWidth * 0.5f);
        binding.ivStar.setPivotY(starHeight * 0.5f);
    }

    /**
     * Chains the loads: the products observer caches the list, collects ids with type 0 and
     * requests subscriptions. The subscription observer caches that list, collects ids with type 2
     * and, in Play builds, connects billing and queries both id lists. The id lists are captured
     * by the observers, so repeated observer calls keep adding to them.
     */
    private void loadShoppingMall(boolean isPublishOnGooglePlay) {
        AppDataCache dataCache = new AppDataCache(MainActivity.this);
        List<SubscribeItem2> productProductIds = new ArrayList<>();

        List<SubscribeItem2> subscriptionProductIds = new ArrayList<>();


        shoppingMallModel = new ViewModelProvider(MainActivity.this).get(ShoppingMallModel.class);
        shoppingMallModel.loadProducts();
        shoppingMallModel.getProductListData().observe(MainActivity.this, new Observer<ProductListResponse>() {
            @Override
            public void onChanged(ProductListResponse data) {
                productList = data.getList();
                dataCache.saveGoodCoinList(productList);
                for (ProductListResponse.ProductDetail it : data.getList()) {
                    productProductIds.add(new SubscribeItem2(it.getProduct_id(), 0));
                }
                shoppingMallModel.loadSubscriptions();
            }
        });


        shoppingMallModel.getSubscriptionListData().observe(MainActivity.this, new Observer<SubscriptionListResponse>() {

            @Override

            public void onChanged(SubscriptionListResponse data) {

                subscriptionList = data;

                dataCache.saveSubscriptionList(data);
                for (SubscriptionItem item : data.getList()) {
                    subscriptionProductIds.add(new SubscribeItem2(item.getProduct_id(), 2));
                }

                // Non-Play builds stop here with only server prices cached.
                if (isPublishOnGooglePlay) {
                    billingHelper = BillingManager.getInstance(MainActivity.this);
                    billingHelper.connect(new BillingManager.ConnectionCallback() {
                        @Override
                        public void onSuccess() {

                            HiLog.logDebug("==========>>Billing\u670d\u52a1\u8fde\u63a5\u6210\u529f");

                            // Both queries start only after a successful connection; a failed
                            // connection is just logged, and no prices are merged.
                            queryBillingProducts(productProductIds, "inapp");
                            queryBillingProducts(subscriptionProductIds, "subs");
                        }

                        @Override
                        public void onFailure(String error) {
                            HiLog.logDebug("==========>>Billing\u670d\u52a1\u8fde\u63a5\u5931\u8d25");
                        }
                    });
                }
            }
        });
    }

    /**
     * The build flag PUBLISH_ON_GOOGLE_PLAY decides whether subscription recovery and billing
     * queries run; the shop lists are loaded in both cases.
     */
    private void initPurchases() {
        boolean isPublishOnGooglePlay = (boolean) BuildProperties.getBuildConfigValue(this, "PUBLISH_ON_GOOGLE_PLAY");
        if (isPublishOnGooglePlay) {
            initBilling();
        }
        loadShoppingMall(isPublishOnGooglePlay);
    }

    /**
     * Starts subscription recovery. For each recovered purchase the listener creates a server
     * order through buyGoogleSub, then verifies it with the purchase token and order id. The
     * restore-complete callback posts an empty task to the UI thread.
     */
    private void initBilling() {
        SubscriptionRecoveryManager initBilling = new SubscriptionRecoveryManager(this);
        initBilling.startRecovery();
        initBilling.setServerSyncListener(new SubscriptionRecoveryManager.ServerSyncListener() {
            @Override
            public void onServerSync(String productId, String purchaseToken, String orderId) {
                ShoppingMallModel model1 = new ViewModelProvider(MainActivity.this).get(ShoppingMallModel.class);
                model1.buyGoogleSub(ChannelHelper.getChannel(MainActivity.this), "", "1");
                model1.getGoogleSubData().observe(MainActivity.this, new Observer<BuyGoogleSubResponse>() {
                    @Override
                    public void onChanged(BuyGoogleSubResponse data) {
                        // Verification needs the order uid from the server response, so it can
                        // only start inside this observer.
                        model1.verifyPurchase(data.getOrder_uid(), purchaseToken, orderId);
                        model1.getVerifyResultData().observe(MainActivity.this, new Observer<VerifyGoogleMessageResponse>() {
                            @Override
                            public void onChanged(VerifyGoogleMessageResponse verifyGoogleMessageResponse) {
                                HiLog.logDebug("\u8ba2\u9605\u6548\u9a8c\u6210\u529f");
                            }
                        });

                    }
                });
            }

            @Override
            public void onRestoreComplete(boolean hasSubscriptions) {
                runOnUiThread(() -> {
                });
            }
        });
    }

    /**
     * Only onFinish does work. After durationMillis it hides the reward notice, and the 1000 ms
     * tick interval does nothing.
     */
    private void startCountdown(long durationMillis) {
        countDownTimer = new CountDownTimer(durationMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Hide the reward notice when the countdown ends
                binding.notifyGroupPhotoLayout.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * x and y are the target view's screen position from WindowUtils. The dialog cannot be
     * cancelled. Its callback opens the chat screen for the current NPC, adds one to the guide
     * progress, submits guide step 10, and dismisses the dialog 2000 ms after the server answers.
     */
    void showAccompanyDialog(int x, int y) {

        initLanguage();
        TrackerApi.INSTANCE.sendEvent("b6l228");
        accompanyDialog = new AccompanyHintDialog(this, x, y);
        accompanyDialog.show();
        accompanyDialog.setCancelable(false);
        accompanyDialog.setCallback(new ResultCallback() {
            @Override
            public void onResult(Object data) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(
                                MainActivity.this,
                                AccompanyActivity.class
                        );
                        intent.putExtra("npcUid", resolveCurrentNpc());
                        intent.putExtra("route", 0);
                        startActivity(intent);
                        // Adds one to the stored progress. For example, 9 becomes 10; a missing
                        // value reads as -1 and becomes 0.
                        int newProgress = (int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1) + 1;
                        SPUtil.put(AppConfig.INSTANCE.getNewGuideProgress(), newProgress);
                    }
                });
                // Allows the accompany dialog to be opened again.
                accompanyAllowed = true;
                TrackerApi.INSTANCE.sendEvent("n29ju0");
                TravelViewModel travelViewModel = new TravelViewModel();
                TravelUserGuideRe travelUserGuideRe = new TravelUserGuideRe(10);
                travelViewModel.submitUserGuide(travelUserGuideRe);
                travelViewModel.getUserGuideResult().observe(MainActivity.this, new Observer<ValsanixBaseResponse>() {
                    @Override
                    public void onChanged(ValsanixBaseResponse valsanixBaseResponse) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                runOnUiThread(() -> {
                                    accompanyDialog.dismiss();
                                });
                            }
                        }, 2000);
                    }
                });

            }
        });
    }

    /**
     * Guide step for progress 1. The callback opens RouseActivity, adds one to the progress and
     * submits guide step 2. Two seconds after the server answers, it runs startBounceAnimation,
     * which shows the bounce icons once progress is no longer 1, and dismisses the dialog.
     */
    private void showTravelDialog(int x, int y) {
        initLanguage();
        TrackerApi.INSTANCE.sendEvent("jpcmv7");
        travelDialog = new MapTipDialog(this, x, y);
        travelDialog.show();
        travelDialog.setCancelable(false);
        travelDialog.setCallback(new ResultCallback() {
            @Override
            public void onResult(Object data) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(MainActivity.this, RouseActivity.class);
                        startActivity(intent);
                        int newProgress = (int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1) + 1;
                        SPUtil.put(AppConfig.INSTANCE.getNewGuideProgress(), newProgress);
                    }
                });
                TrackerApi.INSTANCE.sendEvent("7yvhc2");
                TravelViewModel travelViewModel = new TravelViewModel();
                TravelUserGuideRe travelUserGuideRe = new TravelUserGuideRe(2);
                travelViewModel.submitUserGuide(travelUserGuideRe);
                travelViewModel.getUserGuideResult().observe(MainActivity.this, new Observer<ValsanixBaseResponse>() {
                    @Override
                    public void onChanged(ValsanixBaseResponse valsanixBaseResponse) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                runOnUiThread(() -> {
                                    startBounceAnimation();
                                    travelDialog.dismiss();
                                });
                            }
                        }, 2000);
                    }
                });
            }
        });
    }

    /**
     * Guide step for progress 3. The callback opens MapActivity, adds one to the progress, allows
     * the map dialog again and submits guide step 4, then dismisses 2000 ms after the server
     * answers.
     */
    private void showMapDialog(int x, int y) {
        initLanguage();
        TrackerApi.INSTANCE.sendEvent("10mof9");
        mapDialog = new MapBeginnerDialog5(this, x, y);
        mapDialog.show();
        mapDialog.setCancelable(false);
        mapDialog.setCallback(new ResultCallback() {
            @Override
            public void onResult(Object data) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(MainActivity.this, MapActivity.class);
                        startActivity(intent);
                        int newProgress = (int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1) + 1;
                        SPUtil.put(AppConfig.INSTANCE.getNewGuideProgress(), newProgress);
                    }
                });
                mapAllowed = true;
                TrackerApi.INSTANCE.sendEvent("cut63v");
                TravelViewModel travelViewModel = new TravelViewModel();
                TravelUserGuideRe travelUserGuideRe = new TravelUserGuideRe(4);
                travelViewModel.submitUserGuide(travelUserGuideRe);
                travelViewModel.getUserGuideResult().observe(MainActivity.this, new Observer<ValsanixBaseResponse>() {
                    @Override
                    public void onChanged(ValsanixBaseResponse valsanixBaseResponse) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                runOnUiThread(() -> {
                                    mapDialog.dismiss();
                                });
                            }
                        }, 2000);
                    }
                });

            }
        });
    }

    /**
     * Cancels any running float animators before starting new ones. The story button floats from
     * 15 to 0 over 2500 ms and the label from -5 to 15 over 2000 ms, both reversing without end.
     * The different durations make the two drift in and out of step.
     */
    private void startFloatAnimation() {

        if (floatAnimator != null) {
            floatAnimator.cancel();
        }
        if (labelFloatAnimator != null) {
            labelFloatAnimator.cancel();
        }
        // Starting at 15, the animator's first value, avoids a jump on the first frame.
        binding.btnZhuxian.setTranslationY(15);
        // Up-and-down floating of the main story button
        ValueAnimator animator = ValueAnimator.ofFloat(15, 0);
        floatAnimator = animator;
        animator.setDuration(2500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                binding.btnZhuxian.setTranslationY(value);
            }
        });

        ValueAnimator animator1 = ValueAnimator.ofFloat(-5, 15);
        labelFloatAnimator = animator1;
        animator1.setDuration(2000);
        animator1.setRepeatCount(ValueAnimator.INFINITE);
        animator1.setRepeatMode(ValueAnimator.REVERSE);
        animator1.start();

        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                binding.tlChuanyue.setTranslationY(value);
            }
        });
    }

    /**
     * Passes the three numeric star settings and four star images to starsViewRight.
     */
    private void initScrollViewLeftToRightScroll() {
        binding.starsViewRight.setStarConfig(
                20,
                100,
                300
        );

        binding.starsViewRight.setStarImages(
                this,
                R.mipmap.ic_xing_1,
                R.mipmap.ic_xing_2,
                R.mipmap.ic_xing_3,
                R.mipmap.ic_xing_4
        );
    }

    /**
     * CommonActivity receives clickIv as the view for its touch handling.
     */
    @Override
    public View getTouchView() {
        return binding.clickIv;
    }

    /**
     * "refreshPersonal" carries a new avatar URL in its label, which is loaded and stored as the
     * pending account. "buySuccess" refreshes coins from PointStore and cards from the cached
     * remaining draws. Events with other names are ignored.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaggedItem item) {
        if (item.getName().equals("refreshPersonal")) {
            String avatarUrl = item.getLabel();

            ImageLoadUtil.loadImage(context, avatarUrl, binding.userHead);

            AppConfig.INSTANCE.setPendingAccount(avatarUrl);

        } else if (item.getName().equals("buySuccess")) {
            binding.tvCoins.setText(PointStore.INSTANCE.getPointsTextAlt());
            int res = (int) SPUtil.get(AppConfig.INSTANCE.getCardRemain(), 0);
            binding.tvCards.setText("" + res);
            HiLog.logDebug("buySuccess==mian=" + item.getLabel() + "==object==" + item.getExtra());
        }
    }

    /**
     * A decoration change shows loading and reloads the player's model data with the saved
     * language; when the player reports ready again, loading ends.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onNpcDecorationChanged(NPCDecorationChangedEvent event) {
        showLoading();
        storyPlayer.setLiv2DInfo((String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2"));
    }

    /**
     * component1() is the first property of the event; it becomes the current NPC before the
     * player reloads.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onNpcChangeEvent(NPCChangedEvent event) {
        currentNpc = event.component1();
        showLoading();
        storyPlayer.setLiv2DInfo((String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2"));
    }

    /**
     * An account change updates the NPC and reloads the player, the same way as an NPC change.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChanged(AccountChangedEvent event) {
        currentNpc = event.component1();
        showLoading();
        storyPlayer.setLiv2DInfo((String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2"));
    }

    /**
     * Reloads all home data on every resume and restarts the decorative animations. It relies on
     * accompanyViewModel from initEvents. Guide dialogs for progress 3 and 9 are placed here only
     * after firstLaunch is false; before that, initGuideDialogs handles them.
     */
    @Override
    public void onResume() {
        super.onResume();
        sendBgmChangeDelayed(R.raw.home_bgm_new);

        loadLatestTravelActivity();
        loadUserDetail();
        loadEmailBadge();
        loadSignStatus();
        registerPushToken();
        loadTravelGoods(1);
        loadTravelGoodsSecond(2);


        // Once the user cancels the notification prompt, the reward icon stays hidden and its
        // rotation is cleared; otherwise it is shown and rocks.
        boolean isCancel = (boolean) SPUtil.get(AppConfig.INSTANCE.getCancelNotificationPermission(), false);
        if (isCancel) {
            binding.ivFirstJiangli.setVisibility(View.GONE);
            binding.ivFirstJiangli.clearAnimation();
        } else {
            binding.ivFirstJiangli.setVisibility(View.VISIBLE);
            startRotateAnimation();
        }
        startBounceAnimation();

        startFloatAnimation();

        // Labels are filled from local stores at once; the account observer overwrites them when
        // fetchAccount returns.
        binding.tvCoins.setText(PointStore.INSTANCE.getPointsTextAlt());

        int res = (int) SPUtil.get(AppConfig.INSTANCE.getCardRemain(), 0);
        binding.tvCards.setText("" + res);

        if (!firstLaunch) {
            if ((int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1) == 3) {
                WindowUtils.postLocationReport(binding.map, this::onMapDialogResume);
            }
            if ((int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1) == 9) {
                WindowUtils.postLocationReport(binding.llChatView, this::onAccompanyDialogResume);
            }
        }
    }

    /**
     * Unlike onMapDialogTap, it also calls restoreDialogs right after showing, so the new dialog
     * gets the full-screen window flags.
     */
    private void onMapDialogResume(int[] xy) {
        if (mapAllowed) {
            mapAllowed = false;
            showMapDialog(xy[0], xy[1]);
            restoreDialogs();
        }
    }

    /**
     * Resume-time version of onAccompanyDialogTap that also calls restoreDialogs after showing.
     */
    private void onAccompanyDialogResume(int[] xy) {
        if (accompanyAllowed) {
            accompanyAllowed = false;
            showAccompanyDialog(xy[0], xy[1]);
            restoreDialogs();
        }
    }

    /**
     * Rocks the reward icon between 0 and 10 degrees around its centre every 500 ms, reversing
     * without end.
     */
    private void startRotateAnimation() {
        RotateAnimation rotateAnimation = new RotateAnimation(
                0, 10,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );

        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        binding.ivFirstJiangli.startAnimation(rotateAnimation);
    }

    /**
     * Runs once on the UI thread from setupViews. It captures the status bar inset, starts the
     * story button's frame and float animations, wires every home button, and on the first run
     * shows the guide dialog for the saved progress.
     */
    private void setupClickListeners() {
        // Remember the status bar height from the window insets
        getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                // The top system inset is the status bar height that computeViewLocation
                // subtracts.
                statusBarHeight = insets.getSystemWindowInsetTop();
                return insets;
            }
        });
        // Posting waits until the button is attached. The background must be an AnimationDrawable
        // for the cast.
        binding.btnZhuxian.post(new Runnable() {
            @Override
            public void run() {
                binding.btnZhuxian.setBackgroundResource(R.drawable.frame_animation_zhuxain);
                frameAnimation = (AnimationDrawable) binding.btnZhuxian.getBackground();
                frameAnimation.start();
                startFloatAnimation();
            }
        });
        binding.btnZhuxianClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, PrimaryActivity.class);
                startActivity(intent);
            }
        });

        binding.userHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerApi.INSTANCE.sendEvent("7eto74");
                Intent intent = new Intent(MainActivity.this, PersonalCenterActivity.class);
                startActivity(intent);
            }
        });

        binding.rlShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TrackerApi.INSTANCE.sendEvent("451zp2");
                Intent intent = new Intent(MainActivity.this, ShoppingMallActivity.class);
                startActivity(intent);
            }
        });

        binding.linCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity.this, ShoppingMallActivity.class);
                // type 1 asks the shop screen to open its coin section, while the other shop
                // entries pass no type.
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        binding.linShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity.this, ShoppingMallActivity.class);
                startActivity(intent);
            }
        });


        binding.ibEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, MessageEmailActivity.class);
                startActivity(intent);
            }
        });

        binding.ibHuanxingClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerApi.INSTANCE.sendEvent("ulltn7");
                Intent intent = new Intent(MainActivity.this, RouseActivity.class);
                startActivity(intent);
            }
        });

        binding.chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerApi.INSTANCE.sendEvent("lndsth");
                Intent intent = new Intent(MainActivity.this, AccompanyActivity.class);
                // The chat screen gets the NPC, the player's model mode and the travel name. It is
                // started for result, so returning with RESULT_OK shows loading again, and
                // fetchFirstShare then clears the chat dot through its observer.
                intent.putExtra("npcUid", resolveCurrentNpc());
                intent.putExtra("useUrModel", storyPlayer.isAltModel());
                if (latestTravel != null) {
                    intent.putExtra("latestTravel_name", latestTravel.getName());
                }
                intent.putExtra("route", 0);
                startActivityForResult(intent, requestCode);
                accompanyViewModel.fetchFirstShare(resolveCurrentNpc());

            }
        });
        // Same visibility rule as in onResume, applied once when the listeners are set up.
        if ((boolean) SPUtil.get(AppConfig.INSTANCE.getCancelNotificationPermission(), false)) {
            binding.ivFirstJiangli.setVisibility(View.GONE);
            binding.ivFirstJiangli.clearAnimation();
        } else {
            binding.ivFirstJiangli.setVisibility(View.VISIBLE);
            startRotateAnimation();
        }

        // Travel entry: opens the guide step or the travel home depending on progress
        binding.btnTraverseClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a valid travel and its detail are loaded.
                if (latestTravel == null || !latestTravel.getValid()) {
                    return;
                }
                if (travelInfo == null) {
                    HiLog.logDebug("\u6570\u636e\u6ca1\u6709\u83b7\u53d6\u5230,\u8fd4\u56de");
                    return;
                }
                // Travel type 0 without a finished guide opens one of four screens by progress: 0
                // video, 1 home, 2 rewards, 3 scratch card; any other progress opens nothing. With
                // the guide finished, progress 3 opens the CG scratch card, 0 opens play and any
                // other value opens the travel home. Type 1 opens the video before the guide is
                // finished and the second home after. Other types open nothing.
                boolean haveFinishNewGuide = travelInfo.getData().getHas_finish_new_guide();
                int curProgress = travelInfo.getData().getCur_progress();

                if (latestTravel != null) {
                    if (latestTravel.getType() == 0) {
                        if (!haveFinishNewGuide) {
                            if (curProgress == 0) {
                                Intent videoIntent = new Intent(MainActivity.this, TraverseVideoActivity.class);
                                videoIntent.putExtra("url", videoUrl);
                                videoIntent.putExtra("videoName", videoName);
                                videoIntent.putExtra("data", latestTravel);
                                videoIntent.putExtra("travel_id", latestTravel.getTravel_uid());
                                videoIntent.putExtra("npc_id", travelInfo.getData().getLink_npc_uid());
                                videoIntent.putExtra("guide", true);
                                videoIntent.putExtra("type", 0);
                                startActivity(videoIntent);
                            } else if (curProgress == 1) {
                                Intent homeIntent = new Intent(MainActivity.this, TraverseHomeActivity.class);
                                homeIntent.putExtra("data", latestTravel);
                                homeIntent.putExtra("guide", true);
                                startActivity(homeIntent);
                            } else if (curProgress == 2) {
                                Intent rewardsIntent = new Intent(MainActivity.this, TraverseRewardsActivity.class);
                                if (latestTravel != null) {
                                    rewardsIntent.putExtra("travelId", latestTravel.getTravel_uid());
                                    rewardsIntent.putExtra("latesttravel", latestTravel);
                                }
                                if (travelInfo != null) {
                                    rewardsIntent.putExtra("npcId", travelInfo.getData().getLink_npc_uid());
                                    rewardsIntent.putExtra("travelInfo", travelInfo);
                                }
                                rewardsIntent.putExtra("guide", true);
                                startActivity(rewardsIntent);
                            } else if (curProgress == 3) {
                                Intent scratchCardIntent = new Intent(MainActivity.this, ScratchCardActivity.class);
                                scratchCardIntent.putExtra("travelInfo", travelInfo);
                                scratchCardIntent.putExtra("guide", true);
                                scratchCardIntent.putExtra("showImage", travelInfo.getData().getLink_npc_cg_image());
                                startActivity(scratchCardIntent);
                            }
                        } else {
                            if (curProgress == 3) {
                                Intent scratchCardIntent = new Intent(MainActivity.this, CgScratchCardActivity.class);
                                scratchCardIntent.putExtra("travelInfo", travelInfo);
                                scratchCardIntent.putExtra("guide", true);
                                scratchCardIntent.putExtra("showImage", travelInfo.getData().getLink_npc_cg_image());
                                startActivity(scratchCardIntent);
                            } else if(curProgress == 0){
                                Intent intent = new Intent(MainActivity.this, TravelPlayActivity.class);
                                intent.putExtra("type",0);
                                intent.putExtra("url", videoUrl);
                                intent.putExtra("videoName", videoName);
                                intent.putExtra("travelinfo", travelInfo);
                                intent.putExtra("backv", false);
                                intent.putExtra("traveluid", latestTravel.getTravel_uid());
                                startActivity(intent);
                            }else {
                                Intent homeIntent = new Intent(MainActivity.this, TraverseHomeActivity.class);
                                homeIntent.putExtra("data", latestTravel);
                                startActivity(homeIntent);
                            }

                        }
                    } else if (latestTravel.getType() == 1) {
                        if (!haveFinishNewGuide) {
                            Intent videoIntent = new Intent(MainActivity.this, TraverseVideoActivity.class);
                            videoIntent.putExtra("url", videoUrl);
                            videoIntent.putExtra("videoName", videoName);
                            videoIntent.putExtra("data", latestTravel);
                            videoIntent.putExtra("travel_id", latestTravel.getTravel_uid());
                            videoIntent.putExtra("npc_id", travelInfo.getData().getLink_npc_uid());
                            videoIntent.putExtra("guide", true);
                            videoIntent.putExtra("type", 1);
                            startActivity(videoIntent);
                        } else {
                            Intent homeIntent = new Intent(MainActivity.this, TravelHome2Activity.class);
                            homeIntent.putExtra("data", latestTravel);
                            startActivity(homeIntent);
                        }
                    }
                }
            }
        });
        binding.activeRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SignActivity.class);
                startActivity(intent);
            }
        });
        binding.map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerApi.INSTANCE.sendEvent("4uc6vi");
                Intent intent = new Intent(MainActivity.this, MapActivity.class);
                if (latestTravel != null) {
                    intent.putExtra("latestTravel_name", latestTravel.getName());
                }
                startActivity(intent);
            }
        });


        // A tap hides the notice early; the countdown still runs and hides it again when it ends.
        binding.notifyGroupPhotoLayout.setOnClickListener(info -> {
            binding.notifyGroupPhotoLayout.setVisibility(View.GONE);
        });

        initScrollViewLeftToRightScroll();

        // Clearing firstLaunch here lets onResume place the progress 3 and 9 dialogs from now on.
        if (firstLaunch) {
            initGuideDialogs();
            firstLaunch = false;
        }
        HiLog.logDebug("tiem---====0000");

    }

    // Shows the guide dialog that belongs to the saved guide progress.
    private void initGuideDialogs() {
        // The daily check-in reward is requested only here, so the reward notice can appear once
        // per activity.
        accompanyViewModel.fetchDailyCheckInReward();
        // Each guide step waits for its anchor view's screen position: progress 1 uses the bounce
        // button, 3 the map and 9 the chat view. The callback gets x and y.
        if ((int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1) == 1) {
            WindowUtils.postLocationReport(binding.ibHuanxing, this::onTravelDialogTap);
        }
        if ((int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1) == 3) {
            WindowUtils.postLocationReport(binding.map, this::onMapDialogTap);
        }
        if ((int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1) == 9) {
            WindowUtils.postLocationReport(binding.llChatView, this::onAccompanyDialogTap);
        }
    }

    /**
     * No guard flag: it updates the bounce icons and shows the travel dialog each time it is
     * called.
     */
    private void onTravelDialogTap(int[] xy) {
        startBounceAnimation();
        showTravelDialog(xy[0], xy[1]);
    }


    /**
     * Clears the guard before showing, so a second call cannot open another map dialog until the
     * callback sets it back.
     */
    private void onMapDialogTap(int[] xy) {
        if (mapAllowed) {
            mapAllowed = false;
            showMapDialog(xy[0], xy[1]);
        }
    }

    /**
     * Clears the guard after showing, with the same effect as onMapDialogTap.
     */
    private void onAccompanyDialogTap(int[] xy) {
        if (accompanyAllowed) {
            showAccompanyDialog(xy[0], xy[1]);
            accompanyAllowed = false;
        }
    }

    @Override
    public void initViews() {

        // Loads the home_accompany.json animation asset into chatAnim and starts it.
        binding.chatAnim.setAnimation("home_accompany.json");
        binding.chatAnim.playAnimation();
    }

    /**
     * Returns currentNpc, or AppConfig's cached key when it is null or empty. For example, before
     * loadUserDetail fills it, the cached key from a previous session is used.
     */
    private String resolveCurrentNpc() {
        if (TextUtils.isEmpty(currentNpc)) {
            HiLog.logWarnNew(logTag, "currentNpc is null");
            return AppConfig.INSTANCE.getCachedKey();
        }
        return currentNpc;
    }

    /**
     * Releases the player and loading helper, leaves EventBus, and stops the timer, frame
     * animation and both float animators that are set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        progressHelper.reset();
        storyPlayer.release();

        OtherUtil.securityUnregisterEventBus(this);

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (frameAnimation != null && frameAnimation.isRunning()) {
            frameAnimation.stop();
        }

        if (floatAnimator != null) {
            floatAnimator.cancel();
        }
        if (labelFloatAnimator != null) {
            labelFloatAnimator.cancel();
        }
    }

    /**
     * The base class result is returned unchanged, and the story player also receives every event,
     * handled or not.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        storyPlayer.dispatchTouchEvent(event);
        return handled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK return from the chat screen (code 201) shows loading again.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            showLoading();
        }
    }

    // Fetches the account and uploads the push token (Firebase or JPush).
    private void registerPushToken() {
        // Also refreshes the account, whose observer updates the cached balances and labels.
        accompanyViewModel.fetchAccount();

        // Drops any feedback still waiting from before this resume.
        pendingFeedback = null;
        // The Firebase path submits type 1 with its token, and only after the token task
        // completes. The JPush path reads the registration id at once and submits type 2.
        if (PushHelper.isProxyEnabled()) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    // If isSuccessful() is false, the Firebase callback returns without submitting a token.
                    if (!task.isSuccessful()) {
                        return;
                    }
                    String token = task.getResult();
                    HiLog.logDebug("Firebase token received");
                    accompanyViewModel.submitBaseRequest(1, "" + token);
                }
            });

        } else {
            String regId = JPushInterface.getRegistrationID(this);
            Log.e("=qrx=registrationID=", "registrationID obtained");
            accompanyViewModel.submitBaseRequest(2, "" + regId);
        }
    }

    /**
     * Returns the view's screen position with y moved up by the status bar height when it is
     * known. For example, a view at y 300 with a 72-pixel bar gives y 228.
     */
    private int[] computeViewLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int statusBar = statusBarHeight;
        if (statusBar > 0) {
            location[1] -= statusBar;
        }

        return location;
    }

    /**
     * Looks up the platform status_bar_height dimension by name and returns its pixel size, or 0
     * when the identifier is not found.
     */
    @SuppressLint({"DiscouragedApi", "InternalInsetResource"})
    public int getStatusBarHeight() {
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0;
    }
}
