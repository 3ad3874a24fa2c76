/*
 * Shows one collected card full screen, with the card image loaded by Glide as a cover, a looping
 * ExoPlayer video that replaces it once ready, and a story entry whose look depends on rarity and
 * card status. Intent extras supply the card, pool and NPC ids. MapViewModel loads the card and
 * NPC details, and the card observer sets the rarity icon and entry layout, then starts the video.
 * EventBus story-playback events move cardStatus forward and redraw the entry. A beginner-guide
 * step stored through SPUtil runs when progress is 6, moves to 7 on open and to 8 when a story for
 * this card pool finishes.
 */
package com.valsanix.feature.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valsanix.core.model.network.travel.TravelUserGuideRe;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.R;
import com.valsanix.feature.databinding.ActivityGalleryDetailBinding;
import com.valsanix.feature.fragment.MemoryMessageFragment;
import com.valsanix.feature.viewModel.MapViewModel;
import com.valsanix.feature.viewModel.TravelViewModel;
import com.valsanix.feature.widget.BgmCatalog;
import com.valsanix.feature.widget.DensityUtil;
import com.valsanix.feature.widget.TaggedItem;
import com.valsanix.lib_utils.util.OtherUtil;
import com.valsanix.lib_utils.util.SPUtil;

import app.event.CardStoryPlayProgressUpdateEvent;
import app.event.TextInfo;

import callback.ResultCallback;

import app.prefs.AppConfig;

