/*
 * Monthly check-in screen: it loads the month's sign-in details through SignViewModel, shows one
 * cell per day in a four-column grid, and lets the user check in today, buy back a past day with
 * coins, or claim the full-month bonus. Each ViewModel result reaches a LiveData observer
 * registered in initEvents, which redraws the grid or opens a dialog; every reward path ends in
 * showRedemption, which reloads the account counters and the details. State shared between the
 * observers and the click handlers lives in fields such as signDays, signDetail, coinCount and
 * serverTimeMillis. The detail observer calls loadingDialog6, which initPresenters creates, so
 * that field must be set before the first detail result arrives.
 */
package com.valsanix.feature.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.client.TokyoCalendar;
import app.dialog2.BuyStaringDialog;
import app.dialog2.RewardDialog2;
import app.dialog2.SignCheckInDialog;
import app.font.FontLoader;
import app.prefs.AppConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsanix.core.model.network.accompany.AccountResponse;
import com.valsanix.core.model.network.decoration.EmptyResponse;
import com.valsanix.core.model.network.personal.Redemption;
import com.valsanix.core.model.network.sign.ExcitingImageResponse;
import com.valsanix.core.model.network.sign.SignDetailInfoBean;
import com.valsanix.core.model.network.sign.SignDetailResponse;
import com.valsanix.core.model.network.sign.SignPriceResponse;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.core.ui.widget.ConfirmDialog;
import com.valsanix.feature.R;
import com.valsanix.feature.adapter.DateAdapter;
import com.valsanix.feature.databinding.ActivitySignBinding;
import com.valsanix.feature.helper.PageLoadingHelper;
import com.valsanix.feature.viewModel.AccompanyViewMode;
import com.valsanix.feature.viewModel.SignViewModel;
import com.valsanix.feature.widget.BackgroundDimmer;
import com.valsanix.feature.widget.TaggedItem;
import com.valsanix.feature.widget.Throttle;
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;
import com.valsanix.lib_utils.util.OtherUtil;
import com.valsanix.lib_utils.util.SPUtil;

import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import callback.ResultCallback;

import org.greenrobot.eventbus.ThreadMode;

import clock.ServerClock;

import app.client.SignDetailAndEmpty;
import app.client.SignDetailAndPrice;

public class SignActivity extends CommonActivity {
    public ActivitySignBinding binding;
    public SignViewModel viewModel;
    /**
     * Backing list of dateAdapter, so grid positions index straight into it; it is rebuilt on
     * every detail result and padded with placeholder cells to a multiple of four.
     */
    public List<SignDetailInfoBean> signDays = new ArrayList<>();
    public DateAdapter dateAdapter;
    /**
     * Created by initLoadingDialog in initPresenters and stopped by the first sign-detail result,
     * whether or not that result is null.
     */
    public PageLoadingHelper loadingDialog6;
    /**
     * Whether the blurView overlay is open; llBuqian toggles it, and switching back to the sign
     * tab restores the overlay from it.
     */
    public boolean detailsVisible;

    /**
     * Link from the exciting-image response; while it is null or empty, taps on ivImagebg2 do
     * nothing.
     */
    public String contractUrl;
    /**
     * needPurchase is set just before the purchase dialog is dismissed for a recharge, so its
     * dismiss listener leaves blurViewBg visible for the recharge dialog; the listener then resets
     * the flag.
     */
    public SignCheckInDialog purchaseDialog;
    public boolean needPurchase;
    /**
     * coinCount and keyCount are read from SPUtil by refreshCounts; coinCount decides whether a
     * make-up can be paid directly.
     */
    public int coinCount;
    public int keyCount;
    /**
     * Stored language type, "2" when nothing is stored; only "1" selects the sign_receive_ja.json
     * animation.
     */
    public String signVariant;
    /**
     * Latest detail response, null until the first one arrives; click handlers read the remaining
     * make-up count and bonus state from it.
     */
    public SignDetailResponse signDetail;
    /**
     * Server time taken when a detail result arrives; it stays 0 until then, and signForDay then
     * falls back to ServerClock.
     */
    public long serverTimeMillis;

