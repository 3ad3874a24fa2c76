/*
 * Shows the memory page kept for one NPC: a date, a list of anniversaries, three expandable text
 * sections, a wish and a thought that is either locked or unlocked. Startup needs a fixed order.
 * initPresenters creates the loading helper, view model, adapter and click handlers. initEvents
 * reads npcUid and bondLevel from the intent, starts the load and wires the LiveData observers.
 * initViews reads cached subscription, coin and item state and uses npcUid, so each step depends
 * on fields set by the step before it. Coin and ThoughtItem counts live in fields that are
 * mirrored to SPUtil, refreshed from the account response and written back on pause. An EventBus
 * "buySuccess" event re-reads the subscription state and can reload the memory.
 */
package com.valsanix.feature.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valsanix.core.model.network.accompany.AccountResponse;
import com.valsanix.core.model.network.accompany.BuyGoodsResponse;
import com.valsanix.core.model.network.accompany.GoodsListResponse;
import com.valsanix.core.model.network.accompany.MemoryResponse;
import com.valsanix.core.model.network.accompany.UnLockResponse;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.R;
import com.valsanix.feature.adapter.MemorialAdapter;
import com.valsanix.feature.databinding.ActivityMemorandumBinding;
import com.valsanix.feature.helper.PageLoadingHelper;
import com.valsanix.feature.model.SelectModel;
import com.valsanix.feature.viewModel.AccompanyViewMode;
import com.valsanix.feature.viewModel.MemoryViewModel;
import com.valsanix.feature.widget.AppDataCache;
import com.valsanix.feature.widget.BgmCatalog;
import com.valsanix.feature.widget.DateUtils;
import com.valsanix.feature.widget.TaggedItem;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_common_ui.widget.ToastUtil;
import com.valsanix.lib_utils.util.OtherUtil;
import com.valsanix.lib_utils.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;

import app.prefs.AppConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dialog2.BuyPropsDialog;
import app.dialog2.BuyPropsOneDialog;
import app.dialog2.BuyStaringDialog;
import app.dialog2.PropUnlockDialog;
import app.dialog2.TipsDialog;

/**
 * 纪念日
 */

public class MemorandumActivity extends CommonActivity {
    /**
     * Created in initPresenters. It supplies the LiveData for the memory, date page, unlock, goods
     * list, purchase and errors, so initEvents must run after initPresenters.
     */
    private MemoryViewModel memoryViewModel;
    /**
     * Together with preferenceExpanded and expectedExpanded below, each flag switches one text
     * section between three ellipsized lines and unlimited lines.
     */
    private boolean experienceExpanded = false;

    private boolean preferenceExpanded = false;

    private boolean expectedExpanded = false;

    private MemorialAdapter memorialAdapter;

    /**
     * The same list instance is handed to MemorialAdapter in initPresenters. bindData clears and
     * refills it in place, so reassigning the field would leave the adapter showing the old list.
     */
    List<MemoryResponse.Anniversary> anniversaries = new ArrayList<>();
    /**
     * The name, image, goods id and price fields come from the goods entry whose target product is
     * "ThoughtItem". initViews fills them from the cache, and the getGoodsList observer fills them
     * again.
     */
    private String thoughtItemName;
    private String thoughtItemImageUrl;
    private String thoughtItemGoodsId;
    /**
     * Number of owned ThoughtItems, shown in eyesCount. It is loaded from SPUtil, grows by
     * purchaseCount on each purchase, drops by one on each unlock and is saved in onPause.
     */
    private int thoughtItemCount;
    /**
     * The date the unlock request targets. bindData sets it for the initial memory and onNewIntent
     * sets it for a picked date.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    /**
     * Read from the launching intent in initEvents. It is used for every memory, page and unlock
     * request and to choose the avatars in initViews.
     */
    private String npcUid;
    /**
     * Coins the user holds. It is copied from SPUtil by loadPreferences, decreased by
     * requiredAmount when a purchase completes, and written back to SPUtil after each purchase and
     * in onPause.
     */
    private int coinCount;
    /**
     * Coin price of one ThoughtItem. It is taken only when the first exchange entry's product is
     * "Coin" and otherwise stays 0.
     */
    private int thoughtItemPrice;
    // 购买的数量
    private int purchaseCount = 1;
    /**
     * Coins the pending purchase costs. It is set before a purchase dialog opens and subtracted
     * from coinCount when the purchase result arrives.
     */
    private int requiredAmount;
    /**
     * Set to 1 by bindData when all three text sections are empty, otherwise 0. A value of 1 makes
     * the unlock button show a toast instead of unlocking.
     */
    private int allEmpty;
    /**
     * Set to 0 by the shop button and to 1 by the unlock button. It decides whether a finished
     * purchase goes on to open the unlock dialog.
     */
    private int purchaseMode;
    /**
     * Mirrors the memory's unlock_thought flag and is set true after a successful unlock. While
     * true, the unlock button does nothing.
     */
    private boolean unlocked;

    private boolean subscribed = false;

