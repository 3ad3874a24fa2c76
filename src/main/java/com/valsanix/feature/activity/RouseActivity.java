/*
 * Shows card pools in a ViewPager2 with a looping background video for the selected pool, and runs
 * single and ten-card draws paid with draw coupons or with coins exchanged for coupons. initEvents
 * starts RouseViewModel.loadBrowse; the browse observer fills gachaItems, builds the pager through
 * setupPagerListeners, preloads the pool videos and binds the current pool through bindGachaItem.
 * A draw click either requests cards directly or goes through showExchangeDialog, then buyGoods,
 * then the buy observer, which requests the cards. The user-card observer shows the result dialog,
 * refreshes the account and reloads the pools. The counters shareCount, cardDrawCount and
 * goldCardDrawCount are shared by all these paths and mirrored into SPUtil in onPause and
 * onResume. The new-guide progress value stored in SPUtil decides when the beginner draw and
 * success dialogs appear.
 */
package com.valsanix.feature.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valsanix.core.model.network.accompany.AccountResponse;
import com.valsanix.core.model.network.accompany.BuyGoodsResponse;
import com.valsanix.core.model.network.accompany.FirstShareResponse;
import com.valsanix.core.model.network.accompany.GoodsListResponse;
import com.valsanix.core.model.network.accompany.RewardsResponse;
import com.valsanix.core.model.network.emails.BonusItem;
import com.valsanix.core.model.network.emails.GachaItem;
import com.valsanix.core.model.network.emails.MeetDetail;
import com.valsanix.core.model.network.emails.RewardItem;
import com.valsanix.core.model.network.emails.RouseBrowseResponse;
import com.valsanix.core.model.network.personal.Redemption;
import com.valsanix.core.model.network.resource.LinkBond;
import com.valsanix.core.model.network.resource.UserCardResponse;
import com.valsanix.core.model.network.travel.TravelUserGuideRe;
import com.valsanix.core.track.TrackerApi;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.widget.DensityUtil;
import com.valsanix.feature.R;
import com.valsanix.feature.adapter.RouseAdapter;
import com.valsanix.feature.adapter.RouseJiBanAdapter;
import com.valsanix.feature.databinding.ActivityRouseBinding;
import com.valsanix.feature.dialog.RouseAvatarDialog;
import com.valsanix.feature.helper.PageLoadingHelper;
import com.valsanix.feature.viewModel.AccompanyViewMode;
import com.valsanix.feature.viewModel.MemoryViewModel;
import com.valsanix.feature.viewModel.RouseViewModel;
import com.valsanix.feature.viewModel.TravelViewModel;
import com.valsanix.feature.widget.BackgroundDimmer;
import com.valsanix.feature.widget.BgmCatalog;
import com.valsanix.feature.widget.ExoPlayerWrapper;
import com.valsanix.feature.widget.TaggedItem;
import com.valsanix.feature.widget.VideoCacheManager;
import com.valsanix.feature.widget.VideoTask;
import com.valsanix.feature.widget.WindowUtils;
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;
import com.valsanix.lib_common_ui.widget.ToastUtil;
import com.valsanix.lib_log.HiLog;
import com.valsanix.lib_network.bean.ValsanixBaseResponse;
import com.valsanix.lib_utils.util.OtherUtil;
import com.valsanix.lib_utils.util.SPUtil;

import app.dialog2.BuyStaringDialog;
import app.dialog2.CardQueBuyDialog2;
import app.dialog2.CardShareDialog;
import app.dialog2.GachaRewardDialog;
import app.dialog2.MapBeginnerDialog;
import app.dialog2.MapBeginnerDialog4;
import app.dialog2.MeetDialog;
import app.dialog2.RewardDialog2;
import app.dialog2.RouseMeetDialog;
import app.dialog2.RouseNoticeDialog;
import app.dialog2.RouseTenDialog;
import app.font.FontLoader;
import app.prefs.AppConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import callback.ResultCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen built on CommonActivity; the base class hooks getBindingView, initViews, initPresenters,
 * initEvents and getTouchView are overridden here. bindGachaItem uses videoPlayer and toastHelper,
 * which are created in initPresenters, so both must exist before the first browse response is
 * bound.
 */
public class RouseActivity extends CommonActivity {
    public ActivityRouseBinding binding;
    public ExoPlayerWrapper videoPlayer;
    public VideoCacheManager gachaImageCache;
    public MemoryViewModel memoryViewModel;
    public RouseAdapter pagerAdapter;
    /**
     * Raw list of VideoTask objects, one per pool, appended by populateBrowseList. The same list
     * is passed to the cache for preloading and again for cleanup in onDestroy.
     */
    public List imageItems = new ArrayList();
    /**
     * Index of the selected pool in gachaItems. It starts at 0, onPageSelected updates it, and
     * populateBrowseList uses it to pick currentItem after every reload.
     */
    public int currentIndex = 0;
    /**
     * Starts at -1, so the first setupPagerListeners call always differs from currentIndex and
     * builds the adapter. Clicking the meet image sets it equal to currentIndex, so later reloads
     * keep the existing adapter and page instead of rebuilding them.
     */
    public int pendingIndex = -1;
    public int totalCost = 0;
    /**
     * Draw size, set to 1 or 10 just before a draw. The buy observer reads it to repeat the draw,
     * and the user-card observer reads it to choose between the single and ten-draw result
     * dialogs.
     */
    public int drawCount;
    /**
     * Request code for starting IdentityActivity; onActivityResult handles a result only when its
     * request code matches this value.
     */
    public int requestCode = 1;
    public RewardItem selectedReward;
    public RouseViewModel viewModel;
    public GachaRewardDialog rewardDialog;
    public String npcUid = "";
    public String selectedNpcUid;
    /**
     * Holds the account's remaining coin count (Coin_remaining_count), not a share tally. Every
     * exchange and purchase check compares it with unitPrice times a coupon count.
     */
    public int shareCount;
    /**
     * Remaining count from the bound pool's meet detail. onResume redraws it into countText.
     */
    public int ssrRemainCount;
    public File cachedVideoFile;
    public GachaItem currentItem;
    public List<GachaItem> gachaItems = new ArrayList<>();
    public MeetDialog npcSelectDialog;
    public String cardDrawCouponId = "CardDrawCoupon"; // 卷抽道具ID字符串
    public String goldCardDrawCouponId = "GoldCardDrawCoupon"; // 卷抽道具ID字符串
    /**
     * Remaining normal coupons. This value is reread from SPUtil on resume and on each draw click,
     * replaced by each account refresh, raised locally by showExchangeDialog and written back in
     * onPause.
     */
    public int cardDrawCount; // 卷抽次数
    public int goldCardDrawCount; // 卷抽次数
    /**
     * Set by the window-insets listener in initPresenters. It stays 0 until insets are dispatched,
     * and while it is 0 getLocationOnScreenAdjusted leaves Y unchanged.
     */
    public int statusBarInset; // 上移距离

    /**
     * Coupon amount returned by the exchange dialog and sent to buyGoods.
     */
    public int purchaseCount;

    public UserCardResponse userCard;
    /**
     * Coin price of one coupon for the current mode, taken from the goods list. It stays 0 until a
     * matching goods entry with a Coin exchange arrives, and while it is 0 every unitPrice * n
     * cost is 0.
     */
    public int unitPrice;
    public String goodsId;
    /**
     * Language-type preference, default "2", passed to GachaRewardDialog.
     */
    public String currencyKey;
    public MapBeginnerDialog drawDialog;