    @Override
    public View getBindingView() {
        binding = ActivitySignBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        // blurViewBg blurs rootView_1 at radius 15; it is shown behind the purchase and recharge
        // dialogs and hidden when they close.
        binding.blurViewBg.setupWith(binding.rootView_1)
                .setFrameClearDrawable(getWindow().getDecorView().getBackground())
                .setBlurRadius(15);
    }

    @Override
    public void initEvents() {
        signVariant = (String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2");//设置记录
        Typeface senToKyoBlackEmphasis = FontLoader.loadSourceHanSerifBold(this);
        binding.mouth.setTypeface(senToKyoBlackEmphasis);//设置自定义字体
        // The grid has four columns, which is why the detail observer pads signDays to a multiple
        // of four.
        dateAdapter = new DateAdapter(R.layout.item_date,signDays);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        binding.recycler.setLayoutManager(gridLayoutManager);
        binding.recycler.setAdapter(dateAdapter);

        /** 签到页面 item */
        dateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //防止用户快速点击
                if (!Throttle.isThrottled(2000))
                {
                    SignDetailInfoBean signDetailInfoBean = signDays.get(position);
                    if (signDetailInfoBean.getHas_received())
                        return;
                    // The tapped day is compared with today's day of month on the Tokyo calendar:
                    // a future day is ignored, today is a free check-in, and a past day is a paid
                    // make-up.
                    Calendar calendar = getCalendar();
                    int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                    if (currentDay < signDetailInfoBean.getDay()) {
                        return;
                    } else if (currentDay == signDetailInfoBean.getDay()){
                        checkIn(signDetailInfoBean);
                    }else if (currentDay > signDetailInfoBean.getDay()) {
                        // signDetail is set in the same callback that fills signDays, so it is
                        // non-null whenever a cell can be tapped; with zero make-ups left the
                        // dialog's confirm opens the mall with type 3 instead.
                        if (signDetail.getCheckin_remain_count_monthly() == 0) {
                            initLanguage();
                            ConfirmDialog confirmDialog = new ConfirmDialog(SignActivity.this, getString(R.string.string_limit_title), SignActivity.this.getString(R.string.string_monthly_sign_in_limit_reached), true, true, R.color.cd5d5e8, SignActivity.this.getString(R.string.string_buy_circle));
                            confirmDialog.show();
                            confirmDialog.setListener(new ResultCallback() {
                                @Override
                                public void onResult(Object data) {
                                    Intent intent = new Intent(SignActivity.this, ShoppingMallActivity.class);
                                    intent.putExtra("type",3);
                                    SignActivity.this.startActivity(intent);
                                }
                            });
                        } else {
                            supplementCheckIn(signDetailInfoBean);
                        }
                    }
                }
            }
        });
       //构造方法传入当前Activity，并获取到ViewModel实例
        viewModel = new ViewModelProvider(this).get(SignViewModel.class);
        /** 调用calendar类获取当前时间 */
        Calendar calendar = getCalendar();
        // MONTH is zero-based, so index 0 is displayed as "1月".
        int mouth = calendar.get(Calendar.MONTH);//获取月份 starts at 0
        binding.mouth.setText((mouth+1) + "月");//+1可以获取正确的月份

        viewModel.loadExcitingImage();
        viewModel.getExcitingImageData().observe(this, new Observer<ExcitingImageResponse>() {
            @Override
            public void onChanged(ExcitingImageResponse response) {
                contractUrl = response.getLink_url();
                ImageLoadUtil.loadImage(SignActivity.this, response.getImage_url(), binding.ivImagebg2);
            }
        });

        viewModel.loadSignDetail(false);
        viewModel.getSignDetailData().observe(this, new Observer<SignDetailResponse>() {
            @Override
            public void onChanged(SignDetailResponse signDetailResponse) {
                // The page loader stops before the null check, so a null result still ends the
                // loading animation.
                loadingDialog6.stopLoading();
                if (signDetailResponse != null){
                    serverTimeMillis = ServerClock.INSTANCE.getTime();
                    // Shown as remaining over total make-ups, for example "2 / 3".
                    binding.buTextView.setText(signDetailResponse.getCheckin_remain_count_monthly() + " / " + signDetailResponse.getCheckin_total_count_monthly());
                    binding.progressText.setText(signDetailResponse.getMonth_checkin_day_count() + "/" + signDetailResponse.getMonth_total_day_count());
                    binding.progressBar.setProgress(signDetailResponse.getMonth_checkin_day_count());
                    binding.progressBar.setMax(signDetailResponse.getMonth_total_day_count());

                    signDays.clear();
                    signDays.addAll(signDetailResponse.getList());
                    // 计算需要填充的空数据数量
                    int remainder = signDays.size() % 4;
                    // Example: a 30-day month leaves remainder 2, so two placeholders make 32
                    // cells, eight full rows. An empty list leaves remainder 0, so get(0) is never
                    // reached.
                    if (remainder != 0) {
                        int paddingCount = 4 - remainder;
                        for (int i = 0; i < paddingCount; i++) {
                            // Each placeholder copies the bonus of the first day.
                            signDays.add(new SignDetailInfoBean(false,0,signDays.get(0).getBonus(),true));
                        }
                    }
                    dateAdapter.replaceData(signDays);

                    // Stored only after the grid is rebuilt; the click handlers rely on it being
                    // present once cells exist.
                    signDetail = signDetailResponse;

                    // Claimed bonus shows llYlq; otherwise lavView is shown and animated only once
                    // every day of the month is checked in, and left as it was below that.
                    if (signDetailResponse.getHas_received_full_checkin_bonus()) {
                        binding.lavView.setVisibility(View.GONE); //隐藏蓄力按钮
                        binding.llYlq.setVisibility(View.VISIBLE); //显示已领取按钮
                    } else {
                        binding.llYlq.setVisibility(View.GONE); //隐藏已领取按钮
                        if(signDetailResponse.getMonth_checkin_day_count() >= signDetailResponse.getMonth_total_day_count()){
                            binding.lavView.setVisibility(View.VISIBLE);    //蓄力按钮
                            if (signVariant.equals("1")){
                                binding.lavView.setAnimation("sign_receive_ja.json");
                                binding.lavView.playAnimation();
                            }else{
                                binding.lavView.setAnimation("sign_receive.json");
                                binding.lavView.playAnimation();
                            }
                        }
                    }

                    // calendar is the instance captured when initEvents ran, so the day compared
                    // here is from that moment, not from when the data arrives.
                    int _day = calendar.get(Calendar.DAY_OF_MONTH);
                    List<SignDetailInfoBean> list = signDetailResponse.getList();
                    // Iterates the unpadded server list: the red dot follows whether today's entry
                    // has been received, and the return at the first later day ends the callback.
                    // If no entry matches today, the dot keeps its state.
                    for (SignDetailInfoBean data : list){
                        if (_day < data.getDay()) {
                            return;
                        }else if (_day == data.getDay()){
                            if (data.getHas_received()){
                                binding.ivRedmessage.setVisibility(View.GONE);
                            }else{
                                binding.ivRedmessage.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                }
            }
        });

        // Result of loadEmpty, fired by tapping lavView; it shows the first full-month bonus entry
        // and switches the bonus area to the claimed state.
        viewModel.getEmptyData().observe(this, new Observer<EmptyResponse>() {
            @Override
            public void onChanged(EmptyResponse emptyResponse) {
                if (signDetail != null){
                    showRedemption(""+signDetail.getFull_checkin_monthly_bonus().get(0).getCount(),""+
                            signDetail.getFull_checkin_monthly_bonus().get(0).getProduct_id(),
                            signDetail.getFull_checkin_monthly_bonus().get(0).getType());//完成全部签到，弹出兑换提示
                    binding.lavView.setVisibility(View.GONE); //兑换成功后隐藏蓄力按钮
                    binding.llYlq.setVisibility(View.VISIBLE); //显示已领取按钮
                }
            }
        });

        // Shows the first bonus of the returned day entry; results without a day entry are
        // ignored.
        viewModel.getSignRecordData().observe(this, new Observer<SignDetailAndEmpty>() {
            @Override
            public void onChanged(SignDetailAndEmpty signDetailAndRecord) {
                if (signDetailAndRecord != null && signDetailAndRecord.getSignDetailInfoBean() != null){
                    SignDetailInfoBean signDetailInfoBean = signDetailAndRecord.getSignDetailInfoBean();
                    showRedemption(""+signDetailInfoBean.getBonus().get(0).getCount(),""+
                            signDetailInfoBean.getBonus().get(0).getProduct_id(),
                            signDetailInfoBean.getBonus().get(0).getType());
                }
            }
        });

        // Price result from supplementCheckIn; the dialog shows the first price entry, and each
        // callback path dismisses it explicitly.
        viewModel.getSignItemData().observe(this, new Observer<SignDetailAndPrice>() {
            @Override
            public void onChanged(SignDetailAndPrice signDetailAndPrice) {
                if (signDetailAndPrice != null && signDetailAndPrice.getSignPriceResponse() != null){
                    SignPriceResponse signPriceResponse = signDetailAndPrice.getSignPriceResponse();

                    initLanguage();
                    purchaseDialog = new SignCheckInDialog(SignActivity.this,signPriceResponse.getData().get(0));
                    purchaseDialog.show();
                    purchaseDialog.setDismissOnConfirm(false);

                    binding.blurViewBg.setVisibility(View.VISIBLE);
                    purchaseDialog.setCallback(new ResultCallback() {
                        @Override
                        public void onResult(Object data) {
                            // Example: 50 coins against a price of 80 opens the recharge dialog
                            // for 80. recharge shows blurViewBg before dismiss runs, and
                            // needPurchase stops the dismiss listener from hiding it.
                            if (coinCount < signPriceResponse.getData().get(0).getCount()){
                                needPurchase = true;
                                recharge(signPriceResponse.getData().get(0).getCount());
                                purchaseDialog.dismiss();
                            }else {
                                // Enough coins: the tapped day is submitted through signForDay
                                // with no further confirmation.
                                signForDay(signDetailAndPrice.getSignDetailInfoBean());
                                purchaseDialog.dismiss();
                            }
                        }
                    });

                    purchaseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (!needPurchase)
                                binding.blurViewBg.setVisibility(View.GONE);
                            // Cleared on every dismiss, so the next purchase dialog starts with
                            // the flag false.
                            needPurchase = false;
                        }
                    });
                }
            }
        });

        viewModel.getSignEmptyData().observe(this, new Observer<SignDetailAndEmpty>() {
            @Override
            public void onChanged(SignDetailAndEmpty signDetailAndEmpty) {
                if (signDetailAndEmpty != null && signDetailAndEmpty.getSignDetailInfoBean() != null){
                    SignDetailInfoBean signDetailInfoBean = signDetailAndEmpty.getSignDetailInfoBean();
                    showRedemption(""+signDetailInfoBean.getBonus().get(0).getCount(),""+
                            signDetailInfoBean.getBonus().get(0).getProduct_id(),
                            signDetailInfoBean.getBonus().get(0).getType());
                }
            }
        });

        // The ViewModel's loading flag drives the shared progress dialog from CommonActivity.
        viewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                if (isLoading){
                    showProgressDialog();
                }else {
                    dismissProgressDialog();
                }
            }
        });
    }

    /**
     * 选定日签到
     */
    public final void signForDay(SignDetailInfoBean signDetailInfoBean){
        if (signDetailInfoBean == null) return;
        //有服务器时间则使用，否则取 ServerClock 当前时间（东京时区）
        Calendar serverCal = Calendar.getInstance();
        TimeZone tz = TimeZone.getTimeZone("Asia/Tokyo");
        serverCal.setTimeZone(tz);
        serverCal.setTimeInMillis(serverTimeMillis == 0 ? ServerClock.INSTANCE.getTime() : serverTimeMillis);

        int year  = serverCal.get(Calendar.YEAR);
        int month = serverCal.get(Calendar.MONTH); // 0-11
        // 以同一时区构造日期，再把 DAY_OF_MONTH 改成要签到的那天
        Calendar signCal = Calendar.getInstance();
        signCal.setTimeZone(tz);
        // set keeps the time of day from getInstance and replaces only year, month and day, so the
        // result is always within the server's current month.
        signCal.set(year, month, signDetailInfoBean.getDay());
        // 格式化 yyyyMMdd
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
        // The formatter uses the same zone as signCal; with the device zone the instant could
        // format as a neighbouring day.
        fmt.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        String ymd = fmt.format(signCal.getTime());       //转换成字符

        // The yyyyMMdd string goes to the ViewModel with the day entry.
        viewModel.submitSign(signDetailInfoBean,ymd);
    }

    /**
     * 初始化加载效果
     */
    private void initLoadingDialog(){
        // The completion callback is empty; the detail observer stops the loader directly.
        loadingDialog6 = new PageLoadingHelper(SignActivity.this, new PageLoadingHelper.LoadingCallback() {
            @Override
            public void onLoadingComplete() {
            }
        });
    }

    private void showLoading(){
        loadingDialog6.showLoading(getString(R.string.jiazaizhong),95);
    }

    @Override
    public void initPresenters() {
        // Registration lets onMessageEvent receive purchase events; onDestroy undoes it.
        OtherUtil.securityRegisterEventBus(this);
        Window window = getWindow();
        View decorView = window.getDecorView();
        ViewGroup viewRoot = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();
        /** 初始化加载 */
        initLoadingDialog();
        /** 显示加载动画 */
        showLoading();

        // blurView blurs the window content at radius 20; it is the overlay that llBuqian toggles.
        binding.blurView.setupWith(viewRoot)
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(20);

        // Sign tab: restores the calendar views; lavView returns only when the bonus is unclaimed
        // and all days are checked in, and the overlay returns only if detailsVisible is still
        // set.
        binding.signBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.signBtn.setBackgroundResource(R.mipmap.sign_btn_bg2);
                binding.activeBtn.setBackgroundResource(R.mipmap.sign_btn_bg1);
                binding.signBtn.setTextColor(getColor(R.color.white));
                binding.activeBtn.setTextColor(getColor(R.color.cor_5B5273));

                binding.linLayout2.setVisibility(View.VISIBLE);
                binding.linLayout3.setVisibility(View.VISIBLE);

                //隐藏 常驻礼包 图片
                binding.ivImagebg.setVisibility(View.VISIBLE);
                binding.ivImagebg2.setVisibility(View.GONE);
                binding.llLayout.setVisibility(View.GONE);
                binding.ivLingquic.setVisibility(View.VISIBLE);
                binding.recycler.setVisibility(View.VISIBLE);
                binding.llBuqian.setVisibility(View.VISIBLE);
                if (signDetail != null && !signDetail.getHas_received_full_checkin_bonus()
                        && signDetail.getMonth_checkin_day_count() >= signDetail.getMonth_total_day_count()) {
                    binding.lavView.setVisibility(View.VISIBLE);
                }
                binding.ivSignbg2.setVisibility(View.VISIBLE);

                if (signDetail != null && signDetail.getHas_received_full_checkin_bonus()) {
                    binding.llYlq.setVisibility(View.VISIBLE); //显示已领取按钮
                } else {
                    binding.llYlq.setVisibility(View.GONE); //隐藏已领取按钮
                }

                if (detailsVisible){
                    binding.blurView.setVisibility(View.VISIBLE);
                    binding.ivSignRefreshtop.setVisibility(View.VISIBLE);
                }else{
                    binding.blurView.setVisibility(View.GONE);
                    binding.ivSignRefreshtop.setVisibility(View.GONE);
                }
            }
        });

        // Activity tab: hides every sign-tab view including the overlay, but leaves detailsVisible
        // unchanged so the sign tab can restore it.
        binding.activeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.lavView.setVisibility(View.GONE);   //隐藏蓄力
                binding.activeBtn.setBackgroundResource(R.mipmap.sign_btn_bg2);
                binding.signBtn.setBackgroundResource(R.mipmap.sign_btn_bg1);
                binding.activeBtn.setTextColor(getColor(R.color.white));
                binding.signBtn.setTextColor(getColor(R.color.cor_5B5273));

                //显示 常驻礼包 图片
                binding.ivImagebg2.setVisibility(View.VISIBLE);
                binding.llLayout.setVisibility(View.VISIBLE);
                binding.ivImagebg.setVisibility(View.GONE);

                binding.linLayout2.setVisibility(View.GONE);
                binding.linLayout3.setVisibility(View.GONE);
                binding.ivLingquic.setVisibility(View.GONE);
                binding.recycler.setVisibility(View.GONE);
                binding.llBuqian.setVisibility(View.GONE);
                binding.ivSignbg2.setVisibility(View.GONE);
                binding.llYlq.setVisibility(View.GONE); //隐藏已领取
                binding.blurView.setVisibility(View.GONE);
                binding.ivSignRefreshtop.setVisibility(View.GONE);
            }
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llBuqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailsVisible){
                    binding.blurView.setVisibility(View.GONE);
                    binding.ivSignRefreshtop.setVisibility(View.GONE);
                    detailsVisible = false;
                }else{
                    binding.blurView.setVisibility(View.VISIBLE);
                    binding.ivSignRefreshtop.setVisibility(View.VISIBLE);
                    detailsVisible = true;
                }
            }
        });

        binding.ivImagebg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing or empty link makes the image inert.
                if (contractUrl == null){
                    return;
                }else if (contractUrl.equals("")){
                    return;
                }
                Intent intent = new Intent(SignActivity.this, ContractActivity.class);
                intent.putExtra("url",contractUrl);
                startActivity(intent);
            }
        });

        binding.linShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SignActivity.this, ShoppingMallActivity.class);
                // Mall entries use type 1 here, 2 for coins, and 3 from the make-up limit dialog.
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
        binding.linCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SignActivity.this, ShoppingMallActivity.class);
                intent.putExtra("type",2);
                startActivity(intent);
            }
        });

        /** 完成签到后 点击兑换 */
        binding.lavView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result arrives in the getEmptyData observer, which shows the reward and
                // marks the bonus as claimed.
                viewModel.loadEmpty();
            }
        });
    }

    /**
     * Shows the price next to the current coin count; confirming opens the mall with type 1, and
     * coins bought there are read back by refreshCounts in onResume.
     */
    private void recharge(int count){
        initLanguage();
        BuyStaringDialog buyStaringDialog = new BuyStaringDialog(SignActivity.this,count,coinCount);
        buyStaringDialog.show();

        buyStaringDialog.setListener(new ResultCallback() {
            @Override
            public void onResult(Object data) {
                Intent intent = new Intent(SignActivity.this, ShoppingMallActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
        buyStaringDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                binding.blurViewBg.setVisibility(View.GONE);
            }
        });
        // Set after show, and before the purchase dialog's dismiss, so the blur stays up while the
        // recharge dialog is open.
        binding.blurViewBg.setVisibility(View.VISIBLE);
    }

    public final Calendar getCalendar(){
        // Single source of Tokyo time for the day comparisons in the item click handler and in
        // initEvents.
        return TokyoCalendar.INSTANCE.getTokyoCalendar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OtherUtil.securityUnregisterEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaggedItem taggedItem) {
        // A completed purchase reloads the details, so the make-up counts shown are refreshed.
        if (taggedItem.getName().equals("buySuccess")){
            viewModel.loadSignDetail(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so coin and card counts changed elsewhere are shown
        // before the next make-up check.
        refreshCounts();

    }

    public final void refreshCounts() {
        // The stored values are cast to int, with 0 when a key is absent.
        keyCount = (int)SPUtil.get(AppConfig.INSTANCE.getCardRemain(), 0);

        coinCount = (int) SPUtil.get(AppConfig.INSTANCE.getCoinRemain(), 0);
        binding.tvCoins.setText(coinCount + "");
        binding.tvCards.setText(keyCount + "");
    }

    /**
     * 弹出兑换成功提示，并刷新账户数据与签到详情
     */
    public final void showRedemption(String count, String product_id, String type) {
        initLanguage();
        // The reward dialog takes a list; one entry is built from the three strings.
        List<Redemption> redemptionList = new ArrayList<>();
        Redemption redemption = new Redemption(count,product_id,type);
        redemptionList.add(redemption);
        RewardDialog2 dialog = new RewardDialog2(SignActivity.this, redemptionList);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Undoes the 0.5 dim applied after show.
                BackgroundDimmer.dim(SignActivity.this,1.0f);
            }
        });
        dialog.show();
        BackgroundDimmer.dim(SignActivity.this,0.5f);
        // Account counters and sign details are both reloaded, so the grid and the coin count
        // reflect the reward just given.
        observeAccount();
        viewModel.loadSignDetail(true);
    }

    private void observeAccount() {
        // A new AccompanyViewMode is built on each call and observed for this activity's
        // lifecycle, so each reward adds one more account observer.
        AccompanyViewMode accompanyViewMode = new AccompanyViewMode();
        accompanyViewMode.fetchAccount();
        accompanyViewMode.getAccount().observe(this, new Observer<AccountResponse>() {
            @Override
            public void onChanged(AccountResponse accountResponse) {
                if (accountResponse == null || accountResponse.getData() == null) {
                    return;
                }
                AccountResponse.Data data = accountResponse.getData();
                AccountResponse.Data.Subscribe subscribe = data.getSubscribe();
                AccountResponse.Data.Account account = data.getAccount();

                AppConfig config = AppConfig.INSTANCE;
                // Copies the account and subscription fields into SPUtil; refreshCounts then reads
                // the coin-remaining and card-remaining keys written here.
                SPUtil.put(config.getIsSubscribe(),subscribe.is_subscribe());
                SPUtil.put(config.getLevelKey(),subscribe.getLevel());
                SPUtil.put(config.getRecordRemainder(),account.getVinyl_record_remaining_count());
                SPUtil.put(config.getThoughtRemainder(),account.getThought_item_remaining_count());
                SPUtil.put(config.getCoinCount(),account.getCoin_total_count());
                SPUtil.put(config.getCoinRemain(),account.getCoin_remaining_count());
                SPUtil.put(config.getTravelKeyCount(),account.getTravel_key_total_count());
                SPUtil.put(config.getTravelKeyRemain(),account.getTravel_key_remaining_count());
                SPUtil.put(config.getCardCount(),account.getCard_draw_total_count());
                SPUtil.put(config.getCardRemain(),account.getCard_draw_remaining_count());
                SPUtil.put(config.getGoldCardDrawRemainingCount(),account.getGold_card_draw_remaining_count());
                SPUtil.put(config.getWindLetterStamp1RemainingCount(),account.getWind_letter_stamp1_remaining_count());
                SPUtil.put(config.getWindLetterStamp2RemainingCount(),account.getWind_letter_stamp2_remaining_count());
                SPUtil.put(config.getWindLetterStamp3RemainingCount(),account.getWind_letter_stamp3_remaining_count());
                SPUtil.put(config.getEndTimestamp(),subscribe.getEnd_timestamp());
                SPUtil.put(config.getSubscribeStatus(),subscribe.is_subscribe());
                SPUtil.put(config.getProductId(),subscribe.getProduct_id());
                SPUtil.put(config.getLevel(),subscribe.getLevel());
                SPUtil.put(config.getReviveCardTotalCount(), account.getRevive_card_total_count());
                SPUtil.put(config.getReviveCardRemainingCount(), account.getRevive_card_remaining_count());

                refreshCounts();
            }
        });
    }

    /**
     * 当天签到
     */
    public final void checkIn(SignDetailInfoBean signDetailInfoBean){
        if (signDetailInfoBean == null) return;
        // Today's free check-in; its result is shown through a reward observer.
        viewModel.submitEmpty(signDetailInfoBean);
    }

    /**
     * 补签：先获取补签价格
     */
    public final void supplementCheckIn(SignDetailInfoBean signDetailInfoBean){
        // Only loads the price; the getSignItemData observer then opens the purchase dialog and,
        // with enough coins, calls signForDay.
        viewModel.loadPrice(signDetailInfoBean);
    }
}
