/*
 * Runs the home screen of a travel event: it loads the latest travel, then that travel's details,
 * and draws backgrounds, milestone pieces, a train progress bar, the linked NPC's head image and
 * music. The shared TravelViewModel drives a chain: the latest-travel response supplies a travel
 * uid, which requests travel info, whose observer renders the page, reports guide progress or
 * loads NPC rewards, and then checks whether to show the guide dialog. Progress reports reload the
 * latest travel on success, and reportPending keeps onResume from starting a second reload while a
 * report is in flight. Event-bus events and button clicks start reports or open the event's other
 * screens with the current travel data.
 */
package com.valsanix.feature.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.valsanix.core.model.network.travel.LatestTravelResponse;
import com.valsanix.core.model.network.travel.MileStoneDescInfo;
import com.valsanix.core.model.network.travel.NpcIntroductionVideoInfo;
import com.valsanix.core.model.network.travel.TravelInfoResponse;
import com.valsanix.core.model.network.travel.TravelNpcRewardResponse;
import com.valsanix.core.model.network.travel.TravelProgressReportReq;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.R;
import com.valsanix.feature.databinding.ActivityTraverseHomeBinding;
import com.valsanix.feature.helper.PageLoadingHelper;
import com.valsanix.feature.viewModel.TravelViewModel;
import com.valsanix.feature.widget.BgmCatalog;
import com.valsanix.feature.widget.NpcVideoDownloader;
import com.valsanix.feature.widget.TaggedItem;
import com.valsanix.feature.widget.WindowUtils;
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_log.HiLog;
import com.valsanix.lib_network.bean.ValsanixBaseResponse;
import com.valsanix.lib_utils.util.OtherUtil;
import com.valsanix.lib_utils.util.SPUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.dialog2.TraverseActivityDialog;
import app.dialog2.TraverseHintDialog;
import app.event.TravelNPCChangedEvent;
import app.font.FontLoader;
import app.client.PointStore;
import app.prefs.AppConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TraverseHomeActivity extends CommonActivity {
    public ActivityTraverseHomeBinding binding;
    public TravelViewModel travelViewModel = null;
    public String travelUid = null;
    /**
     * Seeded from the "data" intent extra and replaced by every latest-travel response; the
     * dialogs, the progress reports, the reward loads and findNpcIntroVideo read it without always
     * checking for null.
     */
    public LatestTravelResponse latestTravel;
    /**
     * Null until the first travel-info response; updateNpcHeadImage, reportGuideProgress, the
     * report methods and the product button dereference it directly, so they must run only after
     * that response has arrived.
     */
    public TravelInfoResponse travelInfo;
    /**
     * True while no guide dialog is open; showGuideDialog sets it false and the dialog's dismiss
     * listener sets it back, so it gates both the delayed guide check and the re-show when loading
     * completes.
     */
    public Boolean idleFlag = true;
    public TraverseHintDialog guideDialog;

    /**
     * -1 means no pending toast; the intent read defaults it to 0, a TaggedItem named "toastTips"
     * sets it to 1, and loading completion shows the scrape-end toast once and then resets it to
     * -1.
     */
    public int toastTips = -1;
    public TravelNpcRewardResponse npcReward;
    public PageLoadingHelper progressHelper;
    /**
     * Set true by reportProgress and cleared by its result, by onStop, or by the next onResume,
     * which skips exactly one reload because the report's result already triggers one.
     */
    public volatile AtomicBoolean reportPending = new AtomicBoolean(false);
    public String introVideoUrl;
    public String introVideoName;
    /**
     * Handed to NpcVideoDownloader; it only logs the messages it receives, and the no-argument
     * Handler constructor binds it to the looper of the thread that builds the activity.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            //接收到消息
            HiLog.logDebug("收到的msg=====");
        }
    };

    /**
     * 根据 NPC key 播放对应背景音乐
     */
    private void playNpcBgm(String npcKey) {
        // Matches the key without regard to case, and the first match returns, so at most one
        // track is queued; an unknown key plays nothing, and a null key matches nothing because
        // equalsIgnoreCase(null) returns false.
        if (BgmCatalog.INSTANCE.getHaruKey().equalsIgnoreCase(npcKey)) {
            sendBgmChangeDelayed(R.raw.bgm_haru_cross);
            return;
        }

        if (BgmCatalog.INSTANCE.getRyoKey().equalsIgnoreCase(npcKey)) {
            sendBgmChangeDelayed(R.raw.bgm_ryo);
            return;
        }

        if (BgmCatalog.INSTANCE.getRyutoKey().equalsIgnoreCase(npcKey)) {
            sendBgmChangeDelayed(R.raw.bgm_ryuto);
        }
    }

    public boolean refreshing = false;

    private void refreshTravelIfNeeded(){
        // A pending report will call loadLatestTravel itself when its result arrives, so this
        // resume skips the load and clears the flag so that the next resume loads again.
        if (reportPending.get()) {
            reportPending.set(false);
            return;
        }

        travelViewModel.loadLatestTravel();
    }



    /**
     * Uses a fresh view model for each call and registers the observer before it sends the
     * request. The second argument is the linked NPC uid: the first reward entry whose NPC uid
     * matches it, ignoring case, decides whether the red dot is visible. If no entry matches, the
     * dot keeps its current state.
     */
    private void loadNpcReward(String latesttravel,String hasreport){
        TravelViewModel npcrewardmodel = new TravelViewModel();


        npcrewardmodel.getNpcReward().observe(this, new Observer<TravelNpcRewardResponse>() {
            @Override
            public void onChanged(TravelNpcRewardResponse npcrewardresponse) {

                //请求npc奖励成功
                HiLog.logDebug("npcrewardrespon=="+npcrewardresponse.toString());
                npcReward = npcrewardresponse;

                binding.npcCgImage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 500);

                List<TravelNpcRewardResponse.NPCRewardInfo> list = npcrewardresponse.getList();
                // Stops at the first match, so for entries [A, B, A] only the first A's rewards
                // mark is used.
                for (int i = 0; i < list.size(); i++) {
                    if(list.get(i).getNpc_uid().equalsIgnoreCase(hasreport)) {
                        //找到了匹配的值
                        if (list.get(i).getRewards_mark()) {
                            binding.rewardDot.setVisibility(View.VISIBLE);
                            HiLog.logDebug("npcrewardrespon=有奖励未领取=");
                        } else {
                            binding.rewardDot.setVisibility(View.INVISIBLE);
                        }
                        break;
                    }
                }

            }
        });


        //请求npc的奖励信息
        npcrewardmodel.loadNpcReward(latesttravel);

    }


    private void requestTravelInfo(String traveluid){
        travelViewModel.loadTravelInfo(traveluid);
    }

    /**
     * Scans the whole list without breaking, so the last matching entry wins: for [A, B, A] the
     * second A's url and name are kept. If nothing matches, the earlier url and name stay
     * unchanged. It needs latestTravel and its video list to be non-null.
     */
    private void findNpcIntroVideo(String npc_uid){


        List<NpcIntroductionVideoInfo> npc_introduction_video_list = latestTravel.getNpc_introduction_video_list();

        for (int i = 0; i < npc_introduction_video_list.size(); i++) {
          String defnpcid = npc_introduction_video_list.get(i).getNpc_uid();
            if(npc_uid.equals(defnpcid)){
                introVideoUrl = npc_introduction_video_list.get(i).getIntroduction_video();
                introVideoName = npc_introduction_video_list.get(i).getName();
            }
        }



    }

    /**
     * All images load asynchronously, but the progress-bar width is worked out at once from the
     * views' current sizes.
     */
    private void renderTravelInfo(TravelInfoResponse travelInfo){
//进行旅行基本信息的渲染




        //背景图
        ImageLoadUtil.loadImage(this,travelInfo.getData().getMs_bg_cross_stone_back_bottom_image(),binding.stoneBackBottomImage); //底图
        ImageLoadUtil.loadImage(this,travelInfo.getData().getMs_bg_cross_stone_back_front_image(),binding.stoneBackFrontImage); //底图
        ImageLoadUtil.loadImage(this,travelInfo.getData().getMs_bg_cross_header_image(),binding.headerImage); //头部图


        //碎片设置
        List<MileStoneDescInfo> list = travelInfo.getData().getMilestone_desc_list();

        // Needs at least two milestones; with fewer, both milestone images keep whatever they
        // showed before. Each piece shows its image once reached and its lock image until then.
        if(list != null && list.size() >= 2){
            //第一个进度点
            if(list.get(0).getHas_reached()){
                ImageLoadUtil.loadImage(this,list.get(0).getImage(),binding.milestoneFirstImage);
            }else{
                ImageLoadUtil.loadImage(this,list.get(0).getLock_image(),binding.milestoneFirstImage);
            }

            //第二个进度点
            if(list.get(1).getHas_reached()){
                ImageLoadUtil.loadImage(this,list.get(1).getImage(),binding.milestoneSecondImage);
            }else{
                ImageLoadUtil.loadImage(this,list.get(1).getLock_image(),binding.milestoneSecondImage);
            }
        }



        //进度条
       Glide.with(this)
                .load(travelInfo.getData().getMs_progress_cross_train_image())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        binding.trainHeadView.setBackground(resource);
                    }
                });

        //当前的里程数
        binding.milestoneValueText.setText(travelInfo.getData().getMilestone_cur_value()+"");

        //train head
        //进度条头部的头像
        ViewGroup.LayoutParams lp = binding.trainProgressView.getLayoutParams();
        // The progress view takes the train head's current height; before the first layout pass
        // getHeight and getWidth return 0, which would make both sizes 0.
        lp.height = binding.trainHeadView.getHeight();

        // The head's width is taken off the line width so the filled part never runs past the
        // point where the head sits at the end of the line.
        int totWidth = binding.trainLineView.getWidth() - binding.trainHeadView.getWidth();

        HiLog.logDebug("-trainhead-line-totWidth="+totWidth);
        lp.width = (int)(travelInfo.getData().getMilestone_cur_value() * 1.0f / (travelInfo.getData().getMax_milestone_value() * 1.0f) * totWidth);
        binding.trainProgressView.setLayoutParams(lp);
        HiLog.logDebug("-trainhead-line-width="+binding.trainLineView.getWidth());
        HiLog.logDebug("trainhead--width="+binding.trainHeadView.getWidth()+"=="+"height="+binding.trainHeadView.getHeight());

        Glide.with(this)
                .load(travelInfo.getData().getMs_progress_train_image())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        binding.trainProgressView.setBackground(resource);
                    }
                });




    }

    @Override
    public void initViews() {

    }

    @Override
    public View getBindingView() {
        // Creates the binding that every other method uses, so this must run before any of them
        // touches a view.
        binding = ActivityTraverseHomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initEvents() {
        HiLog.logDebug("initData===execute===");
        // onNewIntent calls initEvents again, so this font is reapplied each time the activity
        // receives a new intent.
        Typeface exoFont = FontLoader.loadSourceHanSerifRegular(this);
        binding.milestoneValueText.setTypeface(exoFont);

    }

    @Override
    public void initPresenters() {
        // Registers for the two @Subscribe handlers below; onDestroy unregisters it again.
        OtherUtil.securityRegisterEventBus(this);

        Intent intent = getIntent();
        // A missing extra gives 0, not the -1 that loading completion treats as "shown".
        toastTips = intent.getIntExtra("toastTips", 0); // 如果没有找到 key，则返回默认值 0

        /**
         * 点击离开
         */
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /**
         * 点击产品推荐
         */
        binding.productButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLanguage();

                // The provider reads latestTravel only when the dialog asks for it, so the dialog
                // gets the value current at that moment; the image URL, by contrast, needs
                // travelInfo already loaded.
                TraverseActivityDialog traverseActivityDialog = new TraverseActivityDialog(TraverseHomeActivity.this);
                traverseActivityDialog.setListener(new TraverseActivityDialog.DataProvider() {
                    @NonNull
                    @Override
                    public LatestTravelResponse getData() {
                        return latestTravel;//给他穿越信息
                    }
                });
                traverseActivityDialog.setImageUrl(travelInfo.getData().getLink_product_image());
                traverseActivityDialog.show();
                traverseActivityDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The dialog only hides the blur view when it closes; nothing in this
                        // listener shows it.
                        binding.blurView.setVisibility(View.INVISIBLE);
                    }
                });
            }
        });


        /**
         * 关于星星
         */
        binding.starFallView.setStarConfig(20,100,300);
        binding.starFallView.setStarImages(this, R.mipmap.ic_xing_1,R.mipmap.ic_xing_2,R.mipmap.ic_xing_3,R.mipmap.ic_xing_4);

        binding.travelKeyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key button opens the mall with type 2, and the coin button below opens it
                // with type 1.
                Intent intent = new Intent(TraverseHomeActivity.this,ShoppingMallActivity.class);
                intent.putExtra("type",2);
                startActivity(intent);
            }
        });

        /*
        旅行币
         */
        binding.travelCoinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TraverseHomeActivity.this,ShoppingMallActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });

        /**
         * 点击领取奖励
         */
        binding.headerImage.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SuspiciousIndentation")
            @Override
            public void onClick(View v) {
                // Each pair of extras is added only once its data has loaded, so an early tap
                // opens the rewards screen without them.
                Intent intent = new Intent(TraverseHomeActivity.this, TraverseRewardsActivity.class);
                if(latestTravel != null){
                    intent.putExtra("travelId",latestTravel.getTravel_uid());
                    intent.putExtra("latesttravel",latestTravel);

                }

                if(travelInfo != null){
                    intent.putExtra("npcId",travelInfo.getData().getLink_npc_uid());
                    intent.putExtra("travelInfo",travelInfo);
                 }

                startActivity(intent);
            }
        });

        /**
         * 点击变幻角色
         */

        binding.changeRoleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes travelInfo and npcReward as they stand, so either can be null if the
                // responses have not arrived yet.
                Intent intent = new Intent(TraverseHomeActivity.this, TravelChangeRoleActivity.class);
                intent.putExtra("travelInfo",travelInfo);
                intent.putExtra("npcdata",npcReward);
                startActivity(intent);

            }
        });

        binding.introVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(TraverseHomeActivity.this, TravelPlayActivity.class);
                // Both values come from findNpcIntroVideo and stay null until a linked NPC has a
                // matching video entry.
                intent.putExtra("url",introVideoUrl);
                intent.putExtra("videoName",introVideoName);
                startActivity(intent);
            }
        });

        /**
         * 挑战任务
         */
        binding.taskButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Behaves the same as the alternate task button below; the language setting
                // decides which of the two is visible.
                Intent intent = new Intent(TraverseHomeActivity.this,TravelTaskListActivity.class);
                intent.putExtra("travelInfo",travelInfo);
                if(latestTravel != null){
                    intent.putExtra("latesttravel",latestTravel);
                }
                startActivity(intent);


            }
        });

        /**
         * 第二个组件——挑战任务
         */
        binding.taskButtonAlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(TraverseHomeActivity.this,TravelTaskListActivity.class);
                intent.putExtra("travelInfo",travelInfo);
                if(latestTravel != null){
                    intent.putExtra("latesttravel",latestTravel);
                }
                startActivity(intent);

            }
        });

        // Cached counts fill the labels at once; onResume then overwrites both labels with text
        // from PointStore.
        int coinRemain = (int) SPUtil.get(AppConfig.INSTANCE.getCoinRemain(),0);
        binding.coinText.setText(""+coinRemain);

        int travelKeyRemain = (int) SPUtil.get(AppConfig.INSTANCE.getTravelKeyRemain(),0);
        binding.travelKeyText.setText(""+travelKeyRemain);

        // Language "1" shows the primary task layout and button; any other value, including the
        // default "2", shows the alternate pair.
        String langtype = (String)SPUtil.get(AppConfig.INSTANCE.getLanguageType(),"2");
        HiLog.logDebug("lang===" + langtype);
        if(langtype.equalsIgnoreCase("1")){
            binding.taskLayout.setVisibility(View.VISIBLE);
            binding.taskLayoutAlt.setVisibility(View.GONE);

            String starttask = getString(R.string.starttask);
            SpannableString spannableString = new SpannableString(starttask);

// 确保目标字符串长度足够
            if (spannableString.length() > 5) {
                // 将索引0至5的字体大小设置为0.7857倍
                spannableString.setSpan(new RelativeSizeSpan(0.7857f), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            binding.taskButton.setText(spannableString);

            binding.taskButton.setVisibility(View.VISIBLE);
            binding.taskButtonAlt.setVisibility(View.GONE);
            // This typeface is replaced by the semibold one set on both buttons further down.
            Typeface travelFont = FontLoader.loadSourceHanSerifExtraHeavy(this);
            binding.taskButton.setTypeface(travelFont);

        }else{
            binding.taskLayout.setVisibility(View.GONE);
            binding.taskLayoutAlt.setVisibility(View.VISIBLE);
            binding.taskButton.setVisibility(View.GONE);
            binding.taskButtonAlt.setVisibility(View.VISIBLE);
            Typeface travelFont = FontLoader.loadSourceHanSansLight(this);
            binding.taskButtonAlt.setTypeface(travelFont);


        }

        int[] ddddd = {getColor(R.color.text_color_FBF6E4),getColor(R.color.text_color_DFC69F)};
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, ddddd);

// 设置渐变效果
        int[] gradientColors = new int[]{getColor(R.color.text_color_FBF6E4), getColor(R.color.text_color_DFC69F)};
        // Both task buttons get the same two-colour gradient, running left to right.
        binding.taskButtonAlt.setGradientColors(gradientColors);

        int[] dddddd = {getColor(R.color.text_color_FBF6E4),getColor(R.color.text_color_DFC69F)};
        binding.taskButton.setGradientColors(dddddd);


        Typeface travelFontSemibold = FontLoader.loadSourceHanSerifSemiBold(this);
        binding.taskButton.setTypeface(travelFontSemibold);
        binding.taskButtonAlt.setTypeface(travelFontSemibold);


        // The shared view model: its observers are registered here, and loads are triggered by
        // onResume and by the results of progress reports.
        travelViewModel = new TravelViewModel();

        // First step of the chain: store the response, take its travel uid and request the travel
        // details.
        travelViewModel.getLatestTravel().observe(this, new Observer<LatestTravelResponse>() {
            @Override
            public void onChanged(LatestTravelResponse latestTravelResponse) {
                //请求旅行信息成功
                HiLog.logDebug("=home=最新的穿越活动获取成功=="+latestTravelResponse.toString());
                latestTravel = latestTravelResponse;
                //请求旅行活动信息
                travelUid = latestTravelResponse.getTravel_uid();
                requestTravelInfo(travelUid);


            }
        });


        // Second step: render the page, pick the intro video, head image and music for the linked
        // NPC, then report guide progress or load rewards, and after one second decide whether the
        // guide dialog appears.
        travelViewModel.getTravelInfo().observe(this, new Observer<TravelInfoResponse>() {
            @Override
            public void onChanged(TravelInfoResponse travelInfoResponse) {
                //请求旅行信息成功
                HiLog.logDebug("==home的穿越信息获取成功=="+travelInfoResponse.toString());
                travelInfo = travelInfoResponse;
                renderTravelInfo(travelInfoResponse); // 进行渲染
                //渲染cg
                ImageLoadUtil.loadImage(TraverseHomeActivity.this,travelInfoResponse.getData().getLink_npc_cg_image(),binding.npcCgImage);
                ImageLoadUtil.loadImage(TraverseHomeActivity.this,travelInfoResponse.getData().getLink_product_image(),binding.productImage);

                    // Needs latestTravel and its video list to be non-null at this point.
                    findNpcIntroVideo(travelInfoResponse.getData().getLink_npc_uid());
                 //渲染npc头像
                updateNpcHeadImage();

                playNpcBgm(travelInfo.getData().getLink_npc_uid());

                refreshing = false;

                //有无领取的奖励的判断
                reportGuideProgress();

                // Waits 1000 ms before it stops the loading view that onResume created, then, if
                // no guide dialog is open, gets the header image's position and shows the guide
                // only when the new-user guide is not finished; showGuideDialog(false, …) does
                // nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressHelper.stopLoading();
                        if(idleFlag){
                            WindowUtils.postLocationReport(binding.headerImage,(location)->{
                                showGuideDialog(!travelInfo.getData().getHas_finish_new_guide(),location);
                            });
                        }
                    }
                }, 1000);

            }
        });



        // Uses the intent's travel data before any network response arrives; video downloads start
        // only when the video list is present, and they use the stored language with "2" as the
        // default.
        LatestTravelResponse lastestTravelResponse = (LatestTravelResponse) getIntent().getSerializableExtra("data");
        latestTravel = lastestTravelResponse;

        if(latestTravel != null && latestTravel.getNpc_introduction_video_list() != null){
            travelUid = latestTravel.getTravel_uid();
            String langType = (String)SPUtil.get(AppConfig.INSTANCE.getLanguageType(),"2");
            HiLog.logDebug("vodeo--s--is-notnull");
            new NpcVideoDownloader().downloadVideos(messageHandler,this,langType,latestTravel.getNpc_introduction_video_list());
        }



    }

    /**
     * Uses the same three NPC keys as playNpcBgm; an unmatched uid leaves the head image as it
     * was.
     */
    public void updateNpcHeadImage(){
        if(travelInfo.getData().getLink_npc_uid().equalsIgnoreCase(BgmCatalog.INSTANCE.getHaruKey())){
            binding.npcHeadImage.setImageResource(R.mipmap.hl_head);
        }else if(travelInfo.getData().getLink_npc_uid().equalsIgnoreCase(BgmCatalog.INSTANCE.getRyoKey())){
            binding.npcHeadImage.setImageResource(R.mipmap.ly_head);
        }else if(travelInfo.getData().getLink_npc_uid().equalsIgnoreCase(BgmCatalog.INSTANCE.getRyutoKey())){
            binding.npcHeadImage.setImageResource(R.mipmap.lyt_head);
        }
    }

    /**
     * Once the guide is finished and progress is still 0, it first reports progress type 4 and
     * loads the rewards only when that report succeeds; in every other case it loads the rewards
     * at once. Both paths pass the travel uid and the linked NPC uid.
     */
    public final void reportGuideProgress() {
        // 1. 条件命中才执行引导上报和后续逻辑
        if (travelInfo.getData().getHas_finish_new_guide() && travelInfo.getData().getCur_progress() == 0) {
            TravelViewModel vm = new TravelViewModel();

            // —— 收到上报成功后的回调 ——
            vm.getProgressReportResult().observe(this, new Observer<ValsanixBaseResponse>() {
                @Override
                public void onChanged(ValsanixBaseResponse resp) {
                    HiLog.logDebug("上报进度成功");
                    // 2.1 加载奖励
                    loadNpcReward(latestTravel.getTravel_uid(),
                            travelInfo.getData().getLink_npc_uid());
                }
            });

            // —— 发起上报请求 ——
            TravelProgressReportReq req = new TravelProgressReportReq(
                    4,
                    travelInfo.getData().getLink_npc_uid(),
                    latestTravel.getTravel_uid()
            );
            vm.reportProgress(req);

        } else {
            // 否则直接加载奖励
            loadNpcReward(latestTravel.getTravel_uid(),
                    travelInfo.getData().getLink_npc_uid());
        }
    }

    //更换角色的上报要用
    public final void reportChangeRoleProgress() {
            // Reports for the NPC and travel that are currently on screen, so travelInfo and
            // latestTravel must both be loaded.
            reportProgress(
                    travelInfo.getData().getLink_npc_uid(),
                    latestTravel.getTravel_uid()
            );

    }

    /**
     * Sets the flag before sending the request so that an onResume during the call does not load a
     * second time. On success it clears the flag and reloads the latest travel, which runs the
     * whole render chain again with the new data. Each call builds its own view model and
     * observer.
     */
    public final void reportProgress(String linkNpcUid, String travelUid) {

        reportPending.set(true);

        TravelViewModel vm = new TravelViewModel();

        // —— 收到上报成功后的回调 ——
        vm.getProgressReportResult().observe(this, new Observer<ValsanixBaseResponse>() {
            @Override
            public void onChanged(ValsanixBaseResponse resp) {
                reportPending.set(false);
                travelViewModel.loadLatestTravel();
            }
        });

        // —— 发起上报请求 ——
        TravelProgressReportReq req = new TravelProgressReportReq(
                4,
                linkNpcUid,
                travelUid
        );
        vm.reportProgress(req);

    }

    /**
     * Does nothing when show is false. Otherwise it marks the screen busy until dismissal, places
     * the dialog only when given exactly two coordinates, and reports progress type 1, whose
     * result is only logged. Confirming opens the rewards screen in guide mode.
     */
    public final void showGuideDialog(boolean show,int[] location) {
        if (show) {
            idleFlag = false;
            initLanguage();
            guideDialog = new TraverseHintDialog(this);
            if (location != null && location.length == 2) {
                guideDialog.setMarginsAndAnimate(location[0], location[1]);
            }
            guideDialog.setListener(new TraverseHintDialog.TraverseListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(TraverseHomeActivity.this, TraverseRewardsActivity.class);

                    if(latestTravel != null){
                        intent.putExtra("travelId", latestTravel.getTravel_uid());
                        intent.putExtra("latesttravel",latestTravel);
                    }
                    if(travelInfo != null){
                        intent.putExtra("npcId", travelInfo.getData().getLink_npc_uid());
                        intent.putExtra("travelInfo",travelInfo);
                    }

                    intent.putExtra("guide",true);
                    startActivity(intent);
                    // Dismisses the guide on the UI thread 2000 ms after the rewards screen
                    // starts, so the dialog stays on top until that screen has opened.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    guideDialog.dismiss();
                                }
                            });
                        }
                    }, 2000);
                }
            });


            guideDialog.show();

            // Set after show(), but it still fires on any later dismissal and frees idleFlag.
            guideDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    idleFlag = true;
                }
            });


            TravelViewModel vm = new TravelViewModel();
            TravelProgressReportReq req = new TravelProgressReportReq(
                    1,
                    travelInfo.getData().getLink_npc_uid(),
                    latestTravel.getTravel_uid()
            );

            vm.getProgressReportResult().observe(this, new Observer<ValsanixBaseResponse>() {
                @Override
                public void onChanged(ValsanixBaseResponse resp) {
                    HiLog.logDebug("新手引导返回的eurlst=" + resp.toString());
                }
            });

            vm.reportProgress(req);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OtherUtil.securityUnregisterEventBus(this);
    }



    //订阅方法，用于接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaggedItem s){
        // Only the name "toastTips" matters: it queues the scrape-end toast for the next loading
        // completion and reports change-role progress, whose success reloads the travel.
        if(s.getName().equals( "toastTips")){
            toastTips = 1;
            HiLog.logDebug( "弹出了对11111111");
            reportChangeRoleProgress();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNPCChangedEvent(TravelNPCChangedEvent npcChanged){
        HiLog.logDebug("tttt1",
                "getChangeRole,"
                        + new Gson().toJson(npcChanged));
        // component1 and component2 are passed as the NPC uid and the travel uid, in that order;
        // if either is empty the event is ignored.
        if (!TextUtils.isEmpty(npcChanged.component1())
                && !TextUtils.isEmpty(npcChanged.component2())) {

            HiLog.logDebug("tttt2",
                    "getChangeRole");
            reportProgress(npcChanged.component1(), npcChanged.component2());
        }

    }



    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only reapplies initEvents; the new intent's extras, such as toastTips or data, are not
        // read again here.
        initEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaces the cached counts shown in initPresenters with the current text from
        // PointStore.
        binding.travelKeyText.setText(PointStore.INSTANCE.getWeeklyPointsText());

        binding.coinText.setText(PointStore.INSTANCE.getPointsTextAlt());

        refreshTravelIfNeeded();

        // A new loading helper is built on every resume, and the one-second travel-info callback
        // stops whichever helper is current at that time.
        setupProgressHelper();
        showLoading();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing here makes the next onResume reload even if the pending report's result never
        // arrived while the activity was stopped.
        reportPending.set(false);
    }

    private void setupProgressHelper() {
        // When all loading finishes, it makes sure an open guide dialog is really visible, and it
        // shows the scrape-end toast once if toastTips is 1.
        progressHelper = new PageLoadingHelper(this, new PageLoadingHelper.LoadingCallback() {
            @Override
            public void onLoadingComplete() {
                // 所有loading完成后的回调

                if (!idleFlag) {
                    showGuideDialogIfHidden();
                }

                HiLog.logDebug("wanchengshuaxing");
                HiLog.logDebug("toastTips111111-- - "+ toastTips);
                //从scrape 过来的
                if(toastTips == 1){

                    initLanguage();
                    ChatToast.show(TraverseHomeActivity.this, getString(R.string.string_cross_scrape_end));
                    toastTips = -1;
                    HiLog.logDebug("toastTips........");
                }
            }
        });
    }

    private void showBlurBackground() {
        binding.blurView.setVisibility(View.VISIBLE);

        // 获取Activity的根视图
        View rootView = getWindow().getDecorView();
        // The blur samples the activity's content view and uses the window background to clear
        // each frame, with radius 15.
        ViewGroup targetView = rootView.findViewById(android.R.id.content);

        // 获取窗口背景
        Drawable windowBackground = rootView.getBackground();

        // 配置BlurView
        binding.blurView.setupWith(targetView)
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(15f);
    }

    private void showLoading() {
        progressHelper.showLoading(getString(R.string.jiazaizhong),95);


    }

    /**
     * A dialog that is showing has its layout flags reapplied and its decor view redrawn; a dialog
     * that exists but is not showing is shown again. It does nothing when no guide dialog has been
     * created.
     */
    private void showGuideDialogIfHidden() {
        // 检查 dialog 所在的 window 是否满足显示条件
        if (guideDialog != null && guideDialog.isShowing()) {
            Window window = guideDialog.getWindow();
            if (window != null) {
                // 重新确保窗口具备显示标志
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        |  WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                window.setAttributes(lp);

                // 强制刷新DecorView
                window.getDecorView().invalidate();
            }
        }

        if (guideDialog != null && !guideDialog.isShowing()) {
            // 检查 dialog 是否正常显示
            Log.d("DialogDebug", "DialogB is not showing, trying to show again...");
            // 确保 dialog 被显示
            guideDialog.show();

        }
    }
}
