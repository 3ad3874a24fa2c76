/*
 * Shows the cards of one card pool in a three-column grid, with a blurred pop-up panel that
 * narrows the grid to one of three NPCs. Tapping a card opens a dialog for it. The pool uid comes
 * from the intent, and RouseViewModel loads the list into allCards. The filter choices rebuild
 * per-NPC lists from allCards and record the choice in filterIndex, which getCurrentCards uses to
 * map a tapped position back to its card. MemoryViewModel supplies the daily first-share state
 * that each card dialog receives, and it updates the cached coin count after a first share.
 */
package com.valsanix.feature.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valsanix.core.model.network.accompany.RewardsResponse;
import com.valsanix.core.model.rouse.CardItem;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.R;
import com.valsanix.feature.adapter.RouseBrowseAdapter;
import com.valsanix.feature.databinding.ActivityRouseBrowseBinding;
import com.valsanix.feature.viewModel.MemoryViewModel;
import com.valsanix.feature.viewModel.RouseViewModel;
import com.valsanix.feature.widget.BgmCatalog;
import com.valsanix.feature.widget.TaggedItem;
import com.valsanix.lib_utils.util.FastClickUtil;
import com.valsanix.lib_utils.util.SPUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;

import app.prefs.AppConfig;

import app.dialog2.CardShowDialog;

public class RouseBrowseActivity extends CommonActivity implements View.OnClickListener {

    private RouseViewModel viewModel;

    private ActivityRouseBrowseBinding binding;
    private RouseBrowseAdapter adapter;
    /**
     * Tracks whether popLayout and blurView are showing. The qbLayout toggle flips it, and every
     * filter choice resets it to false.
     */
    private boolean panelVisible = false;
    /**
     * Set from the rewards response and from the dialog's result, then passed to every new card
     * dialog.
     */
    private boolean hasShared = false;
    private MemoryViewModel memoryViewModel;
    private RewardsResponse.DailyFirstShareRewards dailyFirstShareRewards;

    @Override
    public View getBindingView() {
        binding = ActivityRouseBrowseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Replaced by each server list. The three per-NPC lists are rebuilt from it only when their
     * filter is tapped.
     */
    private List<CardItem> allCards = new ArrayList<>();
    private List<CardItem> cardsNpcOne = new ArrayList<>();
    private List<CardItem> cardsNpcTwo = new ArrayList<>();
    private List<CardItem> cardsNpcThree = new ArrayList<>();
    /**
     * Must always name the list the adapter currently shows, or a tap opens the card at the same
     * index in a different list.
     */
    private int filterIndex = 0; // 0=All,1=Haru,2=Ryo,3=Ryuto

    @Override
    public void initViews() {
    }

    @Override
    public void initEvents() {
        Intent intent = getIntent();
        adapter = new RouseBrowseAdapter(R.layout.item_rousebrowse, allCards);
        binding.listView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.listView.setAdapter(adapter);

        // allCards is still its empty initial list here, so the empty layout is always installed
        // and covers the wait for data.
        if (allCards.isEmpty()) {
            View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_rousebrowse, null);
            adapter.setEmptyView(emptyView);
        }

        // All four views share onClick, which tells them apart by view id.
        binding.tv1Text.setOnClickListener(this);
        binding.tv2Text.setOnClickListener(this);
        binding.tv3Text.setOnClickListener(this);
        binding.tv4Text.setOnClickListener(this);

        ViewGroup rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        Drawable windowBackground = getWindow().getDecorView().getBackground();
        // The blur samples the content root, clears each frame with the window background and uses
        // a radius of 12.
        binding.blurView.setupWith(rootView).setFrameClearDrawable(windowBackground).setBlurRadius(12f);

        viewModel = new ViewModelProvider(this).get(RouseViewModel.class);
        // The pool uid comes from the intent extra "card_pool_uid" and is null when the extra is
        // absent.
        viewModel.loadCardList(intent.getStringExtra("card_pool_uid"));
        binding.qbLayout.setOnClickListener(v -> {
            if (panelVisible) {
                binding.popLayout.setVisibility(View.GONE);
                binding.blurView.setVisibility(View.GONE);
                panelVisible = false;
            } else {
                binding.popLayout.setVisibility(View.VISIBLE);
                binding.blurView.setVisibility(View.VISIBLE);
                // With alpha and scaleY both at 0 and the pivot at the top edge, the blur grows
                // downward from nothing to full size over 200 ms.
                binding.blurView.setAlpha(0f);
                binding.blurView.setScaleY(0f);
                binding.blurView.setPivotY(0);
                // Clears any listener left from an earlier animation before the new one is
                // configured.
                binding.blurView.animate().setListener(null);
                binding.blurView.animate()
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
                panelVisible = true;
            }
        });

        viewModel.getLoading().observe(this, isLoading -> {
            if (isLoading) {
                showProgressDialog();
            } else {
                dismissProgressDialog();
            }
        });

        adapter.setOnItemChildClickListener((ad, view, position) -> {
            // Taps that FastClickUtil reports as coming within 1000 ms of the last one are
            // ignored.
            if (!FastClickUtil.isNotFastClick(1000, view)) return;
            initLanguage();
            // getCurrentCards returns the list the adapter shows, so the adapter position selects
            // the tapped card.
            CardShowDialog cardShowDialog = new CardShowDialog(RouseBrowseActivity.this, getCurrentCards().get(position), hasShared,dailyFirstShareRewards);
            cardShowDialog.setListener(new ResultCallback() {
                @Override
                public void onResult(Object data) {
                    // The dialog reports the new share state as a Boolean. Rewards and the
                    // first-share result are then reloaded.
                    hasShared = (boolean) data;
                    memoryViewModel.loadRewards();
                    memoryViewModel.loadFirstShare(3);
                }
            });
            cardShowDialog.show();
        });

        viewModel.getCardListData().observe(this, cardListResponse -> {
            allCards = cardListResponse.getList();
            adapter.replaceData(allCards);
            // A new list always shows all cards, so the filter index is reset to match the
            // adapter.
            filterIndex = 0;
        });

        // Created directly rather than through ViewModelProvider.
        memoryViewModel = new MemoryViewModel();
        memoryViewModel.loadRewards();
        memoryViewModel.getRewards().observe(this, rewardsResponse -> {
            if (rewardsResponse != null) {
                RewardsResponse.DailyFirstShareRewards dailyFirstShareRewards = rewardsResponse.getData().getDaily_first_share_rewards();
                hasShared = dailyFirstShareRewards.getHas_share();
                this.dailyFirstShareRewards = rewardsResponse.getData().getDaily_first_share_rewards();
                // Posts an event so other subscribers can refresh their share state.
                EventBus.getDefault().post(new TaggedItem("updateSharestate"));
            }
        });

        memoryViewModel.getFirstShare().observe(this, firstShareResponse -> {
            // Each first-share result adds 20 to the cached remaining coin count, starting from 0
            // when nothing is stored. For example, 35 becomes 55.
            SPUtil.put(AppConfig.INSTANCE.getCoinRemain(), (Integer) SPUtil.get(AppConfig.INSTANCE.getCoinRemain(), (Integer) 0) + 20);
        });
    }