    /**
     * Read from the intent with a default of 0. Below 50, the unlock button is ignored and
     * showLockedState shows the below-50 background and text.
     */
    private int bondLevel;

    private int subscribeLevel;

    /**
     * Language type from SPUtil, defaulting to "2". A value of "1" makes showLockedState shrink
     * the secret text to 13sp.
     */
    private String textSizeFlag;
    /**
     * Created in initPresenters and shown right away. The first non-null memory response stops it.
     */
    private PageLoadingHelper loadingDialog4;

    //选择的
    private SelectModel selectModel;

    /**
     * Created in loadAccount, which initEvents calls, so onResume and the error observer depend on
     * initEvents having run.
     */
    private AccompanyViewMode accompanyViewMode;


    //弹出购买道具
    private void showToBuyProp() {
        // Opens the shortfall dialog with the required and owned coin counts. Confirming it opens
        // ShoppingMallActivity with type 1. The blur overlay stays visible until the dialog is
        // dismissed.
        initLanguage();
        BuyStaringDialog buyPropsologueDialog = new BuyStaringDialog(MemorandumActivity.this, requiredAmount, coinCount);
        buyPropsologueDialog.show();
        buyPropsologueDialog.setListener(new ResultCallback() {
            @Override
            public void onResult(Object responseInfo) {
                //跳转到商城

                Intent intent = new Intent(MemorandumActivity.this, ShoppingMallActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });

        buyPropsologueDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBinding.blurView.setVisibility(View.GONE);
            }
        });
        mBinding.blurView.setVisibility(View.VISIBLE);
    }

    /**
     * Assigned in getBindingView, and every view access in this class goes through it.
     */
    private ActivityMemorandumBinding mBinding;


    /**
     * Wires every click handler on the page. It is called from initPresenters after
     * memoryViewModel exists, because several handlers call it.
     */
    private void initEventsClick() {
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.kaiguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Opens TipsDialog type 5 when the user is subscribed and type 4 otherwise.
                // showSubscribeDialog sends a "sure" result to the mall.
                if (subscribed) {//用户已订阅
                    showSubscribeDialog(5);
                } else {
                    showSubscribeDialog(4);
                }


            }
        });

        mBinding.shopEyesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 0 makes the purchase observer only update the counts, without opening the
                // unlock dialog afterwards.
                purchaseMode = 0;
                if (coinCount == 0) {
                    //跳转到商城

                    Intent intent = new Intent(MemorandumActivity.this, ShoppingMallActivity.class);
                    intent.putExtra("type",0);
                    startActivity(intent);
                }

                // With fewer coins than one item costs, for example 10 coins at a price of 20, the
                // mall opens with type 0. Otherwise the quantity dialog lets the user pick how
                // many items to buy.
                if(coinCount<thoughtItemPrice){
                    //跳转到商城

                    Intent intent = new Intent(MemorandumActivity.this, ShoppingMallActivity.class);
                    intent.putExtra("type",0);
                    startActivity(intent);
                }else{
                    //弹出购买对话框
                    showBuyCountDialog();
                }
            }

        });


        mBinding.jiesuoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mode 1 makes the purchase observer open the unlock dialog once the item is
                // bought.
                purchaseMode = 1;

                // Nothing happens when the thought is already open or the bond level is below 50.
                // purchaseMode has still been set.
                if (unlocked) {
                    return;
                }
                if (bondLevel < 50) {
                    return;

                }


                // When there is no experience, preference or expected text, the toast explains
                // that there is nothing to unlock.
                if (1 == allEmpty) {
                    initLanguage();
                    ChatToast.showText(MemorandumActivity.this, R.string.string_thought_empty);
                } else {

                    // With no items owned, one item must be bought first. If coins cover one
                    // price, the single-item confirm dialog opens; otherwise the shortfall dialog
                    // does. With at least one item owned, the unlock dialog opens directly.
                    if (thoughtItemCount == 0) {
                        requiredAmount = thoughtItemPrice;
                        //能否买的起 金币没钱
                        if (coinCount < requiredAmount) {
                            showToBuyProp();
                        } else {
                            showPurchaseDialog(requiredAmount);
                        }
                    } else {
                        showThoughtDialog();
                    }
                }
            }
        });


        mBinding.time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes npcUid and the currently shown date from selectModel to CalendarActivity.
                // selectModel is first set when bindData handles the initial memory.
                Intent intent = new Intent(MemorandumActivity.this, CalendarActivity.class);
                intent.putExtra("npcUid", npcUid);
                intent.putExtra("year", selectModel.getYear());
                intent.putExtra("month", selectModel.getMonth());
                intent.putExtra("day", selectModel.getDay());
                startActivity(intent);
            }
        });


        mBinding.leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The panel is made visible before it animates from its off-screen translation
                // back to 0.
                mBinding.slideView.setVisibility(View.VISIBLE);
                mBinding.leftBtn.setVisibility(View.GONE);


                animatePanel(0);

            }
        });


        mBinding.leftBtnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slides the panel left by its own width. animatePanel then hides the panel and
                // shows leftBtn again when the animation ends, and the tips overlay is hidden at
                // the same time.
                animatePanel(-mBinding.slideView.getWidth());
                mBinding.blurViewBg.setVisibility(View.GONE);
                mBinding.direction.setVisibility(View.GONE);

            }
        });

        // A one-element array lets the anonymous listener flip this flag. It records whether the
        // direction tip and its blurred background are showing.
        final boolean[] show = {false};
        mBinding.wenhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLanguage();

                // Picks the tip text. Subscribed users with level 0 get the 7-day text, subscribed
                // users with any other level get the sync-all text, and everyone else gets the
                // subscribe prompt.
                if (subscribed) {
                    if (subscribeLevel == 0) {
                        mBinding.tips.setText(getResources().getString(R.string.string_7days_memories));
                    } else {
                        mBinding.tips.setText(getResources().getString(R.string.string_syncing_all));
                    }

                } else {
                    mBinding.tips.setText(getResources().getString(R.string.string_sync_memory_prompt));
                }


                // Each tap alternates between showing and hiding the tip and its blurred
                // background.
                if (show[0]) {
                    mBinding.direction.setVisibility(View.GONE);
                    mBinding.blurViewBg.setVisibility(View.GONE);
                } else {
                    mBinding.direction.setVisibility(View.VISIBLE);
                    mBinding.blurViewBg.setVisibility(View.VISIBLE);
                }
                show[0] = !show[0];
            }
        });


        // 用于切换展开或收起状态
        mBinding.expendDaiandi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsed sections show three lines ending in an ellipsis, while expanded ones
                // have no line limit and no ellipsis. The arrow icon points up when expanded and
                // down when collapsed.
                experienceExpanded = !experienceExpanded;
                mBinding.diandiContent.setMaxLines(experienceExpanded ? Integer.MAX_VALUE : 3);
                mBinding.diandiContent.setEllipsize(experienceExpanded ? null : TextUtils.TruncateAt.END);
                mBinding.expendDaiandi.setImageResource(experienceExpanded ? R.mipmap.up : R.mipmap.down);
            }
        });
        mBinding.expendXiHao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preferenceExpanded = !preferenceExpanded;
                mBinding.xihaoContent.setMaxLines(preferenceExpanded ? Integer.MAX_VALUE : 3);
                mBinding.xihaoContent.setEllipsize(preferenceExpanded ? null : TextUtils.TruncateAt.END);
                mBinding.expendXiHao.setImageResource(preferenceExpanded ? R.mipmap.up : R.mipmap.down);
            }
        });
        mBinding.expendFankui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expectedExpanded = !expectedExpanded;
                mBinding.fankuiContent.setMaxLines(expectedExpanded ? Integer.MAX_VALUE : 3);
                mBinding.fankuiContent.setEllipsize(expectedExpanded ? null : TextUtils.TruncateAt.END);
                mBinding.expendFankui.setImageResource(expectedExpanded ? R.mipmap.up : R.mipmap.down);
            }
        });


    }

    /**
     * The completion callback does nothing here; the memory observer in initEvents stops the
     * loading instead.
     */
    private void initLoadingDialog() {
        loadingDialog4 = new PageLoadingHelper(MemorandumActivity.this, new PageLoadingHelper.LoadingCallback() {
            @Override
            public void onLoadingComplete() {

            }
        });

    }

    private void showLoading() {
        // Called once from initPresenters, before any data has been requested.
        loadingDialog4.showLoading(getString(R.string.jiazaizhong), 95);

    }

    @Override
    public View getBindingView() {
        // Inflating here gives mBinding its value before any of the init methods touch views.
        mBinding = ActivityMemorandumBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initEvents() {
        // The memory request needs npcUid, and memoryViewModel must already have been created by
        // initPresenters.
        npcUid = getIntent().getStringExtra("npcUid");
        bondLevel = getIntent().getIntExtra("bondLevel", 0);
        // The result of this request arrives in the getMemoryById observer below.
        memoryViewModel.loadMemoryById(npcUid);


        memoryViewModel.getMemoryById().observe(MemorandumActivity.this, new Observer<MemoryResponse>() {
            @Override
            public void onChanged(MemoryResponse memoryResponse) {
                // Type 0 does the full bind, including the date label, selectModel and
                // anniversaries. A null response shows a toast and leaves the loading indicator
                // running.
                bindData(0, memoryResponse);
                if (memoryResponse != null) {
                    loadingDialog4.stopLoading();
                }
            }
        });


        memoryViewModel.getUnlockResult().observe(MemorandumActivity.this, new Observer<UnLockResponse>() {
            @Override
            public void onChanged(UnLockResponse unLockResponse) {
                // A non-null result means the unlock succeeded. One item is spent, the unlocked
                // flag blocks further unlock taps, and the thought text returned by the server is
                // shown.
                if (unLockResponse != null) {
                    //解锁成功
                    thoughtItemCount--;
                    mBinding.eyesCount.setText(String.valueOf(thoughtItemCount));
                    unlocked = true;
                    showUnlockedThought(unLockResponse.getData());
                }
            }
        });


        memoryViewModel.getGoodsList().observe(MemorandumActivity.this, new Observer<GoodsListResponse>() {
            @Override
            public void onChanged(GoodsListResponse goodsListResponse) {
                // Scans the goods list for the ThoughtItem entry, the same way initViews scans the
                // cached list, and stops at the first match. A null response or list shows a data
                // error toast.
                if (goodsListResponse != null && goodsListResponse.getList() != null) {
                    List<GoodsListResponse.Goods> list = goodsListResponse.getList();
                    for (GoodsListResponse.Goods goods : list) {
                        if (goods.getTarget_product_id().equals("ThoughtItem")) {
                            thoughtItemName = goods.getName();

                            thoughtItemImageUrl = goods.getImage_url();
                            thoughtItemGoodsId = goods.getGoods_id();
                            List<GoodsListResponse.Goods.ExchangeInfo> exchangeInfos = goods.getFrom_exchange_info();
                            if (exchangeInfos != null && exchangeInfos.size() > 0) {
                                GoodsListResponse.Goods.ExchangeInfo exchangeInfo = exchangeInfos.get(0);
                                // Only the first exchange entry is checked, and only a "Coin"
                                // product sets the price.
                                if (exchangeInfo.getProduct_id().equals("Coin")) {
                                    thoughtItemPrice = exchangeInfo.getCount();
                                }
                            }
                            break;
                        }
                    }
                } else {
                    ToastUtil.showToast(MemorandumActivity.this, getResources().getString(R.string.dataError));
                }

            }
        });
        memoryViewModel.getBuyGoods().observe(MemorandumActivity.this, new Observer<BuyGoodsResponse>() {
            @Override
            public void onChanged(BuyGoodsResponse buyGoodsResponse) {

                // Adds purchaseCount items and subtracts requiredAmount coins, then saves the
                // coins to SPUtil. For example, buying 3 items at 20 each with 100 coins leaves 40
                // coins and 3 more items. In mode 1 the unlock dialog follows.
                thoughtItemCount += purchaseCount;
                mBinding.eyesCount.setText(String.valueOf(thoughtItemCount));
                if (purchaseMode == 0) {
                    coinCount -= requiredAmount;
                    SPUtil.put(AppConfig.INSTANCE.getCoinRemain(), coinCount);
                } else {
                    coinCount -= requiredAmount;
                    SPUtil.put(AppConfig.INSTANCE.getCoinRemain(), coinCount);
                    showThoughtDialog();//弹出使用道具的
                }

            }
        });


        memoryViewModel.getMemoryPage().observe(MemorandumActivity.this, new Observer<MemoryResponse>() {
            @Override
            public void onChanged(MemoryResponse memoryResponse) {
                // Type 1 comes from a date picked through onNewIntent. It rebinds the sections,
                // wish and thought, but leaves the date fields, selectModel and anniversaries as
                // they were.
                bindData(1, memoryResponse);
            }
        });

        memoryViewModel.errorMessage.observe(MemorandumActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Any error message triggers an account fetch, so coin, item and subscription
                // values are read again from the server.
                accompanyViewMode.fetchAccount();
            }
        });

        // Runs last, so accompanyViewMode exists before onResume calls fetchAccount.
        loadAccount();
    }

    private void loadAccount() {

        // The account observer writes subscription state, ThoughtItem count, coins and level to
        // SPUtil, then loadPreferences copies them into the fields. A response without data
        // changes nothing.
        accompanyViewMode = new AccompanyViewMode();
        accompanyViewMode.getAccount().observe(MemorandumActivity.this, new Observer<AccountResponse>() {
            @Override
            public void onChanged(AccountResponse accountResponse) {
                if (accountResponse != null && accountResponse.getData() != null) {
                    AccountResponse.Data data = accountResponse.getData();
                    AccountResponse.Data.Subscribe subscribe = data.getSubscribe();
                    AccountResponse.Data.Account account = data.getAccount();
                    SPUtil.put(AppConfig.INSTANCE.getIsSubscribe(), subscribe.is_subscribe());
                    SPUtil.put(AppConfig.INSTANCE.getThoughtRemainder(), account.getThought_item_remaining_count());
                    SPUtil.put(AppConfig.INSTANCE.getCoinRemain(), account.getCoin_remaining_count());
                    SPUtil.put(AppConfig.INSTANCE.getLevelKey(), subscribe.getLevel());
                    loadPreferences();
                }
            }
        });
    }


    @Override
    public void initPresenters() {
        // The loading helper is created and shown before anything else. memoryViewModel is created
        // here so that initEventsClick and initEvents can use it.
        initLoadingDialog();
        showLoading();
        OtherUtil.securityRegisterEventBus(this);
        memoryViewModel = new MemoryViewModel();
        initEventsClick();

        // Posting waits until the panel has been measured, so getWidth is real and the panel
        // starts fully off the left edge.
        mBinding.slideView.post(new Runnable() {
            @Override
            public void run() {
                mBinding.slideView.setTranslationX(-mBinding.slideView.getWidth());
            }
        });
        // The adapter holds the anniversaries list that bindData refills.
        memorialAdapter = new MemorialAdapter(R.layout.item_memorand_layout, anniversaries);
        mBinding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recycleView.setAdapter(memorialAdapter);
    }

    private void showPurchaseDialog(int requiredAmount) {
        // Confirms buying exactly one item at requiredAmount coins. It is only reached from the
        // unlock button, where purchaseMode is 1, so the unlock dialog follows once the purchase
        // result arrives.
        initLanguage();
        BuyPropsOneDialog buyPropsologueDialog = new BuyPropsOneDialog(this,requiredAmount);

        buyPropsologueDialog.show();
        buyPropsologueDialog.setListener(new ResultCallback() {
            @Override
            public void onResult(Object responseInfo) {
                //发起购买
                memoryViewModel.buyGoodsItem(MemorandumActivity.this, thoughtItemGoodsId, 1);//购买一个
            }
        });

        buyPropsologueDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBinding.blurView.setVisibility(View.GONE);
            }
        });
        mBinding.blurView.setVisibility(View.VISIBLE);
    }


    private void loadPreferences() {
        // Copies the values the account observer saved into fields and refreshes eyesCount. It is
        // called from initViews, the account observer and the buySuccess event handler.
        subscribeLevel = (int) SPUtil.get(AppConfig.INSTANCE.getLevelKey(), 0);
        subscribed = (boolean) SPUtil.get(AppConfig.INSTANCE.getIsSubscribe(), false);
        thoughtItemCount = (int) SPUtil.get(AppConfig.INSTANCE.getThoughtRemainder(), 0);
        coinCount = (int) SPUtil.get(AppConfig.INSTANCE.getCoinRemain(), 0);
        mBinding.eyesCount.setText(String.valueOf(thoughtItemCount));
    }


    private void showThoughtDialog() {
        initLanguage();
        // Confirming sends the unlock request for the selected date and npcUid. The
        // getUnlockResult observer handles success.
        PropUnlockDialog buyPropsologueDialog = new PropUnlockDialog(MemorandumActivity.this, 1);
        buyPropsologueDialog.show();
        buyPropsologueDialog.setListener(new ResultCallback() {
            @Override
            public void onResult(Object responseInfo) {
                memoryViewModel.unlockContent(MemorandumActivity.this, selectedYear, selectedMonth, selectedDay, npcUid);

            }
        });

        buyPropsologueDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBinding.blurView.setVisibility(View.GONE);
            }
        });
        mBinding.blurView.setVisibility(View.VISIBLE);
    }



    private void showBuyCountDialog() {
        initLanguage();
        // Auto-dismiss is off, so the result callback must dismiss this dialog itself after
        // deciding what to do.
        BuyPropsDialog buyPropsologueDialog = new BuyPropsDialog(MemorandumActivity.this, thoughtItemName, thoughtItemImageUrl, thoughtItemPrice);
        buyPropsologueDialog.setAutoDismiss(false);
        buyPropsologueDialog.show();

        buyPropsologueDialog.setListener(new ResultCallback() {
            @Override
            public void onResult(Object responseInfo) {
                //购买道具数.主动调用dismiss
                purchaseCount = (int) responseInfo;
                // The cost is the quantity times the price. For example, 3 items at 20 coins cost
                // 60; holding 50 coins opens the shortfall dialog instead of sending the purchase.
                requiredAmount = purchaseCount * thoughtItemPrice;
                //能否买的起 金币
                if (coinCount < requiredAmount) {
                    // Set before this dialog is dismissed, so its dismiss listener leaves the blur
                    // overlay visible for the shortfall dialog that is now open.
                    pendingUnlock = true;
                    showToBuyProp();//弹出购买对话框
                    buyPropsologueDialog.dismiss();
                } else {
                    memoryViewModel.buyGoodsItem(MemorandumActivity.this, thoughtItemGoodsId, purchaseCount);
                    buyPropsologueDialog.dismiss();
                }
            }
        });

        buyPropsologueDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Hides the blur only when no follow-up dialog took over, then clears the flag for
                // the next use.
                if (!pendingUnlock) {
                    mBinding.blurView.setVisibility(View.GONE);
                }
                pendingUnlock = false;

            }
        });
        mBinding.blurView.setVisibility(View.VISIBLE);
    }

    private boolean pendingUnlock;

    /**
     * For each of the three text sections, waits for its layout and hides the expand arrow when
     * the line at index 2 (the third line) has no ellipsized characters. If the layout is not
     * ready yet, it retries every 100 ms. It is called once from initViews.
     */
    private void updateEllipsisVisibility() {


        mBinding.diandiContent.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = mBinding.diandiContent.getLayout();
                if (layout != null) {
                    int lineCount = layout.getEllipsisCount(2);
                    if (lineCount == 0) {
                        // 没有内容被遮住，隐藏收起按钮
                        mBinding.expendDaiandi.setVisibility(View.GONE);
                    } else {
                        // 内容被遮住，显示收起按钮
                        mBinding.expendDaiandi.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 布局未准备好，稍后再试
                    mBinding.diandiContent.postDelayed(this, 100);
                }
            }
        });

        mBinding.xihaoContent.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = mBinding.xihaoContent.getLayout();
                if (layout != null) {
                    int lineCount = layout.getEllipsisCount(2);
                    if (lineCount == 0) {
                        // 没有内容被遮住，隐藏收起按钮
                        mBinding.expendXiHao.setVisibility(View.GONE);
                    } else {
                        // 内容被遮住，显示收起按钮
                        mBinding.expendXiHao.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 布局未准备好，稍后再试
                    mBinding.xihaoContent.postDelayed(this, 100);
                }
            }
        });

        mBinding.fankuiContent.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = mBinding.fankuiContent.getLayout();
                if (layout != null) {
                    int lineCount = layout.getEllipsisCount(2);
                    if (lineCount == 0) {
                        // 没有内容被遮住，隐藏收起按钮
                        mBinding.expendFankui.setVisibility(View.GONE);
                    } else {
                        // 内容被遮住，显示收起按钮
                        mBinding.expendFankui.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 布局未准备好，稍后再试
                    mBinding.fankuiContent.postDelayed(this, 100);
                }
            }
        });
    }

    private void showUnlockedThought(String data) {
        // Shows the unlocked state: the unlocked background, hidden lock and locked-content views,
        // the thought text and the right avatar.
        mBinding.bgsuoStatus.setImageResource(R.mipmap.bg_yijiesuo);
        mBinding.suo.setVisibility(View.GONE);
        mBinding.wejiesuoContentLayout.setVisibility(View.GONE);
        mBinding.xiaoxinsi.setVisibility(View.VISIBLE);
        mBinding.xiaoxinsContent.setText(data);
        mBinding.avatarRight.setVisibility(View.VISIBLE);
    }


    private void bindData(int type, MemoryResponse memoryResponse) {
        // A null response shows a data error toast and leaves every field and view unchanged.
        if (memoryResponse == null) {
            ToastUtil.showToast(MemorandumActivity.this, getResources().getString(R.string.dataError));
            return;
        }
        // Only the initial load (type 0) resets the date fields, the date label, selectModel and
        // the anniversary list.
        if (type == 0) {
            selectedYear = memoryResponse.getYear();
            selectedMonth = memoryResponse.getMonth();
            selectedDay = memoryResponse.getDay();
            mBinding.time.setText(DateUtils.formatDate(memoryResponse.getYear(), memoryResponse.getMonth(), memoryResponse.getDay()));

            //默认的选定时间
            selectModel = new SelectModel();
            selectModel.setYear(memoryResponse.getYear());
            selectModel.setMonth(memoryResponse.getMonth());
            selectModel.setDay(memoryResponse.getDay());
            // The list is cleared and refilled in place. A null or empty anniversary list from the
            // server leaves it empty.
            anniversaries.clear();
            List<MemoryResponse.Anniversary> mList = memoryResponse.getAnniversary();

            if (mList != null && mList.size() > 0) {
                anniversaries.addAll(mList);
            }
            memorialAdapter.notifyDataSetChanged();
        }
        String experience = memoryResponse.getExperience();
        // 读取 experience 并判断是否为空，如果不为空，展示，并隐藏提示语
        mBinding.hintContentDianDi.setVisibility(TextUtils.isEmpty(experience) ? View.VISIBLE : View.GONE);
        mBinding.contentLayoutDianDi.setVisibility(TextUtils.isEmpty(experience) ? View.GONE : View.VISIBLE);
        mBinding.diandiContent.setText(experience);


        String preference = memoryResponse.getPreference();
        // 读取 preference 并判断是否为空，如果不为空，展示，并隐藏提示语
        mBinding.hintContentXiHao.setVisibility(TextUtils.isEmpty(preference) ? View.VISIBLE : View.GONE);
        mBinding.contentLayoutXiHao.setVisibility(TextUtils.isEmpty(preference) ? View.GONE : View.VISIBLE);
        mBinding.xihaoContent.setText(preference);


        String expected = memoryResponse.getExpected();
        // 读取 expected 并判断是否为空，如果不为空，展示，并隐藏提示语
        mBinding.hintContentFanKui.setVisibility(TextUtils.isEmpty(expected) ? View.VISIBLE : View.GONE);
        mBinding.contentLayoutFanKui.setVisibility(TextUtils.isEmpty(expected) ? View.GONE : View.VISIBLE);
        mBinding.fankuiContent.setText(expected);


        // All three sections empty sets allEmpty to 1, which makes the unlock button show the
        // empty-thought toast instead of unlocking.
        if (TextUtils.isEmpty(experience) && TextUtils.isEmpty(preference) && TextUtils.isEmpty(expected)) {
            allEmpty = 1;
        } else {
            allEmpty = 0;
        }
        try {
            // An empty or null wish is replaced by the empty-content placeholder.
            String wish = memoryResponse.getWish();
            if (TextUtils.isEmpty(wish)) {
                mBinding.wish.setText(ContextCompat.getString(MemorandumActivity.this, R.string.string_empty_content_hint));
            } else {
                mBinding.wish.setText(wish);
            }

        } catch (Exception e) {
            mBinding.wish.setText(ContextCompat.getString(MemorandumActivity.this, R.string.string_empty_content_hint));
            throw new RuntimeException(e);
        }


        // The server's unlock flag decides which thought state to show and whether unlock taps are
        // ignored.
        unlocked = memoryResponse.getUnlock_thought();
        if (unlocked) {//已经解锁了，就展示出来
            showUnlockedThought(memoryResponse.getThought());
        } else {//没有解锁，就展示锁屏界面
            showLockedState();
        }
    }

    /**
     * Shows a subscription tip dialog of the given type. Only a "sure" result opens the mall with
     * type 3; every other result is ignored. The blur overlay is visible until dismissal.
     */
    private void showSubscribeDialog(int type) {
        initLanguage();
        TipsDialog customFixCardTipsDialog = new TipsDialog(this, type);
        customFixCardTipsDialog.show();
        mBinding.blurView.setVisibility(View.VISIBLE);
        customFixCardTipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBinding.blurView.setVisibility(View.GONE);
            }
        });

        customFixCardTipsDialog.setListener(new ResultCallback() {
            @Override//点击了去订阅
            public void onResult(Object responseInfo) {
                String str = (String) responseInfo;
                if (str.equals("sure")) {
                    Intent buyActivity = new Intent(MemorandumActivity.this, ShoppingMallActivity.class);
                    buyActivity.putExtra("type", 3);
                    startActivity(buyActivity);
                }
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the EventBus registration done in initPresenters.
        OtherUtil.securityUnregisterEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaggedItem taggedItem) {
        // After a purchase, the switch views are refreshed using the same rule as initViews. When
        // the extra equals the coin marker, the memory is not reloaded; otherwise a subscribed
        // user gets the memory reloaded. Counts are always re-read from SPUtil at the end.
        if (taggedItem.getName().equals("buySuccess")) {
            subscribed = (boolean) SPUtil.get(AppConfig.INSTANCE.getIsSubscribe(), false);
            subscribeLevel = (int) SPUtil.get(AppConfig.INSTANCE.getLevelKey(), 0);

            if (subscribed) {
                if (subscribeLevel == 0) {
                    mBinding.kaiguan.setVisibility(View.VISIBLE);
                    mBinding.kaiguan1.setVisibility(View.GONE);
                } else {
                    mBinding.kaiguan.setVisibility(View.GONE);
                    mBinding.kaiguan1.setVisibility(View.VISIBLE);
                }

            } else {
                mBinding.kaiguan.setVisibility(View.VISIBLE);
                mBinding.kaiguan1.setVisibility(View.GONE);
            }
            //重新刷新数据
            Object object = taggedItem.getExtra();
            if (AppConfig.INSTANCE.getCoin().equals(object)) {
                Log.d("ttt", "购买的金币，不用刷新下数据");
            } else if (subscribed) {
                memoryViewModel.loadMemoryById(npcUid);
            }
            loadPreferences();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing "look" extra leaves selectModel null and loads nothing. Otherwise the picked
        // date becomes the unlock target and its page arrives in the getMemoryPage observer.
        SelectModel select = (SelectModel) intent.getSerializableExtra("look");
        selectModel = select;
        if (selectModel != null) {
            selectedYear = selectModel.getYear();
            selectedMonth = selectModel.getMonth();
            selectedDay = selectModel.getDay();
            mBinding.time.setText(DateUtils.formatDate(selectedYear, selectedMonth, selectedDay));
            memoryViewModel.loadMemoryPage(npcUid, selectedYear, selectedMonth, selectedDay);//刷新这一天选中的数据
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saves the in-memory counts so the SPUtil copies match after purchases and unlocks made
        // on this screen.
        SPUtil.put(AppConfig.INSTANCE.getThoughtRemainder(), thoughtItemCount);
        SPUtil.put(AppConfig.INSTANCE.getCoinRemain(), coinCount);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the account on every return to the screen. This relies on initEvents having
        // created accompanyViewMode.
        accompanyViewMode.fetchAccount();
    }

    private void showLockedState() {
        // Below bond level 50, the not-unlocked background and the unlock-at-50 text are shown;
        // otherwise the other background and the secrets text are shown.
        mBinding.bgsuoStatus.setImageResource(bondLevel < 50 ? R.mipmap.bg_weijiesuo : R.mipmap.bg_yijiesuo);
        mBinding.suo.setVisibility(View.VISIBLE);
        mBinding.wejiesuoContentLayout.setVisibility(View.VISIBLE);
        // The smaller 13sp size applies only when the language flag is "1".
        if ("1".equals(textSizeFlag)) {
            mBinding.hisLittleSecret.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
        mBinding.hisLittleSecret.setText(bondLevel < 50 ? R.string.string_unlock_at_50_bond : R.string.string_his_little_secrets);
        mBinding.xiaoxinsi.setVisibility(View.GONE);
        mBinding.avatarRight.setVisibility(View.GONE);
    }

    /**
     * Animates slideView's translationX from its current value to the target over 500 ms with
     * ease-in-out. A target of 0 opens the panel and a negative width closes it. The end listener,
     * although added after start, still receives the end callback, which fires on a later frame.
     */
    private void animatePanel(float targetTranslationX) {
        // 创建一个ObjectAnimator对象，用来将slideView的translationX属性从当前值动画到目标值
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.slideView, "translationX",
                mBinding.slideView.getTranslationX(), targetTranslationX);
        // 设置动画的持续时间
        animator.setDuration(500);

        // 设置动画的插值器，让动画开始和结束时变慢（先加速后减速）
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // 启动动画
        animator.start();

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animator) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animator) {
                // Only closing animations hide the panel and bring leftBtn back; opening
                // animations leave the panel showing.
                if (targetTranslationX != 0) {
                    mBinding.slideView.setVisibility(View.GONE);
                    mBinding.leftBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animator) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animator) {

            }
        });
    }


    @Override
    public void initViews() {

        // Reads the cached subscription state, level and language flag before any network result
        // arrives.
        subscribed = (boolean) SPUtil.get(AppConfig.INSTANCE.getIsSubscribe(), false);
        subscribeLevel = (int) SPUtil.get(AppConfig.INSTANCE.getLevelKey(), 0);
        textSizeFlag = (String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2");



        // kaiguan shows unless the user is subscribed with a non-zero level, in which case
        // kaiguan1 shows instead. The buySuccess handler repeats this rule.
        if (subscribed) {
            if (subscribeLevel == 0) {
                mBinding.kaiguan.setVisibility(View.VISIBLE);
                mBinding.kaiguan1.setVisibility(View.GONE);
            } else {
                mBinding.kaiguan.setVisibility(View.GONE);
                mBinding.kaiguan1.setVisibility(View.VISIBLE);
            }

        } else {
            mBinding.kaiguan.setVisibility(View.VISIBLE);
            mBinding.kaiguan1.setVisibility(View.GONE);
        }

        loadPreferences();


        // npcUid must already be set by initEvents. An id that matches none of the three keys
        // keeps the avatars from the layout.
        if (npcUid.equals(BgmCatalog.INSTANCE.getHaruKey())) {
            mBinding.avatar.setImageResource(R.mipmap.avatr);
            mBinding.avatarRight.setImageResource(R.mipmap.avatr1);
        } else if (npcUid.equals(BgmCatalog.INSTANCE.getRyoKey())) {
            mBinding.avatar.setImageResource(R.mipmap.avatar_ly);
            mBinding.avatarRight.setImageResource(R.mipmap.avatar1_ly);
        } else if (npcUid.equals(BgmCatalog.INSTANCE.getRyutoKey())) {
            mBinding.avatar.setImageResource(R.mipmap.avatar_lyt);
            mBinding.avatarRight.setImageResource(R.mipmap.avatar1_lyt);
        }

        // Both views play the same memorial.json animation.
        mBinding.tong.setAnimation("memorial.json");
        mBinding.tong.playAnimation();

        mBinding.tongLink.setAnimation("memorial.json");
        mBinding.tongLink.playAnimation();

        // blurView blurs the page behind purchase and tip dialogs with radius 15, and blurViewBg
        // blurs it behind the direction tip.
        mBinding.blurView.setupWith(mBinding.rootLayout)

                .setFrameClearDrawable(getWindow().getDecorView().getBackground())

                .setBlurRadius(15);

        //模糊背景

        mBinding.blurViewBg.setupWith(mBinding.rootLayout)
                .setFrameClearDrawable(getWindow().getDecorView().getBackground());
        // Checks which sections need an expand arrow.
        updateEllipsisVisibility();
        // Reads the ThoughtItem name, image, goods id and coin price from the cached goods list,
        // so purchase dialogs have values before any goods list response arrives.
        AppDataCache appDataCache = new AppDataCache(this);
        GoodsListResponse buyGoodsResponse = appDataCache.getBuyGoods();
        List<GoodsListResponse.Goods> list = buyGoodsResponse.getList();
        for (GoodsListResponse.Goods goods : list) {
            if (goods.getTarget_product_id().equals("ThoughtItem")) {
                thoughtItemName = goods.getName();

                thoughtItemImageUrl = goods.getImage_url();
                thoughtItemGoodsId = goods.getGoods_id();
                List<GoodsListResponse.Goods.ExchangeInfo> exchangeInfos = goods.getFrom_exchange_info();
                if (exchangeInfos != null && exchangeInfos.size() > 0) {
                    GoodsListResponse.Goods.ExchangeInfo exchangeInfo = exchangeInfos.get(0);
                    if (exchangeInfo.getProduct_id().equals("Coin")) {
                        thoughtItemPrice = exchangeInfo.getCount();
                    }
                }
                break;
            }
        }


    }
}
