/*
 * Shows a sleep screen for one character that counts down until the next free "moment" talk and
 * offers a story menu and a paid speed-up. Each time the screen resumes it asks the view model for
 * sleep status; the observer turns the server's next-allowed time into a countdown, rebuilds the
 * story list and refreshes the popup menu if it exists. The countdown listener keeps
 * remainingMillis current, and the right-hand button reads it to decide between opening the talk
 * for free or asking the user to pay coins. Paying sets speedingUp, which the next status refresh
 * uses to round the countdown to a fixed tier. Confirm and purchase dialogs share the screen's
 * blur overlay, coordinated through buyInProgress.
 */
package com.valsanix.feature.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsanix.core.model.network.sleep.SleepStatusInfoBean;
import com.valsanix.core.model.network.sleep.SleepStatusResponse;
import com.valsanix.core.track.TrackerApi;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.R;
import com.valsanix.feature.adapter.SleepMenuAdapter;
import com.valsanix.feature.databinding.ActivitySweetSleepBinding;
import com.valsanix.feature.viewModel.SleepViewModel;
import com.valsanix.feature.widget.BgmCatalog;
import com.valsanix.feature.widget.CountdownController;
import com.valsanix.feature.widget.DateUtils;
import com.valsanix.feature.widget.DensityUtil;
import com.valsanix.feature.widget.TaggedItem;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_utils.util.OtherUtil;
import com.valsanix.lib_utils.util.SPUtil;

