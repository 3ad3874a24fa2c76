/*
 * Lets the user dress up one NPC, identified by the "npcUid" intent extra, and pick its avatar,
 * using two tabs that share one save button whose behavior depends on editMode. Observers
 * registered in initEvents carry DecorationViewModel results into local state: wear lists fill the
 * padded decorationItems and the saved baseline, wear maps and suit strings go to the
 * DecorationPagePlayer, and save results either refresh the figure and post
 * NPCDecorationChangedEvent or open a pay dialog for the failed items. Purchases run through
 * DecorationViewModel.buyGood, which leads to a decoration refetch, or
 * ShoppingMallModel.buyGoodsList, which leads to another save and a balance fetch. Coin and stamp
 * balances come from SPUtil at start and again on a "buySuccess" TaggedItem event. A loading
 * indicator stays up until both the current avatar image and the avatar list have arrived.
 */
package com.valsanix.feature.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsanix.core.model.live2d.part.DressUpConfigModel;
import com.valsanix.core.model.network.accompany.AccountResponse;
import com.valsanix.core.model.network.accompany.BuyGoodsRequest;
import com.valsanix.core.model.network.accompany.CardFeedback;
import com.valsanix.core.model.network.accompany.UserLinkDetailResponse;
import com.valsanix.core.model.network.decoration.DecorationCBean;
import com.valsanix.core.model.network.decoration.DecorationResponse;
import com.valsanix.core.model.network.decoration.Failed;
import com.valsanix.core.model.network.decoration.HeadIconBean;
import com.valsanix.core.model.network.travel.BuyGoodRequest;
import com.valsanix.core.model.network.travel.LatestTravelResponse;
import com.valsanix.core.storyPlayer.pagePlayerManager.player.DecorationPagePlayer;
import com.valsanix.core.storyPlayer.pagePlayerManager.player.PlayerCallback;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.core.ui.widget.ConfirmDialog;
import com.valsanix.feature.R;
import com.valsanix.feature.adapter.HeadIconAdapter;
import com.valsanix.feature.adapter.MyDecorationAdapter;
import com.valsanix.feature.databinding.ActivityDecorationBinding;
import com.valsanix.feature.helper.PageLoadingHelper;
import com.valsanix.feature.viewModel.AccompanyViewMode;
import com.valsanix.feature.viewModel.DecorationViewModel;
import com.valsanix.feature.viewModel.ShoppingMallModel;
import com.valsanix.feature.widget.BgmCatalog;
import com.valsanix.feature.widget.TaggedItem;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_utils.util.OtherUtil;
import com.valsanix.lib_utils.util.SPUtil;

import app.dialog2.BuyStaringDialog;
import app.dialog2.CardBuyDialog;
import app.dialog2.DecorationPayDialog;
import app.event.NPCAvatarChangedEvent;
import app.event.NPCDecorationChangedEvent;
import app.image.ImageLoader;
import app.model.DecorationSelectUiData;
import app.model.DecorationSelectUiDataKt;
import app.prefs.AppConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import callback.ResultCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cache.LatestTravelCache;

/**
 * editMode decides what the back button and the shared save button do, so every handler that reads
 * it must agree with the tab listeners that set it.
 */
public class DecorationActivity extends CommonActivity {

    /**
     * Shows decorationItems in a four-column grid; it receives new data through refreshDecorations
     * in updateDecorationList.
     */
    private MyDecorationAdapter decorationAdapter;
    /**
     * Padded list: a blank item at index 0 and at the last index surround the server items, so
     * adapter positions index straight into this list in both click handlers.
     */
    private List<DecorationSelectUiData> decorationItems = new ArrayList<>();
    private DecorationViewModel decorationViewModel;
    /**
     * Null when the extra is missing; it is passed unchanged to every fetch, save and event in
     * this screen.
     */
    private String npcUid;

    private ActivityDecorationBinding binding;

    // 编辑模式：0=装扮，1=头像
    private int editMode = 0;

    private ShoppingMallModel shoppingMallModel;

    /**
     * Rebuilt from scratch in confirmExit and onSaveClick by walking decorationItems in order, so
     * List.equals against savedProductIds compares in the same order.
     */
    private List<String> currentProductIds = new ArrayList<>(); // 当前选中的商品 ID

    HashSet<Integer> selectedIds;

    /**
     * The baseline the current selection is compared against; taken from the first list delivered
     * and rebuilt after each successful save.
     */
    private List<String> savedProductIds = new ArrayList<>(); // 已保存（首次加载）的商品 ID

    /**
     * Keeps later list refreshes, such as the refetch after a purchase, from overwriting the
     * baseline, so unsaved selections are still detected on exit.
     */
    private boolean firstLoad = true; // 首次加载标记

    private DecorationResponse decorationResponse;

    private HeadIconAdapter headIconAdapter; // 头像

    /**
     * Backing list of headIconAdapter; it holds only the first group of the head icon response.
     */
    private List<HeadIconBean> headIconList = new ArrayList<>();

