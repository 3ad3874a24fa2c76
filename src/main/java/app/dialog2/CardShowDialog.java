/*
 * Shows a full-screen dialog for one card and lets the user share or save it as an image. initView
 * builds the view in order: it sets up the window, picks the frame by card type and the name and
 * signature by npc uid, then loads the background image and, when there is a video URL, a looping
 * video. Tapping the share icon scales the card down and hides its decorations, leaving the
 * platform buttons. Each share or save renders the card and buttons into one cached bitmap. The
 * first share opens a reward dialog once and reports to the listener, and dismiss releases the
 * player.
 */
package app.dialog2;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.media3.ui.PlayerView;

import callback.ResultCallback;
import app.prefs.AppConfig;
import com.valsanix.core.model.network.accompany.RewardsResponse;
import com.valsanix.core.model.network.personal.Redemption;
import com.valsanix.core.model.rouse.CardItem;
import com.valsanix.core.ui.widget.DialogBlurHelper;
import com.valsanix.core.util.AppInitializer;
import com.valsanix.feature.R;
import com.valsanix.feature.activity.RouseBrowseActivity;
import com.valsanix.feature.widget.BackgroundDimmer;
import com.valsanix.feature.widget.BgmCatalog;
import com.valsanix.feature.widget.DensityUtil;
import com.valsanix.feature.widget.ExoPlayerWrapper;
import com.valsanix.feature.widget.LayoutImageUtils;
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_utils.util.BitmapUtils;
import com.valsanix.lib_utils.util.FastClickUtil;
import com.valsanix.lib_utils.util.HiDisplayUtil;
import com.valsanix.lib_utils.util.SPUtil;
import com.valsanix.lib_utils.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class CardShowDialog extends Dialog {
    /**
     * Pivot for animateScale, in the scaled view's own coordinates. It stays 0 until the share
     * icon computes it, and the back button reuses the same value so the card scales back to where
     * it started.
     */
    public float pivotY = 0f;
    public RouseBrowseActivity activity;
    public Handler handler;
    public View rootView;
    public CardItem cardItem;

    public ConstraintLayout cardLayout;
    public ConstraintLayout cardLayout2;
    public FrameLayout bottomLayout;
    public LinearLayout bottomButtons;
    public ImageView cardImage;
    public ImageView signatureImage;
    public ImageView shareValueView;
    public ImageView cardImageBg;
    /**
     * Created in initView and set to null by releaseVideoPlayer, so every use after dismiss must
     * tolerate null.
     */
    public ExoPlayerWrapper videoPlayer;
    /**
     * Share image built on first use and then reused for every later share or save, so later
     * layout changes do not show up in it.
     */
    public Bitmap cachedBitmap;

    /**
     * When true, the share-value badge is hidden and showRewardDialog does nothing. It is set on
     * the first rewarded share so the reward is only offered once per dialog.
     */
    public boolean rewardClaimed = false;
    public ResultCallback listener;
    public RewardsResponse.DailyFirstShareRewards dailyShareRewards;

    public CardShowDialog(@NonNull RouseBrowseActivity activity, CardItem cardItem, boolean rewardClaimed, RewardsResponse.DailyFirstShareRewards dailyShareRewards) {
        // The whole view is built inside the constructor, so cardItem and rewardClaimed must be
        // assigned before initView reads them.
        super(activity, com.valsanix.lib_common_ui.R.style.transparentBackSimpleDialogZT);
        this.cardItem = cardItem;
        this.activity = activity;
        this.rewardClaimed = rewardClaimed;
        this.dailyShareRewards = dailyShareRewards;
        initView(activity, R.layout.dialog_cardshow);
    }

    @Override
    public void dismiss() {
        // The player is released after the window is gone; the null check inside
        // releaseVideoPlayer makes repeated dismiss calls harmless.
        super.dismiss();
        releaseVideoPlayer();
    }

    public final void pauseVideoPlayer() {
        // Pausing is skipped when the player was already released or is not playing.
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            videoPlayer.pause();
        }
    }

    public final void releaseVideoPlayer() {
        try {
            if (videoPlayer != null) {
                videoPlayer.release();
                // Clearing the field lets later pause, release or load calls see that no player
                // exists.
                videoPlayer = null;
            }
        } catch (Exception e) {
            Log.e("CardShowDialog", "Error releasing video player: " + e.getMessage());
        }
    }

    /**
     * The permission result comes back to the activity's onRequestPermissionsResult under this
     * code, not to the dialog.
     */
    public static final int STORAGE_REQUEST_CODE = 100;

    public final void requestStoragePermission() {
        ActivityCompat.requestPermissions(
                activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                STORAGE_REQUEST_CODE
        );
    }


    /**
     * Only pivotY is set, so pivotX keeps the view's default centre and the card shrinks evenly to
     * both sides. The scale runs over 300 ms to the given value, 0.8 in share mode and 1 on
     * return.
     */
    public void animateScale(View targetView, float scale) {
        targetView.setPivotY(this.pivotY);
        targetView.animate()
                .scaleX(scale)
                .scaleY(scale)
                .setDuration(300) // 控制动画时长
                .start();
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    /**
     * Codes 0, 1 and 2 check that the matching app is installed and show a toast instead when it
     * is not. Code 3 hands the bitmap to the general share path without a check, and any other
     * code does nothing.
     */
    public final void shareToPlatform(int platformType) {
        if (platformType == 0) {
            if (DensityUtil.isLineInstalled(activity)) {
                Bitmap shareBitmap = getShareBitmap();
                DensityUtil.shareToLine(activity, shareBitmap);
            } else {
                ChatToast.show(activity, ContextCompat.getString(activity, R.string.line));
            }
        } else if (1 == platformType) {
            if (DensityUtil.isTwitterInstalled(activity)) {
                Bitmap shareBitmap = getShareBitmap();
                DensityUtil.shareToTwitter(activity, shareBitmap);
            } else {
                ChatToast.show(activity, ContextCompat.getString(activity, R.string.twittwe));
            }
        } else if (2 == platformType) {
            if (DensityUtil.isInstagramInstalled(activity)) {
                Bitmap shareBitmap = getShareBitmap();
                DensityUtil.shareToInstagram(activity, shareBitmap);
            } else {
                ChatToast.show(activity, ContextCompat.getString(activity, R.string.instagram));
            }
        } else if (3 == platformType) {
            Bitmap shareBitmap = getShareBitmap();
            DensityUtil.shareToMore(activity, shareBitmap);
        }
    }

    public final void bindClickListeners(View rootView) {
        View lineButton = rootView.findViewById(R.id.line);
        // Each platform share is followed by showRewardDialog, which only acts on the first share
        // while a listener is set.
        lineButton.setOnClickListener(v -> {
            shareToPlatform(0);
            showRewardDialog();
        });

        View twitterButton = rootView.findViewById(R.id.twitter);
        twitterButton.setOnClickListener(v -> {
            shareToPlatform(1);
            showRewardDialog();
        });

        View instagramButton = rootView.findViewById(R.id.instagram);
        instagramButton.setOnClickListener(v -> {
            shareToPlatform(2);
            showRewardDialog();
        });

        View saveButton = rootView.findViewById(R.id.downLoad);
        saveButton.setOnClickListener(v -> {
            // Repeated taps within 2000 ms are ignored, so quick taps do not start several saves.
            if (FastClickUtil.isNotFastClick(2000, v)) {
                if (isStoragePermissionGranted()) {
                    saveImage();
                } else {
                    requestStoragePermission();
                }
            }
        });

        View moreButton = rootView.findViewById(R.id.more);
        moreButton.setOnClickListener(v -> {
            shareToPlatform(3);
            showRewardDialog();
        });
    }

    public final void initVideoPlayer() {

        // Looping keeps the video playing for as long as the dialog is open.
        videoPlayer.setRepeating(true);

        // The background image serves as a placeholder. It is hidden once the video is prepared or
        // starts rendering, and shown again while buffering or after an error.
        videoPlayer.setPreparedListener(new ExoPlayerWrapper.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // 视频准备好时隐藏背景图
                cardImageBg.setVisibility(View.GONE);
            }
        });

        videoPlayer.setInfoListener(new ExoPlayerWrapper.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    // 开始缓冲时显示背景图
                    cardImageBg.setVisibility(View.VISIBLE);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END || what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    // 缓冲结束或开始渲染时隐藏背景图
                    cardImageBg.setVisibility(View.GONE);
                }
                // Returning true marks the info event as handled.
                return true;
            }
        });

        videoPlayer.setErrorListener(new ExoPlayerWrapper.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // 直接显示背景图表示出错
                cardImageBg.setVisibility(View.VISIBLE);
                return true;
            }
        });
    }

    public final void loadVideo() {
        // No-op when the card has no video URL or the player has already been released; otherwise
        // loading and playback start right away.
        if (TextUtils.isEmpty(cardItem.getCard_video())) return;
        if (videoPlayer != null) {
            Uri videoUri = Uri.parse(cardItem.getCard_video());
            videoPlayer.loadVideo(videoUri);
            videoPlayer.play();
        }
    }

    // 不检查权限，始终允许保存
    public final boolean isStoragePermissionGranted() {
        return true;
    }


    // 保存图片到相册
    public final void saveImage() {
        // Saving uses the same cached bitmap as sharing. Success and failure each come back
        // through a method reference that shows a toast.
        Bitmap shareBitmap = buildShareBitmap();
        if (shareBitmap == null) return;

        LayoutImageUtils.saveLayoutImage(
                activity,
                shareBitmap,
                this::onImageSaved,
                this::onImageSaveFailed);
    }

    public final Bitmap buildShareBitmap() {
        // A recycled bitmap cannot be drawn, so it is rebuilt rather than returned.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            return cachedBitmap;
        }

        BitmapUtils utils = BitmapUtils.INSTANCE;
        Bitmap cardBitmap = utils.viewToBitmap(cardLayout);
        Bitmap buttonsBitmap = utils.viewToBitmap(bottomButtons);

        int targetWidth = HiDisplayUtil.getDisplayWidthInPx(activity);
        // The card layout and the button row are stacked top to bottom and fitted to the full
        // display width in pixels.
        cachedBitmap = utils.combineBitmapsVertically(cardBitmap, buttonsBitmap, targetWidth);
        return cachedBitmap;
    }

    public final Bitmap getShareBitmap() {
        return buildShareBitmap();
    }

    public final void showRewardDialog() {
        // Precondition: dailyShareRewards must hold at least one bonus entry, because only element
        // 0 is read for count, product id and type.
        if (rewardClaimed || listener == null) return;
        new AppInitializer().init(activity);

        List<Redemption> list = new ArrayList<>();
        list.add(new Redemption("" + dailyShareRewards.getBonus().get(0).getCount(),
                dailyShareRewards.getBonus().get(0).getProduct_id() + "",
                dailyShareRewards.getBonus().get(0).getType()));

        RewardDialog2 rewardDialog = new RewardDialog2(activity, list);

        // The activity is dimmed to 0.5 while the reward dialog shows and put back to 1 when it
        // closes.
        rewardDialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                BackgroundDimmer.dim(activity, 1f);
            }
        });
        rewardDialog.show();
        BackgroundDimmer.dim(activity, 0.5f);

        // The flag is set before the listener runs, so any later share inside or after the
        // callback skips the reward.
        rewardClaimed = true;
        listener.onResult(true);
        shareValueView.setVisibility(View.GONE);
    }

    public final void onImageSaved(Uri uri) {
        ChatToast.show(activity, ContextCompat.getString(activity, R.string.string_image_saved));

    }

    public final void onImageSaveFailed(String error) {
        ChatToast.show(activity, ContextCompat.getString(activity, R.string.saveImageFail));
    }

    public void initView(@NonNull Context context, int resId) {
        rootView = View.inflate(context, resId, null);
        setContentView(rootView);

        // The no-argument Handler binds to the looper of the thread building the dialog. It is
        // only used for the delayed resize below.
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);

            }
        };
        Window window = getWindow();
        if (null != window) {

            // The window fills the screen and draws under the status and navigation bars, with
            // both bars transparent and navigation hidden in sticky immersive mode.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // 1. 设置窗口全屏布局（关键代码）
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            window.setStatusBarColor(Color.TRANSPARENT);

            window.setNavigationBarColor(Color.TRANSPARENT);
            // From API 30, content is laid out under the system bars instead of being inset by
            // them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false);
            }
            // On API 31 and up, blur-behind with radius 200 is combined with a blur helper and a
            // separate background colour; older versions get only the plain background colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                window.addFlags(android.view.WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                window.getAttributes().setBlurBehindRadius(200); // Adjust blur intensity
                window.setBackgroundDrawableResource(R.color.dialog_setBackgroundResource_color);
                DialogBlurHelper.INSTANCE.applyDefaultDialogBlur(window, true);
            } else {
                window.setBackgroundDrawableResource(R.color.dialog_bg_color);
            }
        }
        cardImage = rootView.findViewById(R.id.iv_image);
        cardImageBg = rootView.findViewById(R.id.iv_imagebg);
        signatureImage = rootView.findViewById(R.id.signature);
        shareValueView = rootView.findViewById(R.id.sharevalue);
        TextView nameChinese = rootView.findViewById(R.id.nameChinese);
        TextView nameJapanese = rootView.findViewById(R.id.nameJapanese);
        TextView cgNameChinese = rootView.findViewById(R.id.cgNameChinese);
        TextView cgNameJapanese = rootView.findViewById(R.id.cgNameJapanese);
        PlayerView videoPlayerView = rootView.findViewById(R.id.videoPlayer);
        videoPlayer = new ExoPlayerWrapper(context, videoPlayerView);
        ImageView iv_share = rootView.findViewById(R.id.iv_share);
        bottomLayout = rootView.findViewById(R.id.bottomLayout);
        cardLayout = rootView.findViewById(R.id.cl_layout);
        cardLayout2 = rootView.findViewById(R.id.cl_layout1);
        LinearLayout japaneseLayout = rootView.findViewById(R.id.japaneseLayout);
        LinearLayout chineseLayout = rootView.findViewById(R.id.chineseLayout);
        LinearLayout ll_kongbai = rootView.findViewById(R.id.ll_kongbai);

        // Listeners must be bound after setContentView, because they look up the share buttons in
        // the inflated view.
        bindClickListeners(rootView);

        // Dialog.findViewById finds these because the content view is already set.
        ImageView ivBack = findViewById(R.id.iv_back);
        bottomButtons = findViewById(R.id.ll_bott);
        LinearLayout ll_share = findViewById(R.id.ll_share);
        ivBack.setVisibility(View.GONE);
        bottomButtons.setVisibility(View.VISIBLE);
        ll_share.setVisibility(View.VISIBLE);
        // The share-value badge is only visible while the reward is still unclaimed.
        shareValueView.setVisibility(rewardClaimed ? View.GONE : View.VISIBLE);


        // A card type other than the four listed leaves the frame image from the layout.
        switch (cardItem.getCard_type()) {
            case "sr":
                cardImage.setImageResource(R.mipmap.ic_cardshow_sr);
                break;
            case "ssr":
                cardImage.setImageResource(R.mipmap.ic_cardshow_ssr);
                break;
            case "r":
                cardImage.setImageResource(R.mipmap.ic_cardshow_r);
                break;
            case "ur":
                cardImage.setImageResource(R.mipmap.ic_cardshow_ur);
                break;

        }
        // The language preference defaults to "2". Only "1" shows the Japanese layout; any other
        // value shows the Chinese one.
        String imgType = (String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2");
        japaneseLayout.setVisibility(imgType.equals("1") ? View.VISIBLE : View.GONE);
        chineseLayout.setVisibility(imgType.equals("1") ? View.GONE : View.VISIBLE);

        // Any npc uid that matches neither key gets the third name and signature.
        if (cardItem.getNpc_uid().equals(BgmCatalog.INSTANCE.getRyoKey())) {
            nameChinese.setText(context.getResources().getString(R.string.Ryo));
            nameJapanese.setText(context.getResources().getString(R.string.Ryo));
            signatureImage.setImageResource(R.mipmap.zi_ly);
        } else if (cardItem.getNpc_uid().equals(BgmCatalog.INSTANCE.getRyutoKey())) {
            nameChinese.setText(context.getResources().getString(R.string.Ryuto));
            nameJapanese.setText(context.getResources().getString(R.string.Ryuto));
            signatureImage.setImageResource(R.mipmap.zi_lyt);
        } else {
            nameChinese.setText(context.getResources().getString(R.string.Haru));
            nameJapanese.setText(context.getResources().getString(R.string.Haru));
            signatureImage.setImageResource(R.mipmap.zi_hl);
        }
        cgNameChinese.setText(cardItem.getCard_name());
        cgNameJapanese.setText(cardItem.getCard_name());

        // 加载背景图
        ImageLoadUtil.loadImage(context, cardItem.getCard_image(), cardImageBg);

        // Without a video the background image is the whole card picture; with one, the player is
        // set up and started.
        if (cardItem.getCard_video().isEmpty()) {
            cardImageBg.setVisibility(View.VISIBLE);
        } else {
            initVideoPlayer();
            loadVideo();
        }
        // Runs 500 ms later, when the card layout normally has a width; before layout getWidth
        // returns 0 and both sizes would be 0. The row becomes 80% of the card width and keeps a
        // 658:170 ratio, so a 1000 px card gives 800 px width and (int) (800 * 170 / 658) = 206 px
        // height.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = bottomButtons.getLayoutParams();
                params.width = (int) (cardLayout.getWidth() * 0.8f);
                params.height = (int) (cardLayout.getWidth() * 0.8f * 170 / 658);
                bottomButtons.setLayoutParams(params);
                int[] location = new int[2];
                bottomButtons.getLocationInWindow(location);
                Log.e("zhangsan", cardLayout.getWidth() + "----" + location[0] + "," + location[1] + "set" + "-------" + bottomButtons.getTop());
            }
        }, 500);
        // Tapping the video or the background image closes the dialog.
        videoPlayer.setOnClickListener(v -> {
            dismiss();
        });
        cardImageBg.setOnClickListener(v -> {
            dismiss();
        });
        // 返回按钮点击事件
        ivBack.setOnClickListener(v -> {
            // 1. 恢复卡片原位
            animateScale(cardLayout, 1f);
            // 2. 重置所有可见性
            ivBack.setVisibility(View.GONE);
            iv_share.setVisibility(View.VISIBLE);
            ll_kongbai.setVisibility(View.VISIBLE);
            cardImage.setVisibility(View.VISIBLE);
            shareValueView.setVisibility(rewardClaimed ? View.GONE : View.VISIBLE);
            signatureImage.setVisibility(View.VISIBLE);

            // 3. 根据存储的imgType恢复语言显示
            String currentType = (String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2");
            japaneseLayout.setVisibility(currentType.equals("1") ? View.VISIBLE : View.GONE);
            chineseLayout.setVisibility(currentType.equals("1") ? View.GONE : View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        });

        // 分享按钮点击事件
        iv_share.setOnClickListener(v -> {
            // 1. 计算缩放后卡片位置（精确到像素）
            int screenHeight = ScreenUtil.INSTANCE.getScreenTotalHeight(context);
            float cardBottom = bottomButtons.getY();

            int[] location = new int[2];
            bottomButtons.getLocationInWindow(location);
            // 2. 计算缩放支点
            pivotY = (cardBottom - (screenHeight * 0.8f)) / (0.2f);

            animateScale(cardLayout, 0.8f);
            ivBack.setVisibility(View.VISIBLE);
            iv_share.setVisibility(View.GONE);
            ll_kongbai.setVisibility(View.GONE);


            shareValueView.setVisibility(View.GONE);

            // INVISIBLE, unlike the GONE views around it, keeps the frame's space so the card
            // layout does not reflow while scaled.
            cardImage.setVisibility(View.INVISIBLE);

            // 隐藏两种语言栏
            japaneseLayout.setVisibility(View.GONE);
            chineseLayout.setVisibility(View.GONE);

            bottomLayout.setVisibility(View.GONE);
            signatureImage.setVisibility(View.GONE);
            // 有视频时显示背景图并暂停视频
            if (!cardItem.getCard_video().isEmpty()) {
                cardImageBg.setVisibility(View.VISIBLE);
                ImageLoadUtil.loadImage(context, cardItem.getCard_image(), cardImageBg);
                pauseVideoPlayer();
            }
        });
    }


}