import app.dialog2.BuyStaringDialog;
import app.dialog2.TipsDialog;
import app.prefs.AppConfig;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import callback.ResultCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SweetSleepActivity extends CommonActivity {


    /**
     * Speed-up tiers in milliseconds: 600000 = 10 * 60 * 1000; the other two follow the same
     * arithmetic.
     */
    final public static int TEN_MINUTES = 600000;
    final public static int THIRTY_MINUTES = 1800000;
    final public static int ONE_HOUR = 3600000;

    public ActivitySweetSleepBinding binding;
    public SleepViewModel viewModel;

    public Timer timer;
    public Handler handler;

    public String npcUid;

    public TimerTask timerTask;

    /**
     * Milliseconds until the talk is free; zero or less means it is free now.
     */
    public long remainingMillis = 0;
    public CountdownController countdownTimer;

    /**
     * Holds the server's fixed stories plus one trailing "to be continued" entry, so it is empty
     * only before the first status arrives.
     */
    public List<SleepStatusInfoBean> storyList = new ArrayList<>();
    public PopupWindow pop;
    public int coinBalance;
    public SleepStatusResponse sleepStatusResponse;
    /**
     * Overwritten by each status response; 60 applies only until the first one arrives.
     */
    public int speedUpCoinCost = 60;
    public int bondLevel;
    /**
     * Set when a moment talk is opened and consumed by the next status response, which then snaps
     * the countdown to a tier.
     */
    public boolean speedingUp;


    @Override
    public View getBindingView() {
        binding = ActivitySweetSleepBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void initViews() {
        bondLevel = getIntent().getIntExtra("bondLevel", 0);
        // Picks the background by comparing npcUid with the two catalog keys; any other value,
        // including an unknown one, falls back to sleep_bg1.
        if (npcUid.equals(BgmCatalog.INSTANCE.getRyoKey())) {
            binding.npcImage.setImageResource(R.mipmap.sleep_bg2);
        } else if (npcUid.equals(BgmCatalog.INSTANCE.getRyutoKey())) {
            binding.npcImage.setImageResource(R.mipmap.bg_sleep_lyt);
        } else {
            binding.npcImage.setImageResource(R.mipmap.sleep_bg1);

        }
        // Blurs the content of rootView_1 at radius 15, clearing each frame with the window
        // background; the same overlay is shown behind the dialogs.
        binding.blurView.setupWith(binding.rootView_1)
                .setFrameClearDrawable(getWindow().getDecorView().getBackground())
                .setBlurRadius(15f);

        binding.starsViewLeft.setStarCount(20, 100,
                300);
        binding.starsViewRight.setStarResources(this, R.drawable
                .star1, R.drawable.star2, R.drawable.star3, R.drawable.star4, R.drawable.star5);
        binding.starsViewRight.setStarCount(30, 900,
                200);

    }

    @Override
    public void initEvents() {

        viewModel =
                new ViewModelProvider(this).get(SleepViewModel.class);
        // npcUid comes only from the launching intent and is used by initViews, onResume and every
        // talk intent.
        npcUid = getIntent().getStringExtra("npcUid");
        viewModel.getSleepStatusLiveData()
                .observe(this, new Observer<SleepStatusResponse>() {
                    @Override
                    public void onChanged(SleepStatusResponse sleepStatusResponse) {
                        SweetSleepActivity.this.sleepStatusResponse =
                                sleepStatusResponse;
                        if (sleepStatusResponse != null) {
                            speedUpCoinCost = sleepStatusResponse.getSpeed_up_coin_cost();
                            Date date = new Date();


                            // next_allow_utc is in seconds, so it is scaled to milliseconds before
                            // subtracting now; a time already passed gives a negative value.
                            remainingMillis = sleepStatusResponse.getNext_allow_utc() * 1000L - date.getTime();
                            Log.e("=dev=接口获取111", DateUtils.formatMinuteSecond(remainingMillis));
                            Log.e("=dev=isSpeed222" , ""+ speedingUp);
                            // After a talk was opened, the raw remaining time is replaced by a
                            // tier, e.g. 25 minutes becomes 30 minutes, and a negative value
                            // becomes 10 minutes, so the countdown restarts.
                            if (speedingUp) {
                                remainingMillis = (pickSpeedUpTier(remainingMillis));
                                Log.e("=dev=接口获取222", DateUtils.formatMinuteSecond(remainingMillis));
                                speedingUp = false;
                            }
                            Log.e("=dev=isSpeed333" , ""+ speedingUp);
                            // Zero or less hides the timer and shows the active right image;
                            // otherwise the timer is shown and the controller restarts from the
                            // computed value.
                            if (remainingMillis <= 0) {
                                hideCountdownHint();
                            } else {
                                showCountdownHint();
                                Log.e("=dev=接口获取333", DateUtils.formatMinuteSecond(remainingMillis));
                                countdownTimer.start(remainingMillis);
                            }
                            // The list is changed in place rather than replaced because the popup
                            // adapter was constructed with this same list object.
                            storyList.clear();
                            storyList.addAll(sleepStatusResponse.getFix_story_list());
                            // Appended last so the menu ends with a "to be continued" row whose
                            // uid is "-1".
                            SleepStatusInfoBean sleepStatusInfoBean =
                                    new SleepStatusInfoBean(0,
                                            0, "", true, "-1", ContextCompat.getString(SweetSleepActivity.this, R.string.string_to_be_continue));
                            storyList.add(sleepStatusInfoBean);
                            // The popup is created lazily, so before the first menu open there is
                            // no adapter to notify.
                            if (pop != null) {
                                RecyclerView recycler = pop.getContentView().findViewById(R.id.recycler);
                                recycler.getAdapter().notifyDataSetChanged();
                            }


                        }
                    }
                });


    }

    /**
     * Shown while the countdown runs: the time label becomes visible and the right image turns
     * grey.
     */
    public void showCountdownHint() {
        binding.rightTime.setVisibility(View.VISIBLE);
        binding.rightImage.setImageResource(R.mipmap.sleep_right_grey);
    }

    public void hideCountdownHint() {
        binding.rightTime.setVisibility(View.GONE);
        binding.rightImage.setImageResource(R.mipmap.sleep_right);
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void initPresenters() {
        // Paired with the unregister in onDestroy so buySuccess events reach onMessageEvent only
        // while this screen exists.
        OtherUtil.securityRegisterEventBus(this);

        // Created here before the status observer can start it, since the observer calls start on
        // this instance.
        countdownTimer = new CountdownController();


        initCountdownListeners();
        binding.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleStoryMenu();
            }
        });

        // The time label is visible only while counting down, so tapping it goes straight to the
        // speed-up dialog.
        binding.rightTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSpeedUpConfirmDialog();
                TrackerApi.INSTANCE.sendEvent("jthskd");//加速弹窗
            }
        });


        binding.rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remainingMillis is kept current by onTick and set to 0 by onFinish. Zero or
                // less means the talk opens without paying.
                if (remainingMillis <= 0) {
                    openMomentTalk(0);
                    // Setting the flag here as well means the status fetched on return snaps the
                    // new wait to a tier.
                    speedingUp = true;
                    TrackerApi.INSTANCE.sendEvent("wijsqy");
                } else {
                    showSpeedUpConfirmDialog();
                    TrackerApi.INSTANCE.sendEvent("jthskd");//加速弹窗
                }
            }
        });


        // When the config flag is on, a loading dialog runs a 0 to 100 progress animation before
        // it closes itself.
        if (AppConfig.INSTANCE.getEnabled()) {
            showLoadingDialog("正在加载中.....");
            animateProgress();
        }
    }


    private void initCountdownListeners() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        countdownTimer.setListener(new CountdownController.CountdownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Keeps remainingMillis in step with the label so the right-button check in
                // initPresenters sees the live value.
                remainingMillis = millisUntilFinished;
                Log.e("=dev=监听", DateUtils.formatMinuteSecond(remainingMillis));
                binding.rightTime.setText(DateUtils.formatMinuteSecond(remainingMillis));
            }

            @Override
            public void onFinish() {
                // Setting zero here makes the next tap on the right button open the talk without
                // paying.
                remainingMillis = 0;
                hideCountdownHint();
            }
        });
    }

    private void animateProgress() {
        // Animates 0 to 100 over the configured timeout; each value is pushed to the loading
        // dialog, and it is dismissed when the final value 100 is delivered.
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                updateLoadingProgress(progress);
                if (progress == 100) {
                    dismissLoadingDialog();
                }
            }
        });
        animator.setDuration(AppConfig.INSTANCE.getTimeoutMillis());
        animator.start();
    }


    public final void toggleStoryMenu() {
        // Nothing is shown until a status response has filled the list.
        if (storyList.isEmpty()) {
            return;
        }
        // The popup, adapter and click handling are built once and reused; later calls only toggle
        // visibility.
        if (pop == null) {
            View inflate = getLayoutInflater().inflate(R.layout.pop_sleep, null);


            pop = new PopupWindow(inflate,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            RecyclerView recycler = inflate.findViewById(R.id.recycler);
            BlurView blurView = inflate.findViewById(R.id.blurView);
            SleepMenuAdapter mAdapter = new SleepMenuAdapter(storyList, bondLevel, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

            blurView.setupWith(binding.rootView_1)
                    .setFrameClearDrawable(getWindow().getDecorView().getBackground());
            blurView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 7.0f); // 圆角半径为7
                }
            });
            mAdapter.setOnItemClickListener(new SleepMenuAdapter.SleepItemClickListener() {
                @Override
                public void onItemClick(SleepStatusInfoBean sleepMenuModel) {


                    // Stories above the user's bond level show a toast naming the required level
                    // instead of opening.
                    if (bondLevel < sleepMenuModel.getBond_level()) {
                        ChatToast.show(SweetSleepActivity.this, ContextCompat.getString(SweetSleepActivity.this, R.string.bond_value_tv) + sleepMenuModel.getBond_level() + ContextCompat.getString(SweetSleepActivity.this, R.string.bond_value_tv1));
                        return;
                    }


                    // Compares against the first entry, which is the first fixed story from the
                    // server, only to send a tracking event.
                    if (sleepMenuModel.getUid().equals(storyList.get(0).getUid())) {
                        TrackerApi.INSTANCE.sendEvent("55rkn9");//点击固定的第一个
                    }
                    Intent intent = new Intent(SweetSleepActivity.this, SweetSleepTalkActivity.class);
                    intent.putExtra("stroy_id", sleepMenuModel.getUid());
                    intent.putExtra("npcUid", npcUid);
                    startActivity(intent);
                    pop.dismiss();
                }
            });


            recycler.setLayoutManager(layoutManager);
            recycler.setAdapter(mAdapter);
            pop.setOutsideTouchable(true);


        }


        // Acts as a toggle; when opening, it drops below the left image, shifted 24dp right and
        // 220dp up.
        if (pop.isShowing()) {
            pop.dismiss();
        } else {
            pop.showAsDropDown(binding.leftImage, DensityUtil.dp2px(this, 24), -DensityUtil.dp2px(this, 220));
        }
    }

    /**
     * Tells the confirm dialog's dismiss handler to leave the blur visible because the purchase
     * dialog is taking over.
     */
    public boolean buyInProgress;

    public final void showSpeedUpConfirmDialog() {
        // The blur overlay is shown after the dialog and hidden by the dismiss handler unless a
        // purchase dialog follows; the flag is then reset for the next dialog.
        initLanguage();
        TipsDialog dialog = new TipsDialog(this, 7);
        dialog.setCancellable(false);
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!buyInProgress) {
                    binding.blurView.setVisibility(View.GONE);
                }
                buyInProgress = false;
            }
        });

        dialog.setListener(new ResultCallback() {
            @Override
            public void onResult(Object data) {

                // Only the "sure" result acts; the coin balance is re-read from preferences at
                // that moment rather than trusting coinBalance.
                if (((String) data).equals("sure")) {
                    TrackerApi.INSTANCE.sendEvent("zbvss8");//点击向星尘支付
                    coinBalance = (int) SPUtil.get(AppConfig.INSTANCE.getCoinRemain(), 0);
                    // With too few coins the flag is set before dismissing, so the dismiss handler
                    // keeps the blur for the purchase dialog.
                    if (coinBalance < speedUpCoinCost) {
                        buyInProgress = true;
                        showPurchaseDialog(speedUpCoinCost, coinBalance);
                        dialog.dismiss();
                    } else {
                        // With enough coins the talk opens with use_speed_up = 1 and the flag
                        // marks that the next status refresh should apply a tier.
                        openMomentTalk(1);
                        speedingUp = true;
                        Log.e("=dev=isSpeed111" , ""+ speedingUp);
                        dialog.dismiss();
                    }


                }
            }
        });

        binding.blurView.setVisibility(View.VISIBLE);
    }

    public final void showPurchaseDialog(int need, int self) {
        initLanguage();
        BuyStaringDialog dialog = new BuyStaringDialog(this, need, self);
        dialog.show();
        // Any result from the purchase dialog opens the shop with type 1; the purchase dialog's
        // own dismiss hides the blur.
        dialog.setListener(new ResultCallback() {
            @Override
            public void onResult(Object data) {
                Intent intent = new Intent(SweetSleepActivity.this, ShoppingMallActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                binding.blurView.setVisibility(View.GONE);
            }
        });

        binding.blurView.setVisibility(View.VISIBLE);
    }

    /**
     * use_speed_up is 0 on the free path and 1 on the paid path; the current coin cost travels
     * with it.
     */
    public final void openMomentTalk(int use_speed_up) {
        Intent i = new Intent(SweetSleepActivity.this, SweetSleepTalkActivity.class);
        i.putExtra("type", "moment");
        i.putExtra("npcUid", npcUid);
        i.putExtra("use_speed_up", use_speed_up);
        i.putExtra("speed_up_coin_cost", speedUpCoinCost);
        startActivity(i);
    }

    /**
     * Rounds up to the nearest tier and caps at one hour: 5 minutes gives 10 minutes, 45 minutes
     * gives one hour, and two hours also gives one hour.
     */
    public final int pickSpeedUpTier(long remaining) {
        if (remaining <= TEN_MINUTES) {
            return TEN_MINUTES;
        }
        if (remaining <= THIRTY_MINUTES) {
            return THIRTY_MINUTES;
        }
        return ONE_HOUR;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // 移除所有待处理的回调和消息
            handler.removeCallbacksAndMessages(null);
        }
        // Stops the countdown so no tick or finish callback updates the views after the screen is
        // gone.
        countdownTimer.stop();
        OtherUtil.securityUnregisterEventBus(this);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaggedItem msg) {

        // Only the "buySuccess" name is handled; the cached balance is refreshed from preferences
        // on the main thread.
        if (msg.getName().equals("buySuccess")) {
            coinBalance = (int) SPUtil.get(AppConfig.INSTANCE.getCoinRemain(), 0);

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, including from the talk or the shop, which is when a
        // pending speedingUp flag is applied.
        viewModel.fetchSleepStatus(npcUid);

    }
}
