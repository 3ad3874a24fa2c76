/*
 * Runs a store screen where the user buys coin packs and subscriptions through Google Play Billing
 * and spends coins or stamps on goods. initPresenters first draws everything from AppDataCache and
 * starts the goods-list loads. initEvents then asks BillingManager for store SKUs and wires the
 * ShoppingMallModel LiveData observers that launch purchases, verify them with the server and
 * reload the account. Click handlers, billing callbacks and observers pass state to each other
 * through fields such as goodsAmount, selectedSku, purchaseType and the two SKU lists, so a
 * purchase relies on values an earlier handler set. After a verified purchase or exchange,
 * loadAccountInfo writes the balances to SPUtil, which setCurrencyMode and the goods handlers
 * later read.
 */
package com.valsanix.feature.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsanix.core.model.network.accompany.AccountResponse;
import com.valsanix.core.model.network.accompany.GoodsListResponse;
import com.valsanix.core.model.network.personal.ProductListResponse;
import com.valsanix.core.model.network.shopping.SubscriptionItem;
import com.valsanix.core.model.network.shopping.SubscriptionListResponse;
import com.valsanix.core.model.network.shopping.VerifyGoogleMessageResponse;
import com.valsanix.core.track.TrackerApi;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.R;
import com.valsanix.feature.adapter.ChongzhiAdapter;
import com.valsanix.feature.adapter.MonthlyCardPageAdapter;
import com.valsanix.feature.adapter.ShoppingAdapter;
import com.valsanix.feature.databinding.ActivityShoppingMallBinding;
import com.valsanix.feature.fragment.MonthlyCard1Fragment;
import com.valsanix.feature.fragment.MonthlyCard2Fragment;
import com.valsanix.feature.fragment.MonthlyCard3Fragment;
import com.valsanix.feature.helper.PageLoadingHelper;
import com.valsanix.feature.listener.StateCallback;
import com.valsanix.feature.viewModel.AccompanyViewMode;
import com.valsanix.feature.viewModel.ShoppingMallModel;
import com.valsanix.feature.viewModel.TravelViewModel;
import com.valsanix.feature.widget.AppDataCache;
import com.valsanix.feature.widget.TaggedItem;
import com.valsanix.feature.widget.TextImageSpans;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_common_ui.widget.ToastUtil;
import com.valsanix.lib_log.HiLog;
import com.valsanix.lib_utils.util.BuildProperties;
import com.valsanix.lib_utils.util.HiDisplayUtil;
import com.valsanix.lib_utils.util.MultipleHyperRichTextUtil;
import com.valsanix.lib_utils.util.OtherUtil;
import com.valsanix.lib_utils.util.SPUtil;

import app.dialog2.BuyPropsDialog;
import app.dialog2.BuyStaringDialog;
import app.dialog2.CardBuyDialog;
import app.font.FontLoader;
import app.prefs.AppConfig;

import sku.SubscribeItem2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import callback.ResultCallback;

import org.greenrobot.eventbus.ThreadMode;

import billing.BillingManager;

public class ShoppingMallActivity extends CommonActivity {

    /**
     * Set in getBindingView and used by every other method, so getBindingView has to run before
     * any of them touches a view.
     */
    public ActivityShoppingMallBinding binding;
    /**
     * Coin packs shown by rechargeAdapter. The pack click handler uses one adapter position to
     * index both this list and inAppSkus, so the two lists must stay in the same order.
     */
    public List<ProductListResponse.ProductDetail> productDetails;
    /**
     * Holds the three monthly card fragments once they exist. renderSubscriptionCards checks
     * whether it is empty to decide between building the pager and updating the existing cards.
     */
    public List<Fragment> pages = new ArrayList<>();

    // 户内项目SKU数据
    public List<SkuDetails> inAppSkus = new ArrayList<>();
    // 订阅项目SKU数据
    public List<SkuDetails> subscriptionSkus = new ArrayList<>();

    /**
     * Adapter for the coin-pack grid. It is created once in initPresenters and later gets new data
     * through replaceData.
     */
    public ChongzhiAdapter rechargeAdapter;
    /**
     * Adapters for the coin goods grid (goodsAdapter) and the stamp exchange grid (stampAdapter).
     * refreshGoodsListViews rebuilds both, and loadGoodsListByType only notifies them.
     */
    public ShoppingAdapter goodsAdapter;
    public ShoppingAdapter stampAdapter;
    /**
     * Subscription plans used to build the cards. The card code reads entries 0, 1 and 2 of
     * getList() and entry 2 of getSubscribe_history(), so a list with fewer than three entries
     * cannot be rendered.
     */
    public SubscriptionListResponse subscriptionList;

    /**
     * Filled by the stamp exchange click and by the coin buy dialog: the product being paid with,
     * the amount needed and, for stamps, the balance read from SPUtil. stampBalance keeps its
     * previous value when the product id matches no case.
     */
    public String exchangeProductId;
    public int requiredStamps;
    public int stampBalance;
    /**
     * Coins in the pack being bought. The pack click sets it, and the "inapp" verify observer adds
     * it to coinCount. For example, 400 added to a balance of 100 gives 500.
     */
    public int goodsAmount = 0;
    /**
     * The int that BuyPropsDialog returns. showBuyDialog multiplies it by the item price to get
     * the total coin cost, and sends it as the count to buyGoods.
     */
    public int unitPrice;
    /**
     * Local copy of the coin balance. It is read from SPUtil at start and after each account load,
     * and increased right away when a coin pack is verified.
     */
    public int coinCount;
    /**
     * SKU of the coin pack that was tapped. It is launched only later, when the subscribe-result
     * observer fires.
     */
    public SkuDetails selectedSku;

    /**
     * Holds subscribe.is_subscribe() from the last account load. When true, resolvePaymentChannel
     * returns the stored tx type instead of "google".
     */
    public boolean useGoogleBilling;

    public ShoppingMallModel viewModel;
    public BillingManager billingManager;

    public int currencyMode = 0;   // 0 金币, 1 印章
    /**
     * Chooses the verification call in purchaseSubscription: 2 goes to verifyGoogle, and anything
     * else goes to verifyPurchase with type "subs".
     */
    public int purchaseType = 1;   //订阅类型 1 是新订阅 2 是升级/更改

    /**
     * Set from getOrder_uid() of the subscription response and sent back to the server in both
     * subscription verification calls.
     */
    public String currentProductId;
    // 1表示第一个页签， 2表示第二个页签
    public int selectedTab = 1;

    /**
     * Which top tab is open: 0, 1 or 2. loadAccountInfo reloads a goods list only while it is 0.
     */
    public int category = 0;

    public GoodsListResponse goodsList1 = null;
    public GoodsListResponse goodsList2 = null;

    public String goodsType;
    /**
     * Payment channel (tx type) read from SPUtil and later overwritten by the account load.
     * resolvePaymentChannel returns it as is for subscribed users, and callers compare it with
     * "google", "web" and "apple".
     */
    public String paymentChannel = "";
    /**
     * priceMode is the stored language type. It defaults to "2", and "1" switches the tab text
     * size and hides the price tip. contractUrl is the page ContractActivity opens for the web
     * channel.
     */
    public String priceMode, contractUrl;
    public AppDataCache goodsHelper;

    /**
     * Gate that stops repeated dialogs from goods taps. A tap sets it to false, and each dialog
     * result or dismissal, or a failed balance check, sets it back to true.
     */
    public boolean clickEnabled = true;
    /**
     * Read from build config. When false, resolvePaymentChannel returns "web" and coin packs open
     * the contract page instead of billing.
     */
    public boolean publishOnGooglePlay = true;

    public String memberGrade = "";

    public PageLoadingHelper progressHelper; // 页面加载对话框控制辅助工具
    /**
     * Read from SPUtil under the user uid key and passed to every launchPurchase and
     * launchSubscription call.
     */
    public String lastOrderId;

    public MonthlyCard1Fragment cardFragment1;
    public MonthlyCard2Fragment cardFragment2;
    public MonthlyCard3Fragment cardFragment3;
    public Purchase pendingPurchase;

    /**
     * Queue a pager jump that renderSubscriptionCards performs once and then clears. The index is
     * the card that was showing before a subscription refresh, or 0 for entry type 4.
     */
    public Boolean pendingScrollToCard = false ; // 是否需要滚动到指定卡片
    public int pendingCardIndex = -1;

    public int lastSubscribeState = 0;

    /**
     * Minimum gap between accepted coin-pack taps, in milliseconds. lastClickTime holds the last
     * accepted tap.
     */
    public final long  clickIntervalMs = 1000;
    public long lastClickTime = 0;

    /**
     * True while the stamp goods tab is selected. setCurrencyMode uses it to show stamp counts
     * instead of coin and card counts.
     */
    public Boolean googleTabFlag = false;

    /**
     * Read from the launching intent's "type" extra, defaulting to 0, and passed to setupTabState
     * to pick the opening layout.
     */
    public int entryType = 0;

    /**
     * Extra attached to the "buySuccess" event. The inapp verify observer sets it to the coin key.
     */
    public String noticeTag = "";

    @Override
    public View getBindingView() {
        // Inflates the view binding so that binding exists before any later setup uses it.
        binding = ActivityShoppingMallBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        // blurView1 blurs containerLayout with radius 15. It stays hidden until a buy or recharge
        // dialog, or a "showMoHu" event, makes it visible.
        binding.blurView1
                .setupWith(binding.containerLayout)
                .setFrameClearDrawable(getWindow().getDecorView().getBackground())
                .setBlurRadius(15);
    }