    /**
     * Compared against exchangeCost before any coin exchange; refreshed from SPUtil in initEvents
     * and onMessageEvent only, while fetchAccountInfo updates SPUtil and the labels but not this
     * field.
     */
    private int coinCount;

    /**
     * Checked for stamp exchanges and passed to the pay dialog, but never shown in a label.
     */
    private int windStamp1Count;
    private int windStamp2Count;

    private int windStamp3Count;
    /**
     * Read from the same preference key as the language type; playFeedback receives whether it
     * equals "2".
     */
    private String modelType;
    /**
     * Stays null until an unlocked avatar is tapped; the avatar save path returns early while it
     * is null, and the avatar-saved observer reads it.
     */
    private HeadIconBean selectedHeadIcon; // 已选头像

    /**
     * Set just before showCoinExchangeDialog, either from the first exchange entry's count or from
     * the pay dialog's total, because the dialog reads it from here.
     */
    private int exchangeCost;

    // 保存按钮点击防抖
    private final long debounceIntervalMs = 1000L;
    /**
     * With debounceIntervalMs, a click at 5000 ms followed by one at 5800 ms is ignored (800 is
     * not greater than 1000); a click at 6100 ms is accepted.
     */
    private long lastClickTime = 0L;

    /**
     * Set before buying the failed items; the next successful save then refetches decorations once
     * and clears it.
     */
    private boolean refreshAfterBuy = false;
    /**
     * Each of the two loading flags is set by its own callback, which stops loading only if the
     * other is already true, so whichever arrives second ends the indicator.
     */
    private Boolean headIconsLoaded = false; // 头像列表是否已加载
    private Boolean avatarLoaded = false; // 当前头像是否已加载

    /**
     * Null until fetchUserLink delivers; the bond-level check on avatar taps is skipped while it
     * is null.
     */
    private UserLinkDetailResponse userLinkDetail; // 用户信任等级数据

    private PageLoadingHelper loadingHelper; // 页面加载管理

    private DecorationPagePlayer dressUpPresenter; // 装扮 Presenter

    /**
     * Comes from the "useUrModel" extra; it is passed to the presenter and used as the initial
     * cloth-selected state.
     */
    private boolean useUserModel;
    private boolean fromMapPage;

    // 初始化 PageLoadingHelper
    private void initLoadingHelper() {
        // The completion callback is empty; loading ends only through the stopLoading calls in the
        // avatar and head icon callbacks.
        loadingHelper = new PageLoadingHelper(
                this,
                new PageLoadingHelper.LoadingCallback() {
                    @Override
                    public void onLoadingComplete() {

                    }
                }
        );
    }

    /**
     * 当前头像与头像列表都加载完成前持续 loading。
     */
    private void showLoadingToast() {
        // Needs loadingHelper to exist, so initPresenters calls initLoadingHelper right before
        // this.
        loadingHelper.showLoading(getString(R.string.jiazaizhong), 95);
    }

    // 初始化装扮 Presenter
    private void initPresenter() {
        // The presenter draws into live2dFrameLayout and tvStory; onPlayerReady dismisses the same
        // progress dialog that handleDressUpError shows before setWearSuit.
        dressUpPresenter = new DecorationPagePlayer(
                this,
                binding.live2dFrameLayout,
                binding.tvStory,
                new PlayerCallback() {
                    @Override
                    public void onPlayerReady() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onCardFeedback(CardFeedback cardFeedback) {
                        // 装扮页不处理卡片反馈
                    }
                }
        );
    }