import app.dialog2.BeginnerTaskDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GalleryDetailActivity extends CommonActivity {
    /**
     * When true, the card cover or player tap has hidden the overlay, rarity icon, back button and
     * card text; when false they are shown.
     */
    public boolean controlsVisible;
    public ActivityGalleryDetailBinding binding;
    public String videoUrl;
    /**
     * 记录卡片图片链接
     */
    public String cardImage;
    public ExoPlayer player;
    /**
     * 当前剧情id
     */
    public int curStoryId = 1;
    public String cardType;
    public BeginnerTaskDialog progressDialog2;
    public String cardPoolUid;
    public String npcUid;
    public String cardUid;
    /**
     * Read from the "status" extra (0 if absent). 1 gives the animated date entry, 2 the story
     * entry, and 3 makes the entry open the memory message instead of the story line.
     */
    public int cardStatus;
    public MemoryMessageFragment memoryFragment;
    public String avatarUrl;
    public boolean unusedFlag;
    public int unusedNumber;

    /**
     * Set once the guide dialog is scheduled, so the card observer leaves the story entry's
     * visibility alone until finishGuideStep shows it.
     */
    public boolean introShown = false;


    public MapViewModel viewModel;

    /**
     * Case is ignored here, so "UR" and "ssr" both count, and any other type or null returns
     * false.
     */
    public final boolean isHighRarity() {
        return "ur".equalsIgnoreCase(cardType) || "ssr".equalsIgnoreCase(cardType);
    }

    /**
     * 设置点击监听
     */
    private void setupClickListeners() {
        binding.back.setOnClickListener(v -> finish());

        // Each tap flips controlsVisible and applies it to the four views: the first tap from the
        // initial false hides them, the next tap shows them again.
        binding.cardCover.setOnClickListener(view -> {
            controlsVisible = !controlsVisible;
            binding.overlay.setVisibility(controlsVisible ? View.GONE : View.VISIBLE);
            binding.rarityIcon.setVisibility(controlsVisible ? View.GONE : View.VISIBLE);
            binding.back.setVisibility(controlsVisible ? View.GONE : View.VISIBLE);
            binding.cardText.setVisibility(controlsVisible ? View.GONE : View.VISIBLE);
        });
        // Same toggle as the cover, because the player view covers the image once the video is
        // ready and would otherwise take the taps.
        binding.playerView.setOnClickListener(view -> {
            controlsVisible = !controlsVisible;
            binding.overlay.setVisibility(controlsVisible ? View.GONE : View.VISIBLE);
            binding.rarityIcon.setVisibility(controlsVisible ? View.GONE : View.VISIBLE);
            binding.back.setVisibility(controlsVisible ? View.GONE : View.VISIBLE);
            binding.cardText.setVisibility(controlsVisible ? View.GONE : View.VISIBLE);
        });

        // At status 3 the memory message opens; any other status opens the story line without the
        // novice flag.
        binding.storyEntry.setOnClickListener(v -> {
            if (3 == cardStatus) {
                showMemoryMessage();
            } else {
                openStoryLine(false);
            }
        });
    }

    public int getStatusBarHeight() {
        // Looks up the platform status_bar_height dimension by name and returns 0 when the
        // resource id is not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    @Override
    public View getBindingView() {
        binding = ActivityGalleryDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public final void initPlayer() {
        // An existing player is reused, so only the first call builds one.
        if (player == null) {
            player = new ExoPlayer.Builder(this).build();
        }
        binding.playerView.setPlayer(player);
        // REPEAT_MODE_ONE loops the single clip for as long as the screen plays it.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                switch (state) {
                    // The cover image stays visible while buffering and is hidden once frames are
                    // ready, so the card is never blank during loading.
                    case Player.STATE_BUFFERING:
                        binding.cardCover.setVisibility(View.VISIBLE);
                        break;
                    case Player.STATE_READY:
                        binding.cardCover.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
                // On a playback error the cover is shown again, so the static card image remains
                // as the fallback.
                binding.cardCover.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initViews() {
        binding.blurView.setupWith(binding.blurTarget).setFrameClearDrawable(getWindow().getDecorView().getBackground());
        // Language type defaults to "2" when nothing is stored. Only "1" shows the first language
        // layout, and any other value shows the alternative layout.
        String languageType = (String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2");
        binding.layoutLanguage1.setVisibility(languageType.equals("1") ? View.VISIBLE : View.GONE);
        binding.layoutLanguageOther.setVisibility(!languageType.equals("1") ? View.VISIBLE : View.GONE);
        String itemName = getIntent().getStringExtra("npc_name");
        String cardName = getIntent().getStringExtra("card_name");
        binding.npcName.setText(itemName);
        binding.npcNameAlt.setText(itemName);
        binding.cardName.setText(cardName);
        binding.cardNameAlt.setText(cardName);
        // npcUid is dereferenced here, so it must already hold the intent value; the two
        // BgmCatalog keys pick their own name images and every other NPC falls back to zi_hl.
        if (npcUid.equals(BgmCatalog.INSTANCE.getRyoKey())) {
            binding.npcNameImage.setImageResource(R.mipmap.zi_ly);
        } else if (npcUid.equals(BgmCatalog.INSTANCE.getRyutoKey())) {
            binding.npcNameImage.setImageResource(R.mipmap.zi_lyt);
        } else {
            binding.npcNameImage.setImageResource(R.mipmap.zi_hl);
        }

    }

    @Override
    public void initEvents() {
        // Guide progress 6 means this screen is the next beginner step; the default -1 skips it.
        if (6 == (Integer) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(),
                -1)) {
            // Posting to storyEntry defers the screen lookup until the view has been laid out, so
            // its on-screen location is real rather than zero.
            binding.storyEntry.post(() -> {
                introShown = true;
                int[] location = getViewLocation(binding.storyEntry);
                showGuideDialog(location[0], location[1]);
            });
            // Progress is advanced to 7 right away, before the dialog shows, so reopening the
            // screen does not run this step again.
            saveGuideStatus(7);
        }
        npcUid =
                getIntent().getStringExtra("npc_uid");
        cardUid = getIntent().getStringExtra("cardUid");
        cardPoolUid = getIntent().getStringExtra("cardPoolUid");
        cardStatus = getIntent().getIntExtra("status", 0);
        // A stored story id is only taken for status 1 or 2; otherwise curStoryId keeps 1.
        if (cardStatus == 2 || cardStatus == 1) {
            curStoryId = getIntent().getIntExtra("cur_story_id", 1);
        }
        viewModel = new ViewModelProvider(this).get(MapViewModel.class);
        // The progress dialog is dismissed in loadCardImage, on both success and failure of the
        // image load.
        showProgressDialog();
        viewModel.loadUserCard(this, cardUid);
        viewModel.getUserCard().observe(this, res -> {
            if (res != null) {
                cardImage = res.getImage();
                loadCardImage();
                cardType = res.getType();
                // ur, ssr and sr all show the story entry, but only sr uses the status-driven
                // layout; ur and ssr use configureUrLayout.
                if ("ur".equals(cardType)) {
                    binding.rarityIcon.setImageResource(R.mipmap.ic_cardshow_ur);
                    if (!introShown) {
                        binding.storyEntry.setVisibility(View.VISIBLE);
                        introShown = false;
                    }
                    configureUrLayout();
                } else if ("ssr".equals(cardType)) {
                    binding.rarityIcon.setImageResource(R.mipmap.ic_cardshow_ssr);
                    if (!introShown) {
                        binding.storyEntry.setVisibility(View.VISIBLE);
                        introShown = false;
                    }
                    configureUrLayout();
                } else if ("sr".equals(cardType)) {
                    binding.rarityIcon.setImageResource(R.mipmap.ic_cardshow_sr);
                    if (!introShown) {
                        binding.storyEntry.setVisibility(View.VISIBLE);
                        introShown = false;
                    }
                    configureLayoutByStatus();
                } else {
                    // Any other type, including null, hides the story entry and shows the card
                    // text only when it is non-empty.
                    binding.rarityIcon.setImageResource(R.mipmap.ic_cardshow_r);
                    binding.storyEntry.setVisibility(View.GONE);
                    binding.cardText.setText(res.getText());
                    binding.cardText.setVisibility(TextUtils.isEmpty(res.getText()) ? View.GONE : View.VISIBLE);
                }
                // The observer also runs after the reload in onPlayProgressComplete, so the video
                // is set and prepared again then.
                videoUrl = res.getVideo();
                if (!TextUtils.isEmpty(videoUrl)) {
                    playVideo();
                }
            }
        });

        viewModel.loadLinkDetail(npcUid);
        viewModel.getLinkDetail().observe(this, res -> {
            if (res != null) {
                // Kept for the memory message fragment, which receives it when first created.
                avatarUrl = res.getAvatar_image_url();
            }
        });
    }

    @Override
    public void initPresenters() {
        // The player exists before playVideo can be called from onResume or the card observer.
        initPlayer();
        OtherUtil.securityRegisterEventBus(this);
        setupClickListeners();
    }


    private int[] getViewLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Screen y is turned into a position below the status bar only when it lies under it; with
        // a 72 px bar, y 300 becomes 228 while y 50 stays 50.
        if (location[1] > getStatusBarHeight()) {
            location[1] = location[1] - getStatusBarHeight();
        }
        return location;
    }

    public final void playVideo() {
        if (!TextUtils.isEmpty(videoUrl)) {
            if (player != null) {
                // playWhenReady is set before prepare, so playback starts as soon as the media is
                // ready. Each call replaces the media item and prepares it again.
                player.setPlayWhenReady(true);
                MediaItem mediaItem =
                        MediaItem.fromUri(videoUrl);
                player.setMediaItem(mediaItem);
                player.prepare();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The EventBus registration from initPresenters is removed before the player is released.
        OtherUtil.securityUnregisterEventBus(this);
        releasePlayer();
    }

    public final void releasePlayer() {
        try {
            if (player != null) {
                player.release();
                // Clearing the reference makes later playVideo and pausePlayer calls skip the
                // released player.
                player = null;
            }
        } catch (Exception e) {
            Log.e("GalleryDetailActivity",
                    "Error releasing video player: " + e.getMessage());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaggedItem event) {
        // Only the "refreshUpDataStatus" event triggers a group-photo load for this card pool;
        // other names are ignored.
        if (event.getName().equals("refreshUpDataStatus")) {
            viewModel.loadGroupPhoto(this, cardPoolUid);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resuming replays the video set by the card observer; before the card has loaded,
        // videoUrl is empty and nothing happens.
        playVideo();
        sendBgmChangeDelayed(R.raw.home_bgm_new);
    }

    public final void pausePlayer() {
        // Pausing only happens while the player is actually playing.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayProgressUpdate(CardStoryPlayProgressUpdateEvent event) {
        // component1 must match this card's pool uid, and component3 carries the story id, kept
        // only when positive. Status becomes 2, so the entry shows the story layout.
        if (cardPoolUid != null && cardPoolUid.equals(event.component1())) {
            if (event.component3() > 0) {
                curStoryId = event.component3();
            }
            cardStatus = 2;
            updateLayoutForType();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayProgressComplete(TextInfo info) {
        // A completed story for this pool restarts at story 1. Ur and ssr stay at status 2, while
        // sr and other types move to 3, the memory message.
        if (cardPoolUid != null && cardPoolUid.equals(info.getSecondText())) {
            curStoryId = 1;
            if (isHighRarity()) {
                cardStatus = 2;
            } else {
                cardStatus = 3;
            }
            // The card is reloaded so the observer reapplies image, rarity layout and video with
            // the new status.
            viewModel.loadUserCard(this, cardUid);
            Log.e("ssss", "on play end");
            finishGuideStep();
            updateLayoutForType();
        }
    }

    public final void finishGuideStep() {
        // Progress 7 was set when this screen opened for the guide, so finishing a story completes
        // that step and shows the story entry hidden during the guide.
        if (7 == (Integer) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(),
                -1)) {
            saveGuideStatus(8);
            binding.storyEntry.setVisibility(View.VISIBLE);
            if (progressDialog2 != null) {
                progressDialog2.dismiss();
            }
        }
    }

    public final void saveGuideStatus(int progress) {
        // Progress is stored locally first and then submitted through a new TravelViewModel. The
        // observer ignores the response, so the local value stands whether or not the submit
        // succeeds.
        SPUtil.put(AppConfig.INSTANCE.getNewGuideProgress(),
                progress);
        TravelViewModel travelViewModel = new TravelViewModel();
        travelViewModel.submitUserGuide(new TravelUserGuideRe(progress));
        travelViewModel.getUserGuideResult().observe(this,
                valsanixValsanixBaseResponse -> {
                });
    }

    /**
     * Matches exact lowercase types only; r and unknown types keep their current layout.
     */
    public final void updateLayoutForType() {
        if ("ur".equals(cardType)) {
            configureUrLayout();
        } else if ("ssr".equals(cardType)) {
            configureUrLayout();
        } else if ("sr".equals(cardType)) {
            configureLayoutByStatus();
        }
    }

    /**
     * Callers pass the card status: 1 picks the date icon and 2 the operation icon, with "2"
     * selecting the _zh drawables and any other language the _js ones. Other values leave the icon
     * unchanged.
     */
    public final void setStoryIcon(int cardType) {
        if (1 == cardType) {
            if ("2".equals(languageType)) {
                binding.iconOperation.setImageResource(R.drawable.icon_card_date_zh);
            } else {
                binding.iconOperation.setImageResource(R.drawable.icon_card_date_js);
            }
        } else if (2 == cardType) {
            if ("2".equals(languageType)) {
                binding.iconOperation.setImageResource(R.drawable.icon_card_operation_zh);
            } else {
                binding.iconOperation.setImageResource(R.drawable.icon_card_operation_js);
            }
        }
    }

    public final void setTitleMarginStart(int dp) {
        // The margin is converted from dp to pixels by DensityUtil.dpToPx, and the params are set
        // again so the layout applies the new margin.
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) binding.appointment.getLayoutParams();
        layoutParams.setMarginStart(DensityUtil.dpToPx(this, dp));
        binding.appointment.setLayoutParams(layoutParams);
    }

    public final void showGuideDialog(int x, int y) {
        // 初始化进度弹窗-新手任务
        initLanguage();
        // x and y are the story entry's position from getViewLocation, passed to the dialog.
        progressDialog2 = new BeginnerTaskDialog(this, x, y);
        progressDialog2.setCardDateIcon(languageType);

        progressDialog2.show();
        // Not cancelable, so the guide can only be left through its result callback.
        progressDialog2.setCancelable(false);
        progressDialog2.setListener(new ResultCallback() {
            @Override
            public void onResult(Object data) {
                // Posting runs the navigation after the callback returns; it then branches on
                // status like the entry tap, but opens the story line with the novice flag set.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (3 == cardStatus) {
                            showMemoryMessage();
                        } else {
                            openStoryLine(true);
                        }
                    }
                });
            }
        });
    }

    public final void loadCardImage() {
        Glide.with(this).load(cardImage).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                dismissProgressDialog();
                binding.cardCover.setImageDrawable(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                dismissProgressDialog();
            }
        });
    }

    public final void showMemoryMessage() {
        binding.blurView.setVisibility(View.VISIBLE);
        if (memoryFragment == null) {
            // The fragment is built once with the ids and avatarUrl held at that moment, and the
            // same instance is shown on later taps.
            memoryFragment = MemoryMessageFragment.newInstance(npcUid, cardUid, avatarUrl);
        }
        memoryFragment.show(getSupportFragmentManager(), "MyAlertDialogFragment");
        // 设置消失监听
        memoryFragment.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The blur shown behind the message is removed when the fragment is dismissed.
                binding.blurView.setVisibility(View.GONE);
            }
        });
    }

    public final void configureLayoutByStatus() {
        // Status 1 plays the yuehui.json animation in place of the static icon and uses a 49 dp
        // title margin; statuses 2 and 3 use the static icon with 45 dp, and other statuses change
        // nothing.
        if (1 == cardStatus) {
            binding.entryAnimation.setVisibility(View.VISIBLE);
            binding.entryIcon.setVisibility(View.GONE);
            binding.entryAnimation.setAnimation("yuehui.json");
            binding.entryAnimation.playAnimation();
            //日程
            setStoryIcon(cardStatus);
            //文案
            binding.appointment.setTextColor(ContextCompat.getColor(this, R.color.cffdada));
            setTitleMarginStart(49);
        } else if (2 == cardStatus) {
            binding.entryAnimation.setVisibility(View.GONE);
            binding.entryIcon.setVisibility(View.VISIBLE);
            //剧情
            setStoryIcon(cardStatus);
            //文案
            binding.appointment.setText(ContextCompat.getString(this,
                    R.string.string_card_detail_first_date));
            binding.appointment.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.entryIcon.setImageResource(R.mipmap.yuehui);
            setTitleMarginStart(45);
        } else if (3 == cardStatus) {
            binding.entryAnimation.setVisibility(View.GONE);
            binding.entryIcon.setVisibility(View.VISIBLE);
            //回忆录
            binding.appointment.setText(ContextCompat.getString(this,
                    R.string.string_diary_enter));
            binding.appointment.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.entryIcon.setImageResource(R.mipmap.huiyi2);
            setTitleMarginStart(45);
        }
    }

    public final void configureUrLayout() {
        // Unlike the sr layout, every status other than 1 gets the story layout here, with 18 sp
        // title text for status 1 and 16 sp otherwise.
        if (1 == cardStatus) {
            binding.entryAnimation.setVisibility(View.VISIBLE);
            binding.entryIcon.setVisibility(View.GONE);
            binding.entryAnimation.setAnimation("yuehui.json");
            binding.entryAnimation.playAnimation();
            setStoryIcon(cardStatus);
            //文案
            binding.appointment.setTextColor(ContextCompat.getColor(this, R.color.cffdada));
            binding.appointment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
            setTitleMarginStart(49);
        } else {
            binding.entryAnimation.setVisibility(View.GONE);
            binding.entryIcon.setVisibility(View.VISIBLE);
            //剧情
            setStoryIcon(cardStatus);
            //文案
            binding.appointment.setText(ContextCompat.getString(this,
                    R.string.string_card_detail_first_date));
            binding.appointment.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.appointment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            binding.entryIcon.setImageResource(R.mipmap.yuehui);
            setTitleMarginStart(45);
        }
    }

    public final void openStoryLine(boolean novice) {
        Intent intent = new Intent(this, StoryLineActivity.class);
        intent.putExtra("cardUid", cardUid);
        intent.putExtra("cardType", cardType);
        intent.putExtra("cardStatus", cardStatus);
        intent.putExtra("cardPoolUid", cardPoolUid);
        // The extra key is spelled "cur_card_story_di" and carries curStoryId. The route value 2
        // and the novice flag go to StoryLineActivity unchanged.
        intent.putExtra("cur_card_story_di", curStoryId);
        intent.putExtra("route", 2);
        intent.putExtra("isNoviceProgress", novice);
        intent.putExtra("npcUid", npcUid);
        startActivity(intent);
    }
}