    @Override
    public void initEvents() {
        // 构建内购商品查询列表
        List<SubscribeItem2> inAppSkuList = new ArrayList<>();
        // Depends on viewModel, billingManager, rechargeAdapter and goodsHelper, which
        // initPresenters creates, so initPresenters must run first. In-app items are built with 0
        // and subscription items with 2 as their second argument. Either list is empty when its
        // source is still null.
        if(productDetails != null){
            for (ProductListResponse.ProductDetail item : productDetails) {
                SubscribeItem2 subscribeItem = new SubscribeItem2(item.getProduct_id(), 0);
                inAppSkuList.add(subscribeItem);
            }
        }

        // 构建订阅商品查询列表
        List<SubscribeItem2> subsSkuList = new ArrayList<>();
        if(subscriptionList != null){
            for (SubscriptionItem item : subscriptionList.getList()) {
                SubscribeItem2 subscribeItem = new SubscribeItem2(item.getProduct_id(), 2);
                subsSkuList.add(subscribeItem);
            }
        }

        // Both queries start from the cached product and subscription lists. Each one connects,
        // queries, and then fills inAppSkus or subscriptionSkus in the callback.
        queryProductSkusInternal(subsSkuList,"subs");
        queryProductSkusInternal(inAppSkuList,"inapp");

        // The three values come from earlier sessions through SPUtil and default to empty strings.
        // An empty contractUrl is still passed to ContractActivity unchanged.
        lastOrderId = (String) SPUtil.get(AppConfig.INSTANCE.getUserUid(), "");
        paymentChannel =  (String) SPUtil.get(AppConfig.INSTANCE.getTxType(),"");
        contractUrl =  (String) SPUtil.get(AppConfig.INSTANCE.getWebUrl(),"");

        // The cast needs the stored value to be an Integer, as loadAccountInfo writes it.
        coinCount = (int) SPUtil.get(AppConfig.INSTANCE.getCoinRemain(), 0);

        // The server product list replaces the cached one in both the field and the adapter.
        // Prices written by the in-app SKU query live on the old items, and inAppSkus is not
        // rebuilt here.
        viewModel.getProductListData().observe(this, response -> {
            productDetails = response.getList();
            // 设置上架
            rechargeAdapter.replaceData(productDetails);
        });

        // Ties the shared progress dialog to the view model's loading flag.
        viewModel.getLoading().observe(this, isLoading -> {
            if (isLoading) {
                showProgressDialog();
            } else {
                dismissProgressDialog();
            }
        });

        // Response to a subscription request. It records the order uid, the grade, the product id
        // and whether the purchase is an upgrade (purchaseType 2) or a new subscription (1), then
        // branches on the payment channel.
        viewModel.getGoogleSubData().observe(this, response -> {
            currentProductId = response.getOrder_uid();
            memberGrade = response.getGrade();
            goodsType = response.getProduct_id();
            if(response.is_upgrade()){
                purchaseType = 2;
            }else{
                purchaseType = 1;
            }
            // resolvePaymentChannel is called again in each branch. For example, with
            // publishOnGooglePlay true and no active subscription it returns "google". A
            // subscribed user whose tx type is none of the three values gets no action.
            if (resolvePaymentChannel().equals("google")) {
                //选用google的支付流程
                List<SubscribeItem2> subscriptionSkuList = new ArrayList<>();
                for (SubscriptionItem item : subscriptionList.getList()) {
                    SubscribeItem2 subscribeItem = new SubscribeItem2(item.getProduct_id(), 2);
                    subscriptionSkuList.add(subscribeItem);
                }
                queryProductSkusInternal(subscriptionSkuList,"subs");
                purchaseSubscription();
            } else if (resolvePaymentChannel().equals("web")) {
                Intent intent = new Intent(ShoppingMallActivity.this, ContractActivity.class);
                intent.putExtra("url", contractUrl);
                startActivity(intent);
            } else if (resolvePaymentChannel().equals("apple")) {
                ChatToast.show(ShoppingMallActivity.this, getString(R.string.tip_buy_in_google_after));
            }
        });

        // Treats every message value as an upgrade: goodsType becomes the message string and
        // purchaseType becomes 2 before the same channel branching as the subscription observer.
        viewModel.getMessageData().observe(this, s -> {
            goodsType = s;
            purchaseType = 2;
            if (resolvePaymentChannel().equals("google")) {
                //选用google的支付流程
                List<SubscribeItem2> subscriptionSkuList = new ArrayList<>();
                for (SubscriptionItem item : subscriptionList.getList()) {
                    SubscribeItem2 subscribeItem = new SubscribeItem2(item.getProduct_id(), 2);
                    subscriptionSkuList.add(subscribeItem);
                }
                queryProductSkusInternal(subscriptionSkuList,"subs");
                purchaseSubscription();
            } else if (resolvePaymentChannel().equals("web")) {
                Intent intent = new Intent(ShoppingMallActivity.this, ContractActivity.class);
                intent.putExtra("url", contractUrl);
                startActivity(intent);
            } else if (resolvePaymentChannel().equals("apple")) {
                ChatToast.show(ShoppingMallActivity.this, getString(R.string.tip_buy_in_google_after));
            }
        });

        // Fires after viewModel.subscribeGoogle from a coin-pack tap and launches selectedSku,
        // which that tap set. The listener is set after the launch call, inside this same
        // observer.
        viewModel.getSubscribeResultData().observe(this, response -> {
            // 发起 Google Play 支付
            billingManager.launchPurchase(this, selectedSku, lastOrderId);
            // Only onPurchaseResult reacts here. onPurchaseUpdated is left empty, so this listener
            // plays no part in the subscription flow.
            billingManager.setPurchaseListener(new BillingManager.PurchaseListener() {
                @Override
                public void onPurchaseUpdated(BillingResult billingResult, Purchase purchase, String orderId) {

                }

                @Override
                public void onPurchaseResult(BillingResult billingResult, Purchase purchase, String orderId) {
                    // Only a result whose getResponseCode() reads 0 goes on to verification. The purchase is
                    // kept in pendingPurchase and checked with type "inapp", which the verify
                    // observer uses to credit the coins.
                    if (billingResult.getResponseCode() == 0) {
                        // 保存购买记录
                        pendingPurchase = purchase;
                        // 支付成功后立即验证
                        viewModel.verifyPurchase(
                                response.getOrder_uid(),
                                orderId,
                                "inapp"
                        );
                    } else {
                        ToastUtil.showErrorToast(ShoppingMallActivity.this, getString(R.string.buy_fail_tip));
                    }
                }
            });
        });

       // Credits coins or refreshes subscriptions depending on the verified type.
       // loadAccountInfoSilentlyDefault then runs for every response, including types other than
       // "inapp" and "subs".
       viewModel.getVerifyResultData().observe(this, new Observer<VerifyGoogleMessageResponse>() {
           @Override
           public void onChanged(VerifyGoogleMessageResponse response) {
               if(response.getType().equals("inapp")){
                   // The balance is raised locally before the account reload confirms it. For
                   // example, coinCount 100 and goodsAmount 1000 show 1100 and track the 1000
                   // pack.
                   coinCount += goodsAmount;
                   SPUtil.put(AppConfig.INSTANCE.getCoinRemain(), coinCount);
                   binding.ivCardNew7.setText(""+coinCount);
                   trackPurchaseEvent(goodsAmount);

                   dismissProgressDialog();
                   noticeTag  = AppConfig.INSTANCE.getCoin();
               }else if(response.getType().equals("subs")){
                   HiLog.logDebug("订阅效验成功");
                   // Remembers the card the pager showed so that the re-render from
                   // loadSubscriptions returns to it. The SKUs are queried again so
                   // subscriptionSkus matches the refreshed plans.
                   pendingScrollToCard  = true ;
                   pendingCardIndex = binding.ivCardType3.getCurrentItem();
                   trackSelectionEvent(memberGrade);
                   List<SubscribeItem2> subscriptionSkuList = new ArrayList<>();
                   for (SubscriptionItem item : subscriptionList.getList()) {
                       SubscribeItem2 subscribeItem = new SubscribeItem2(item.getProduct_id(), 2);
                       subscriptionSkuList.add(subscribeItem);
                   }
                   queryProductSkusInternal(subscriptionSkuList,"subs");
                   viewModel.loadSubscriptions();
               }

               // Passes isSimple false, so the account load posts a "buySuccess" event carrying
               // noticeTag.
               loadAccountInfoSilentlyDefault();

           }
       });

        // Follows the same refresh steps as a verified "subs" response: keep the current card,
        // query the SKUs again, reload the account and the plans, and track the grade.
        viewModel.getVerifyRetryData().observe(this, response -> {
            HiLog.logDebug("订阅升级成功");
            pendingScrollToCard  = true ;
            pendingCardIndex = binding.ivCardType3.getCurrentItem();
            List<SubscribeItem2> subscriptionSkuList = new ArrayList<>();
            for (SubscriptionItem item : subscriptionList.getList()) {
                SubscribeItem2 subscribeItem = new SubscribeItem2(item.getProduct_id(), 2);
                subscriptionSkuList.add(subscribeItem);
            }
            queryProductSkusInternal(subscriptionSkuList,"subs");
            loadAccountInfoSilentlyDefault();
            viewModel.loadSubscriptions();
            trackSelectionEvent(memberGrade);
        });

        viewModel.getBuyGoodsData().observe(this, response -> {
            // An empty failed list counts as success and reloads the account and the current
            // goods. Otherwise only the first failure's err_code is checked, by substring, against
            // three codes. Any other code shows nothing.
            if(response.getFailed_list().isEmpty()){
                loadAccountInfoSilentlyDefault();
            }else{
                if(response.getFailed_list().get(0).getErr_code().contains("90001")){
                    ChatToast.show(ShoppingMallActivity.this,getString(R.string.goods_wuxiao));
                }else if(response.getFailed_list().get(0).getErr_code().contains("90002")){
                    ChatToast.show(ShoppingMallActivity.this,getString(R.string.goods_xiangou));
                }else if(response.getFailed_list().get(0).getErr_code().contains("10008")){
                    ChatToast.show(ShoppingMallActivity.this,getString(R.string.goods_buzu));
                }
            }
        });

        // Each new plan list replaces the field and goes through renderSubscriptionCards, which
        // builds the pager the first time and updates the cards after that.
        viewModel.getSubscriptionListData().observe(this, response -> {
            subscriptionList = response;
            renderSubscriptionCards(subscriptionList);

        });


    }