    // 绑定页面 View binding
    @Override
    public View getBindingView() {
        // Every other method reads binding, so this has to have run before them.
        binding = ActivityDecorationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    // 初始化页面事件与数据
    @Override
    public void initEvents() {
        // 获取 Intent 数据
        npcUid = getIntent().getStringExtra("npcUid");
        // The key spelled "useUrModel" must match what callers put; a missing extra gives false.
        useUserModel = getIntent().getBooleanExtra("useUrModel", false);
        fromMapPage = getIntent().getBooleanExtra("is_from_map_page", false);
        // SPUtil.get returns Object, so each cast assumes the stored value is an Integer; missing
        // keys give 0.
        coinCount = (int) SPUtil.get(AppConfig.INSTANCE.getCoinRemain(), 0);
        windStamp1Count = (int) SPUtil.get(AppConfig.INSTANCE.getWindLetterStamp1RemainingCount(), 0);
        windStamp2Count = (int) SPUtil.get(AppConfig.INSTANCE.getWindLetterStamp2RemainingCount(), 0);
        windStamp3Count = (int) SPUtil.get(AppConfig.INSTANCE.getWindLetterStamp3RemainingCount(), 0);
        modelType = (String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2");
        // Only the second and third stamp counts and coins are displayed.
        binding.tvStamp2.setText(windStamp2Count + "");
        binding.tvStamp3.setText(windStamp3Count + "");
        binding.tvCoins.setText(coinCount + "");
        // ViewModelProvider(this) scopes both models to this activity, so they keep their data
        // across configuration changes.
        decorationViewModel = new ViewModelProvider(this).get(DecorationViewModel.class);
        shoppingMallModel = new ViewModelProvider(this).get(ShoppingMallModel.class);
        // 加载用户信任等级数据
        decorationViewModel.fetchUserLink(npcUid);
        decorationViewModel.getUserLinkLive().observe(this, detail -> {
            if (detail != null) {
                userLinkDetail = detail;
                String avatarUrl = detail.getAvatar_image_url();
                // Loads the avatar as a Bitmap so setResource below can wrap it in a circular
                // drawable.
                Glide.with(binding.ivCurrentAvatar.getContext())
                        .asBitmap()
                        .load(avatarUrl)
                        .apply(buildRequestOptions())
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                // A failed load still counts as finished for the loading indicator.
                                avatarLoaded = true;
                                if (headIconsLoaded) {
                                    loadingHelper.stopLoading();
                                }
                                // Returning false leaves Glide's normal handling in place: the
                                // error drawable on failure and setResource on success.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // 头像已加载
                                avatarLoaded = true;
                                if (headIconsLoaded) {
                                    loadingHelper.stopLoading();
                                }
                                return false;
                            }
                        })
                        .into(new BitmapImageViewTarget(binding.ivCurrentAvatar) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                // setCircular(true) crops the bitmap to a circle before it is
                                // shown.
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(
                                                binding.ivCurrentAvatar.getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                binding.ivCurrentAvatar.setImageDrawable(circularBitmapDrawable);
                            }
                        });
            }
        });

        // Reached after showExchangeConfirm buys one item; the response is not read, only the
        // decoration list is refetched so ownership flags update.
        decorationViewModel.getBuyLive().observe(this, buyGoodResponse -> {
            decorationViewModel.fetchDecoration(npcUid);
        });
        // 加载装扮数据
        decorationViewModel.fetchDecoration(npcUid);
        // Only caches the latest non-null response; the grid itself is driven by wearItemsLive.
        decorationViewModel.getDecorationLive().observe(this, decorationResponse -> {
            if (decorationResponse != null) {
                this.decorationResponse = decorationResponse;
            }
        });
        // 加载头像
        decorationViewModel.fetchHeadIcon(npcUid);
        // 观察装扮列表
        decorationViewModel.wearItemsLive.observe(this, wears -> {
            updateDecorationList(wears);
        });
        // Reached after the failed goods are bought from the pay dialog: the wears are saved again
        // and balances are refreshed.
        shoppingMallModel.getBuyGoodsData().observe(this, response -> {
            // 购买成功后调用保存接口
            decorationViewModel.saveWears(npcUid);
            // 刷新余额
            fetchAccountInfo();
        });

        // 保存穿戴结果
        decorationViewModel.getSetWearsLive().observe(this, wears -> {
            // A null or empty failed list counts as a full success.
            List<Failed> failedList = wears.getFailed_list();
            if (failedList == null || failedList.isEmpty()) {
                // 保存成功后按当前穿戴刷新装扮展示
                refreshDressUp();
                // 保存成功，记录已保存数据
                savedProductIds.clear();
                // Rebuilt in list order from the selected items so that confirmExit and the next
                // save see no difference.
                for (int i = 0; i < decorationItems.size(); i++) {
                    if (decorationItems.get(i).isSelectedValue()) {
                        savedProductIds.add(decorationItems.get(i).getDecorationInfoValue().getProduct_id());
                    }
                }
                if (refreshAfterBuy) {
                    decorationViewModel.fetchDecoration(npcUid);
                    refreshAfterBuy = false;
                }
                ChatToast.show(this, getResources().getString(R.string.string_save_success));
                // 通知聊天页装扮已变更
                EventBus.getDefault().post(new NPCDecorationChangedEvent(npcUid, decorationViewModel.isClothSelected()));
            } else {
                initLanguage();
                // The dialog receives the failed items and all four balances as limits, and
                // reports its choice through PayCallback.
                DecorationPayDialog decorationPayDialog = new DecorationPayDialog(this, failedList, npcUid);
                decorationPayDialog.setLimits(coinCount, windStamp1Count, windStamp2Count, windStamp3Count);
                decorationPayDialog.show();
                decorationPayDialog.setPayCallback(new DecorationPayDialog.PayCallback() {
                    @Override
                    public void onPayResult(int selectedPayAllCount, int coinCount, int windStamp2Count, int windStamp3Count, String selectedVal) {
                        // Branch on the dialog's result: "1" opens the coin dialog with the total
                        // cost, "2" shows a stamp-shortage toast, and "3" buys every failed goods
                        // id.
                        if (selectedVal.equals("1")) {
                            exchangeCost = selectedPayAllCount;
                            // 引导至购买页
                            showCoinExchangeDialog();
                        } else if (selectedVal.equals("2")) {
                            ChatToast.show(DecorationActivity.this, getResources().getString(R.string.string_stamp_not_enough));
                        } else if (selectedVal.equals("3")) {
                            // 购买保存失败的商品
                            List<BuyGoodsRequest.Goods> goodsList = new ArrayList<>();
                            for (Failed s : failedList) {
                                goodsList.add(new BuyGoodsRequest.Goods(0, s.getGoods_id(), 0));
                            }
                            // Set before the request so the flag is already true when the buy
                            // result triggers saveWears.
                            refreshAfterBuy = true;
                            shoppingMallModel.buyGoodsList(goodsList);
                        }
                    }
                });
            }
        });

        // 获取头像列表
        decorationViewModel.getHeadIconLive().observe(this, headIcons -> {
            // 头像列表已加载
            headIconsLoaded = true;
            if (avatarLoaded) {
                loadingHelper.stopLoading();
            }
            headIconList.clear();
            // Assumes the response holds at least one group; only that first group's icons are
            // listed.
            headIconList.addAll(headIcons.getList().get(0).getList());
            for (HeadIconBean item : headIconList) {
                // An icon with status "1" starts out selected, but selectedHeadIcon stays null
                // until the user taps an icon.
                if ("1".equals(item.getStatus())) {
                    item.setSelect(true);
                }
            }
            headIconAdapter.replaceData(headIconList);
        });

        // 观察 loading
        decorationViewModel.getLoading().observe(this, loading -> {
            if (loading) {
                showProgressDialog();
            } else {
                dismissProgressDialog();
            }
        });
        // Routes wearMapLive and selectedProductLive to the presenter.
        bindSourceObservers();

        // 设置 Presenter 数据和 ViewModel
        dressUpPresenter.setPlayerData(npcUid, useUserModel, fromMapPage);
        // dressUpPresenter and headIconAdapter are created in initPresenters, which therefore has
        // to run before initEvents.
        decorationViewModel.setListener(dressUpPresenter);
        // Starts the ViewModel's cloth-selected state from the useUrModel extra.
        decorationViewModel.setClothSelected(useUserModel);

        // 头像保存成功
        decorationViewModel.getEmptyLive().observe(this, feedback -> {
            // 更新当前头像显示
            ImageLoader.getInstance().loadCircleImage(binding.ivCurrentAvatar, selectedHeadIcon.getImage_url());
            // Clears status on every icon and marks only the saved one with "1", so the tab and
            // tap handlers treat it as already worn.
            for (HeadIconBean item : headIconList) {
                item.setStatus("0");
            }
            selectedHeadIcon.setStatus("1");
            binding.submitView.setImageResource(R.mipmap.ic_gift_submitxz);
            binding.tv.setTextColor(getResources().getColor(R.color.cor_fff50));
            headIconAdapter.notifyDataSetChanged();
            // Tag "2" makes onSaveClick ignore avatar saves until an icon that is not worn is
            // tapped.
            binding.tv.setTag("2");
            // 通知聊天页刷新当前 NPC 头像
            EventBus.getDefault().post(new NPCAvatarChangedEvent(npcUid, selectedHeadIcon.getImage_url()));
        });

        // 观察 loading
        decorationViewModel.getLoading().observe(this, loading -> {
            if (loading) {
                showProgressDialog();
            } else {
                dismissProgressDialog();
            }
        });

    }

    @Override
    public void initPresenters() {
        // Needed for onMessageEvent to receive TaggedItem posts.
        OtherUtil.securityRegisterEventBus(this);
        initLoadingHelper();
        showLoadingToast();
        // Captured by the avatar click listener below for the locked-icon toast.
        String languageType = (String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2");
        // A value of "1" selects 12sp text and removes the padding on rlDecor; any other value
        // uses 15sp.
        if (languageType.equals("1")) {
            binding.tvPreview.setTextSize(12);
            binding.tvContent.setTextSize(12);
            binding.rlDecor.setPadding(0, 0, 0, 0);
        } else {
            binding.tvPreview.setTextSize(15);
            binding.tvContent.setTextSize(15);
        }
        initPresenter();

        // 选中装扮分类
        binding.rlDecor.setOnClickListener(v -> {
            // Decoration tab: editMode 0, the save button looks active with tag "1", and the
            // presenter gets setPaused(true).
            binding.rlDecor.setBackgroundResource(R.drawable.bg_peishi);
            binding.llHead.setBackground(null);
            binding.relativeLayout.setVisibility(View.VISIBLE);
            binding.relativeLayout1.setVisibility(View.INVISIBLE);
            binding.tv.setText(ContextCompat.getString(this, R.string.string_commit));
            editMode = 0;
            dressUpPresenter.setPaused(true);
            binding.ivImagebg.setVisibility(View.GONE);
            binding.tvStory.setVisibility(View.VISIBLE);
            binding.submitView.setImageResource(R.mipmap.gift_submit);
            binding.tv.setTextColor(getResources().getColor(R.color.white));
            binding.tv.setTag("1");

        });
        // 选中头像分类
        binding.llHead.setOnClickListener(v -> {
            // Avatar tab: editMode 1, and the save button's look and tag are restored from the
            // selected icon, tag "2" if it is already worn and "1" otherwise.
            binding.tvStory.setVisibility(View.GONE);
            binding.llHead.setBackgroundResource(R.drawable.bg_peishi);
            binding.rlDecor.setBackground(null);
            binding.relativeLayout.setVisibility(View.GONE);
            binding.relativeLayout1.setVisibility(View.VISIBLE);
            binding.tv.setText(ContextCompat.getString(this, R.string.string_header_frame_save));
            editMode = 1;
            dressUpPresenter.setPaused(false);
            binding.ivImagebg.setVisibility(View.VISIBLE);
            for (HeadIconBean item : headIconList) {
                if (item.isSelect()) {
                    if ("1".equals(item.getStatus())) {
                        binding.submitView.setImageResource(R.mipmap.ic_gift_submitxz);
                        binding.tv.setTextColor(getResources().getColor(R.color.cor_fff50));
                        binding.tv.setTag("2");
                    } else {
                        binding.submitView.setImageResource(R.mipmap.gift_submit);

                        binding.tv.setTextColor(getResources().getColor(R.color.white));
                        binding.tv.setTag("1");
                    }
                }

            }

        });
        // 返回逻辑
        binding.back.setOnClickListener(v -> {
            // Only decoration mode checks for unsaved changes; avatar mode closes at once.
            if (editMode == 0) {
                confirmExit();
            } else {
                finish();
            }
        });
        // 底部保存按钮
        binding.submitView.setOnClickListener(this::onSaveClick);
        // 初始化装扮列表
        GridLayoutManager gridAdapter = new GridLayoutManager(this, 4);
        decorationAdapter = new MyDecorationAdapter(R.layout.item_decor, decorationItems);
        decorationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the blank leading item and only refreshes account data; the last
                // position is the blank trailing item and does nothing.
                if (position == 0) {
                    fetchAccountInfo();
                } else if (position != (decorationItems.size() - 1)) {
                    DecorationSelectUiData item = decorationItems.get(position);
                    // The ViewModel toggles the item and later emits new wear lists and wear maps
                    // through the observers.
                    decorationViewModel.onWearClicked(DecorationActivity.this, item);
                }
            }
        });
        // 装扮兑换点击
        decorationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the first exchange entry counts, and its product_id decides which balance
                // is checked; for example, with count 30, coinCount 20 opens the coin dialog,
                // while 40 opens the confirmation. An unknown product_id does nothing.
                if (view.getId() == R.id.pay) {
                    List<DecorationCBean> payList = decorationItems.get(position).getDecorationInfoValue().getExchange_info_list();
                    if (payList != null && payList.size() > 0) {
                        // Stored before the branches because showCoinExchangeDialog reads the
                        // field.
                        exchangeCost = payList.get(0).getCount();
                        //coin
                        if ("Coin".equals(payList.get(0).getProduct_id())) {
                            if (coinCount < exchangeCost) {
                                showCoinExchangeDialog(); // 引导至购买页
                            } else {
                                showExchangeConfirm(payList, position);
                            }
                        } else if ("WindLetterStamp1".equals(payList.get(0).getProduct_id())) {
                            // A stamp shortage only shows a toast; there is no purchase route for
                            // stamps here.
                            if (windStamp1Count < exchangeCost) {
                                ChatToast.show(DecorationActivity.this, getResources().getString(R.string.string_stamp_not_enough));
                            } else {
                                showExchangeConfirm(payList, position);
                            }
                        } else if ("WindLetterStamp2".equals(payList.get(0).getProduct_id())) {
                            if (windStamp2Count < exchangeCost) {
                                ChatToast.show(DecorationActivity.this, getResources().getString(R.string.string_stamp_not_enough));
                            } else {
                                showExchangeConfirm(payList, position);
                            }
                        } else if ("WindLetterStamp3".equals(payList.get(0).getProduct_id())) {
                            if (windStamp3Count < exchangeCost) {
                                ChatToast.show(DecorationActivity.this, getResources().getString(R.string.string_stamp_not_enough));
                            } else {
                                showExchangeConfirm(payList, position);
                            }
                        }
                    }
                }

            }
        });
        //recycleView
        binding.recycler.setLayoutManager(gridAdapter);
        //设置适配器
        binding.recycler.setAdapter(decorationAdapter);
        // 跳转商城
        binding.llXinghuan.setOnClickListener(v -> {
            // Opens the mall with type 1, the same target used by the coin dialog.
            Intent intent = new Intent(DecorationActivity.this, ShoppingMallActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        });
        // Both item entries open RouseActivity.
        binding.llDaoju.setOnClickListener(v -> {
            Intent intent = new Intent(DecorationActivity.this, RouseActivity.class);
            startActivity(intent);
        });
        binding.llDaoju1.setOnClickListener(v -> {
            Intent intent = new Intent(DecorationActivity.this, RouseActivity.class);
            startActivity(intent);
        });
        binding.llXinghuan.setOnClickListener(v -> {

            Intent intent = new Intent(DecorationActivity.this, ShoppingMallActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        });
        // 初始化头像列表适配器
        headIconAdapter = new HeadIconAdapter(R.layout.item_head, headIconList);

        binding.recyclerAvatar.setLayoutManager(new GridLayoutManager(this, 3));//设置GridLayoutManager，每行3个
        binding.recyclerAvatar.setAdapter(headIconAdapter);
        // 头像点击切换
        headIconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HeadIconBean item = headIconList.get(position);
                // Locked icons are never selected; they only show a reason toast and switch the
                // button to tag "2", which blocks saving.
                if ("true".equals(item.getLock())) {
                    if (!item.is_free()) {
                        // Icons that are not free get the generic locked toast in the current
                        // language.
                        ChatToast.showLockedToast(DecorationActivity.this, languageType);
                    }
                    // 亲密等级不足
                    if (userLinkDetail != null && item.is_free() && userLinkDetail.getBond_level() < Integer.parseInt(item.getBond_level())) {
                        String tip1 = getString(R.string.string_unlock_feature_bond, item.getBond_level());
                        ChatToast.show(DecorationActivity.this, tip1);
                    }
                    binding.submitView.setImageResource(R.mipmap.ic_gift_submitxz);
                    binding.tv.setTextColor(getResources().getColor(R.color.cor_fff50));
                    binding.tv.setTag("2");
                } else {
                    // Outside avatar mode the button is left alone, since it belongs to the
                    // decoration tab.
                    if (editMode == 1) {
                        if ("1".equals(item.getStatus())) {
                            binding.submitView.setImageResource(R.mipmap.ic_gift_submitxz);
                            binding.tv.setTextColor(getResources().getColor(R.color.cor_fff50));
                            binding.tv.setTag("2");
                        } else {
                            binding.submitView.setImageResource(R.mipmap.gift_submit);
                            binding.tv.setTextColor(getResources().getColor(R.color.white));
                            binding.tv.setTag("1");
                        }
                    }
                    // Single selection: every icon is cleared before the tapped one is marked.
                    for (HeadIconBean it : headIconList) {
                        it.setSelect(false);
                    }
                    item.setSelect(true);
                    headIconAdapter.notifyDataSetChanged();
                    // Read later by onSaveClick and by the avatar-saved observer.
                    selectedHeadIcon = item;
                }
            }
        });

    }

    // 确认兑换弹窗
    private void showExchangeConfirm(List<DecorationCBean> payList, int position) {
        // The dialog shows the first entry's cost, the item's name and image, and its currency id.
        initLanguage();
        CardBuyDialog cardBuyDialog = new CardBuyDialog(this, String.valueOf(payList.get(0).getCount()), decorationItems.get(position).getDecorationInfoValue().getProduct_name(),
                decorationItems.get(position).getDecorationInfoValue().getImage_url(), getString(R.string.string_exchange), payList.get(0).getProduct_id(), "2", true);
        cardBuyDialog.show();
        cardBuyDialog.setCallback(new ResultCallback() {
            @Override
            public void onResult(Object o) {
                // On confirm, one purchase request is sent for the item's goods id; the result
                // comes back through getBuyLive, which refetches decorations.
                List<BuyGoodRequest.GoodRequest> list = new ArrayList<>();
                list.add(new BuyGoodRequest.GoodRequest(1,
                        decorationItems.get(position).getDecorationInfoValue().getGoods_id(), 0));
                BuyGoodRequest buyGoodRequest = new BuyGoodRequest(list);
                decorationViewModel.buyGood(buyGoodRequest);
            }
        });
    }

    // 退出时校验是否有未保存的装扮
    public void confirmExit() {
        // Builds the current selection in list order so it can be compared with the baseline.
        currentProductIds.clear();
        for (int i = 0; i < decorationItems.size(); i++) {
            if (decorationItems.get(i).isSelectedValue()) {
                currentProductIds.add(decorationItems.get(i).getDecorationInfoValue().getProduct_id());
            }
        }

        // Order-sensitive: a baseline of [a, b] equals a current [a, b] and the screen closes; a
        // current [a] opens the discard dialog.
        if (savedProductIds.equals(currentProductIds)) {
            finish();
        } else {
            initLanguage();
            ConfirmDialog confirmDialog = new ConfirmDialog(this, getString(R.string.tips), getString(R.string.string_dress_up_unsave),
                    true, true, R.color.cd5d5e8);
            confirmDialog.show();
            // Only the dialog's positive result closes the screen; dismissing it keeps the user
            // here.
            confirmDialog.setListener(new ResultCallback() {
                @Override
                public void onResult(Object o) {
                    finish();
                }
            });
        }

    }

    // 头像加载配置
    private RequestOptions buildRequestOptions() {
        // Transparent placeholder and error colors leave the circle empty while loading or after a
        // failure; disk and memory caching stay on.
        return new RequestOptions()
                .placeholder(com.valsanix.lib_common_ui.R.color.transparent)
                .error(com.valsanix.lib_common_ui.R.color.transparent)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(false)
                .priority(Priority.NORMAL);
    }

    private void bindSourceObservers() {
        // Each wear map from the ViewModel goes straight to the presenter.
        decorationViewModel.wearMapLive.observe(this, wearMap -> {
            applyDressUpMap(wearMap);
        });
        // The string in selectedProductLive is handed to the presenter as the suit to wear.
        decorationViewModel.selectedProductLive.observe(this, errorMessage -> {
            handleDressUpError(errorMessage);
        });
    }

    // 更新装扮列表，首尾各补一个空项
    private void updateDecorationList(@Nullable java.util.List<DecorationSelectUiData> list) {
        // A null list is ignored and the previous items stay on screen.
        if (list != null) {
            java.util.List<DecorationSelectUiData> items = new java.util.ArrayList<>();
            // For example, server items [x, y, z] become [blank, x, y, z, blank], so positions 1
            // to 3 map to x to z.
            items.add(new DecorationSelectUiData());
            items.addAll(list);
            items.add(new DecorationSelectUiData());
            decorationAdapter.refreshDecorations(items);

            // decorationItems is refilled in place rather than reassigned, so every holder of this
            // list object sees the new items.
            decorationItems.clear();
            decorationItems.addAll(items);

            // Only the first delivered list sets the baseline.
            if (firstLoad) {
                savedProductIds.clear();
                for (DecorationSelectUiData item : decorationItems) {
                    if (item.isSelectedValue()) {
                        savedProductIds.add(item.getDecorationInfoValue().getProduct_id());
                    }
                }
                firstLoad = false;
            }

        }
    }

    private void applyDressUpMap(@Nullable java.util.HashMap<String, Boolean> wearMap) {

        // The presenter receives the wear map as delivered, including null.
        dressUpPresenter.updateWears(wearMap);
    }

    private void handleDressUpError(@Nullable String errorMessage) {
        // The progress dialog stays up until the presenter reports onPlayerReady.
        showProgressDialog();
        dressUpPresenter.setWearSuit(errorMessage);
    }

    // 保存按钮点击（带防抖）
    private void onSaveClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Accepts a click only if more than debounceIntervalMs has passed since the last accepted
        // one.
        if (currentTime - lastClickTime > debounceIntervalMs) {
            lastClickTime = currentTime;

            // 保存装扮
            if (editMode == 0) {

                // 当前选中集合
                currentProductIds.clear();
                for (int i = 0; i < decorationItems.size(); i++) {
                    if (decorationItems.get(i).isSelectedValue()) {
                        currentProductIds.add(decorationItems.get(i).getDecorationInfoValue().getProduct_id());
                    }
                }
                // 与已保存的一致时不提交
                if (savedProductIds.equals(currentProductIds)) {
                    return;
                }

                // 未拥有的旅行或抽卡获得装扮不能保存
                for (DecorationSelectUiData i : decorationItems) {
                    if (i.isSelectedValue()) {
                        if (i.getDecorationInfoValue() != null && !i.getDecorationInfoValue().getObtain_source().equals("")) {
                            if (i.getDecorationInfoValue().getObtain_source().equals("travel")) {
                                if (!i.getDecorationInfoValue().getOwned()) {
                                    // The travel name comes from the "latestTravel_name" extra,
                                    // then from LatestTravelCache; if both are missing, null is
                                    // formatted into the toast.
                                    String agingTitle = getIntent().getStringExtra("latestTravel_name");
                                    if (TextUtils.isEmpty(agingTitle)) {
                                        LatestTravelResponse latestTravelResponse = LatestTravelCache.INSTANCE.getLatestTravel();
                                        if (latestTravelResponse != null) {
                                            agingTitle = latestTravelResponse.getName();
                                        }
                                    }
                                    ChatToast.show(DecorationActivity.this, getString(R.string.string_cross_dress_toast, agingTitle));

                                    return;
                                }
                            } else if (i.getDecorationInfoValue().getObtain_source().equals("drawing_card")) {
                                if (!i.getDecorationInfoValue().getOwned()) {
                                    // The card-drawing toast names the title that BgmCatalog
                                    // returns for this NPC.
                                    String bsmTitle = BgmCatalog.INSTANCE.getBgmTitle(npcUid);
                                    ChatToast.show(DecorationActivity.this, getString(R.string.string_get_from_wake, bsmTitle));

                                    return;
                                }
                            }
                        }
                    }
                }

                // The result comes back through getSetWearsLive, which either records the save or
                // opens the pay dialog.
                decorationViewModel.saveWears(npcUid);
            } else { // 保存头像
                // Avatar saves need a tapped icon and a tag other than "2", meaning the icon is
                // neither worn already nor locked.
                if (selectedHeadIcon == null) {
                    return;
                }

                if (binding.tv.getTag().equals("2")) {
                    return;
                }

                // Success comes back through getEmptyLive, which updates the avatar and posts
                // NPCAvatarChangedEvent.
                decorationViewModel.saveOutfit(
                        npcUid,
                        selectedHeadIcon.getProduct_id()
                );
            }
        }

    }

    // 金币不足弹窗，跳转购买
    private void showCoinExchangeDialog() {
        this.initLanguage();
        // Shows exchangeCost against the cached coinCount; confirming opens the mall, and
        // dismissing does nothing.
        BuyStaringDialog buyStaringDialog = new BuyStaringDialog(this, exchangeCost, coinCount, true);

        buyStaringDialog.show();
        buyStaringDialog.setListener(new ResultCallback() {
            @Override
            public void onResult(Object o) {
                Intent intent = new Intent(DecorationActivity.this, ShoppingMallActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        buyStaringDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    // 重新拉取账户数据并更新本地余额
    private void fetchAccountInfo() {
        // A new AccompanyViewMode is built on each call rather than through ViewModelProvider, so
        // every call adds a fresh observer tied to this activity's lifecycle.
        AccompanyViewMode model = new AccompanyViewMode();
        model.fetchAccount();
        model.getAccount().observe(this, accountResponse -> {
            if (accountResponse != null && accountResponse.getData() != null) {
                AccountResponse.Data data = accountResponse.getData();
                AccountResponse.Data.Subscribe subscribe = data.getSubscribe();
                AccountResponse.Data.Account account = data.getAccount();
                // Writes every account and subscription field to SPUtil so other screens reading
                // those keys see current values.
                SPUtil.put(AppConfig.INSTANCE.getIsSubscribe(), subscribe.is_subscribe());
                SPUtil.put(AppConfig.INSTANCE.getLevelKey(), subscribe.getLevel());
                SPUtil.put(AppConfig.INSTANCE.getRecordRemainder(), account.getVinyl_record_remaining_count());
                SPUtil.put(AppConfig.INSTANCE.getThoughtRemainder(), account.getThought_item_remaining_count());
                SPUtil.put(AppConfig.INSTANCE.getCoinCount(), account.getCoin_total_count());  // 金币总量
                SPUtil.put(AppConfig.INSTANCE.getCoinRemain(), account.getCoin_remaining_count()); // 金币可用余额
                SPUtil.put(AppConfig.INSTANCE.getTravelKeyCount(), account.getTravel_key_total_count());  // 旅行钥匙总量
                SPUtil.put(AppConfig.INSTANCE.getTravelKeyRemain(), account.getTravel_key_remaining_count()); // 旅行钥匙可用余额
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

                // Only the labels change here; coinCount and the stamp fields keep their old
                // values until the next buySuccess event.
                binding.tvStamp2.setText(account.getWind_letter_stamp2_remaining_count() + "");
                binding.tvStamp3.setText(account.getWind_letter_stamp3_remaining_count() + "");
                binding.tvCoins.setText(account.getCoin_remaining_count() + "");
            }
        });
    }

    private void applyDressUpConfig(DressUpConfigModel model) {
        // A null model leaves the figure unchanged.
        if (model == null) {
            return;
        }
        // The second argument is true only when modelType is "2".
        dressUpPresenter.playFeedback(model, "2".equals(modelType));
    }

    // 按当前选中的装扮刷新展示
    private void refreshDressUp() {
        // The model is chosen from the current padded list and the saved product ids.
        applyDressUpConfig(DecorationSelectUiDataKt.selectDressUpModel(npcUid, decorationItems, savedProductIds));
    }

    @Override
    public void onBackPressed() {
        // System back always runs the unsaved-decoration check, even in avatar mode, unlike the
        // on-screen back button.
        confirmExit();
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initPresenters.
        OtherUtil.securityUnregisterEventBus(this);
        // Lets the presenter remove its GL surface view when the screen goes away.
        dressUpPresenter.removeGlSurfaceView();
    }

    // 购买成功后刷新余额与装扮数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaggedItem model) {
        // Only "buySuccess" is handled: balances are reread from SPUtil into the fields and
        // labels, then decorations are refetched so ownership flags update.
        if (model.getName().equals("buySuccess")) {
            coinCount = (int) SPUtil.get(AppConfig.INSTANCE.getCoinRemain(), 0);
            windStamp1Count = (int) SPUtil.get(AppConfig.INSTANCE.getWindLetterStamp1RemainingCount(), 0);
            windStamp2Count = (int) SPUtil.get(AppConfig.INSTANCE.getWindLetterStamp2RemainingCount(), 0);
            windStamp3Count = (int) SPUtil.get(AppConfig.INSTANCE.getWindLetterStamp3RemainingCount(), 0);
            binding.tvStamp2.setText(windStamp2Count + "");
            binding.tvStamp3.setText(windStamp3Count + "");
            binding.tvCoins.setText(coinCount + "");
            decorationViewModel.fetchDecoration(npcUid);
        }
    }
}
