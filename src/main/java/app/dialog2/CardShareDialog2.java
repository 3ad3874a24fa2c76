/*
 * Shows a card in a full-screen dialog with a blurred or coloured backdrop and buttons to share or
 * save a rendered card image. The constructor passes dialog_cardshare to setupLayout. setupLayout
 * configures the window and fills the name, title, rarity icon and image from the CardItem. It
 * also builds shareView from share_rouse_one, whose background bitmap Glide loads asynchronously.
 * Each share button captures shareView and passes the bitmap to a DensityUtil share method, then
 * calls claimDailyReward. That method grants the first-share bonus at most once per dialog
 * instance. The download button saves the same captured view and grants no reward.
 */
package app.dialog2;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valsanix.core.model.network.accompany.RewardsResponse;
import com.valsanix.core.model.network.personal.Redemption;
import com.valsanix.core.model.rouse.CardItem;
import com.valsanix.core.ui.widget.DialogBlurHelper;
import com.valsanix.core.util.AppInitializer;
import com.valsanix.feature.R;
import com.valsanix.feature.activity.RouseActivity;
import com.valsanix.feature.widget.BackgroundDimmer;
import com.valsanix.feature.widget.BgmCatalog;
import com.valsanix.feature.widget.DensityUtil;
import com.valsanix.feature.widget.LayoutImageUtils;
import com.valsanix.feature.widget.TaggedItem;
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;
import com.valsanix.lib_common_ui.widget.ChatToast;
import callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class CardShareDialog2 extends Dialog {
    /**
     * Passed with the storage permission request, so the activity's permission result arrives with
     * this code.
     */
    private static final int STORAGE_REQUEST_CODE = 100;
    private RouseActivity activity;
    private View contentView;
    private CardItem card;
    private ImageView cardImage;
    private View shareView;
    private RelativeLayout cardLayout;
    private ResultCallback callback;
    /**
     * Starts from the constructor argument and becomes true after the first claim. Later share
     * taps in the same dialog then skip the reward entirely.
     */
    private boolean dailyRewardClaimed;
    /**
     * Only its first bonus entry is read, and only while dailyRewardClaimed is false.
     */
    private RewardsResponse.DailyFirstShareRewards rewards;

    public CardShareDialog2(@NonNull RouseActivity activity, CardItem card, boolean dailyRewardClaimed, RewardsResponse.DailyFirstShareRewards rewards) {
        super(activity, com.valsanix.lib_common_ui.R.style.transparentBackSimpleDialogZT);
        this.card = card;
        this.activity = activity;
        this.dailyRewardClaimed = dailyRewardClaimed;
        this.rewards = rewards;
        setupLayout(activity, R.layout.dialog_cardshare);
    }

    /**
     * Returns true unconditionally, so the download button always takes the save path.
     */
    private boolean canSaveImage() {
        return true;
    }

    /**
     * A null capture returns silently with no toast. Otherwise the save reports back through
     * onImageSaved or onImageSaveFailed, and each shows a toast.
     */
    private void saveViewAsImage(View view) {
        Bitmap bitmap = LayoutImageUtils.captureView(view);
        if (bitmap == null) return;

        LayoutImageUtils.saveLayoutImage(activity, bitmap,
                this::onImageSaved,
                this::onImageSaveFailed
        );
    }
    /**
     * shareView is inflated with no parent and never added to contentView, so this captures a view
     * that is not on screen.
     */
    private Bitmap captureShareBitmap() {
        return LayoutImageUtils.captureView(shareView);
    }
    /**
     * Preconditions: callback must be set before a share tap, because it is called here with no
     * null check. rewards must have at least one bonus entry.
     */
    private void claimDailyReward() {
        if (!dailyRewardClaimed) {
            new AppInitializer().init(activity);
            List<Redemption> reward = new ArrayList<>();
            // Count and product id become strings by concatenation with "". For example, a count
            // of 50 becomes "50".
            reward.add(new Redemption(rewards.getBonus().get(0).getCount() + "", rewards.getBonus().get(0).getProduct_id() + "", rewards.getBonus().get(0).getType()));

            RewardDialog2 rewardDialog = new RewardDialog2(activity, reward);
            // Pairs with the 0.5 alpha set right after show: dismissing the reward dialog restores
            // the activity to full alpha.
            rewardDialog.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    BackgroundDimmer.setBackgroundAlpha(activity, 1.0f);
                }
            });
            rewardDialog.show();
            BackgroundDimmer.setBackgroundAlpha(activity, 0.5f);
            // Posts the "updateShareValue" tag on the default EventBus for any registered
            // subscriber. The callback then receives true.
            org.greenrobot.eventbus.EventBus.getDefault().post(new TaggedItem("updateShareValue"));
            dailyRewardClaimed = true;
            callback.onResult(true);
        }
    }

    /**
     * Runs from the constructor. It also reads card and activity, so the constructor assigns those
     * fields first.
     */
    public void setupLayout(@NonNull RouseActivity activity, int layoutId) {
        contentView = View.inflate(activity, layoutId, null);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            // Dimming is turned off so the blur or background colour set below forms the backdrop.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams clp = window.getAttributes();
            clp.width = WindowManager.LayoutParams.MATCH_PARENT;
            clp.height = WindowManager.LayoutParams.MATCH_PARENT;
            clp.gravity = Gravity.CENTER;
            window.setAttributes(clp);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // These flags and the transparent bar colours let the content draw under the status
            // and navigation bars.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
            // setDecorFitsSystemWindows exists only from API 30, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false);
            }
            // Window blur behind is available from API 31. Older versions get the plain
            // dialog_bg_color background instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

                // 设置模糊半径
                window.getAttributes().setBlurBehindRadius(200);

                // 设置半透明背景
                window.setBackgroundDrawableResource(R.color.dialog_setBackgroundResource_color);
                DialogBlurHelper.INSTANCE.applyDefaultDialogBlur(window, true);
            } else {
                window.setBackgroundDrawableResource(R.color.dialog_bg_color);
            }
        }


        cardImage = contentView.findViewById(R.id.iv_image);
        ImageView iv_imagetype = contentView.findViewById(R.id.iv_imagetype);
        ImageView iv_back = contentView.findViewById(R.id.iv_back);
        cardLayout = contentView.findViewById(R.id.rl_layout);
        TextView tv_name = contentView.findViewById(R.id.tv_name);
        TextView tv_name2 = contentView.findViewById(R.id.tv_name2);
        ImageLoadUtil.loadImageWithPlaceholder(activity, card.getCard_image(), cardImage, R.mipmap.ic_tou, null);
        // The dialog's findViewById searches the content view set above, so this finds the same
        // tree as contentView.
        LinearLayout ll_share = findViewById(R.id.ll_share);
        ll_share.setVisibility(View.VISIBLE);

        // Built once here, before the buttons are bound, so every share and save renders this same
        // instance.
        shareView = createShareView();

        String npcUid = card.getNpc_uid();
        // 使用 BgmCatalog 来判断 NPC

        if (npcUid.equals(BgmCatalog.INSTANCE.getRyoKey())) {
            tv_name.setText(activity.getResources().getString(R.string.Ryo));
        } else if (card.getNpc_uid().equals(BgmCatalog.INSTANCE.getRyutoKey())) {
            tv_name.setText(activity.getResources().getString(R.string.Ryuto));
        } else {
            tv_name.setText(activity.getResources().getString(R.string.Haru));
        }
        tv_name2.setText(card.getCard_name());
        bindShareButtons(contentView);
        // Only "r", "sr", "ssr" and "ur" set an icon; any other type keeps the layout's default. A
        // null type throws, because a switch on a null String does.
        switch (card.getCard_type()) {
            case "r":
                iv_imagetype.setImageResource(R.mipmap.ic_cardshow_r);
                break;
            case "sr":
                iv_imagetype.setImageResource(R.mipmap.ic_cardshow_sr);
                break;
            case "ssr":
                iv_imagetype.setImageResource(R.mipmap.ic_cardshow_ssr);
                break;
            case "ur":
                iv_imagetype.setImageResource(R.mipmap.ic_cardshow_ur);
                break;
        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private View createShareView() {

        View share_rouse_one = LayoutInflater.from(activity).inflate(R.layout.share_rouse_one, null);
        ImageView iv_imagebg = share_rouse_one.findViewById(R.id.iv_imagebg);
        // The load is asynchronous. If a share or save is tapped before it completes, the captured
        // bitmap lacks this background image.
        Glide.with(activity).asBitmap().load(card.getCard_image()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // 加载完成后设置给 ImageView
                iv_imagebg.setImageBitmap(resource);
            }
        });
        return share_rouse_one;
    }

    /**
     * Shows a toast only; the Uri of the saved image is not shown to the user.
     */
    private void onImageSaved(Uri uri) {
        ChatToast.show(activity, ContextCompat.getString(activity, R.string.string_image_saved));
    }

    private void onImageSaveFailed(String message) {
        ChatToast.show(activity, ContextCompat.getString(activity, R.string.saveImageFail));
    }

    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST_CODE);
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * 0 is Line, 1 is Twitter and 2 is Instagram. Each of these checks that the app is available
     * and otherwise shows a toast. 3 shares to other apps with no check, and any other value does
     * nothing.
     */
    private void shareToPlatform(int shareType) {
        if (shareType == 0) {
            if (DensityUtil.isLineAvailable(activity)) {
                Bitmap bitmap = captureShareBitmap();
                DensityUtil.shareToLine(activity, bitmap);
            } else {
                ChatToast.show(activity, ContextCompat.getString(activity, R.string.line));
            }
        } else if (1 == shareType) {
            if (DensityUtil.isTwitterAvailable(activity)) {
                Bitmap bitmap = captureShareBitmap();
                DensityUtil.shareToTwitter(activity, bitmap);
            } else {
                ChatToast.show(activity, ContextCompat.getString(activity, R.string.twittwe));
            }
        } else if (2 == shareType) {
            if (DensityUtil.isInstagramAvailable(activity)) {
                Bitmap bitmap = captureShareBitmap();
                DensityUtil.shareToInstagram(activity, bitmap);
            } else {
                ChatToast.show(activity, ContextCompat.getString(activity, R.string.instagram));
            }
        } else if (3 == shareType) {
            Bitmap bitmap = captureShareBitmap();
            DensityUtil.shareToOther(activity, bitmap);
        }
    }

    /**
     * Each share button calls claimDailyReward after shareToPlatform. The reward is claimed even
     * when the target app is missing and only a toast appeared.
     */
    private void bindShareButtons(View view) {
        view.findViewById(R.id.line).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPlatform(0);
                claimDailyReward();
            }
        });
        view.findViewById(R.id.twitter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPlatform(1);
                claimDailyReward();
            }
        });
        view.findViewById(R.id.instagram).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPlatform(2);
                claimDailyReward();
            }
        });
        view.findViewById(R.id.downLoad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canSaveImage()) {
                    // Saving renders shareView, as the share buttons do, and it claims no
                    // reward.
                    saveViewAsImage(shareView);
                } else {
                    requestStoragePermission();
                }
            }
        });
        view.findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPlatform(3);
                claimDailyReward();
            }
        });

    }
}
