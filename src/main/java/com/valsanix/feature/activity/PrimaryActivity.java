/*
 * Shows a chapter-and-section story map. A view-model chain loads the user's current position,
 * then the chapter list, then the sections of one chapter, and each LiveData observer triggers the
 * next load. The observers and the click handlers share fields such as chapterId, preChapterId,
 * nextChapterId and chapterList; the handlers switch chapters from the header, the footer or a
 * collapsible chapter panel and reload sections. initPresenters must run before initEvents,
 * because the observers use the adapters and userViewModel it creates. While the stored new-guide
 * progress is 0, a guide dialog is shown; its result opens MainActivity, advances the progress and
 * finishes this screen.
 */
package com.valsanix.feature.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Insets;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valsanix.core.data.configManager.ConfigManager;
import com.valsanix.core.model.network.primary.ChapterItem;
import com.valsanix.core.model.network.primary.ChapterListResponse;
import com.valsanix.core.model.network.primary.ListItem;
import com.valsanix.core.model.network.primary.PrimaryDynaamicResponse;
import com.valsanix.core.model.network.primary.SectionResponse;
import com.valsanix.core.model.network.travel.TravelUserGuideRe;
import com.valsanix.core.model.network.user.UserDetailResponse;
import com.valsanix.core.track.TrackerApi;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.R;
import com.valsanix.feature.adapter.ChapterAdapter;
import com.valsanix.feature.adapter.PrimaryAdapter;
import com.valsanix.feature.databinding.ActivityPrimaryBinding;
import com.valsanix.feature.helper.PageLoadingHelper;
import com.valsanix.feature.viewModel.PrimaryModel;
import com.valsanix.feature.viewModel.TravelViewModel;
import com.valsanix.feature.viewModel.UserViewModel;
import com.valsanix.feature.widget.BgmCatalog;
import com.valsanix.feature.widget.WindowUtils;
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_log.HiLog;
import com.valsanix.lib_network.bean.ValsanixBaseResponse;
import com.valsanix.lib_utils.util.OtherUtil;
import com.valsanix.lib_utils.util.SPUtil;

import app.dialog2.FingerStartDialog2;
import app.event.LabelCount;
import app.prefs.AppConfig;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;