    public String goodsName;
    public String goodsImageUrl;
    /**
     * Bonds from the last draw whose avatar string is empty. The RouseJiBanAdapter list shows them
     * when the "bondValue" event arrives.
     */
    public List<LinkBond> bondsWithoutAvatar = new ArrayList<>();
    /**
     * Bonds from the last draw that have an avatar. They are shown in RouseAvatarDialog one second
     * after the "bondValue" event.
     */
    public List<LinkBond> bondsWithAvatar = new ArrayList<>();
    public MapBeginnerDialog4 successDialog;
    /**
     * Copied from the daily first-share rewards and passed to both draw result dialogs.
     */
    public boolean hasShared; // 标记今日是否已分享
    public RewardsResponse.DailyFirstShareRewards dailyShareRewards;
    public RouseJiBanAdapter jiBanAdapter;
    /**
     * Minimum gap in milliseconds between accepted draw clicks. The single and ten-draw buttons
     * share lastClickTime, so a click on either one blocks the other for one second.
     */
    public final long clickIntervalMs = 1000;
    public long lastClickTime = 0;
    /**
     * Previously selected page. onPageSelected clears its select flag before marking the new page.
     */
    public int pageIndex = 0;
    public PageLoadingHelper toastHelper; // 页面加载和Toast管理工具类

    /**
     * Receives the reported screen position of the single-draw button during the guide and places
     * the beginner draw dialog at that X and Y.
     */
    private void onLocationPicked(int[] coords) {
        //你要的 (X, Y)

        showDrawDialog(coords[0], coords[1]);
    }

    // 显示稍候片刻提示
    private void showLoadingToast() {
        // 显示加载Toast
        toastHelper.showLoading(getString(R.string.jiazaizhong), 95);

    }