    @Override
    public void initPresenters() {
        binding.backImage.setOnClickListener(View -> {
            finish();
        });
    }

    @Override
    public void onClick(View v) {
        // Each choice closes the panel, shows its list and sets filterIndex to match.
        int id = v.getId();
        if (id == R.id.tv_1) {
            binding.popLayout.setVisibility(View.GONE);
            binding.blurView.setVisibility(View.GONE);
            binding.tvAllText.setText(getResources().getString(R.string.all));
            panelVisible = false;
            adapter.replaceData(allCards);
            filterIndex = 0;
        } else if (id == R.id.tv_2) {
            binding.popLayout.setVisibility(View.GONE);
            binding.blurView.setVisibility(View.GONE);
            panelVisible = false;
            // The list is cleared and rebuilt from allCards. The label is set only when at least
            // one card matches, so with no match it keeps its earlier text.
            cardsNpcOne.clear();
            for (CardItem card : allCards) {
                if (card.getNpc_uid().equals(BgmCatalog.INSTANCE.getHaruKey())) {
                    binding.tvAllText.setText(BgmCatalog.INSTANCE.getBgmTitle(BgmCatalog.INSTANCE.getHaruKey()));
                    cardsNpcOne.add(card);
                }
            }
            adapter.replaceData(cardsNpcOne);
            filterIndex = 1;
        } else if (id == R.id.tv_3) {
            cardsNpcTwo.clear();
            binding.popLayout.setVisibility(View.GONE);
            binding.blurView.setVisibility(View.GONE);
            panelVisible = false;
            for (CardItem card : allCards) {
                if (card.getNpc_uid().equals(BgmCatalog.INSTANCE.getRyoKey())) {
                    binding.tvAllText.setText(BgmCatalog.INSTANCE.getBgmTitle(BgmCatalog.INSTANCE.getRyoKey()));
                    cardsNpcTwo.add(card);
                }
            }
            adapter.replaceData(cardsNpcTwo);
            filterIndex = 2;
        } else if (id == R.id.tv_4) {
            cardsNpcThree.clear();
            binding.popLayout.setVisibility(View.GONE);
            binding.blurView.setVisibility(View.GONE);
            panelVisible = false;
            for (CardItem card : allCards) {
                if (card.getNpc_uid().equals(BgmCatalog.INSTANCE.getRyutoKey())) {
                    binding.tvAllText.setText(BgmCatalog.INSTANCE.getBgmTitle(BgmCatalog.INSTANCE.getRyutoKey()));
                    cardsNpcThree.add(card);
                }
            }
            adapter.replaceData(cardsNpcThree);
            filterIndex = 3;
        }
    }

    private List<CardItem> getCurrentCards() {
        // Any index other than 1 to 3 falls back to the full list.
        switch (filterIndex) {
            case 1:
                return cardsNpcOne;
            case 2:
                return cardsNpcTwo;
            case 3:
                return cardsNpcThree;
            case 0:
            default:
                return allCards;
        }
    }

}