    /**
     * google支付逻辑
     */
    public final void purchaseSubscription() {
            // With no subscription SKUs yet, it returns before installing any listener. The
            // subscription observers query the SKUs just before calling this, but that query
            // finishes in a callback, so the list can still be empty here.
            if(!(subscriptionSkus.size() > 0)){
                return;
            }
            billingManager.setPurchaseListener(new BillingManager.PurchaseListener() {
                @Override
                public void onPurchaseUpdated(BillingResult billingResult, Purchase purchase, String orderId) {
                    // On success, the verify call depends on purchaseType: upgrades go to
                    // verifyGoogle with currentProductId and the store order id, and new
                    // subscriptions go to verifyPurchase with "subs". The progress dialog stays up
                    // until loadAccountInfo dismisses it.
                    if (billingResult.getResponseCode() == 0) {
                        //支付成功回调,(这里需要付款后去校验是否结束)
                        if(purchaseType == 2){
                            viewModel.verifyGoogle(currentProductId, orderId);
                        }else{
                            viewModel.verifyPurchase(currentProductId, orderId,"subs");
                        }
                        showProgressDialog();
                    } else {
                        //支付失败回调
                        ToastUtil.showErrorToast(ShoppingMallActivity.this,getString(R.string.dingyue_error));
                    }
                }

                @Override
                public void onPurchaseResult(BillingResult responseCode, Purchase purchase, String s) {

                }
            });

            billingManager.setPurchasesUpdatedListener(new PurchasesUpdatedListener() {
                @Override
                public void onPurchasesUpdated(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                    // When billingResult.getResponseCode() is 0 and at least one purchase exists, the first
                    // purchase is passed to launchSubscription together with the selected card's
                    // SKU; otherwise a plain purchase is launched. Both read subscriptionSkus at
                    // the pager's current page. That only lines up while subscriptionSkus holds
                    // one SKU per subscription list entry, in list order, as
                    // queryProductSkusInternal builds it.
                    if(billingResult.getResponseCode() == 0&& !purchases.isEmpty()){
                         Purchase purchase = purchases.get(0);
                        billingManager.launchSubscription(
                                ShoppingMallActivity.this,
                                subscriptionSkus.get(binding.ivCardType3.getCurrentItem()),
                                purchase.getPurchaseToken(),
                                2,
                                lastOrderId
                        );
                    }else{
                        // 发起 Google Play 支付
                        billingManager.launchPurchase(ShoppingMallActivity.this, subscriptionSkus.get(binding.ivCardType3.getCurrentItem()), lastOrderId);
                    }
                }
            });

    }

