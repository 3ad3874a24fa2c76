/*
 * Shows a full-screen card reveal: it reads the first card from a UserCardResponse, fills in
 * names, signature, rarity art and a badge, and plays an intro video before showing the card image
 * and share row. The share button shrinks the card layout toward the bottom row and back restores
 * it. Each platform button shares a bitmap built from the card and bottom row, and on the first
 * share grants a reward through RewardDialog2 and reports "share" to the listener. The combined
 * bitmap is cached once captured, dismiss releases the video player and posts an EventBus event,
 * and ShareCallback hears when the video ends or fails.
 */
package app.dialog2;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valsanix.core.model.network.accompany.RewardsResponse;
import com.valsanix.core.model.network.personal.Redemption;
import com.valsanix.core.model.network.resource.CardItem;
import com.valsanix.core.model.network.resource.UserCardResponse;
import com.valsanix.core.ui.widget.DialogBlurHelper;
import com.valsanix.core.util.AppInitializer;
import com.valsanix.feature.R;
import com.valsanix.feature.activity.RouseActivity;
import com.valsanix.feature.widget.BackgroundDimmer;
import com.valsanix.feature.widget.BgmCatalog;
import com.valsanix.feature.widget.DensityUtil;
import com.valsanix.feature.widget.ExoPlayerWrapper;
import com.valsanix.feature.widget.LayoutImageUtils;
import com.valsanix.feature.widget.TaggedItem;
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_utils.util.BitmapUtils;
import com.valsanix.lib_utils.util.FastClickUtil;
import com.valsanix.lib_utils.util.HiDisplayUtil;
import com.valsanix.lib_utils.util.SPUtil;
import com.valsanix.lib_utils.util.ScreenUtil;