import executor.TaskExecutor;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrimaryActivity extends CommonActivity {
    public ActivityPrimaryBinding binding;
    public PrimaryAdapter adapter;
    public ChapterAdapter chapterAdapter;
    public PrimaryModel model;
    public View headerView;
    public View footerView;
    public UserViewModel userViewModel;

    /**
     * Id of the chapter whose sections are shown. It is compared with ChapterItem ids, not used as
     * a list position, except in the footer check.
     */
    public int chapterId = 0;
    /**
     * Section id from the dynamic response; the chapter observer copies it into pageNum when the
     * current chapter is in the list.
     */
    public int sectionId;
    /**
     * Neighbour ids copied from the selected ChapterItem; the section observer treats -1 as no
     * neighbour and then hides the header or footer.
     */
    public int nextChapterId;
    public int preChapterId;
    /**
     * Position in chapterList picked by the last header or footer click; it is read after the
     * search loop to set chapterId.
     */
    public int chapterIndex = 0;
    /**
     * Value passed to adapter.setSelectedId, chosen by the rules in the section observer.
     */
    public int pageNum=1;
    /**
     * Current chapter id as the server reported it, kept unclamped even when chapterId is pulled
     * back to the last listed chapter.
     */
    public int chapterBoundary=1;
    /**
     * True while the chapter panel and blur overlay are hidden; every open, close and selection
     * path keeps it in step with their visibility.
     */
    public boolean isCollapse = true;
    /**
     * The same list instance is handed to PrimaryAdapter; each section response clears it and
     * refills it with unlocked items only.
     */
    public List<ListItem> sectionList = new ArrayList<>();
    /**
     * Null until the first chapter response, so the chapter-switch handlers depend on that
     * response having arrived.
     */
    public List<ChapterItem> chapterList;

    /**
     * Replaced before every reload, so stopLoading in the section observer acts on the most recent
     * helper.
     */
    public PageLoadingHelper loadingHelper;
    public FingerStartDialog2 chapterJumpDialog;
    /**
     * Count from the last LabelCount event, 0 until one arrives; the section observer compares it
     * with the raw section count.
     */
    public int listSizeHint=0;

    @Override
    public View getBindingView() {
        binding = ActivityPrimaryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        // The blur samples the main layout and uses the window background to clear each frame, so
        // the overlay shows a blurred copy of the page behind it.
        binding.blurView.setupWith(binding.main)
                .setFrameClearDrawable(getWindow().getDecorView().getBackground());
    }

    @Override
    public void initEvents() {
        // Copies the user flags into SPUtil first, so the guide check below reads the progress
        // value that was just stored; a missing value reads as -1 and skips the guide.
        userViewModel.getUserDetailResult().observe(this, (Observer<UserDetailResponse>) userDetailInfo -> {
            HiLog.logDebug("获取了用户详情");
            if (null != userDetailInfo) {
                SPUtil.put(AppConfig.INSTANCE.getRemoveCollection(), userDetailInfo.getShow_remove_tts_remind());
                SPUtil.put(AppConfig.INSTANCE.getCollection(), userDetailInfo.getShow_collect_tts_remind());
                SPUtil.put(AppConfig.INSTANCE.getTransitionIdKey(), userDetailInfo.getTransition_id());
                SPUtil.put(AppConfig.INSTANCE.getCanUpdateBirthday(), userDetailInfo.getCan_update_birthday());
                SPUtil.put(AppConfig.INSTANCE.getNewGuideProgress(), userDetailInfo.getNew_guide_progress());
                AppConfig.INSTANCE.setUserAvatar(userDetailInfo.getAvatar());
                if (((int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(),-1))==0){
                    // The dialog is placed at the blur view's on-screen position once WindowUtils
                    // reports it, so the pointer lines up with the laid-out page.
                    WindowUtils.postLocationReport(binding.blurView, location -> {
                        showChapterJumpDialog(location[0],location[1]);
                    });
                }
                String linkNpcId = userDetailInfo.getLink_npc_id();
                // An empty link id falls back to the BgmCatalog key, so the cached key is never
                // left blank.
                AppConfig.INSTANCE.setCachedKey(TextUtils.isEmpty(linkNpcId) ? BgmCatalog.INSTANCE.getHaruKey() : linkNpcId);
            }
        });
        // The model is created here, not in initPresenters. Calling loadDynamic starts the chain:
        // dynamic data, then chapters, then sections.
        model = new ViewModelProvider(this).get(PrimaryModel.class);
        model.loadDynamic();
        model.getDynamicData().observe(this, new Observer<PrimaryDynaamicResponse>() {
            @Override
            public void onChanged(PrimaryDynaamicResponse response) {
                // Store the ids before calling loadChapters, because the chapter observer reads
                // chapterId and sectionId to pick the current chapter.
                chapterId = response.getCur_chapter_id();
                sectionId = response.getCur_section_id();
                model.loadChapters();
                chapterBoundary=response.getCur_chapter_id();

            }
        });
        model.getChapterData().observe(this, new Observer<ChapterListResponse>() {
            @Override
            public void onChanged(ChapterListResponse response) {
                chapterList = response.getList();
                chapterAdapter.replaceData(chapterList);
                // A current id beyond the last listed chapter is clamped to that chapter. Example:
                // ids ending at 12 with chapterId 15 give chapterId 12 and a title with the list
                // size as the chapter number. The response must hold at least one chapter, since
                // its last entry is read without a guard.
                if (chapterId>chapterList.get(chapterList.size()-1).getId()){
                    ChapterItem chapterItem = chapterList.get(chapterList.size() - 1);
                    chapterId=chapterItem.getId();
                    ImageLoadUtil.loadImageWithPlaceholder(PrimaryActivity.this, chapterItem.getBackground_image(), binding.ivBg, R.mipmap.ic_tou, null);
                    ImageLoadUtil.loadImageWithPlaceholder(PrimaryActivity.this, chapterItem.getTitle_image(), binding.ivRighttop, R.mipmap.ic_tou, null);
                    binding.tvZhang.setText("第"+chapterList.size()+"章");
                    preChapterId=chapterItem.getPre_chapter_id();
                    nextChapterId=chapterItem.getNext_chapter_id();
                }else {
                    // Otherwise the section id becomes the initial selection, and a linear search
                    // finds the matching chapter; the title uses its 1-based position, so ids need
                    // not be consecutive.
                    pageNum=sectionId;
                    for (int i = 0; i < chapterList.size(); i++) {
                        ChapterItem chapterItem = chapterList.get(i);
                        if (chapterItem.getId() == chapterId) {
                            ImageLoadUtil.loadImageWithPlaceholder(PrimaryActivity.this, chapterItem.getBackground_image(), binding.ivBg, R.mipmap.ic_tou, null);
                            ImageLoadUtil.loadImageWithPlaceholder(PrimaryActivity.this, chapterItem.getTitle_image(), binding.ivRighttop, R.mipmap.ic_tou, null);
                            binding.tvZhang.setText("第" + (i + 1) + "章");
                            preChapterId = chapterItem.getPre_chapter_id();
                            nextChapterId = chapterItem.getNext_chapter_id();
                        }
                    }
                }
                // Sections are loaded only after chapterId is settled, because the section
                // observer reads it and chapterList.
                model.loadSection(String.valueOf(chapterId), false);
            }
        });
        model.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                if (loading) {
                    showProgressDialog();
                } else {
                    dismissProgressDialog();
                }
            }
        });
        model.getSectionData().observe(this, new Observer<SectionResponse>() {
            @Override
            public void onChanged(SectionResponse response) {
                // While the guide is active, every section refresh reapplies full-screen layout
                // flags to the dialog window and shows it again if it was hidden, so list reloads
                // do not leave the guide pointer hidden or misplaced.
                if (((int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(),-1))==0 ){
                    if (chapterJumpDialog != null && chapterJumpDialog.isShowing()){
                        Window window = chapterJumpDialog.getWindow();
                        if (window != null) {
                            WindowManager.LayoutParams lp = window.getAttributes();
                            lp.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                            lp.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
                            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                            window.setAttributes(lp);
                            window.getDecorView().invalidate();
                        }
                    }
                    if (chapterJumpDialog != null && !chapterJumpDialog.isShowing()){
                        Log.d("DialogDebug", "DialogB is not showing, trying to show again...");
                        chapterJumpDialog.show();
                    }
                }

                 // Clearing the shared instance, rather than replacing it, keeps the adapter and
                 // item-click lookups pointing at the same list.
                 sectionList.clear();
                List<ListItem> list = response.getList();
                for (ListItem listItem : list) {
                    if (!listItem.is_lock()){
                        sectionList.add(listItem);
                    }
                }
                // Choosing the selection: an earlier chapter selects 1. On the server's current
                // chapter, it selects 1 if the raw section count equals listSizeHint, or else the
                // unlocked count. Example: 5 sections, 4 unlocked, hint 0 gives 4. A chapter after
                // chapterBoundary keeps the previous value.
                if (chapterId>chapterList.get(chapterList.size()-1).getId()){
                    pageNum=1;
                }else if (chapterId==chapterBoundary){
                    if (response.getList().size()==listSizeHint){
                        pageNum=1;
                    }
                    else {
                        pageNum=sectionList.size();
                    }
                }
                else if (chapterId<chapterBoundary){
                    pageNum=1;
                }
                if (adapter!=null){
                    adapter.setSelectedId(pageNum);
                }
                // Removing first keeps header and footer from stacking up, because the same two
                // inflated views are re-added after every load.
                adapter.removeAllHeaderView();
                adapter.removeAllFooterView();
                if (preChapterId != -1) {
                    adapter.addHeaderView(headerView);
                }
                // The footer needs a next chapter and an unlocked entry at index chapterId of
                // chapterList.
                if (nextChapterId != -1 && !chapterList.get(chapterId).is_lock()) {
                    adapter.addFooterView(footerView);
                }
                adapter.setNewData(sectionList);
                loadingHelper.stopLoading();
            }
        });
    }

    @Override
    public void initPresenters() {
        isBound = false;
        // Registered before any load, so LabelCount events reach onMessageEvent; onDestroy undoes
        // it.
        OtherUtil.securityRegisterEventBus(this);
        userViewModel = new UserViewModel();
        loadUserInfo();
        initLoadingHelper();
        showLoading();
        // Header and footer are inflated once with no parent and reused across loads; each click
        // view is their iv_image child.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_chapter_header, null);
        View decrease = headerView.findViewById(R.id.iv_image);
        footerView = LayoutInflater.from(this).inflate(R.layout.item_chapter_bottom, null);
        View add = footerView.findViewById(R.id.iv_image);
        adapter = new PrimaryAdapter(this, R.layout.item_primary, sectionList);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
        // Built while chapterList is still null; the chapter observer fills it later through
        // replaceData.
        chapterAdapter = new ChapterAdapter(R.layout.item_chapter, chapterList,languageType);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(chapterAdapter);
        /**
         * 向上点击  >前一章  还需要体现为另外1章数据   获取前一章的  sectionList
         */
        decrease.setOnClickListener(v -> {
            // Find the current chapter at i and switch to i - 1. Example: ids [10, 11, 12] with
            // chapterId 11 give id 10, title 第1章 and chapterIndex 0. The header is only attached
            // when preChapterId is not -1.
            for (int i = 0; i < chapterList.size(); i++) {
                ChapterItem chapterItem = chapterList.get(i);
                if (chapterItem.getId() == chapterId) {
                    ChapterItem chapterItem2 = chapterList.get(i - 1);
                    binding.tvZhang.setText("第" + i + "章");
                    ImageLoadUtil.loadImageWithPlaceholder(PrimaryActivity.this, chapterItem2.getBackground_image(), binding.ivBg, R.mipmap.ic_tou, null);
                    ImageLoadUtil.loadImageWithPlaceholder(PrimaryActivity.this, chapterItem2.getTitle_image(), binding.ivRighttop, R.mipmap.ic_tou, null);
                    preChapterId = chapterItem2.getPre_chapter_id();
                    nextChapterId = chapterItem2.getNext_chapter_id();
                    initLoadingHelper();
                    showLoading();
                    model.loadSection(String.valueOf(chapterList.get(i - 1).getId()), true);
                    chapterIndex = i - 1;
                }
            }
            // chapterId changes only after the loop. Changing it inside the loop would let a later
            // iteration match the new id, which matters for the forward handler.
            chapterId = chapterList.get(chapterIndex).getId();
        });

        /**
         * 向下点击  >下一章  还需要体现为另外1章数据   获取后1章的  sectionList
         */
        add.setOnClickListener(v -> {
            // Same search moving to i + 1; the title number is i + 2 because positions are
            // 0-based. Example: chapterId 11 at position 1 gives id 12 and 第3章.
            for (int i = 0; i < chapterList.size(); i++) {
                ChapterItem chapterItem = chapterList.get(i);
                if (chapterItem.getId() == chapterId) {
                    ChapterItem chapterItem2 = chapterList.get(i + 1);
                    binding.tvZhang.setText("第" + (i + 2) + "章");
                    ImageLoadUtil.loadImageWithPlaceholder(PrimaryActivity.this, chapterItem2.getBackground_image(), binding.ivBg, R.mipmap.ic_tou, null);
                    ImageLoadUtil.loadImageWithPlaceholder(PrimaryActivity.this, chapterItem2.getTitle_image(), binding.ivRighttop, R.mipmap.ic_tou, null);
                    preChapterId = chapterItem2.getPre_chapter_id();
                    nextChapterId = chapterItem2.getNext_chapter_id();
                    initLoadingHelper();
                    showLoading();
                    model.loadSection(String.valueOf(chapterList.get(i + 1).getId()), true);
                    chapterIndex = i + 1;
                }
            }
            chapterId = chapterList.get(chapterIndex).getId();
        });

        /**
         * 打开或关闭章节列表
         */
        binding.llZhang.setOnClickListener(v -> {
            if (isCollapse) {
                isCollapse = false;
                binding.llLayout.setVisibility(View.VISIBLE);
                binding.llLayout.setAlpha(0f);
                binding.llLayout.setScaleY(0f);
                binding.llLayout.setPivotY(0f);
                // ViewPropertyAnimator keeps its listener for later animations, so the old one is
                // cleared before the expand animation is set up.
                binding.llLayout.animate().setListener(null);
                // The panel grows down from its top edge (pivot 0) while fading in over 200 ms.
                // Collapsing hides it at once, with no animation.
                binding.llLayout.animate()
                        .alpha(1f)
                        .scaleY(1f)
                        .setDuration(200)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                            }
                        })
                        .start();
                binding.blurView.setVisibility(View.VISIBLE);
            } else {
                isCollapse = true;
                binding.blurView.setVisibility(View.GONE);
                binding.llLayout.setVisibility(View.GONE);
            }
        });
        binding.back.setOnClickListener(v -> finish());
        /**
         * 点击空白处关闭
         */
        binding.blurView.setOnClickListener(v -> {
            isCollapse = true;
            binding.blurView.setVisibility(View.GONE);
            binding.llLayout.setVisibility(View.GONE);
        });

        /**
         * 章节选择点击
         */
        chapterAdapter.setOnItemClickListener((adapterSpace, view, position) -> {
            // Locked chapters only show a toast; state and panel stay unchanged.
            if (chapterList.get(position).is_lock()) {
                ChatToast.show(PrimaryActivity.this, PrimaryActivity.this.getResources().getString(R.string.string_locked));
                return;
            }
            ChapterItem chapterItem = chapterList.get(position);
            // Switching chapters here mirrors the header and footer handlers, then closes the
            // panel if it was open and leaves isCollapse true.
            binding.tvZhang.setText("第" + (position + 1) + "章");
            initLoadingHelper();
            showLoading();
            model.loadSection(String.valueOf(chapterItem.getId()), true);
            ImageLoadUtil.loadImageWithPlaceholder(PrimaryActivity.this, chapterItem.getBackground_image(), binding.ivBg, R.mipmap.ic_tou, null);
            ImageLoadUtil.loadImageWithPlaceholder(PrimaryActivity.this, chapterItem.getTitle_image(), binding.ivRighttop, R.mipmap.ic_tou, null);
            chapterId = chapterItem.getId();
            preChapterId = chapterItem.getPre_chapter_id();
            nextChapterId = chapterItem.getNext_chapter_id();
            if (!isCollapse) {
                binding.llLayout.setVisibility(View.GONE);
                binding.rvList.setVisibility(View.VISIBLE);
                binding.blurView.setVisibility(View.GONE);
            }
            isCollapse = true;
        });

        /**
         * 列表item点击
         */
        adapter.setOnItemClickListener((adapterSpace, view, position) -> {
            // sectionList holds only unlocked sections, so the position matches what the adapter
            // shows.
            ListItem item = sectionList.get(position);
            if (null != item) {
                launchStoryLine(chapterId, item.getId(),item.getNpc_uid());
            }
        });

        applyChapterListBackground();
    }

    private void applyChapterListBackground() {
        // A languageType of "1" selects the alternative background and a 194 x 210 dp panel; any
        // other value gets the zh background at 166 x 200 dp.
        if ("1".equals(languageType)) {
            binding.llLayout.setBackgroundResource(R.drawable.bg_primary_chapter_list_js);
            setViewSize(binding.llLayout, 194, 210);
        } else {
            binding.llLayout.setBackgroundResource(R.drawable.bg_primary_chapter_list_zh);
            setViewSize(binding.llLayout, 166, 200);
        }
    }

    /**
     * 刷新适配器
     */
    public final void refreshAdapter() {
        // The current chapterId is pushed to ConfigManager before the list redraws, so both
        // reflect the same chapter.
        ConfigManager.INSTANCE.updateChapterId(chapterId);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 跳转到StoryLineActivity
     *
     * @param chapterId 章节ID
     * @param sectionId 段落ID
     */
    public final void launchStoryLine(int chapterId, int sectionId,String npcUid) {
        // StoryLineActivity receives the chapter, section and npc uid, plus route 1 as a fixed
        // extra.
        Intent intent = new Intent(this, StoryLineActivity.class);
        intent.putExtra("chapter_id", chapterId);
        intent.putExtra("section_id", sectionId);
        intent.putExtra("npcUid", npcUid);
        intent.putExtra("route", 1);
        startActivity(intent);
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Reads the platform dimen by name; if the lookup returns no id, the height stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void initLoadingHelper() {
        // A fresh helper is made for each load; its completion callback does nothing, and the
        // section observer ends the loading through stopLoading.
        loadingHelper = new PageLoadingHelper(PrimaryActivity.this, new PageLoadingHelper.LoadingCallback() {
            @Override
            public void onLoadingComplete() {
            }
        });
    }


    private void showLoading() {
        // Must follow initLoadingHelper, since loadingHelper is null until the first call.
        loadingHelper.showLoading(getString(R.string.jiazaizhong), 95);
    }

    public final void loadUserInfo() {
        userViewModel.loadUserDetail();
    }




    public final void adjustLocationForStatusBar(View view, int[] location) {
        // The y value has the top status-bar inset removed, on API 30 and above only, so it is
        // measured from below the status bar. Example: y 300 with a 60 px inset gives 240. Below
        // API 30 nothing is subtracted, and with no insets the raw values stay.
        view.getLocationOnScreen(location);
        int statusBarHeight = 0;
        int apiLevel = Build.VERSION.SDK_INT;
        WindowInsets insets = view.getRootWindowInsets();

        if (insets != null) {
            if (apiLevel >= 30) {
                Insets systemBarsInsets = insets.getInsets(WindowInsets.Type.statusBars());
                statusBarHeight = systemBarsInsets.top;
            }
            location[1] -= statusBarHeight;
        }

        Log.d("ViewLocation", "X: " + location[0] + ", Y: " + location[1]);
    }

    private int[] getViewLocationOnScreen(View view) {
        int[] location = new int[2];

        // The array is returned at once and filled only when the posted runnable runs; until then
        // it holds {0, 0}.
        view.post(() -> adjustLocationForStatusBar(view, location));

        return location;
    }


    private void showChapterJumpDialog(int x, int y) {
        initLanguage();
        // Non-cancelable, so the guide can only end through its result callback.
        chapterJumpDialog = new FingerStartDialog2(PrimaryActivity.this,x,y);
        chapterJumpDialog.show();
        chapterJumpDialog.setCancelable(false);
        chapterJumpDialog.setListener(new ResultCallback() {
            @Override
            public void onResult(Object o) {
                // MainActivity is started on a later message-loop turn, while scheduleFinish runs
                // right away in the callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(PrimaryActivity.this, MainActivity.class));
                    }
                });
                scheduleFinish();
            }
        });

    }

    public final void setViewSize(View view, int width, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        float density = this.getResources().getDisplayMetrics().density;
        // The caller's -1 means wrap content and -2 means match parent; any other value is taken
        // as dp and rounded to pixels. Example: 166 dp at density 2.75 gives 456.5 + 0.5, which is
        // 457 px.
        if (width == -1) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (width == -2) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.width = (int) (width * density + 0.5f);
        }
        if (height == -1) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (height == -2) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.height = (int) (height * density + 0.5f);
        }
        view.setLayoutParams(params);
    }

    public final void scheduleFinish() {
        TaskExecutor.execute(0, new Runnable() {
            @Override
            public void run() {
                // On a background task, the stored progress goes up by one (0 becomes 1), so the
                // guide check fails on later user-detail loads, and a tracking event is sent.
                SPUtil.put(AppConfig.INSTANCE.getNewGuideProgress(),((int) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(),-1))+1);
                TrackerApi.INSTANCE.sendEvent("1ix9o9");
            }
        });
        TravelViewModel travelViewModel = new TravelViewModel();
        travelViewModel.submitUserGuide(new TravelUserGuideRe(1));
        // The screen closes 2000 ms after the guide submission returns a response. The observer is
        // tied to this activity, so it stops once the activity is destroyed.
        travelViewModel.getUserGuideResult().observe(this, new Observer<ValsanixBaseResponse>() {
            @Override
            public void onChanged(ValsanixBaseResponse valsanixBaseResponse) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        OtherUtil.securityUnregisterEventBus(this);
        // Dismissing a dialog that is still showing keeps it from outliving its activity window.
        if (chapterJumpDialog != null && chapterJumpDialog.isShowing()){
            chapterJumpDialog.dismiss();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResume() {
        super.onResume();
        // The home background music is requested again on every resume, so it comes back after
        // returning from StoryLineActivity.
        sendBgmChangeDelayed(R.raw.home_bgm_new);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LabelCount labelCount) {
        // Delivered on the main thread. It stores the count for the section observer's selection
        // rule and restarts the whole chain from loadDynamic with a fresh loading helper.
        listSizeHint=labelCount.getCount();
        initLoadingHelper();
        showLoading();
        model.loadDynamic();
    }
}