    /**
     * 弹窗显示充值
     * @param goodsAmount 所需金币数量
     */
    public final void showRechargeDialog(int goodsAmount) {
        // Shows the recharge prompt with the coins required and the current balance. The blur is
        // made visible afterwards through a posted Runnable on the main looper.
        BuyStaringDialog buyStaringDialog = new BuyStaringDialog(this, goodsAmount ,coinCount);
        buyStaringDialog.show();
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                binding.blurView1.setVisibility(View.VISIBLE);
            }
        });
        // A result from the prompt re-enables goods taps and switches to setupTabState(1), the
        // third top tab's layout (category 2).
        buyStaringDialog.setListener(new ResultCallback(){
            @Override
            public void onResult(Object result) {
                clickEnabled = true;
                setupTabState(1);
            }
        });
        // Dismissal re-enables goods taps and hides the blur, whether or not a result came first.
        buyStaringDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                clickEnabled = true;
                binding.blurView1.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Used after purchases and exchanges. onResume calls loadAccountInfo(true) directly, so only
     * this path posts the "buySuccess" event.
     */
    private void loadAccountInfoSilentlyDefault() {
        loadAccountInfo(false);
    }

    public final void loadAccountInfo(Boolean isSimple) {
        // Each call creates a new AccompanyViewMode and attaches a new observer bound to this
        // activity's lifecycle, so every call leads to its own fetch and callback.
        AccompanyViewMode viewModel = new AccompanyViewMode();
        viewModel.fetchAccount();
        viewModel.getAccount().observe(this, response -> {
            dismissProgressDialog();
            // A null response or null data only shows a data error toast. With data present, the
            // subscribe and account sections are read without further checks.
            if (response != null && response.getData() != null) {
                AccountResponse.Data data = response.getData();
                AccountResponse.Data.Subscribe subscribe = data.getSubscribe();
                AccountResponse.Data.Account account = data.getAccount();
                // 1. 订阅状态/类型相关
                useGoogleBilling = subscribe.is_subscribe();
                paymentChannel = subscribe.getTx_type();
                SPUtil.put(AppConfig.INSTANCE.getIsSubscribe(), subscribe.is_subscribe());
                SPUtil.put(AppConfig.INSTANCE.getLevelKey(), subscribe.getLevel());

                // 2. 账户余额/道具相关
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

                // 3. 订阅详情扩展字段
                SPUtil.put(AppConfig.INSTANCE.getEndTimestamp(), subscribe.getEnd_timestamp());
                SPUtil.put(AppConfig.INSTANCE.getSubscribeStatus(), subscribe.is_subscribe());
                SPUtil.put(AppConfig.INSTANCE.getProductId(), subscribe.getProduct_id());
                SPUtil.put(AppConfig.INSTANCE.getLevel(), subscribe.getLevel());
                SPUtil.put(AppConfig.INSTANCE.getReviveCardTotalCount(), account.getRevive_card_total_count());
                SPUtil.put(AppConfig.INSTANCE.getReviveCardRemainingCount(), account.getRevive_card_remaining_count());
                SPUtil.put(AppConfig.INSTANCE.getTxType(), subscribe.getTx_type());

                // Only the first top tab (category 0) reloads goods. selectedTab chooses the coin
                // list (1) or the exchange list (2).
                if(category == 0){
                    if(selectedTab == 1){
                        loadGoodsListByType(1);
                    }else{
                        loadGoodsListByType(2);
                    }
                }

                // Re-reads the coin balance just stored, replacing any local credit added by the
                // verify observer.
                coinCount = (int) SPUtil.get(AppConfig.INSTANCE.getCoinRemain(), 0);

                // isSimple false happens only when called through loadAccountInfoSilentlyDefault,
                // so it is the only path that posts "buySuccess".
                if(!isSimple ){
                    TaggedItem taggedItem = new TaggedItem("buySuccess");
                    taggedItem.setExtra(noticeTag);
                    org.greenrobot.eventbus.EventBus.getDefault().post(taggedItem); // 发送Tag事件
                }
            } else {
                ToastUtil.showToast(this, R.string.dataError);
            }
        });
    }

    /**
     * 根据类型加载商品列表并更新UI
     * @param type 类型标识
     */
    private void loadGoodsListByType(int type) {
        // Refreshes one goods list in place. Items are copied into the list object that was handed
        // to the adapter, and the adapter is notified instead of rebuilt. If the initial load has
        // not produced that list yet, the response is ignored.
        TravelViewModel travelViewModel = new TravelViewModel();
        travelViewModel.loadGoodsList(type);

        travelViewModel.getGoodsList().observe(this, response -> {
            if(type == 1){
                if(goodsList1 !=null && goodsList1.getList() !=null){
                    AppDataCache helper = new AppDataCache(this);
                    helper.saveBuyGoods(response);
                    goodsList1.getList().clear();
                    for (GoodsListResponse.Goods item:response.getList()){
                        goodsList1.getList().add(item);
                    }
                    goodsAdapter.notifyDataSetChanged();
                }
            }else{
                if(goodsList2 !=null && goodsList2.getList() !=null){
                    AppDataCache helper = new AppDataCache(this);
                    helper.saveExchangeGoods(response);
                    goodsList2.getList().clear();
                    for (GoodsListResponse.Goods item:response.getList()){
                        goodsList2.getList().add(item);
                    }
                    stampAdapter.notifyDataSetChanged();
                }
            }
            // After the update, the currency strip follows selectedTab again: tab 1 shows coin
            // counts and tab 2 shows stamp counts.
            if(selectedTab == 1){
                googleTabFlag = false;
                setCurrencyMode(googleTabFlag);
            }else{
                googleTabFlag = true;
                setCurrencyMode(googleTabFlag);
            }
        });
    }

    /**
     * 初始化页面加载辅助工具
     */
    private void initLoadingHelper() {
        // The completion callback is empty. The initial spinner ends through stopLoading in
        // loadGoodsList2 or in the SKU query's error path.
        progressHelper = new PageLoadingHelper(this, new PageLoadingHelper.LoadingCallback() {
            @Override
            public void onLoadingComplete() {
            }
        });
    }

    /**
     * Called once from initPresenters before any data arrives.
     */
    private void showLoading() {
        // 显示加载进度对话框
        progressHelper.showLoading(getString(R.string.jiazaizhong), 95);
    }

    /**
     * 渲染月度订阅卡片
     *
     * @param response
     */
    public final void renderSubscriptionCards(SubscriptionListResponse response) {
        // A null response changes nothing, and a pending scroll stays queued. The first call
        // builds the three fragments and the pager. Later calls push the new data into the
        // existing fragments.
        if (response != null) {
            if (pages.isEmpty()) {
                // Reads the field instead of the parameter. Both hold the same object here,
                // because every caller passes subscriptionList.
                setupMonthlyCards(subscriptionList);
                pages.add(cardFragment1);
                pages.add(cardFragment2);
                pages.add(cardFragment3);
                MonthlyCardPageAdapter adapter = new MonthlyCardPageAdapter(this);
                adapter.setFragments(pages);
                binding.ivCardType3.setPageTransformer(new GalleryPageTransformer());
                binding.ivCardType3.setAdapter(adapter);
                // 允许相邻页绘制到内边距区域
                binding.ivCardType3.setClipToPadding(false);
                setupPager();
                renderDots(pages); // 渲染小圆点

                // setupPager already centred the pager on page 1 (3 / 2) without animation. This
                // sets page 1 again after renderDots has marked dot 1 as selected.
                binding.ivCardType3.setCurrentItem(1);
            } else {
                // Updates each card in place, with the same list entries that setupMonthlyCards
                // used: indexes 0, 1 and 2, plus history entry 2 for the third card.
                cardFragment1.updateData(response.getList().get(0).getProduct_id(),response);
                cardFragment2.updateSubscription(response.getList().get(1).getProduct_id(),response);
                cardFragment3.updateSubscriptions(response.getList().get(2).getProduct_id(),response.getSubscribe_history().get(2).getHas_ever_bought(),response);
            }

            // Runs after either branch and clears the flag, so the jump happens once. For example,
            // entry type 4 queues index 0 and opens on the first card. Indexes outside 0 to 2 fall
            // back to the middle card.
            if (pendingScrollToCard) {
                HiLog.logDebug("dddddddddd"+pendingCardIndex);
                switch (pendingCardIndex) {
                    case 0:
                        binding.ivCardType3.setCurrentItem(0);
                        break;
                    case 1:
                        binding.ivCardType3.setCurrentItem(1);
                        break;
                    case 2:
                        binding.ivCardType3.setCurrentItem(2);
                        break;
                    default:
                        binding.ivCardType3.setCurrentItem(1);
                        break;
                }
                pendingScrollToCard = false;
            }
        }
    }

    /**
     * Adds one dot per page with 8-pixel side margins. Dot 1 is drawn as selected to match the
     * pager's starting page.
     */
    private void renderDots(List<Fragment> pages) {
        binding.dotContainer.removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            ImageView dot = new ImageView(this);
            if(i ==1){
                dot.setImageDrawable(getResources().getDrawable(R.mipmap.ic_dot_select));
            }else{
                dot.setImageDrawable(getResources().getDrawable(R.mipmap.ic_dot_unselect));
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 0, 8, 0);
            dot.setLayoutParams(params);
            binding.dotContainer.addView(dot);
        }
    }

    /**
     * Marks only the dot at selectedPosition as selected. It is called from onPageScrolled, so
     * during a drag it follows the page whose left edge is showing.
     */
    private void updateDotIndicatorState(int selectedPosition) {
        for (int i = 0; i < binding.dotContainer.getChildCount(); i++) {
            ImageView dot = (ImageView) binding.dotContainer.getChildAt(i);
            if (i == selectedPosition) {
                dot.setImageDrawable(getResources().getDrawable(R.mipmap.ic_dot_select));
            } else {
                dot.setImageDrawable(getResources().getDrawable(R.mipmap.ic_dot_unselect));
            }
        }
    }

    public final void setupMonthlyCards(SubscriptionListResponse response) {
        // Each card gets its plan's product id, the whole response and priceMode, and the third
        // card also gets has_ever_bought from history entry 2. The order here decides which plan
        // each pager position shows.
        cardFragment1 = new MonthlyCard1Fragment(response.getList().get(0).getProduct_id(),response, priceMode);
        cardFragment2 = new MonthlyCard2Fragment(response.getList().get(1).getProduct_id(),response, priceMode);
        cardFragment3 = new MonthlyCard3Fragment(response.getList().get(2).getProduct_id(), response.getSubscribe_history().get(2).getHas_ever_bought(), response, priceMode);
        // All three cards share this callback. isReady answers whether the resolved channel is
        // "web", and onComplete opens the contract page.
        StateCallback listenerCallback = new StateCallback() {
            @Override
            public void onComplete() {
                openContractPage();
            }

            @Override
            public boolean isReady() {
                return isWebChannel();
            }

        };
        cardFragment1.setListener(listenerCallback);
        cardFragment2.setListener(listenerCallback);
        cardFragment3.setListener(listenerCallback);
    }

    /**
     * The web channel applies when the build is not published on Google Play, or when a subscribed
     * user's stored tx type is "web".
     */
    public final boolean isWebChannel() {
        return "web".equals(resolvePaymentChannel());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initPresenters() {
        // Sets up in a fixed order. The event bus, coin mode, spinner and tab state come first.
        // Then the cache, billing manager and view model. Then the cached lists and the views that
        // read them.
        OtherUtil.securityRegisterEventBus(this);
        setCurrencyMode(false);
        initLoadingHelper();
        showLoading();
        // Defaults to 0, which opens the first top tab. setupTabState runs before the cards are
        // rendered, so a pending card jump it queues applies to the first render.
        entryType = getIntent().getIntExtra("type",0);
        setupTabState(entryType);
        // The cast needs the PUBLISH_ON_GOOGLE_PLAY build config field to be a Boolean.
        publishOnGooglePlay  = (Boolean) BuildProperties.getBuildConfigValue(this,"PUBLISH_ON_GOOGLE_PLAY");
        priceMode = (String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2");
        goodsHelper = new AppDataCache(this);

        // Starts the coin goods (1) and exchange goods (2) loads. Their observers rebuild the
        // grids and stop the spinner.
        loadGoodsList1(1);
        loadGoodsList2(2);

        // Must be set before initEvents starts the SKU queries and before onDestroy releases it.
        billingManager = BillingManager.getInstance(this);

        viewModel = new ViewModelProvider(this).get(ShoppingMallModel.class);

        // The cached SKUs and plans let the cards and pack grid render before any network answer.
        // Later queries and observers replace them.
        subscriptionSkus = goodsHelper.getSubDetailsList();
        subscriptionList = goodsHelper.getSubscriptionList();
        //开始渲染订阅卡片
        renderSubscriptionCards(subscriptionList);

        productDetails = goodsHelper.getGoodCoinList();
        // Uses the cached coin packs. An empty cache gives an empty grid until the product list
        // observer fills it.
        rechargeAdapter = new ChongzhiAdapter(R.layout.item_chongzhi2, productDetails);
        rechargeAdapter.replaceData(productDetails);

        inAppSkus = goodsHelper.getSkuDetailsList();
        HiLog.logDebug("1111111@@@"+ subscriptionList);
        HiLog.logDebug("2222222@@@"+ productDetails);

        // Gives the view model the cached subscription SKUs before any new query.
        viewModel.updateSkuDetails(subscriptionSkus);

        // 金币item栏目
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // Coin packs are shown in a two-column grid.
        binding.downLoad.setLayoutManager(layoutManager);
        binding.downLoad.setAdapter(rechargeAdapter);

        setupPolicyText();

        // 根据语言类型和价格币种控制提示显示
        if(Objects.equals((String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2"), "1")){
            // For priceMode "1" the price tip is always hidden. For other modes it shows only when
            // the first pack's store price contains "JP¥".
            binding.ivCardNew3.setVisibility(View.GONE);
        }else{
            // An empty productDetails (nothing cached yet) hides the tip. The check reads the store price text written by
            // queryProductSkusInternal or kept in the cache.
            if(!productDetails.isEmpty() && !TextUtils.isEmpty(productDetails.get(0).getPriceGoo()) && productDetails.get(0).getPriceGoo().contains("JP¥")){
                binding.ivCardNew3.setVisibility(View.VISIBLE);
            }else{
                binding.ivCardNew3.setVisibility(View.GONE);
            }
        }

        // 监听页面切换，更新dot
        binding.ivCardType3.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Keeps the dots in step with the card pager on every scroll frame.
                updateDotIndicatorState(position);
            }
        });
        
        // 设置tab touch监听
        binding.clLayout7.setOnTouchListener(this::onTabOneTouch);
        // The three tab touch handlers tint their icons while pressed and call performClick on
        // release or cancel. They return true so the later events of the gesture reach them.
        binding.clLayoutC.setOnTouchListener(this::onTabTwoTouch);
        binding.clLayout9.setOnTouchListener(this::onTabThreeTouch);

        // Tapping blurView0 closes the screen.
        binding.blurView0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        // 切换主页签
        binding.ivCardNew2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First top tab: the currency strip follows googleTabFlag, so it keeps showing
                // stamp counts if the stamp goods tab was chosen. The other two top tabs always
                // switch to coin counts.
                category = 0;
                TrackerApi.INSTANCE.sendEvent("s1ar0n");
                setCurrencyMode(googleTabFlag);
                setPanelThreeVisibility(true);
                setTabTextFontWeight(binding.ivCardType0, true);
                showTabOneIndicator(false);
                setTabTextFontWeight(binding.ivCardNew6, false);
                showTabTwoIndicator(false);
                setTabTextFontWeight(binding.ivCardNew9, false);
                // 显示/隐藏内容
                binding.blurView4.setVisibility(View.VISIBLE);
                binding.blurView5.setVisibility(View.GONE);
                binding.blurView3.setVisibility(View.GONE);
                binding.clLayout8.setVisibility(View.GONE);
            }
        });

        // 顶部主页签2，调整内容
        binding.ivCardNew0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Second top tab (category 1): shows blurView5 and clLayout8 and hides panel
                // three.
                category = 1;
                TrackerApi.INSTANCE.sendEvent("isowie");
                setCurrencyMode(false);
                showTabOneIndicator(true);
                setTabTextFontWeight(binding.ivCardNew6, true);
                setPanelThreeVisibility(false);
                setTabTextFontWeight(binding.ivCardType0, false);
                showTabTwoIndicator(false);
                setTabTextFontWeight(binding.ivCardNew9, false);
                binding.blurView4.setVisibility(View.GONE);
                binding.blurView5.setVisibility(View.VISIBLE);
                binding.blurView3.setVisibility(View.GONE);
                binding.clLayout8.setVisibility(View.VISIBLE);
            }
        });

        // 顶部主页签3，调整内容
        binding.ivCardNew1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Third top tab (category 2): shows blurView3 and clLayout8. setupTabState(1) sets
                // up the same layout.
                category = 2;
                TrackerApi.INSTANCE.sendEvent("4hyrzm");
                setCurrencyMode(false);
                showTabTwoIndicator(true);
                setTabTextFontWeight(binding.ivCardNew9, true);
                showTabOneIndicator(false);
                setTabTextFontWeight(binding.ivCardNew6, false);
                setPanelThreeVisibility(false);
                setTabTextFontWeight(binding.ivCardType0, false);
                // 显示/隐藏内容
                binding.blurView4.setVisibility(View.GONE);
                binding.blurView5.setVisibility(View.GONE);
                binding.blurView3.setVisibility(View.VISIBLE);
                binding.clLayout8.setVisibility(View.VISIBLE);
            }
        });

        // 套组金币
        binding.ivCardNew4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coin goods tab: selectedTab 1 and coin counts. The grid appears only once
                // goodsList1 has loaded.
                selectedTab = 1;
                styleTab(binding.ivCardNew4, true);
                styleTab(binding.ivCardNew5, false);
                googleTabFlag = false;
                setCurrencyMode(googleTabFlag);
                if (goodsList1 != null) {
                    binding.ivBack.setVisibility(View.VISIBLE);
                    binding.instagram.setVisibility(View.GONE);
                }
            }
        });

        // 套组印章
        binding.ivCardNew5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stamp exchange tab: selectedTab 2 and stamp counts. The grid appears only once
                // goodsList2 has loaded.
                selectedTab = 2;
                styleTab(binding.ivCardNew4, false);
                styleTab(binding.ivCardNew5, true);
                googleTabFlag = true;
                setCurrencyMode(googleTabFlag);
                if (goodsList2 != null) {
                    binding.instagram.setVisibility(View.VISIBLE);
                    binding.ivBack.setVisibility(View.GONE);
                }
            }
        });

        // 单个item
        rechargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops taps within clickIntervalMs of the last accepted one. For example, taps at
                // 0 ms, 600 ms and 1200 ms: the one at 600 ms is dropped, and the one at 1200 ms
                // is accepted and becomes the new reference.
                long currentTime = System.currentTimeMillis();
                if(currentTime  - lastClickTime > clickIntervalMs) {
                    lastClickTime = currentTime;
                }else{
                    // 冷却时间
                    return ;
                }
                // Only the first four pack positions send a tracking event, and other positions
                // still go on to the purchase.
                switch (position) {
                    case 0:
                        TrackerApi.INSTANCE.sendEvent("mr7fc1");
                        break;
                    case 1:
                        TrackerApi.INSTANCE.sendEvent("r1x7ix");
                        break;
                    case 2:
                        TrackerApi.INSTANCE.sendEvent("j4noau");
                        break;
                    case 3:
                        TrackerApi.INSTANCE.sendEvent("uzbr0z");
                        break;
                }
                    // The agreement checkbox must be checked first. Without it, a toast names the
                    // privacy and terms pages.
                    if(binding.blurView2.isChecked()){
                        if(publishOnGooglePlay){
                            if(!(inAppSkus.size()>0)){
                                return;
                            }
                            // Records the pack's coin total and picks the SKU at the same
                            // position. The purchase itself is launched by the subscribe-result
                            // observer once the server answers subscribeGoogle.
                            goodsAmount = productDetails.get(position).getTotal_amount();
                            viewModel.subscribeGoogle(1, productDetails.get(position).getProduct_id(),"google");
                            selectedSku = inAppSkus.get(position);
                        }else{
                            openContractPage();
                        }
                    }else{
                        String message = TextImageSpans.formatString(ShoppingMallActivity.this, R.string.string_aggreement_unselected, getString(R.string.string_setting_row_privacy), getString(R.string.string_setting_row_terms));
                        ChatToast.show(ShoppingMallActivity.this,message);
                    }
            }
        });

        //判断用户是否接受过协议了
        if((boolean) SPUtil.get(AppConfig.INSTANCE.getPrivacyShoppingKey(),false)){
            // Restores the checkbox from the privacy key, which defaults to false.
            binding.blurView2.setChecked(true);
        }else{
            binding.blurView2.setChecked(false);
        }

        // The click listener and the checked-change listener both store the current state under
        // the privacy key.
        binding.blurView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = binding.blurView2.isChecked();
                SPUtil.put(AppConfig.INSTANCE.getPrivacyShoppingKey(),isChecked);
            }
        });
        binding.blurView2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtil.put(AppConfig.INSTANCE.getPrivacyShoppingKey(), isChecked);
            }
        });

        // Runs after priceMode has been read, which it depends on.
        updateTextSizes();
    }

    /**
     * 根据语言类型调整页签字体大小
     */
    private void updateTextSizes() {
        // Mode "1" uses 14dp. Other modes use setTextSize(16), which the platform treats as 16sp.
        if ("1".equals(priceMode)) {
            binding.ivCardType0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            binding.ivCardNew6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            binding.ivCardNew9.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } else {
            binding.ivCardType0.setTextSize(16);
            binding.ivCardNew6.setTextSize(16);
            binding.ivCardNew9.setTextSize(16);
        }
    }

    /**
     * 重新查询户内数据
     * @param list
     * @param type
     */
    private void queryProductSkusInternal(List<SubscribeItem2> list,String type) {
        // Connects, then queries the given items. If the connection fails, nothing happens and
        // neither SKU list changes.
        billingManager.connect(new BillingManager.ConnectListener() {
            @Override
            public void onSuccess() {
                billingManager.querySkuDetails(list, new BillingManager.SkuQueryListener() {
                    @Override
                    public void onSuccess(List<SkuDetails> skuDetailsList) {
                        //筛选出当前可购买的商品列表
                        if(type.equals("inapp")){
                            // Matches store SKUs to packs by product id and copies the store price
                            // into the pack. Matches are appended to inAppSkus without clearing
                            // it, so they are added to whatever it already holds, including the
                            // cached list.
                            for (ProductListResponse.ProductDetail item:productDetails){
                                for (SkuDetails skuitem:skuDetailsList){
                                    if(item.getProduct_id().equals(skuitem.getSku())){
                                        inAppSkus.add(skuitem);
                                        item.setPriceGoo(skuitem.getPrice());
                                    }
                                }
                            }
                        }else if(type.equals("subs")){
                            // Rebuilds subscriptionSkus in plan order. For example, plans [A, B,
                            // C] with store results [C, A] give [A, C].
                            subscriptionSkus.clear();
                            for (SubscriptionItem item:subscriptionList.getList()){
                                for (SkuDetails skuitem : skuDetailsList) {
                                    if(item.getProduct_id().equals(skuitem.getSku())){
                                        subscriptionSkus.add(skuitem);
                                    }
                                }
                            }
                        }
                        // Runs after both query types. When subscriptionSkus is non-empty, it
                        // pushes the list to the view model and the cache, even after an "inapp"
                        // query.
                        if(!(subscriptionSkus.size()>0)){
                            return;
                        }
                        viewModel.updateSkuDetails(subscriptionSkus);
                        goodsHelper.saveSubDetailsList(subscriptionSkus);
                    }
                    
                    @Override
                    public void onError(String error) {
                        // A query error ends the page spinner and shows the error text in a toast.
                        progressHelper.stopLoading();
                        ChatToast.show(ShoppingMallActivity.this,getString(R.string.huoqushangpinshibai) + error);
                    }
                });
            }
            
            @Override
            public void onFailure(String error) {
            
            }
        });
    }

    /**
     * Loads the coin goods, caches them, replaces goodsList1 and rebuilds both grids through
     * refreshGoodsListViews.
     */
    public final void loadGoodsList1(int type){
        TravelViewModel travelViewModel = new TravelViewModel();
        travelViewModel.loadGoodsList(type);
        // Each call makes its own TravelViewModel and observer, so the two list loads cannot see
        // each other's results.
        travelViewModel.getGoodsList().observe(this, response -> {
            AppDataCache helper = new AppDataCache(this);
            helper.saveBuyGoods(response);
            goodsList1 = response;
            refreshGoodsListViews();
        });
    }

    /**
     * 加载兑换商品列表
     * @param type
     */
    private void loadGoodsList2(int type) {
        // Loads the exchange goods the same way as loadGoodsList1, and is the only place that
        // stops the initial spinner on success.
        TravelViewModel travelViewModel = new TravelViewModel();
        travelViewModel.loadGoodsList(type);

        travelViewModel.getGoodsList().observe(this, response -> {
            AppDataCache helper = new AppDataCache(this);
            helper.saveExchangeGoods(response);
            goodsList2 = response;
            refreshGoodsListViews();
            // The spinner shown in initPresenters ends when the exchange list arrives, whenever
            // the coin list loads.
            progressHelper.stopLoading();
        });
    }

    public final void showBuyDialog(String name, String imageUrl, int amount, String goodsId, String productId, int stock, int type, boolean isClothed) {
        // Type 2 items use the card dialog and are bought with a count of 1. Clothed items get
        // card type "3" and others "1". All other types use the props dialog with a chosen count.
        if(type == 2){
            String cardType = isClothed ? "3":"1";
            CardBuyDialog cardBuyDialog = new CardBuyDialog(this, String.valueOf(amount), name,imageUrl, getString(R.string.string_click_buy),productId,cardType);
            cardBuyDialog.show();
            binding.blurView1.setVisibility(View.VISIBLE);
            cardBuyDialog.setCallback(new ResultCallback(){
                @Override
                public void onResult(Object result) {
                    clickEnabled = true;
                    // Buys one unit as soon as the card dialog returns a result. Tracking uses
                    // productId, the currency the item is paid in.
                    viewModel.buyGoods(ShoppingMallActivity.this,goodsId,1);
                    if(!TextUtils.isEmpty(productId)){
                        switch (productId){
                            // 按商品打点
                            case "AvatarCard":
                                TrackerApi.INSTANCE.sendEvent("sukt8c"); //头像卡
                                break;
                            case "CardDrawCoupon":
                                TrackerApi.INSTANCE.sendEvent("kk8d19"); //抽卡券
                                break;
                            case "RenameCard":
                                TrackerApi.INSTANCE.sendEvent("qk1i1q"); //改名卡
                                break;
                            case "BirthdayCard":
                                TrackerApi.INSTANCE.sendEvent("u6gdhz"); //生日卡
                                break;
                        }
                    }
                }
            });
            cardBuyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    clickEnabled = true;
                    binding.blurView1.setVisibility(View.GONE);

                    // Dismiss tracking keys on goodsType, which the subscription observers set,
                    // and not on this item's productId.
                    if(!TextUtils.isEmpty(goodsType)){
                        switch (goodsType){
                            case "CardDrawCoupon":    //抽卡券
                                TrackerApi.INSTANCE.sendEvent("maa9gs");
                                break;
                            case "BirthdayCard": //生日卡
                                TrackerApi.INSTANCE.sendEvent("mydmdw");
                                break;
                            case "RenameCard": //改名卡
                                TrackerApi.INSTANCE.sendEvent("3xtbv6");
                                break;
                            case "AvatarCard": //头像卡
                                TrackerApi.INSTANCE.sendEvent("e184gd");
                                break;
                        }
                    }
                }
            });
        }else{
            BuyPropsDialog buyMessageDialog = new BuyPropsDialog(this, name, imageUrl, amount,stock,productId);
            buyMessageDialog.show();
            buyMessageDialog.setListener(new ResultCallback(){
                @Override
                public void onResult(Object result) {

                    clickEnabled = true;
                    unitPrice = (int)result;
                    // Total cost is the dialog's count times the price. For example, 3 × 50 = 150:
                    // with 100 coins this opens the recharge prompt for 150, and with 200 coins it
                    // buys 3.
                    int goodsAmount = unitPrice*amount;
                    if(coinCount <  goodsAmount){
                        showRechargeDialog(goodsAmount);
                    }else{
                        // The count from the dialog is sent as the quantity. exchangeProductId and
                        // requiredStamps record the payment product and the total.
                        viewModel.buyGoods(ShoppingMallActivity.this,goodsId,unitPrice);
                        exchangeProductId = productId;
                        requiredStamps = goodsAmount;
                    }
                    if(!TextUtils.isEmpty(productId)){
                        switch (productId){
                            // 按商品打点
                            case "AvatarCard":
                                TrackerApi.INSTANCE.sendEvent("sukt8c"); //头像卡
                                break;
                            case "CardDrawCoupon":
                                TrackerApi.INSTANCE.sendEvent("kk8d19"); //抽卡券
                                break;
                            case "RenameCard":
                                TrackerApi.INSTANCE.sendEvent("qk1i1q"); //改名卡
                                break;
                            case "BirthdayCard":
                                TrackerApi.INSTANCE.sendEvent("u6gdhz"); //生日卡
                                break;
                        }
                    }
                }
            });
            buyMessageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    clickEnabled = true;
                    binding.blurView1.setVisibility(View.GONE);
                    if(!TextUtils.isEmpty(goodsType)){
                        switch (goodsType){
                            case "CardDrawCoupon":    //抽卡券
                                TrackerApi.INSTANCE.sendEvent("maa9gs");
                                break;
                            case "BirthdayCard": //生日卡
                                TrackerApi.INSTANCE.sendEvent("mydmdw");
                                break;
                            case "RenameCard": //改名卡
                                TrackerApi.INSTANCE.sendEvent("3xtbv6");
                                break;
                            case "AvatarCard": //头像卡
                                TrackerApi.INSTANCE.sendEvent("e184gd");
                                break;
                        }
                    }
                }
            });
            // The blur is shown after the dialog and its listeners are in place, and hidden again
            // on dismiss.
            binding.blurView1.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 设置订阅卡片页面预加载并居中
     */
    public final void setupPager() {
        // A limit of 3 keeps all three card pages alive. centerPage is 3 / 2 = 1, set without
        // animation.
        binding.ivCardType3.setOffscreenPageLimit(3);
        int centerPage = pages.size() / 2;
        binding.ivCardType3.setCurrentItem(centerPage, false);

    }


    /**
     * 渲染商品列表为最新
     */
    public final void refreshGoodsListViews(){
        // Builds new adapters and click listeners each time a list loads. A list that is still
        // null leaves its grid as it was.
        if(goodsList1 != null){
            goodsAdapter = new ShoppingAdapter(this, goodsList1.getList(), priceMode);
            binding.ivBack.setLayoutManager(new GridLayoutManager(this, 2));
            binding.ivBack.setAdapter(goodsAdapter);
            goodsAdapter.notifyDataSetChanged();
            goodsAdapter.setOnItemClickListener(new ShoppingAdapter.ShoppingItemClickListener() {
                @Override
                public void onItemClick(GoodsListResponse.Goods data) {

                    // Goods taps are gated by clickEnabled. Both branches compare the coin balance
                    // with the first exchange entry's count. Only the stock differs:
                    // available_redeem_count when total_redeem_count > 0, otherwise -1. The
                    // tracking switch below runs on every tap, even one the gate blocks.
                    if (clickEnabled) {
                        clickEnabled = false;
                        if (data.getTotal_redeem_count() > 0) {
                            if (coinCount < data.getFrom_exchange_info().get(0).getCount()) {
                                //余额不足，打开充值页
                                showRechargeDialog(data.getFrom_exchange_info().get(0).getCount());
                            } else {
                                //余额充足，显示购买弹窗
                                showBuyDialog(data.getName(), data.getImage_url(),data.getFrom_exchange_info().get(0).getCount(),data.getGoods_id(),data.getFrom_exchange_info().get(0).getProduct_id(),data.getAvailable_redeem_count(),data.getTarget_product_type(),data.is_cloth());
                            }
                        } else {

                            if (coinCount < data.getFrom_exchange_info().get(0).getCount()) {
                                //余额不足，打开充值页
                                showRechargeDialog(data.getFrom_exchange_info().get(0).getCount());
                            } else {
                                //余额充足，显示购买弹窗
                                showBuyDialog(data.getName(), data.getImage_url(),data.getFrom_exchange_info().get(0).getCount(),data.getGoods_id(),data.getFrom_exchange_info().get(0).getProduct_id(),-1,data.getTarget_product_type(),data.is_cloth());
                            }
                        }
                    }

                        // 按商品打点
                        switch (data.getFrom_exchange_info().get(0).getProduct_id()) {
                            case "AvatarCard":
                                TrackerApi.INSTANCE.sendEvent("juo0y1");
                                break;
                            case "CardDrawCoupon":
                                TrackerApi.INSTANCE.sendEvent("tiwne3");
                                break;
                            case "RenameCard":
                                TrackerApi.INSTANCE.sendEvent("3w81ax");
                                break;
                            case "BirthdayCard":
                                TrackerApi.INSTANCE.sendEvent("j4fnrn");
                                break;
                        }
                }
            });
        }

        if(goodsList2 != null){
            stampAdapter = new ShoppingAdapter(this, goodsList2.getList(), priceMode);
            binding.instagram.setLayoutManager(new GridLayoutManager(this, 2));
            binding.instagram.setAdapter(stampAdapter);
            stampAdapter.setOnItemClickListener(new ShoppingAdapter.ShoppingItemClickListener() {
                @Override
                public void onItemClick(GoodsListResponse.Goods data) {

                    // Stamp exchange: the first exchange entry gives the payment product and
                    // amount. Its balance is read from SPUtil, so it reflects the last account
                    // load.
                    if(clickEnabled){
                        clickEnabled = false;

                        exchangeProductId = data.getFrom_exchange_info().get(0).getProduct_id();
                        requiredStamps = data.getFrom_exchange_info().get(0).getCount();
                        // Product ids outside these six cases leave stampBalance unchanged from
                        // the previous tap.
                        switch (exchangeProductId){
                            case "WindLetterStamp1":
                                stampBalance = (int) SPUtil.get(AppConfig.INSTANCE.getWindLetterStamp1RemainingCount(), 0);
                                break;
                            case "WindLetterStamp2":
                                stampBalance = (int) SPUtil.get(AppConfig.INSTANCE.getWindLetterStamp2RemainingCount(), 0);
                                break;
                            case "WindLetterStamp3":
                                stampBalance = (int) SPUtil.get(AppConfig.INSTANCE.getWindLetterStamp3RemainingCount(), 0);
                                break;
                            case "Coin":
                                stampBalance = (int) SPUtil.get(AppConfig.INSTANCE.getCoinRemain(), 0);
                                break;
                            case "CardDrawCoupon":
                                stampBalance = (int) SPUtil.get(AppConfig.INSTANCE.getCardCount(), 0);
                                break;
                            case "GoldCardDrawCoupon":
                                stampBalance = (int) SPUtil.get(AppConfig.INSTANCE.getGoldCardDrawRemainingCount(), 0);
                                break;
                        }
                        if(stampBalance >= requiredStamps){
                            // Target type 3 gives "2" for unclothed items, other types give "1",
                            // and clothed items always get "3". For example, type 3 and not
                            // clothed gives "2".
                            String cardType =  data.getTarget_product_type() == 3 ? (!data.is_cloth() ? "2" : "3") : (!data.is_cloth() ? "1" : "3");


                            // Both branches build the same dialog and buy one unit of goods_id
                            // when it returns a result.
                            if(data.getTarget_product_type() == 3){
                                CardBuyDialog cardBuyDialog = new CardBuyDialog(ShoppingMallActivity.this,
                                        String.valueOf(data.getFrom_exchange_info().get(0).getCount()),
                                        data.getName(),
                                        data.getImage_url(),
                                        getString(R.string.string_exchange),
                                        data.getFrom_exchange_info().get(0).getProduct_id(),
                                        cardType);
                                cardBuyDialog.show();
                                binding.blurView1.setVisibility(View.VISIBLE);
                                cardBuyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        clickEnabled = true;
                                        binding.blurView1.setVisibility(View.GONE);
                                    }
                                });

                                cardBuyDialog.setCallback(new ResultCallback(){
                                    @Override
                                    public void onResult(Object result) {
                                        clickEnabled = true;
                                        viewModel.buyGoods(ShoppingMallActivity.this,data.getGoods_id().toString(),1);
                                    }
                                });


                            }else{
                                CardBuyDialog cardBuyDialog = new CardBuyDialog(ShoppingMallActivity.this,
                                        String.valueOf(data.getFrom_exchange_info().get(0).getCount()),
                                        data.getName(),
                                        data.getImage_url(),
                                        getString(R.string.string_exchange),
                                        data.getFrom_exchange_info().get(0).getProduct_id(),
                                        cardType);
                                cardBuyDialog.show();
                                binding.blurView1.setVisibility(View.VISIBLE);
                                //印章兑换逻辑
                                cardBuyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        clickEnabled = true;
                                        binding.blurView1.setVisibility(View.GONE);
                                    }
                                });
                                //印章兑换逻辑
                                cardBuyDialog.setCallback(new ResultCallback(){
                                    @Override
                                    public void onResult(Object result) {
                                        clickEnabled = true;
                                        viewModel.buyGoods(ShoppingMallActivity.this,data.getGoods_id().toString(),1);
                                    }
                                });
                            }
                        }else{
                            // Not enough stamps: re-enable taps right away, because no dialog will
                            // do it.
                            clickEnabled = true;
                            ChatToast.show(ShoppingMallActivity.this,getString(R.string.string_stamp_not_enough));
                        }
                    }

                }
            });
        }

    }

    public final boolean onTabOneTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: // 按下
                // Press tints both icons with half-transparent black using SRC_ATOP. Release or
                // cancel removes the tint and fires the click.
                binding.tabOneIcon.setColorFilter(Color.parseColor("#80000000"), PorterDuff.Mode.SRC_ATOP);
                binding.tabOneIconAlt.setColorFilter(Color.parseColor("#80000000"), PorterDuff.Mode.SRC_ATOP);
                return true;
            case MotionEvent.ACTION_UP: // 抬起
            case MotionEvent.ACTION_CANCEL: // 取消
                binding.tabOneIcon.clearColorFilter();
                binding.tabOneIconAlt.clearColorFilter();
                v.performClick(); // 触发 onClick 事件
                return true;
        }
        return false;
    }

    /**
     * Same pressed-state handling for the second tab's two icons.
     */
    public final boolean onTabTwoTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: // 按下
                binding.clLayout3.setColorFilter(Color.parseColor("#80000000"), PorterDuff.Mode.SRC_ATOP);
                binding.clLayout4.setColorFilter(Color.parseColor("#80000000"), PorterDuff.Mode.SRC_ATOP);
                return true;
            case MotionEvent.ACTION_UP: // 抬起
            case MotionEvent.ACTION_CANCEL: // 取消
                binding.clLayout3.clearColorFilter();
                binding.clLayout4.clearColorFilter();
                v.performClick(); // 触发 onClick 事件
                return true;
        }
        return false;
    }

    /**
     * Same pressed-state handling for the third tab's two icons.
     */
    public final boolean onTabThreeTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: // 按下
                binding.tabThreeIcon.setColorFilter(Color.parseColor("#80000000"), PorterDuff.Mode.SRC_ATOP);
                binding.binding.setColorFilter(Color.parseColor("#80000000"), PorterDuff.Mode.SRC_ATOP);
                return true;
            case MotionEvent.ACTION_UP: // 抬起
            case MotionEvent.ACTION_CANCEL: // 取消
                binding.tabThreeIcon.clearColorFilter();
                binding.binding.clearColorFilter();
                v.performClick(); // 触发 onClick 事件
                return true;
        }
        return false;
    }

    // 打开购买服务协议页面的方法
    public final void openServiceAgreement(String url, String text) {
        // Opens the link's url in ContractActivity. The text argument is not used.
        Intent intent = new Intent(this, ContractActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    // 打开购买隐私协议页面的方法
    public final void openPrivacyPolicy(String url, String text) {
        // Same behaviour as openServiceAgreement, used for the privacy link.
        Intent intent = new Intent(this, ContractActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Turns the two phrases buyStr and buyTitle inside the show_jieshou2 text into underlined
     * links. Each link opens its url through ContractActivity.
     */
    public final void setupPolicyText() {
        String content = getString(R.string.show_jieshou2);
        String buyStr = getString(R.string.string_aggreement_buy);
        String buyTitle = getString(R.string.string_aggreement_purchase);
        List<MultipleHyperRichTextUtil.HyperlinkInfo> hyperlinksBuy = new ArrayList<>();
        MultipleHyperRichTextUtil.HyperlinkInfo hyperlinkBuy = new MultipleHyperRichTextUtil.HyperlinkInfo(buyStr, "https://app.example/newTermOfUse")
                .setLinkColor(getColor(R.color.c6d6179))
                .setUnderline(true)
                .setClickListener((url, text) -> openServiceAgreement(url, text));
        hyperlinksBuy.add(hyperlinkBuy);

        MultipleHyperRichTextUtil.HyperlinkInfo hyperlinkTitle = new MultipleHyperRichTextUtil.HyperlinkInfo(buyTitle, "https://app.example/newPrivacy")
                .setLinkColor(getColor(R.color.c6d6179))
                .setUnderline(true)
                .setClickListener((url, text) -> openPrivacyPolicy(url, text));
        hyperlinksBuy.add(hyperlinkTitle);
        MultipleHyperRichTextUtil.createMultipleHyperlinks(binding.ivCardNew8, content, hyperlinksBuy);
    }

    public final void setTabTextFontWeight(TextView textView, boolean isBold) {
        // Selected tabs use weight 500 in white. Others use weight 400 in the muted grey.
        if (isBold) {
            textView.setTypeface(FontLoader.loadSourceHanSerif(this, 500));
            textView.setTextColor(getColor(R.color.white));
        } else {
            textView.setTypeface(FontLoader.loadSourceHanSerif(this,400));
            textView.setTextColor(getColor(R.color.text_color_545569));
        }
    }

    public final void setupTabState(int tabType) {
        // Maps the entry type to a layout. Types 0, 2 and unknown values open the first top tab.
        // Type 1 opens the third (category 2). Types 3 and 4 open the second (category 1). Every
        // case switches to coin counts.
        switch (tabType) {
            case 0:
                category = 0;
                setCurrencyMode(false);
                setPanelThreeVisibility(true);
                setTabTextFontWeight(binding.ivCardType0, true);
                showTabOneIndicator(false);
                setTabTextFontWeight(binding.ivCardNew6, false);
                showTabTwoIndicator(false);
                setTabTextFontWeight(binding.ivCardNew9, false);
                binding.blurView4.setVisibility(View.VISIBLE);
                binding.blurView5.setVisibility(View.GONE);
                binding.blurView3.setVisibility(View.GONE);
                binding.clLayout8.setVisibility(View.GONE);
                break;
            case 1:
                category = 2;
                setCurrencyMode(false);
                showTabTwoIndicator(true);
                setTabTextFontWeight(binding.ivCardNew9, true);
                showTabOneIndicator(false);
                setTabTextFontWeight(binding.ivCardNew6, false);
                setPanelThreeVisibility(false);
                setTabTextFontWeight(binding.ivCardType0, false);
                // 显示/隐藏内容
                binding.blurView4.setVisibility(View.GONE);
                binding.blurView5.setVisibility(View.GONE);
                binding.blurView3.setVisibility(View.VISIBLE);
                binding.clLayout8.setVisibility(View.VISIBLE);
                break;
            case 2:
                category = 0;
                setCurrencyMode(false);
                setPanelThreeVisibility(true);
                setTabTextFontWeight(binding.ivCardType0, true);
                showTabOneIndicator(false);
                setTabTextFontWeight(binding.ivCardNew6, false);
                showTabTwoIndicator(false);
                setTabTextFontWeight(binding.ivCardNew9, false);
                binding.blurView4.setVisibility(View.VISIBLE);
                binding.blurView5.setVisibility(View.GONE);
                binding.blurView3.setVisibility(View.GONE);
                binding.clLayout8.setVisibility(View.GONE);
                break;
            case 3:
                category = 1;
                setCurrencyMode(false);
                showTabOneIndicator(true);
                setTabTextFontWeight(binding.ivCardNew6, true);
                setPanelThreeVisibility(false);
                setTabTextFontWeight(binding.ivCardType0, false);
                showTabTwoIndicator(false);
                setTabTextFontWeight(binding.ivCardNew9, false);
                binding.blurView4.setVisibility(View.GONE);
                binding.blurView5.setVisibility(View.VISIBLE);
                binding.blurView3.setVisibility(View.GONE);
                binding.clLayout8.setVisibility(View.VISIBLE);
                break;
            case 4:
                category = 1;
                setCurrencyMode(false);
                showTabOneIndicator(true);
                setTabTextFontWeight(binding.ivCardNew6, true);
                setPanelThreeVisibility(false);
                setTabTextFontWeight(binding.ivCardType0, false);
                showTabTwoIndicator(false);
                setTabTextFontWeight(binding.ivCardNew9, false);
                binding.blurView4.setVisibility(View.GONE);
                binding.blurView5.setVisibility(View.VISIBLE);
                binding.blurView3.setVisibility(View.GONE);
                binding.clLayout8.setVisibility(View.VISIBLE);
                // Only type 4 also queues a jump to the first subscription card for the next
                // render.
                pendingScrollToCard =true;
                pendingCardIndex = 0;
                break;
            default: // 默认为第一个tab状态
                category = 0;
                setCurrencyMode(false);
                setPanelThreeVisibility(true);
                setTabTextFontWeight(binding.ivCardType0, true);
                showTabOneIndicator(false);
                setTabTextFontWeight(binding.ivCardNew6, false);
                showTabTwoIndicator(false);
                setTabTextFontWeight(binding.ivCardNew9, false);
                binding.blurView4.setVisibility(View.VISIBLE);
                binding.blurView5.setVisibility(View.GONE);
                binding.blurView3.setVisibility(View.GONE);
                binding.clLayout8.setVisibility(View.GONE);
                break;
        }
    }

    public final void openContractPage() {
        // Opens the stored contract url, the same page the web channel uses for subscriptions.
        Intent intent = new Intent(ShoppingMallActivity.this, ContractActivity.class);
        intent.putExtra("url", contractUrl);
        startActivity(intent);
    }

    /**
     * 按购买的金币数量打点
     * @param useAmount
     */
    public final void trackPurchaseEvent(int useAmount) {
        // Only packs of exactly 400, 1000, 2000 or 4000 coins send an event. Other totals are not
        // tracked.
        switch (useAmount) {
            case 400:
                TrackerApi.INSTANCE.sendEvent("jo4fwm");
                break;
            case 1000:
                TrackerApi.INSTANCE.sendEvent("g3ma3t");
                break;
            case 2000:
                TrackerApi.INSTANCE.sendEvent("ynd0so");
                break;
            case 4000:
                TrackerApi.INSTANCE.sendEvent("wb511z");
                break;
        }
    }

    public final void trackSelectionEvent(String planId) {

        // Tracks only grades "1", "2" and "3", taken from memberGrade at verification time.
        switch (planId) {
            case "1":
                TrackerApi.INSTANCE.sendEvent("24qj29");
                break;
            case "2":
                TrackerApi.INSTANCE.sendEvent("mbgsjl");
                break;
            case "3":
                TrackerApi.INSTANCE.sendEvent("4gvhr3");
                break;
        }
    }

    public class GalleryPageTransformer implements ViewPager2.PageTransformer {
        public static final float MIN_SCALE = 0.8f;
        public static final float MAX_SCALE = 1.0f;
        public static final float SIDE_SCALE = 0.8f;
        
        /**
         * Scale is 1 − |position| but not below 0.8, so position 0.1 gives 0.9 and every page past
         * 0.2 stays at 0.8. Elevation is 30 × (1 − |position|), 30 at the centre and 0 at a
         * neighbour. Alpha is 1 − 0.8|position| but not below 0.5, so a neighbour at 1 gets 0.5.
         */
        @Override
        public void transformPage(@NonNull View page, float position) {
            // 计算基础缩放系数
            float scale = Math.max(MIN_SCALE, MAX_SCALE - Math.abs(position));
            
            // 中心页为 1，向两侧递减
            float alpha = 1.0f - Math.abs(position);
            
            // 设置缩放和位移
            page.setScaleX(scale);
            page.setScaleY(scale);
            
            // 设置位移（模拟轮播图效果）
            float offset = position * -page.getWidth() / 4.4f; // 侧边位移
            // Pulls side pages towards the centre by a quarter-ish of their width. For example,
            // position 1 on a 1000 px page moves it about −227 px.
            page.setTranslationX(offset);

            
            // 设置深度效果（中心页面更高）
            page.setElevation(30f * alpha);
            
            // 设置透明度变化
            page.setAlpha(Math.max(0.5f, 1.0f - Math.abs(position * 0.8f)));
        }
    }

    /**
     * Not on Google Play: "web". On Google Play with no active subscription: "google". On Google
     * Play with an active subscription: the stored tx type, which may be "web", "apple" or
     * anything else.
     */
    public final String resolvePaymentChannel() {
        if(!publishOnGooglePlay){
            return "web";
        }else{
            if(useGoogleBilling){
                return paymentChannel;
            }else{
                return "google";
            }
        }
    }

    // 设置第一个tab指示器
    public final void showTabOneIndicator(boolean show) {
        // INVISIBLE keeps the indicator's space, so the tab row does not shift when it toggles.
        binding.tabOneIndicator.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    // 设置第二个tab指示器
    public final void showTabTwoIndicator(boolean show) {
        binding.tabTwoIndicator.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The selected tab gets the highlight background, white text and a 2dp text shadow. Unselected
     * tabs get a transparent background, grey text and no shadow.
     */
    public final void styleTab(TextView tab, boolean selected) {
        if (selected) {
            tab.setBackgroundResource(R.mipmap.bg_buy_tab_select);
            tab.setTextColor(getColor(R.color.white));
            tab.setShadowLayer(4f, 0f, HiDisplayUtil.dp2px(2), getColor(R.color.shadow_text_color_B28589B8));
        } else {
            tab.setBackgroundResource(R.color.transparent);
            tab.setTextColor(getColor(R.color.c686872));
            tab.setShadowLayer(0f, 0f, 0f, getColor(R.color.shadow_text_color_B28589B8));
        }
    }


    // 控制面板三的显示隐藏
    public final void setPanelThreeVisibility(boolean shouldShow) {
        // INVISIBLE keeps panel three's space in the layout.
        binding.panelThreeLayout.setVisibility(shouldShow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * True shows the three stamp counts with stamp icons. False shows coins, card draws and gold
     * card draws. All counts come from SPUtil, so they show the last stored account values.
     */
    public final void setCurrencyMode(Boolean isGoogle) {
        if(isGoogle){
            currencyMode = 1;
            binding.tabOneIcon.setImageResource(R.mipmap.ic_shopping_1);
            binding.ivCardNew7.setText(String.valueOf((int) SPUtil.get(AppConfig.INSTANCE.getWindLetterStamp1RemainingCount(), 0)));
            binding.clLayout3.setImageResource(R.mipmap.ic_shopping_2);
            binding.ivCardType2.setText(String.valueOf((int) SPUtil.get(AppConfig.INSTANCE.getWindLetterStamp2RemainingCount(), 0)));
            binding.tabThreeIcon.setImageResource(R.mipmap.ic_shopping_3);
            binding.ivCardType1.setText(String.valueOf((int) SPUtil.get(AppConfig.INSTANCE.getWindLetterStamp3RemainingCount(), 0)));
        }else{
            currencyMode = 0;
            binding.tabOneIcon.setImageResource(R.mipmap.ic_xinghuan);
            binding.ivCardNew7.setText(String.valueOf((int) SPUtil.get(AppConfig.INSTANCE.getCoinRemain(), 0)));
            binding.clLayout3.setImageResource(R.mipmap.ic_mobiwusi);
            binding.ivCardType2.setText(String.valueOf((int) SPUtil.get(AppConfig.INSTANCE.getCardRemain(), 0)));
            binding.tabThreeIcon.setImageResource(R.mipmap.ic_xd_mobiwusi);
            binding.ivCardType1.setText(String.valueOf((int) SPUtil.get(AppConfig.INSTANCE.getGoldCardDrawRemainingCount(), 0)));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases billing and unregisters the event bus. billingManager must have been set in
        // initPresenters.
        billingManager.release();
        OtherUtil.securityUnregisterEventBus(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaggedItem event) {
        // Shows the blur for "showMoHu" and hides it for "closeMoHu". Other event names are
        // ignored.
        if(event.getName().equals("showMoHu")){
            binding.blurView1.setVisibility(View.VISIBLE);
        }else if(event.getName().equals("closeMoHu")){
            binding.blurView1.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Under the web channel, plans are reloaded on every resume. The account reload that
        // follows passes true, so it refreshes balances without posting "buySuccess".
        if(isWebChannel()){
            viewModel.loadSubscriptions();
        }

        //调用用户查询接口，刷新当前的充值余额
        loadAccountInfo(true);

    }


}