import callback.ResultCallback;
import app.prefs.AppConfig;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public class CardShareDialog extends Dialog {
    private CardItem card;
    private View rootView;
    private Handler handler;
    private ImageView backgroundImage;
    private Group bottomShareGroup;
    private ExoPlayerWrapper videoPlayer;
    private Uri videoUri;
    private ResultCallback listener;
    private ConstraintLayout cardLayout, backgroundLayout;
    private RouseActivity activity;
    /**
     * Request code passed to requestPermissions, so the activity's permission result can be
     * matched to this request.
     */
    public static final int REQUEST_STORAGE_PERMISSION = 100;
    /**
     * When true, shareCard does nothing and the share-value image stays hidden. The constructor
     * sets it from isFirst, and shareCard sets it after granting the reward, so the reward is
     * granted at most once per dialog.
     */
    private boolean               shared;
    private ImageView shareValueImage, cardBackground, newBadge;
    private LinearLayout bottomContainer;
    /**
     * Filled by the first getCombinedBitmap call and reused by every later save or share, so the
     * image shows the layout as it looked at that first capture.
     */
    private Bitmap cachedBitmap;
    private UserCardResponse userCardResponse;
    /**
     * Computed by the share-button click and reused by the back button, so shrinking and restoring
     * use the same point.
     */
    private float pivotY = 0f; // 存储计算的 pivotY 值
    private ShareCallback callback;
    private RewardsResponse.DailyFirstShareRewards dailyFirstShareRewards;

    /**
     * Notified when the intro video completes or fails, after the card image has been revealed.
     */
    public interface ShareCallback{
        void onDismissed();
    }
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(
                activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_STORAGE_PERMISSION
        );
    }

    private void saveCardImage() {
        // Reuses the cached bitmap when present; a null bitmap skips saving and shows no message.
        Bitmap bitmap = getCombinedBitmap();
        if (bitmap != null) {
            LayoutImageUtils.saveLayoutImage(activity, bitmap,
                    this::onSaveSuccess,
                    this::onSaveFailure);
        }
    }
    /**
     * Only the vertical pivot is changed. The animation runs 300 ms from the current scale, so
     * calling with 1f undoes an earlier 0.8f.
     */
    public void scaleView(View view, float scale) {
        view.setPivotY(pivotY); // Use calculated pivotY for scaling
        view.animate()
                .scaleX(scale)
                .scaleY(scale)
                .setDuration(300)  // Animation duration
                .start();
    }
    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }
    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    // 始终视为已授权
    private boolean hasStoragePermission() {
        return true;
    }

    private void bindClickListeners(View view) {

        // Each share button first hands the bitmap to its platform and then runs shareCard, which
        // grants the reward whether or not the platform app was installed.
        view.findViewById(R.id.line).setOnClickListener(v -> {
            shareToPlatform(0);
            shareCard();
        });

        view.findViewById(R.id.twitter).setOnClickListener(v -> {
            shareToPlatform(1);
            shareCard();
        });

        view.findViewById(R.id.instagram).setOnClickListener(v -> {
            shareToPlatform(2);
            shareCard();
        });

        view.findViewById(R.id.downLoad).setOnClickListener(v -> {
            // Ignores repeat taps on this view within 2000 ms, so one press does not start several
            // saves.
            if (FastClickUtil.isNotFastClick(2000, v)) {
                if (hasStoragePermission()) {
                    saveCardImage();
                } else {
                    requestStoragePermission();
                }
            }
        });

        view.findViewById(R.id.more).setOnClickListener(v -> {
            shareToPlatform(3);
            shareCard();
        });
    }
    @Override
    public void dismiss() {
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        super.dismiss();
        org.greenrobot.eventbus.EventBus.getDefault().post(new TaggedItem("bondValue"));
    }
    private void shareToPlatform(int type) {
        // Types 0 to 3 go to Line, Twitter, Instagram and the "more" helper in DensityUtil, and
        // any other value does nothing. The first three show a toast instead when the app is not
        // installed.
        if (type == 0) {
            // 分享到 Line
            if (DensityUtil.isLineInstalled(activity)) {
                Bitmap bitmap = getShareBitmap();
                DensityUtil.shareToLine(activity, bitmap);
            } else {
                ChatToast.show(activity, ContextCompat.getString(activity,R.string.line));
            }
        } else if (1 == type) {
            // 分享到 Twitter
            if (DensityUtil.isTwitterInstalled(activity)) {
                Bitmap bitmap = getShareBitmap();
                DensityUtil.shareToTwitter(activity, bitmap);
            } else {
                ChatToast.show(activity, ContextCompat.getString(activity,R.string.twittwe));
            }
        } else if (2 == type) {
            // 分享到 Instagram
            if (DensityUtil.isInstagramInstalled(activity)) {
                Bitmap bitmap = getShareBitmap();
                DensityUtil.shareToInstagram(activity, bitmap);
            } else {
                ChatToast.show(activity, ContextCompat.getString(activity,R.string.instagram));
            }
        } else if (3 == type) {
            // 分享到 更多
            Bitmap bitmap = getShareBitmap();
            DensityUtil.shareToMore(activity, bitmap);
        }

    }

    private void onSaveSuccess(Uri uri) {
        ChatToast.show(activity, ContextCompat.getString(activity,R.string.string_image_saved));
    }

    private void onSaveFailure(String error) {
        ChatToast.show(activity, ContextCompat.getString(activity,R.string.saveImageFail));
    }

    /**
     * 获取用来保存或分享的合并Bitmap，有缓存就直接返回缓存
     */
    private Bitmap getCombinedBitmap() {
        // A recycled bitmap can't be drawn, so it forces a fresh capture.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            return cachedBitmap;
        }
        BitmapUtils bitmapUtils=BitmapUtils.INSTANCE;

        Bitmap cardBitmap = bitmapUtils.viewToBitmap(cardLayout);
        Bitmap bottomBitmap = bitmapUtils.viewToBitmap(bottomContainer);
        // The display width in pixels is passed to the combiner as the width of the merged image.
        int width = HiDisplayUtil.getDisplayWidthInPx(activity); // 屏幕宽度
        cachedBitmap = bitmapUtils.combineBitmapsVertically(cardBitmap, bottomBitmap, width);
        return cachedBitmap;
    }

    private Bitmap getShareBitmap() {
        return getCombinedBitmap();
    }

    /**
     * A RouseActivity is needed for the permission request and the share helpers; userCardResponse
     * must hold at least one card because initView reads index 0.
     */
    public CardShareDialog(@NonNull RouseActivity context, UserCardResponse userCardResponse, boolean isFirst, RewardsResponse.DailyFirstShareRewards dailyFirstShareRewards) {
        super(context, com.valsanix.lib_common_ui.R.style.transparentBackSimpleDialogZT);
        this.userCardResponse = userCardResponse;
        activity = context;
        // isFirst is stored as shared, so passing true disables the reward path and the
        // share-value image from the start.
        this.shared =isFirst;
        this.dailyFirstShareRewards = dailyFirstShareRewards;
        initView(context, R.layout.dialog_rouseone); // 调用通用初始化
    }

    private void shareCard() {
        // Runs once, and only with a listener set; without a listener, shared stays false and a
        // later click can still grant the reward.
        if (shared) {
            return;
        }
        if (listener != null) {
            new AppInitializer().init(activity);
            // 显示奖励弹窗
            List<Redemption> rewards = new ArrayList<>();
            // Only the first bonus entry is used, so dailyFirstShareRewards must be non-null with
            // at least one bonus. Its count and product id become strings through ""
            // concatenation.
            rewards.add(new Redemption(""+dailyFirstShareRewards.getBonus().get(0).getCount(), "" +dailyFirstShareRewards.getBonus().get(0).getProduct_id(), dailyFirstShareRewards.getBonus().get(0).getType()));
            RewardDialog2 rewardDialog = new RewardDialog2(activity, rewards);
            rewardDialog.setOnDismissListener(f -> {
                // 弹框关闭时恢复透明度
                BackgroundDimmer.setDimAmount(activity, 1.0f);
            });
            // Dims the activity to 0.5 while the reward dialog is up; the dismiss listener puts it
            // back to 1.0.
            rewardDialog.show();

            // 设置背景透明度
            BackgroundDimmer.setDimAmount(activity, 0.5f);
            listener.onResult("share");
            shared = true; // 立即标记为已分享
        }
    }

    /**
     * Public, but the constructor already calls it; userCardResponse and activity must be assigned
     * before it runs.
     */
    public void initView(@NonNull Context context, int layoutResId) {
        // 1. 加载布局
        rootView = View.inflate(context, layoutResId, null);
        setContentView(rootView);

        // 2. 初始化Handler
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
            }
        };

        // The first card decides every label, image and video below; an empty list fails here.
        card = userCardResponse.getList().get(0);

        // 3. 设置窗口属性
        Window window = getWindow();
        // getWindow can return null, so window styling is skipped in that case.
        if (window != null) {
            configureWindowAttributes(window);
            handleSystemUi(window);
        }

        // 高版本使用模糊背景
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
            window.getAttributes().setBlurBehindRadius(200);
            window.setBackgroundDrawableResource(R.color.dialog_setBackgroundResource_color);
            DialogBlurHelper.INSTANCE.applyDefaultDialogBlur(window, true);

        } else if (window != null) {
            // 低版本 fallback
            window.setBackgroundDrawableResource(R.color.dialog_bg_color);
        }
        // 4. 初始化视图组件
        ImageView image = rootView.findViewById(R.id.iv_image);
        backgroundImage = rootView.findViewById(R.id.iv_imagebg);
        bottomShareGroup = rootView.findViewById(R.id.group_bottom_share);
        videoPlayer = new ExoPlayerWrapper(context, rootView.findViewById(R.id.video_player));
        ImageView ivShare = rootView.findViewById(R.id.iv_share);
        bottomContainer = rootView.findViewById(R.id.ll_bott);
        LinearLayout share = rootView.findViewById(R.id.ll_share);
        ImageView back = rootView.findViewById(R.id.iv_back);
        ImageView signature = rootView.findViewById(R.id.signature);
        cardLayout = rootView.findViewById(R.id.cl_layout);
        backgroundLayout = rootView.findViewById(R.id.cl_layout1);
        LinearLayout blankLayout = rootView.findViewById(R.id.ll_kongbai);
        shareValueImage = rootView.findViewById(R.id.sharevalue);
        cardBackground = rootView.findViewById(R.id.iv_bg);
        newBadge = rootView.findViewById(R.id.iv_cardnew_1);

        // Listeners are bound before the values below are set; this works because the handlers
        // read fields only when tapped.
        bindClickListeners(rootView);

        back.setVisibility(View.GONE);
        bottomContainer.setVisibility(View.VISIBLE);
        share.setVisibility(View.VISIBLE);

        LinearLayout japaneseLayout = rootView.findViewById(R.id.japaneseLayout);
        LinearLayout chineseLayout = rootView.findViewById(R.id.chineseLayout);
        TextView nameChinese = rootView.findViewById(R.id.nameChinese);
        TextView nameJapanese = rootView.findViewById(R.id.nameJapanese);
        TextView cgNameChinese = rootView.findViewById(R.id.cgNameChinese);
        TextView cgNameJapanese = rootView.findViewById(R.id.cgNameJapanese);

        // The stored language code defaults to "2"; only "1" shows the Japanese name layout, and
        // every other value shows the Chinese one.
        String languageType = (String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(),"2");
        japaneseLayout.setVisibility(languageType.equals("1") ? VISIBLE : GONE);
        chineseLayout.setVisibility(languageType.equals("1") ? GONE : VISIBLE);
        // Any npc_uid that matches neither key gets the Haru name and signature.
        if(card.getNpc_uid().equals(BgmCatalog.INSTANCE.getRyoKey())){
            nameChinese.setText(context.getResources().getString(R.string.Ryo));
            nameJapanese.setText(context.getResources().getString(R.string.Ryo));
            signature.setImageResource(R.mipmap.zi_ly);
        }else if(card.getNpc_uid().equals(BgmCatalog.INSTANCE.getRyutoKey())){
            nameChinese.setText(context.getResources().getString(R.string.Ryuto));
            nameJapanese.setText(context.getResources().getString(R.string.Ryuto));
            signature.setImageResource(R.mipmap.zi_lyt);
        }else {
            nameChinese.setText(context.getResources().getString(R.string.Haru));
            nameJapanese.setText(context.getResources().getString(R.string.Haru));
            signature.setImageResource(R.mipmap.zi_hl);
        }

        if(card.is_new()){
            newBadge.setVisibility(VISIBLE);
        }else{
            newBadge.setVisibility(GONE);
        }

        cgNameChinese.setText(card.getName());
        cgNameJapanese.setText(card.getName());

        // 根据卡片类型设置不同的图片和视频
        switch (card.getType()) {
            case "ur":
                image.setImageResource(R.mipmap.ic_cardshow_ur);
                videoUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.wake_loading_s);
                cardBackground.setImageResource(R.mipmap.ic_cardshowbg_ur);
                break;
            case "ssr":
                image.setImageResource(R.mipmap.ic_cardshow_ssr);
                videoUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.wake_loading_s);
                cardBackground.setImageResource(R.mipmap.ic_cardshowbg_ssr);
                break;
            case "sr":
                image.setImageResource(R.mipmap.ic_cardshow_sr);
                videoUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.wake_loading);
                cardBackground.setImageResource(R.mipmap.ic_cardshowbg_sr);
                break;
            case "r":
                image.setImageResource(R.mipmap.ic_cardshow_r);
                videoUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.wake_loading);
                cardBackground.setImageResource(R.mipmap.ic_cardshowbg_r);
                break;
            default:
                break;
        }


        // onImageLoaded reveals the share group whether or not the load succeeded.
        ImageLoadUtil.loadImageWithCallbackOnly(
                context,
                card.getImage(),
                backgroundImage,
                // 加载完成回调
                this::onImageLoaded
        );

        //是否显示价值值
        int progress = (Integer) SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), -1);
        if(progress<10){
            shareValueImage.setVisibility(GONE);
            ivShare.setVisibility(GONE);
        }else{
            shareValueImage.setVisibility(shared?GONE:VISIBLE);
        }

        //视频播放完后显示背景图片
        videoPlayer.setOnClickListener(v -> {
        });
        videoPlayer.loadVideo(videoUri);
        videoPlayer.ignore(null);
        // Playback starts once the player is prepared and does not repeat, so the completion
        // listener below fires.
        videoPlayer.setPreparedListener(player -> {
            videoPlayer.setRepeating(false);
            videoPlayer.play();
        });
        // When the video ends, the card image replaces it and the callback is told. The error
        // listener does the same, so a failed clip still reveals the card.
        videoPlayer.setCompletionListener(player -> {
            backgroundImage.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            if(callback != null){
                callback.onDismissed();
            }
        });
        videoPlayer.setErrorListener((player, what, extra) -> {
            backgroundImage.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            if(callback != null){
                callback.onDismissed();
            }
            return true;
        });
        // 背景图点击事件
        backgroundImage.setOnClickListener(view -> {
            if(listener!=null){
                listener.onResult("");
            }
            dismiss();
        });
        // 返回按钮点击事件
        back.setOnClickListener(view -> {
            // Undoes the share view: the scale returns to 1 about the same pivot and the hidden
            // parts come back. The value image shows again only if nothing was shared.
            scaleView(cardLayout,1f); // 恢复原始大小
            back.setVisibility(View.GONE);
            ivShare.setVisibility(View.VISIBLE);
            blankLayout.setVisibility(View.VISIBLE);
            shareValueImage.setVisibility(shared?GONE:VISIBLE);
            signature.setVisibility(View.VISIBLE);
            cardBackground.setVisibility(View.VISIBLE);
        });
        // 分享按钮点击事件
        ivShare.setOnClickListener(view -> {
            int height = ScreenUtil.INSTANCE.getScreenTotalHeight(context);
            float bottomContainerY = bottomContainer.getY();

            int[] location = new int[2];
            bottomContainer.getLocationInWindow(location); // 获取窗口内控件的坐标

            // Scaling by 0.8 about pivot p moves local y to 0.2p + 0.8y, so this p puts local y =
            // height at bottomContainerY. Example: height 2000 and Y 1800 give p = (1800 - 1600) /
            // 0.2 = 1000.
            float pivot = (bottomContainerY-0.8f*height)/0.2f;

            pivotY = pivot;
            scaleView(cardLayout,0.8f);

            back.setVisibility(View.VISIBLE);
            shareValueImage.setVisibility(GONE);
            ivShare.setVisibility(View.GONE);
            blankLayout.setVisibility(View.GONE);
            signature.setVisibility(View.GONE);
            cardBackground.setVisibility(View.GONE);
        });
        // Delayed 500 ms so that cardLayout has normally been laid out; any earlier, getWidth
        // could still return 0 and the container would get zero size.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = bottomContainer.getLayoutParams();

                // Width is 80% of the card layout and height keeps a 170:658 ratio to it. A 1000
                // px card gives 800 by 206 px, because the cast drops the fraction of 206.7.
                params.width = (int) (cardLayout.getWidth() * 0.8f);
                params.height = (int) (cardLayout.getWidth() * 0.8f * 170f / 658f);
                bottomContainer.setLayoutParams(params);

                int[] location = new int[2];
                bottomContainer.getLocationInWindow(location); // 获取窗口内控件的坐标
            }
        }, 500);

    }

    /**
     * Kotlin-style callback returning Unit. The success flag is not checked: the share group shows
     * and backgroundLayout turns transparent after any load outcome.
     */
    private Unit onImageLoaded(Boolean isSuccess) {
        bottomShareGroup.setVisibility(View.VISIBLE);
        backgroundLayout.setBackgroundResource(R.color.transparent);
        return null;
    }
    // 辅助方法
    private void configureWindowAttributes(@NonNull Window window) {
        // Dimming is cleared so that only the background drawable and blur set in initView darken
        // what is behind.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        WindowManager.LayoutParams params = window.getAttributes();

        // 基础参数设置
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        // Attributes are written back so the full-screen size and centring take effect; the flags
        // after this let the content extend under the status and navigation bars.
        window.setAttributes(params);

        // 窗口标志设置
        window.addFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                        WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        );
    }

    /**
     * Hides the navigation bar in sticky immersive mode, so a swipe shows it briefly before it
     * hides again, and makes both bars transparent. On API level R and above the decor also stops
     * fitting system windows.
     */
    private void handleSystemUi(@NonNull Window window) {
        // 添加沉浸标志
        int visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        window.getDecorView().setSystemUiVisibility(visibility);

        // 设置透明栏颜色
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 强制关闭 Insets 处理，让内容可以沉浸到系统栏区域
            window.setDecorFitsSystemWindows(false);
        }
    }
}