    /**
     * Beginner-guide draw dialog, shown at the given point and not cancelable. Its callback runs a
     * single draw with the same coupon and coin checks as the single-draw button, increments the
     * guide progress, reports guide type 3 and dismisses the dialog after the guide result comes
     * back.
     */
    private void showDrawDialog(int coordX, int coordY) {
        initLanguage();
        // 埋点，新手指引抽的时候
        TrackerApi.INSTANCE.sendEvent("4ftdcb");
        drawDialog = new MapBeginnerDialog(this, coordX, coordY);
        drawDialog.show();
        drawDialog.setCancelable(false);
        drawDialog.setCallback(new ResultCallback() {
            @Override
            public void onResult(Object result) {
                // new Handler() binds to the calling thread's Looper, so the draw runs after the
                // dialog callback has returned rather than inside it.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        drawCount = 1;
                        if (isCardDrawMode()) {
                            if (cardDrawCount > 0) {
                                // Passes 2 as the last argument; the button handlers pass 1 for
                                // the same request.
                                viewModel.loadUserCard(currentItem.getUid(), 3, drawCount, 2);
                            } else {
                                // With no coupons left, the coin check decides the path. For
                                // example, unitPrice 100 and drawCount 1 with shareCount 50 gives
                                // 50 < 100, so the purchase dialog opens; with shareCount 150 the
                                // exchange dialog opens for 1 - cardDrawCount coupons.
                                if (shareCount < unitPrice * drawCount) {
                                    showPurchaseDialog();
                                } else {
                                    showExchangeDialog(currentItem, drawCount - cardDrawCount);
                                }
                            }
                        } else {
                            if (goldCardDrawCount > 0) {
                                viewModel.loadUserCard(currentItem.getUid(), 3, drawCount, 2);
                            } else {
                                if (shareCount < unitPrice * drawCount) {
                                    showPurchaseDialog();
                                } else {
                                    showExchangeDialog(currentItem, drawCount - goldCardDrawCount);
                                }
                            }

                        }
                        // Advances the stored guide progress by one. The -1 default turns a
                        // missing value into 0, and the cast requires the stored value to be an
                        // int.
                        SPUtil.put(AppConfig.INSTANCE.getNewGuideProgress(), (int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1) + 1);
                    }
                });
                // 埋点，新手引导引导完成
                TrackerApi.INSTANCE.sendEvent("48ocm0");
                //用户完成新手引导后请求（发送 type 为 3）
                TravelViewModel viewModel = new TravelViewModel();
                // The TravelViewModel is created directly rather than through ViewModelProvider.
                // Its result LiveData is observed with this activity as the lifecycle owner.
                viewModel.submitUserGuide(new TravelUserGuideRe(3));


                viewModel.getUserGuideResult().observe(RouseActivity.this, new Observer<ValsanixBaseResponse>() {
                    @Override
                    public void onChanged(ValsanixBaseResponse valsanixBaseResponse) {

                        // Dismisses the guide dialog 2000 ms after the guide result is observed.
                        // Every emission of that LiveData schedules one more dismiss.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 确保在UI线程中执行
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        drawDialog.dismiss();


                                    }
                                });
                            }
                        }, 2000);


                    }
                });


            }
        });
    }

    /**
     * Final guide dialog shown at the back button's position. Its callback opens MainActivity and
     * finishes this screen 2000 ms later, so the new screen starts before this one closes.
     */
    private void showSuccessDialog(int coordX, int coordY) {
        initLanguage();
        // 埋点，获得入场券
        TrackerApi.INSTANCE.sendEvent("mn85nk");
        successDialog = new MapBeginnerDialog4(this, coordX, coordY);
        successDialog.show();
        successDialog.setCancelable(false);
        successDialog.setCallback(new ResultCallback() {
            @Override
            public void onResult(Object result) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(RouseActivity.this, MainActivity.class));
                    }
                });
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 确保在UI线程中执行
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        });
                    }
                }, 2000);


            }
        });
    }

    /**
     * Brings back the guide dialog that matches the stored progress: 2 for the draw dialog, 3 for
     * the success dialog. A dialog that is showing gets full-screen layout flags and a redraw, and
     * a created but hidden one is shown again; a null dialog is skipped. The method is called on
     * the video's first frame, on video errors and when the single-draw share dialog is dismissed.
     */
    private void refreshDialogVisibility() {
        if ((int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1) == 2) {
            // 检查是否真被遮挡
            if (drawDialog != null && drawDialog.isShowing()) {
                Window window = drawDialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams params = window.getAttributes();

                    // 允许窗口布局到整个屏幕
                    params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

                    window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                    // 重新应用属性
                    window.setAttributes(params);

                    // 确保绘制更新
                    window.getDecorView().invalidate();
                }
            }
            // The dialog can only be re-shown if it was created earlier by showDrawDialog; nothing
            // here builds a new one.
            if (drawDialog != null && !drawDialog.isShowing()) {
                Log.d("DialogDebug", "DialogB is not showing, trying to show again...");
                drawDialog.show();
            }

        }
        // Reads the preference again on its own, so only the dialog matching the current progress
        // value is touched.
        if ((int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1) == 3) {
            // 检查是否真被遮挡
            if (successDialog != null && successDialog.isShowing()) {
                Window window = successDialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams params = window.getAttributes();

                    // 允许窗口布局到整个屏幕
                    params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

                    window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                    // 重新应用属性
                    window.setAttributes(params);

                    // 确保绘制更新
                    window.getDecorView().invalidate();
                }
            }
            if (successDialog != null && !successDialog.isShowing()) {
                Log.d("DialogDebug", "DialogB is not showing, trying to show again...");
                successDialog.show();
            }

        }

    }

    private void showPurchaseDialog() {
        initLanguage();
        // The amount shown is the coin cost of the coupons still missing for the current mode. For
        // example, unitPrice 100, drawCount 10 and cardDrawCount 3 give 100 * 7 = 700. Confirming
        // opens the shopping mall with type 1, the same target as the coins area.
        BuyStaringDialog dialog2 = new BuyStaringDialog(this, isCardDrawMode() ? unitPrice * (drawCount - cardDrawCount) : unitPrice * (drawCount - goldCardDrawCount), shareCount, true);
        dialog2.show();
        dialog2.setListener(new ResultCallback() {
            @Override
            public void onResult(Object result) {
                Intent intent = new Intent(RouseActivity.this, ShoppingMallActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        dialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {


            }
        });
    }

    private void refreshAccountData() {
        // Each call creates a new AccompanyViewMode and adds a new observer to it. A null response
        // or missing data leaves the stored values and the counters unchanged.
        AccompanyViewMode viewModel = new AccompanyViewMode();
        viewModel.fetchAccount();
        viewModel.getAccount().observe(this, new Observer<AccountResponse>() {
            @Override
            public void onChanged(AccountResponse accountResponse) {
                if (accountResponse != null && accountResponse.getData() != null) {
                    AccountResponse.Data data = accountResponse.getData();
                    AccountResponse.Data.Subscribe subscribe = data.getSubscribe();
                    AccountResponse.Data.Account account = data.getAccount();
                    // 更新全局存储
                    SPUtil.put(AppConfig.INSTANCE.getIsSubscribe(), subscribe.is_subscribe());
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

                    // The in-memory counters take the server values here, replacing any local
                    // increase made by showExchangeDialog.
                    shareCount = account.getCoin_remaining_count();
                    cardDrawCount = account.getCard_draw_remaining_count();
                    goldCardDrawCount = account.getGold_card_draw_remaining_count();

                    binding.coinsText.setText("" + shareCount);
                    // cardsText always shows the coupon count for the mode of currentItem, as
                    // decided by isCardDrawMode.
                    if (isCardDrawMode()) {
                        binding.cardsText.setText("" + cardDrawCount);
                    } else {
                        binding.cardsText.setText("" + goldCardDrawCount);
                    }
                }
            }
        });
    }

    /**
     * 位置获取附加的逻辑
     */
    private int[] getLocationOnScreenAdjusted(View view) {
        // Returns raw screen coordinates with Y reduced by statusBarInset when it is positive. For
        // example, a view at Y 300 with a 72 px inset yields 228.
        int[] location = new int[2];
        // 获取 View 在屏幕中的原始坐标
        view.getLocationOnScreen(location);

        // 如果有状态栏，减去状态栏高度（部分设备 location 可能包含状态栏）
        int statusBarHeight = statusBarInset; // 状态栏高度（单位px）
        if (statusBarHeight > 0) {
            location[1] -= statusBarHeight;
        }

        return location;
    }

    /**
     * 初始化页面加载辅助类
     */
    private void initToastHelper() {
        // Creates the loading helper that showLoadingToast starts and that the video first-frame
        // and error listeners stop. The completion callback is empty.
        toastHelper = new PageLoadingHelper(this, new PageLoadingHelper.LoadingCallback() {
            @Override
            public void onLoadingComplete() {
            }
        });
    }


    /**
     * 启用硬件加速图层
     */
    public final void enableHardwareLayer() {
        // 对卡片动画启用硬件加速图层
        binding.pager.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }


    /**
     * 获取视图对象
     */
    @Override
    public View getBindingView() {
        // binding is assigned only here, so every other method that touches binding depends on
        // this having run first.
        binding = ActivityRouseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    /**
     * 限制页面缓存
     */
    public final void limitPageCache() {
        // ViewPager2 keeps an internal RecyclerView as its first child. The call is posted so that
        // the child exists, and a null child is skipped.
        RecyclerView recyclerView = (RecyclerView) binding.pager.getChildAt(0);
        if (recyclerView != null) {
            recyclerView.setItemViewCacheSize(2); // 控制缓存数量
        }
    }

    /**
     * Stacked-card transform. At position 0 the page has no offset, alpha 2 and Z 2. At position 1
     * it shifts 20dp right and 100dp up with alpha 1 and Z -1. At -1 it shifts 20dp right and
     * 100dp down. At 0.5 it shifts 10dp right and 50dp up with alpha 1.5. The Z values keep the
     * centred page drawn above its neighbours.
     */
    public final void applyPageTransform(View page, float position) {
        float absPosition = Math.abs(position);
        // Uses the absolute position, so pages on both sides shift right, while the Y shift keeps
        // the sign of position.
        page.setTranslationX(DensityUtil.toPx(20, getResources()) * absPosition);
        page.setTranslationY(-DensityUtil.toPx(100, getResources()) * position); // 负号控制偏移方向
        page.setAlpha(2 - absPosition);
        page.setVisibility(View.VISIBLE);
        // 动态调整层级
        page.setZ(position != 0 ? -1f : 2f);
    }

    /**
     * 初始化用户事件监听
     */
    @Override
    public void initEvents() {
        // 动态获取货币类型
        currencyKey = (String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2");


        //绑定的羁绊未获得立绘列表
        jiBanAdapter = new RouseJiBanAdapter(R.layout.item_rousejiban, bondsWithoutAvatar);
        // Vertical list bound to bondsWithoutAvatar; onMessageEvent later replaces its data.
        binding.jibanList.setLayoutManager(new LinearLayoutManager(this));
        binding.jibanList.setAdapter(jiBanAdapter);

        // 在布局加载完成后调用
        binding.pager.post(() -> {
            limitPageCache();
        });

        // 设置页面转换动画效果为层叠卡片样式
        binding.pager.setPageTransformer(this::applyPageTransform);

        // Registers with EventBus so onMessageEvent receives events; onDestroy makes the matching
        // unregister call.
        OtherUtil.securityRegisterEventBus(this);
        // 初始化视频图片预加载管理器
        gachaImageCache = new VideoCacheManager(this);

        // 初始化ViewModel
        viewModel = new ViewModelProvider(this).get(RouseViewModel.class);
        // First pool request. All later reloads go through the observers below or through
        // reloadData.
        viewModel.loadBrowse();

        // 监听抽卡浏览数据变化
        viewModel.getBrowseData().observe(this, new Observer<RouseBrowseResponse>() {
            @Override
            public void onChanged(RouseBrowseResponse response) {
                // 预加载商品列表
                viewModel.loadGoodsList(1);
                // 清空并添加新的卡池数据
                gachaItems.clear();
                // Replaces the pool list with the response's list. currentIndex must be a valid
                // index in the new list for the select flag to be set.
                gachaItems.addAll(response.getList());
                // 选中当前索引的卡池
                gachaItems.get(currentIndex).setSelect(true);
                // 初始化卡池分页
                setupPagerListeners();
                // 填充卡池列表数据
                populateBrowseList(response);
            }
        });

        // 监听抽卡结果数据变化
        viewModel.getUserCardData().observe(this, new Observer<UserCardResponse>() {
            // Opens the final guide dialog at the back button's reported position.
            private void onSuccessPosition(int[] coords) {
                showSuccessDialog(coords[0], coords[1]);
            }

            @Override
            public void onChanged(UserCardResponse response) {
                // Sends the draw-success tracking event only while the guide progress is below 10.
                if ((int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1) < 10) {
                    // 埋点，抽卡成功
                    TrackerApi.INSTANCE.sendEvent("fmbxz9");
                }
                userCard = response;

                // Refreshes coins and coupons from the server after every draw result.
                refreshAccountData();
                // drawCount is still the value set by the click that started the draw, so a count
                // of 1 shows the share dialog and any other count shows the ten-draw dialog.
                if (drawCount == 1) {
                    initLanguage();
                    CardShareDialog shareDialog = new CardShareDialog(RouseActivity.this, response, hasShared, dailyShareRewards);
                    showPermissionHint();
                    shareDialog.show();
                    // At guide progress 3, the back button's position is reported and the success
                    // dialog is placed there.
                    if ((int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1) == 3) {
                        // 新手引导，获取返回按钮在屏幕中的位置
                        WindowUtils.postLocationReport(binding.backImage, coords -> onSuccessPosition(coords));
                    }


                    shareDialog.setListener(new ResultCallback() {
                        @Override
                        public void onResult(Object result) {
                            // Only the "share" result triggers the first-share reward request.
                            if (result.equals("share")) {
                                memoryViewModel.loadFirstShare(2);
                            }
                        }
                    });
                    shareDialog.setCallback(new CardShareDialog.ShareCallback() {
                        @Override
                        public void onDismissed() {
                            showDelayedPrompt();
                        }
                    });
                    // Dismissing the share dialog re-shows any guide dialog it may have covered.
                    shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Dialog关闭时的回调
                            refreshDialogVisibility();
                        }
                    });
                } else {
                    initLanguage();
                    RouseTenDialog dialog = new RouseTenDialog(RouseActivity.this, response, hasShared, dailyShareRewards);
                    dialog.show();
                    showPermissionHint();
                    dialog.setListener(new RouseTenDialog.OnCompleteListener() {
                        @Override
                        public void onComplete() {
                            showDelayedPrompt();
                        }
                    });
                }
                // After every draw the pools are reloaded so that remaining counts and reward
                // states refresh.
                showProgressDialog();
                viewModel.loadBrowse();

                // Splits the drawn bonds by whether their avatar string is empty. getAvatar must
                // be non-null for isEmpty to be called.
                bondsWithoutAvatar.clear();
                bondsWithAvatar.clear();
                for (LinkBond linkBond : userCard.getLink_bond_list()) {
                    if (linkBond.getAvatar().isEmpty()) {
                        bondsWithoutAvatar.add(linkBond);
                    } else {
                        bondsWithAvatar.add(linkBond);
                    }
                }


            }
        });
        // 监听绑定npc结果数据变化
        viewModel.getBindResultData().observe(this, new Observer<ValsanixBaseResponse>() {
            @Override
            public void onChanged(ValsanixBaseResponse response) {
                // The bind result reloads the pools and closes the NPC picker. npcSelectDialog was
                // set by showNpcSelectDialog before bindAccount was sent.
                showProgressDialog();
                // 重新加载卡池数据
                viewModel.loadBrowse();
                npcSelectDialog.dismiss();

            }
        });
        // 监听领取奖励结果数据变化
        viewModel.getStatusResultData().observe(this, new Observer<ValsanixBaseResponse>() {
            @Override
            public void onChanged(ValsanixBaseResponse response) {
                // Handles a reward claim. It refreshes the open reward list, then shows the
                // claimed bonus items as Redemption entries, converting count and product id to
                // strings. A reward without bonuses opens the dialog with an empty list.
                if (rewardDialog != null) {
                    rewardDialog.refreshList();
                }
                if (selectedReward != null) {
                    initLanguage();
                    List<Redemption> list = new ArrayList<>();
                    if (selectedReward.getBonus() != null) {
                        for (BonusItem bonusItem : selectedReward.getBonus()) {
                            list.add(new Redemption("" + bonusItem.getCount(), "" + bonusItem.getProduct_id(), bonusItem.getType()));
                        }
                    }
                    RewardDialog2 dialog = new RewardDialog2(RouseActivity.this, list);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Dialog关闭时的回调
                            BackgroundDimmer.setBackgroundAlpha(RouseActivity.this, 1f);  // 恢复背景亮度
                        }
                    });
                    dialog.show();
                    // The background stays dimmed to 0.5 until the reward dialog's dismiss
                    // listener restores it to 1.
                    BackgroundDimmer.setBackgroundAlpha(RouseActivity.this, 0.5f);  // 设置背景变暗
                }
                reloadData();
                refreshAccountData();
            }
        });


        // 监听兑换道具商品数据变化
        viewModel.getGoodsListData().observe(this, new Observer<GoodsListResponse>() {
            @Override
            public void onChanged(GoodsListResponse response) {
                // A null response or list shows a data-error toast and leaves unitPrice, goodsId
                // and goodsName unchanged.
                if (response == null || response.getList() == null) {
                    // 显示数据错误 Toast
                    ToastUtil.showToast(RouseActivity.this, getResources().getString(R.string.dataError));
                    return;
                }
                for (GoodsListResponse.Goods goods : response.getList()) {
                    // Picks the first goods entry whose target product is the coupon for the
                    // current mode.
                    if (goods.getTarget_product_id().equals(isCardDrawMode() ? cardDrawCouponId : goldCardDrawCouponId)) {
                        goodsName = goods.getName();
                        goodsImageUrl = goods.getImage_url();
                        goodsId = goods.getGoods_id();
                        List<GoodsListResponse.Goods.ExchangeInfo> exchangeInfoll = goods.getFrom_exchange_info();
                        if (exchangeInfoll != null && exchangeInfoll.size() > 0) {
                            GoodsListResponse.Goods.ExchangeInfo exchangeInfo = exchangeInfoll.get(0);
                            // unitPrice changes only when the first exchange entry is priced in
                            // "Coin"; otherwise the previous price is kept.
                            if (exchangeInfo.getProduct_id().equals("Coin")) {
                                unitPrice = exchangeInfo.getCount();
                            }
                        }
                        break;
                    }
                }
            }
        });
        // 监听购买商品数据变化
        viewModel.getBuyGoodsData().observe(this, new Observer<BuyGoodsResponse>() {
            @Override
            public void onChanged(BuyGoodsResponse response) {
                // 购买成功后刷新数据
                refreshAccountData();
                // A completed purchase repeats the draw with the current drawCount, so exchanging
                // coupons leads straight into the draw.
                viewModel.loadUserCard(currentItem.getUid(), 3, drawCount, 1);
            }
        });
        // 初始化记忆魂片分享的ViewModel
        memoryViewModel = new MemoryViewModel();
        // 加载记忆魂片分享奖励列表
        memoryViewModel.loadRewards();
        // 监听记忆魂片分享奖励列表数据变化
        memoryViewModel.getRewards().observe(this, new Observer<RewardsResponse>() {
            @Override
            public void onChanged(RewardsResponse rewardsResponse) {
                if (rewardsResponse != null) {
                    // A non-null response is expected to carry data with daily first-share
                    // rewards.
                    RewardsResponse.DailyFirstShareRewards daily_first_share_rewards = rewardsResponse.getData().getDaily_first_share_rewards();
                    hasShared = daily_first_share_rewards.getHas_share();
                    dailyShareRewards = rewardsResponse.getData().getDaily_first_share_rewards();

                }
            }
        });
        // 监听首次分享后的奖励
        memoryViewModel.getFirstShare().observe(this, new Observer<FirstShareResponse>() {
            @Override
            public void onChanged(FirstShareResponse rewardsResponse) {
                // Adds 20 to the stored coin value and reloads the rewards so that hasShared
                // reflects the share.
                SPUtil.put(AppConfig.INSTANCE.getCoinRemain(), (int) SPUtil.get(AppConfig.INSTANCE.getCoinRemain(), 0) + 20);
                memoryViewModel.loadRewards();
            }
        });
        // 显示加载动画
        viewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                // Shows or hides the progress dialog to match RouseViewModel's loading flag.
                if (isLoading) {
                    showProgressDialog();
                } else {
                    dismissProgressDialog();

                }
            }
        });


    }

    // 显示npc选择对话框
    public void showNpcSelectDialog(Map<String, String> imageMap, Map<String, String> nameMap, String listUid) {
        initLanguage();

        // Builds a new picker on each call. Picking an NPC binds it to the current pool, and the
        // bind observer then dismisses the picker.
        npcSelectDialog = new MeetDialog(this, imageMap, nameMap, listUid);
        npcSelectDialog.setDataSource(new ResultCallback() {
            @Override
            public void onResult(Object result) {
                selectedNpcUid = (String) result;
                viewModel.bindAccount(currentItem.getUid(), selectedNpcUid);
            }
        });
        if (!npcSelectDialog.isShowing()) {
            npcSelectDialog.show();

        }
    }


    // 填充预加载列表
    public void populateBrowseList(RouseBrowseResponse response) {
        // 遍历响应中的列表数据
        for (GachaItem item : response.getList()) {
            // 创建VideoTask对象并添加到imageItems集合中
            imageItems.add(new VideoTask(item.getBackground_image(), item.getId()));
        }
        // 预加载视频
        gachaImageCache.preloadVideos(imageItems);
        // 绑定当前页
        currentItem = response.getList().get(currentIndex);
        // currentItem is taken from the response at currentIndex, so after a reload the user stays
        // on the pool they were viewing.
        bindGachaItem(currentItem);
    }

    // 绑定卡池数据
    public void bindGachaItem(GachaItem item) {
        // 获取卡池的相遇详情
        MeetDetail meetDetail = item.getMeet_detail();
        // The pool must carry a meet detail; its remaining count drives the counter text and its
        // margin.
        ssrRemainCount = meetDetail.getSsr_remain_count();


        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.countText.getLayoutParams();
        // A single-digit count gets a 33dp start margin and larger counts get 12dp. For example, 7
        // leads to 33dp and 12 leads to 12dp.
        if (ssrRemainCount < 10) {
            layoutParams.setMarginStart(dpToPx(33));
        } else {
            layoutParams.setMarginStart(dpToPx(12));
        }
        binding.countText.setLayoutParams(layoutParams);
        binding.countText.setText("" + ssrRemainCount);
        // 设置描边颜色和宽度
        binding.countText.setStrokeColor(Color.WHITE);
        binding.countText.setStrokeWidth(4);

        // 设置渐变颜色
        if (item.getMeet_count_color_type() == 0) {
            // meet_count_color_type 0 selects the four-stop gradient; any other value selects the
            // six-stop one.
            int[] gradientColors2 = {
                    Color.parseColor("#FEF8D0"), Color.parseColor("#FFFFFF"),
                    Color.parseColor("#FBEA74"), Color.parseColor("#FFFFFF")
            };
            binding.countText.setGradientColors(gradientColors2);
        } else {
            int[] gradientColors1 = {
                    Color.parseColor("#BFFDFF"), Color.parseColor("#FFFFFF"),
                    Color.parseColor("#FFFFFF"), Color.parseColor("#E6C4FF"), Color.parseColor("#FFF3DA"),
                    Color.parseColor("#FFFFFF")
            };
            binding.countText.setGradientColors(gradientColors1);
        }

        // show_meet_detail switches the whole meet area. An empty meet NPC uid shows only the
        // placeholder image; otherwise the text label is shown.
        if (item.getShow_meet_detail()) {
            // 显示相遇详情区域
            binding.xiangyuImage.setVisibility(View.VISIBLE);
            if (meetDetail.getMeet_npc_uid().equals("")) {
                // 显示空的相遇图片视图，隐藏文本相关的视图
                binding.xiangyuImageView.setVisibility(View.VISIBLE);
                binding.xiangyuText.setVisibility(View.GONE);
                binding.huisuText.setVisibility(View.GONE);


            } else {
                // 隐藏空的相遇图片视图，显示文本相关的视图
                binding.xiangyuImageView.setVisibility(View.GONE);
                binding.xiangyuText.setVisibility(View.VISIBLE);
                binding.xiangyuText.setGradientColors(new int[]{
                        Color.parseColor("#DAE9FF"), // 第一种颜色
                        Color.parseColor("#DECBFF")  // 第二种颜色
                });

                // Type 1 pools show the wish value over 1, for example "0/1". Other types label
                // the NPC by matching its uid against the BgmCatalog keys, and an unmatched uid
                // keeps the previous text.
                if (item.getType() == 1) {
                    // 显示回聚数文本并设置相关内容
                    binding.huisuText.setVisibility(View.VISIBLE);
                    binding.xiangyuText.setText(getResources().getString(R.string.rouse_meet_hsz));
                    binding.huisuText.setText(meetDetail.getWish_value() + "/1");
                } else {
                    // 根据不同的 NPC 设置相遇文本
                    if (meetDetail.getMeet_npc_uid().equals(BgmCatalog.INSTANCE.getHaruKey())) {
                        binding.xiangyuText.setText(getResources().getString(R.string.Haru));
                    } else if (meetDetail.getMeet_npc_uid().equals(BgmCatalog.INSTANCE.getRyoKey())) {
                        binding.xiangyuText.setText(getResources().getString(R.string.Ryo));
                    } else if (meetDetail.getMeet_npc_uid().equals(BgmCatalog.INSTANCE.getRyutoKey())) {
                        binding.xiangyuText.setText(getResources().getString(R.string.Ryuto));
                    }
                    // 隐藏回聚数文本
                    binding.huisuText.setVisibility(View.GONE);
                }
            }
        } else {
            // 不显示相遇详情区域
            binding.xiangyuImage.setVisibility(View.GONE);
            binding.xiangyuImageView.setVisibility(View.GONE);
            binding.xiangyuText.setVisibility(View.GONE);
            binding.huisuText.setVisibility(View.GONE);
        }
        // On a playback error the video view is hidden, the loading toast stops and the guide
        // dialogs are re-shown. Returning true marks the error as handled.
        videoPlayer.setErrorListener(new ExoPlayerWrapper.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                videoPlayer.setVisibility(View.GONE);
                toastHelper.stopLoading();
                refreshDialogVisibility();
                return true;
            }
        });
        // Looks up the cached video by pool id. A null result or a missing file streams from the
        // background URL; an existing file plays from its local path.
        cachedVideoFile = gachaImageCache.getCachedVideo("" + item.getId());

        if (cachedVideoFile == null) {
            Uri videoUri = Uri.parse(item.getBackground_image());
            videoPlayer.loadVideo(videoUri);
        } else {
            if (cachedVideoFile.exists()) {
                videoPlayer.setVideoPath(cachedVideoFile.getAbsolutePath());
            } else {
                Uri videoUri = Uri.parse(item.getBackground_image());
                videoPlayer.loadVideo(videoUri);
            }
        }
        videoPlayer.ignore(null);
        // Once prepared, the video loops and starts.
        videoPlayer.setPreparedListener(new ExoPlayerWrapper.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                videoPlayer.setRepeating(true);
                videoPlayer.play();
            }
        });
        videoPlayer.setInfoListener(new ExoPlayerWrapper.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                // The first rendered frame ends the loading toast and re-shows the guide dialogs;
                // other info codes return false.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    // 停止加载
                    toastHelper.stopLoading();
                    // 在第一帧渲染时尝试恢复显示
                    refreshDialogVisibility();
                    return true;
                }
                return false;
            }
        });
        // 加载卡池图片
        ImageLoadUtil.loadImage(this, item.getDraw_card_detail_image(), binding.bideImage);
        // 加载名称图片
        ImageLoadUtil.loadImageWithPlaceholder(this, item.getName_image(), binding.nameImage, R.mipmap.ic_tou, null);


        // 显示奖励动画
        List<RewardItem> rewardItems = item.getReward_list();
        // The reward animation appears only when the pool has rewards. Any reward with receive
        // status 2 switches it to the receive animation; for example, statuses [1, 2] select
        // rouse_receive.json.
        if (rewardItems != null && !rewardItems.isEmpty()) {
            binding.viewLottie.setVisibility(View.VISIBLE);
            binding.viewLottie.setAnimation("rouse_no_rewards.json");

            // === 判断是否有待领取奖励 ===
            boolean hasUnclaimedReward = false;
            for (RewardItem rewardItem : item.getReward_list()) {
                int status = rewardItem.getReceive_status();

                if (status == 2) {
                    hasUnclaimedReward = true;
                    break;
                }
            }

            // 如果有待领取奖励，替换动画
            if (hasUnclaimedReward) {
                binding.viewLottie.setAnimation("rouse_receive.json");
            }

            binding.viewLottie.playAnimation();
        } else {
            binding.viewLottie.setVisibility(View.GONE);
        }

        // The consume product id picks the coupon icons and the count shown. An id matching
        // neither coupon leaves the icons and text as they were.
        if (item.getConsume_product_id().equals(cardDrawCouponId)) {
            binding.twoImage.setImageResource(R.mipmap.homepage_icon2);
            binding.hxIconImage.setImageResource(R.mipmap.homepage_icon2);
            binding.hxIcon2Image.setImageResource(R.mipmap.homepage_icon2);
            binding.cardsText.setText("" + cardDrawCount);
        } else if (item.getConsume_product_id().equals(goldCardDrawCouponId)) {
            binding.twoImage.setImageResource(R.mipmap.ic_xd_mobiwusi);
            binding.hxIconImage.setImageResource(R.mipmap.ic_xd_mobiwusi);
            binding.hxIcon2Image.setImageResource(R.mipmap.ic_xd_mobiwusi);
            binding.cardsText.setText("" + goldCardDrawCount);
        }
    }

    /**
     * 初始化用户界面视图，只调用一次
     */
    @Override
    public void initPresenters() {
        // The player must be created before the first browse response reaches bindGachaItem.
        videoPlayer = new ExoPlayerWrapper(this, binding.videoPlayer);
        // 拿到顶层 DecorView
        final View decorView = getWindow().getDecorView();

        // Stores the top system inset each time insets are applied. The insets are returned
        // unchanged, so normal dispatch continues.
        decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                // 这一刻拿回来的就是系统栏的实际 top inset
                statusBarInset = insets.getSystemWindowInsetTop();

                return insets;
            }
        });


        // 新手指引抽的时候，回调
        if ((int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1) == 2) {
            // At guide progress 2 the single-draw button's position is reported, and the beginner
            // draw dialog is opened there.
            WindowUtils.postLocationReport(binding.wakeOnceText, coords -> onLocationPicked(coords));
        }

        // 初始化页面加载管理工具类
        initToastHelper();

        // The loading toast runs until the pool video renders its first frame or fails.
        showLoadingToast();


        // 启动星空散点视图动画效果
        binding.starsViewRight.setStarConfig(20, 100, 300);
        binding.starsViewRight.setStarImages(this, R.mipmap.ic_xing_1, R.mipmap.ic_xing_2, R.mipmap.ic_xing_3, R.mipmap.ic_xing_4);

        // 设置相遇文本视图的自定义字体
        binding.xiangyuText.setTypeface(FontLoader.loadSourceHanSerifRegular(this));

        //购买
        binding.shoppingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RouseActivity.this, ShoppingMallActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        //返回
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //风之信进入
        binding.coinsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RouseActivity.this, ShoppingMallActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);

            }
        });

        //购买
        binding.shopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RouseActivity.this, ShoppingMallActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);

            }
        });


        //相遇
        binding.xiangyuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens until a pool is bound. pendingIndex records the current page so
                // that the reload after this flow keeps the adapter.
                if (currentItem == null) {
                    return;
                }
                pendingIndex = currentIndex;
                // 判断当前相遇模式
                if (currentItem.getType() == 0) {
                    // 当前item进入身份页面
                    Intent intent = new Intent(RouseActivity.this, IdentityActivity.class);
                    MeetDetail meetDetail = currentItem.getMeet_detail();
                    intent.putExtra("card_pool_uid", currentItem.getUid());
                    intent.putExtra("meet_npc_uid", meetDetail.getMeet_npc_uid());
                    startActivityForResult(intent, requestCode);
                } else {
                    // 当前相遇模式为回聚值相遇
                    Map<String, String> npcImageMap1 = currentItem.getMeet_npc_image();
                    Map<String, String> npcNameMap2 = currentItem.getMeet_npc_image_name();
                    // Other types with a met NPC first show its detail with the title "bgm
                    // title·name", and that dialog's callback opens the picker. Without a met NPC
                    // the picker opens at once with an empty third argument.
                    if (currentItem.getMeet_detail().getMeet_npc_uid() != null &&
                            !currentItem.getMeet_detail().getMeet_npc_uid().isEmpty()) {

                        initLanguage();
                        // 相遇详情对话框
                        MeetDetail meetDetail = currentItem.getMeet_detail();
                        String npcImage = npcImageMap1.get(meetDetail.getMeet_npc_uid());
                        String npcTitle = npcNameMap2.get(meetDetail.getMeet_npc_uid());
                        RouseMeetDialog dialog = new RouseMeetDialog(RouseActivity.this, meetDetail, npcImage, BgmCatalog.INSTANCE.getBgmTitle(meetDetail.getMeet_npc_uid()) + "·" + npcTitle);
                        dialog.setCallback(new ResultCallback() {
                            @Override
                            public void onResult(Object result) {
                                showNpcSelectDialog(npcImageMap1, npcNameMap2, npcTitle);
                            }
                        });
                        dialog.show();
                    } else {
                        showNpcSelectDialog(npcImageMap1, npcNameMap2, "");
                    }
                }
            }
        });


        //浏览
        binding.browseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pool uid extra is added only when a pool is bound.
                Intent intent = new Intent(RouseActivity.this, RouseBrowseActivity.class);
                if (currentItem != null) {
                    intent.putExtra("card_pool_uid", currentItem.getUid());
                }
                startActivity(intent);
            }
        });

        //公告
        binding.noticeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initLanguage();
                // Requires a bound pool; it reads the description and its title from currentItem.
                RouseNoticeDialog dialog = new RouseNoticeDialog(RouseActivity.this, currentItem.getDescription(), currentItem.getDescription_title());
                dialog.show();
            }
        });

        //单抽
        binding.wakeOnceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Throttles clicks: a click within 1000 ms of the last accepted draw click is
                // ignored, for example one 400 ms later. Coupon counts are reread from SPUtil
                // before each draw.
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime > clickIntervalMs) {
                    lastClickTime = currentTime;
                    cardDrawCount = (int) SPUtil.get(AppConfig.INSTANCE.getCardRemain(), 0);
                    goldCardDrawCount = (int) SPUtil.get(AppConfig.INSTANCE.getGoldCardDrawRemainingCount(), 0);
                    drawCount = 1;
                    // 当前为卡片抽模式
                    if (isCardDrawMode()) {

                        // With at least one coupon the draw is requested directly. Otherwise coins
                        // decide between the purchase dialog and an exchange for 1 - count
                        // coupons.
                        if (cardDrawCount > 0) {
                            viewModel.loadUserCard(currentItem.getUid(), 3, drawCount, 1);
                        } else {
                            if (shareCount < unitPrice * drawCount) {
                                showPurchaseDialog();
                            } else {
                                showExchangeDialog(currentItem, drawCount - cardDrawCount);
                            }
                        }
                    }
                    // 当前为金券抽模式
                    else {
                        if (goldCardDrawCount > 0) {
                            viewModel.loadUserCard(currentItem.getUid(), 3, drawCount, 1);
                        } else {

                            if (shareCount < unitPrice * drawCount) {
                                showPurchaseDialog();
                            } else {
                                showExchangeDialog(currentItem, drawCount - goldCardDrawCount);
                            }
                        }

                    }

                }

            }
        });

        //十连
        binding.wakeShiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime > clickIntervalMs) {
                    lastClickTime = currentTime;
                    cardDrawCount = (int) SPUtil.get(AppConfig.INSTANCE.getCardRemain(), 0);
                    goldCardDrawCount = (int) SPUtil.get(AppConfig.INSTANCE.getGoldCardDrawRemainingCount(), 0);
                    drawCount = 10;
                    // 当前为卡片抽模式
                    if (isCardDrawMode()) {

                        // A ten-draw needs 10 coupons to go straight through. Otherwise the coin
                        // check uses the number shown in cardsText, so cardsText must hold a plain
                        // integer. For example, "4" with unitPrice 100 requires 600 coins.
                        if (cardDrawCount >= 10) {
                            viewModel.loadUserCard(currentItem.getUid(), 3, drawCount, 1);
                        } else {
                            if (shareCount < unitPrice * (drawCount - Integer.parseInt(String.valueOf(binding.cardsText.getText())))) {
                                showPurchaseDialog();
                            } else {
                                showExchangeDialog(currentItem, drawCount - cardDrawCount);
                            }

                        }
                    }
                    // 当前为金券抽模式
                    else {
                        // Same checks as above for gold coupons; the displayed count used here is
                        // the gold count shown for this mode.
                        if (goldCardDrawCount >= 10) {
                            viewModel.loadUserCard(currentItem.getUid(), 3, drawCount, 1);
                        } else {
                            if (shareCount < unitPrice * (drawCount - Integer.parseInt(String.valueOf(binding.cardsText.getText())))) {
                                showPurchaseDialog();
                            } else {
                                showExchangeDialog(currentItem, drawCount - goldCardDrawCount);
                            }
                        }


                    }

                }
            }
        });

        //奖励
        binding.viewLottie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initLanguage();
                // Picking a reward stores it and requests its claim; the status observer then
                // shows what was received.
                rewardDialog = new GachaRewardDialog(RouseActivity.this, currentItem, currencyKey);
                rewardDialog.setListener(new ResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        selectedReward = (RewardItem) result;
                        viewModel.requestStatus(selectedReward.getUid());

                    }
                });
                rewardDialog.show();

            }
        });
    }

    /**
     * Does nothing before the view model exists; otherwise it shows progress and reloads the
     * pools.
     */
    public final void reloadData() {
        if (viewModel != null) {
            showProgressDialog();
            // 重新加载卡池数据
            viewModel.loadBrowse();
        }
    }

    public final void showExchangeDialog(GachaItem item, int count) {
        // Cost of the missing coupons, for example unitPrice 100 and count 3 give 300. The dialog
        // receives the coupon image, the pool's consume product id and "2".
        int price = unitPrice * count;
        initLanguage();
        CardQueBuyDialog2 dialog1 = new CardQueBuyDialog2(this, count, price + "", "", goodsImageUrl, getString(R.string.string_exchange), item.getConsume_product_id(), "2");
        dialog1.show();
        dialog1.setListener(new ResultCallback() {
            @Override
            public void onResult(Object result) {
                // Coins below the offered price redirect to the purchase dialog.
                if (shareCount < price) {
                    showPurchaseDialog();
                } else {
                    // The dialog returns the chosen amount as an Integer. The local coupon counter
                    // is raised before the second cost check, and totalCost is recomputed for that
                    // amount; for example, 6 coupons at 100 against 500 coins show the buyProps
                    // toast.
                    purchaseCount = (int) result;
                    if (isCardDrawMode()) {
                        cardDrawCount += purchaseCount;
                    } else {
                        goldCardDrawCount += purchaseCount;
                    }
                    totalCost = purchaseCount * unitPrice;
                    if (shareCount < totalCost) {
                        ToastUtil.showLongToast(RouseActivity.this, getResources().getString(R.string.buyProps));
                    } else {
                        viewModel.buyGoods(RouseActivity.this, goodsId, purchaseCount);
                    }
                }

            }
        });
    }


    /**
     * 分发触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 获取触摸点的Y坐标
        float y = ev.getY();
        // 获取触摸点的X坐标
        float x = ev.getX();

        //获取分页控件的范围
        int top = binding.pager.getTop(); //获取可见界面y坐标
        int left = binding.pager.getLeft(); //获取可见界面x坐标
        int bottom = binding.pager.getBottom();
        int right = binding.pager.getRight(); //x坐标

        // Inside the pager's bounds only the touch offset is logged. The event is always passed on
        // to super.
        if (x > left && x < right && y > top && y < bottom) {
            for (int pos = 0; pos < binding.pager.getChildCount(); pos++) {
            }
            HiLog.logDebug("点击了recyclerview-wid=-" + (x - left) + "==hei=" + (y - top));
        }

        // 调用父类的分发触摸事件方法
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 处理带返回值的Activity结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this screen's request code is handled. Data is then expected to be
        // non-null, npc_uid is stored, and the pools are reloaded.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            this.npcUid = data.getStringExtra("npc_uid");
            data.getStringExtra("name");

            reloadData();
        }
    }

    /**
     * 处理活动销毁
     */
    @Override
    public void onDestroy() {
        // Releases the player and the video cache, then unregisters from EventBus before the base
        // teardown runs.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        // 清理缓存
        if (gachaImageCache != null) {
            gachaImageCache.cleanupVideos(imageItems);
            gachaImageCache.shutdown();
        }

        OtherUtil.securityUnregisterEventBus(this);
        super.onDestroy();
    }

    /**
     * Handled on the main thread. "bondValue" fills the bond list and, one second later, shows the
     * avatar dialog when bonds with avatars exist. The avatar dialog is only reached when
     * bondsWithoutAvatar is non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaggedItem event) {
        if (event.getName().equals("bondValue")) {

            if (bondsWithoutAvatar.size() > 0) {
                jiBanAdapter.replaceData(bondsWithoutAvatar);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initLanguage();
                        if (bondsWithAvatar.size() > 0) {
                            RouseAvatarDialog dialog = new RouseAvatarDialog(RouseActivity.this, bondsWithAvatar);
                            dialog.show();
                        }

                    }
                }, 1000);

            }
        } else if (event.getName().equals("updateShareValue")) {
            //记忆魂片分享触发
            memoryViewModel.loadFirstShare(2);
        } else if (event.getName().equals("updateSharestate")) {
            //刷新分享按钮状态
            memoryViewModel.loadRewards();
        }
    }

    /**
     * 处理活动暂停
     */
    @Override
    public void onPause() {
        super.onPause();

        if (videoPlayer != null) {
            // Pauses playback and writes the three counters to SPUtil so that onResume and other
            // screens read the latest values.
            videoPlayer.pause();
        }

        // 更新相关数据
        SPUtil.put(AppConfig.INSTANCE.getCoinRemain(), shareCount);
        SPUtil.put(AppConfig.INSTANCE.getCardRemain(), cardDrawCount);
        SPUtil.put(AppConfig.INSTANCE.getGoldCardDrawRemainingCount(), goldCardDrawCount);

    }

    /**
     * 处理活动恢复
     */
    @Override
    public void onResume() {
        super.onResume();

        // Reloads the counters from SPUtil with a default of 0, redraws the texts for the current
        // mode and resumes playback.
        cardDrawCount = (int) SPUtil.get(AppConfig.INSTANCE.getCardRemain(), 0);
        goldCardDrawCount = (int) SPUtil.get(AppConfig.INSTANCE.getGoldCardDrawRemainingCount(), 0);
        shareCount = (int) SPUtil.get(AppConfig.INSTANCE.getCoinRemain(), 0);
        binding.coinsText.setText("" + shareCount);
        binding.countText.setText("" + ssrRemainCount);

        if (isCardDrawMode()) {
            binding.cardsText.setText("" + cardDrawCount);
        } else {
            binding.cardsText.setText("" + goldCardDrawCount);
        }


        if (videoPlayer != null) {
            videoPlayer.resume();
        }
    }

    // 将密度无关像素（DP）转换为像素
    public final int dpToPx(int dp) {
        // Uses the system display density and truncates. For example, 12dp at density 2.75 gives
        // 33 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    //获取 Status Bar Height
    @SuppressLint({"DiscouragedApi", "InternalInsetResource"})
    public int getStatusBarHeight() {
        int result = 0;
        // Reads the platform status_bar_height dimension and returns 0 when it is not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 提取视频帧的方法（耗时操作，建议在子线程执行）
     */
    public Bitmap extractVideoFrame(String videoPath) {
        // Takes the sync frame nearest time 0 and scales it to a quarter size, for example
        // 1080x1920 to 270x480. It returns null for a missing frame or any exception, and the
        // retriever is released in every case.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            retriever.setDataSource(videoPath);

            // 提取第一帧（单位：微秒）
            Bitmap frame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

            if (frame != null) {
                // 将帧缩小为四分之一尺寸
                return Bitmap.createScaledBitmap(frame, frame.getWidth() / 4, frame.getHeight() / 4, true);
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断是否为抽卡模式
     */
    public boolean isCardDrawMode() {
        // Only the gold coupon id returns false. A null item, the normal coupon id and any other
        // id all count as card mode.
        if (currentItem == null) {
            return true;
        }
        if (currentItem.getConsume_product_id().equals(cardDrawCouponId)) {
            return true;
        } else if (!currentItem.getConsume_product_id().equals(goldCardDrawCouponId)) {
            return true;
        }
        return false;
    }

    @Override
    public View getTouchView() {
        // Touch view handed to the base activity.
        return binding.clickImage;
    }


    /**
     * 设置页面监听器
     */
    public final void setupPagerListeners() {
        // 检查是否需要重新设置适配器
        if (pendingIndex != currentIndex) {
            // 如果只有一个卡池，显示提示布局
            if (gachaItems.size() == 1) {
                // A single pool shows the more-pools tip; two or more hide it.
                binding.morePoolTipLayout.setVisibility(View.VISIBLE);
            } else {
                binding.morePoolTipLayout.setVisibility(View.GONE);
            }

            // 创建新的适配器并设置给ViewPager
            pagerAdapter = new RouseAdapter(R.layout.item_rouse, gachaItems);
            // A new adapter is built over gachaItems, and the pager returns to currentIndex.
            binding.pager.setAdapter(pagerAdapter);
            // 设置之前选中的页面
            binding.pager.setCurrentItem(currentIndex);
        }

        // 优化ViewPager2性能，设置离屏页数量为1
        binding.pager.setOffscreenPageLimit(1);
        // 获取内部的RecyclerView
        RecyclerView recyclerView = (RecyclerView) binding.pager.getChildAt(0);
        // 禁用过度滚动效果
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 禁用动画效果
        recyclerView.setItemAnimator(null);

        // 设置卡片点击监听器
        pagerAdapter.setListener(new RouseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Out-of-range or current-page clicks are ignored. While on page 0, any other
                // click moves to page 1; for example, clicking 3 from page 0 goes to 1.
                if (position < 0 || position >= gachaItems.size()) {
                    return;
                }
                if (position == currentIndex) {
                    return;
                }
                if (currentIndex == 0) {
                    position = 1;
                }
                // 点击后直接切换到目标页面
                binding.pager.setCurrentItem(position, true);
            }
        });

        // 添加页面变化监听，切换卡池
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Each setupPagerListeners call registers another callback. The first one to run
            // updates currentIndex, so later ones see an equal position and skip.
            @Override
            public void onPageSelected(int position) {
                if (position != currentIndex) {
                    // 滑动后更新选中状态
                    gachaItems.get(pageIndex).setSelect(false);
                    // The "select" payload lets the adapter rebind only the selection state of the
                    // old and new pages.
                    pagerAdapter.notifyItemChanged(pageIndex, "select");
                    gachaItems.get(position).setSelect(true);
                    pagerAdapter.notifyItemChanged(position, "select");
                    pageIndex = position;
                    currentItem = gachaItems.get(pageIndex);
                    // Binds the new pool before currentIndex changes, then reloads goods so
                    // unitPrice matches the new pool's coupon.
                    bindGachaItem(currentItem);
                    currentIndex = position;
                    viewModel.loadGoodsList(1);

                }
            }
        });

        // Posted so that the hardware layer is set after the new adapter has laid out.
        binding.pager.post(() -> {
            enableHardwareLayer();
        });
    }

    @Override
    public void initViews() {
        // The blur draws the root container's content and clears each frame with the window
        // background.
        binding.blurView.setupWith(binding.rootContainer)
                .setFrameClearDrawable(getWindow().getDecorView().getBackground());
    }
}
