/*
 * Presents a batch of drawn cards. A loading video plays first, then the cards are shown one per
 * page in a ViewFlipper, and the final tap opens a ShareRewardDialog and closes this one.
 * setupView configures an immersive full-screen window, builds the player and calls populateCards,
 * which inflates one page per CardItem and records whether any card is ur or ssr. That flag then
 * selects which of two bundled videos plays, so populating the cards must come before the video
 * choice. The shared flag and daily rewards are passed on to the reward dialog, and
 * ShareClickListener and ShareResultCallback read and update them through the package-private
 * accessors. OnCompleteListener is told when the video ends, fails or is skipped.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;

import com.valsanix.core.model.network.accompany.RewardsResponse;
import com.valsanix.core.model.network.resource.CardItem;
import com.valsanix.core.model.network.resource.UserCardResponse;
import com.valsanix.core.util.AppInitializer;
import com.valsanix.feature.activity.RouseActivity;
import com.valsanix.feature.widget.BgmCatalog;
import com.valsanix.feature.widget.ExoPlayerWrapper;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;
import com.valsanix.lib_utils.util.SPUtil;
import app.prefs.AppConfig;

public class RouseTenDialog extends Dialog {
    private ViewFlipper cardFlipper;
    private OnCompleteListener listener;
    private UserCardResponse cardResponse;
    /**
     * Package-private so ShareClickListener can reach the hosting activity.
     */
    RouseActivity activity;
    /**
     * Hides each card's sharevalue marker in populateCards when true, and is updated from a share
     * result through setShared.
     */
    private boolean shared = false;
    private RewardsResponse.DailyFirstShareRewards dailyRewards;
    private RelativeLayout contentLayout;
    /**
     * Set to true when any populated card is of type ur or ssr and never set back to false here,
     * so it stays true across refreshCards.
     */
    private boolean hasHighRarity = false;
    private View rootView;

    public RouseTenDialog(@NonNull RouseActivity context, UserCardResponse cardResponse, boolean shared, RewardsResponse.DailyFirstShareRewards dailyRewards) {
        super(context, R.style.transparentBackSimpleDialogZT);
        this.cardResponse = cardResponse;
        this.activity = context;
        this.shared = shared;
        this.dailyRewards = dailyRewards;
        setupView(context, com.valsanix.feature.R.layout.dialog_rouseten);
    }

    boolean isShared() {
        return shared;
    }

    void setShared(boolean shared) {
        this.shared = shared;
    }

    RewardsResponse.DailyFirstShareRewards getDailyRewards() {
        return dailyRewards;
    }

    ViewFlipper getCardFlipper() {
        return cardFlipper;
    }

    /**
     * Appends pages without clearing the flipper first, so callers must remove the existing views
     * before calling it, as ShareResultCallback does; otherwise every card would appear twice.
     */
    void refreshCards() {
        populateCards();
    }

    private ExoPlayerWrapper videoPlayer;
    private Uri videoUri;

    /**
     * Releases the video player before closing, then empties the flipper afterwards so the card
     * pages it holds are dropped.
     */
    @Override
    public void dismiss() {
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        super.dismiss();
        cardFlipper.removeAllViews();
    }

    private void populateCards() {
        // Builds one page per entry of cardResponse's list, in list order, so flipper child i
        // matches list index i. ShareClickListener keeps that index to restore the position after
        // a refresh.
        for (int i = 0; i < cardResponse.getList().size(); i++) {
            CardItem item = cardResponse.getList().get(i);
            final int pos = i;
            View inflate = View.inflate(activity, com.valsanix.feature.R.layout.rouse_ten_view, null);
            ImageView ivImageBg = inflate.findViewById(com.valsanix.feature.R.id.iv_imagebg);
            ImageView iv_image = inflate.findViewById(com.valsanix.feature.R.id.iv_image);
            ImageView iv_share = inflate.findViewById(com.valsanix.feature.R.id.iv_share);
            ImageLoadUtil.loadImageWithPlaceholder(activity, item.getImage(), ivImageBg, com.valsanix.feature.R.mipmap.ic_tou, null);
            ImageView iv_bg = inflate.findViewById(com.valsanix.feature.R.id.iv_bg);
            ImageView sharevalue = inflate.findViewById(com.valsanix.feature.R.id.sharevalue);
            ImageView signature = inflate.findViewById(com.valsanix.feature.R.id.signature);
            sharevalue.setVisibility(shared ? View.GONE : View.VISIBLE);
            ImageView iv_new = inflate.findViewById(com.valsanix.feature.R.id.iv_new);
            iv_new.setVisibility(item.is_new() ? View.VISIBLE : View.GONE);
            LinearLayout japaneseLayout = inflate.findViewById(com.valsanix.feature.R.id.japaneseLayout);
            LinearLayout chineseLayout = inflate.findViewById(com.valsanix.feature.R.id.chineseLayout);
            TextView nameChinese = inflate.findViewById(com.valsanix.feature.R.id.nameChinese);
            TextView nameJapanese = inflate.findViewById(com.valsanix.feature.R.id.nameJapanese);
            TextView cgNameChinese = inflate.findViewById(com.valsanix.feature.R.id.cgNameChinese);
            TextView cgNameJapanese = inflate.findViewById(com.valsanix.feature.R.id.cgNameJapanese);
            // "1" shows the Japanese layout, anything else the Chinese one
            String languageSelected = (String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2");
            japaneseLayout.setVisibility(languageSelected.equals("1") ? View.VISIBLE : View.GONE);
            chineseLayout.setVisibility(languageSelected.equals("1") ? View.GONE : View.VISIBLE);
            // The card's NPC uid is matched against two keys from BgmCatalog to pick the name
            // string and signature image. A uid matching neither key falls to the Haru branch.
            if (item.getNpc_uid().equals(BgmCatalog.INSTANCE.getRyoKey())) {
                nameChinese.setText(activity.getResources().getString(com.valsanix.feature.R.string.Ryo));
                nameJapanese.setText(activity.getResources().getString(com.valsanix.feature.R.string.Ryo));
                signature.setImageResource(com.valsanix.feature.R.mipmap.zi_ly);
            } else if (item.getNpc_uid().equals(BgmCatalog.INSTANCE.getRyutoKey())) {
                nameChinese.setText(activity.getResources().getString(com.valsanix.feature.R.string.Ryuto));
                nameJapanese.setText(activity.getResources().getString(com.valsanix.feature.R.string.Ryuto));
                signature.setImageResource(com.valsanix.feature.R.mipmap.zi_lyt);
            } else {
                nameChinese.setText(activity.getResources().getString(com.valsanix.feature.R.string.Haru));
                nameJapanese.setText(activity.getResources().getString(com.valsanix.feature.R.string.Haru));
                signature.setImageResource(com.valsanix.feature.R.mipmap.zi_hl);
            }
            cgNameChinese.setText(item.getName());
            cgNameJapanese.setText(item.getName());
            // Each page gets its own ShareClickListener carrying the item, its sharevalue view and
            // its position, so a share result can return to this page after the cards are rebuilt.
            iv_share.setOnClickListener(new ShareClickListener(this, item, sharevalue, pos));
            // Only the four types r, sr, ur and ssr set the card and background images; any other
            // type leaves both ImageViews as the layout provides them. ur and ssr also set
            // hasHighRarity.
            switch (item.getType()) {
                case "r":
                    iv_image.setImageResource(com.valsanix.feature.R.mipmap.ic_cardshow_r);
                    iv_bg.setImageResource(com.valsanix.feature.R.mipmap.ic_cardshowbg_r);
                    break;
                case "sr":
                    iv_image.setImageResource(com.valsanix.feature.R.mipmap.ic_cardshow_sr);
                    iv_bg.setImageResource(com.valsanix.feature.R.mipmap.ic_cardshowbg_sr);
                    break;
                case "ur":
                    hasHighRarity = true;
                    iv_image.setImageResource(com.valsanix.feature.R.mipmap.ic_cardshow_ur);
                    iv_bg.setImageResource(com.valsanix.feature.R.mipmap.ic_cardshowbg_ur);
                    break;
                case "ssr":
                    hasHighRarity = true;
                    iv_image.setImageResource(com.valsanix.feature.R.mipmap.ic_cardshow_ssr);
                    iv_bg.setImageResource(com.valsanix.feature.R.mipmap.ic_cardshowbg_ssr);
                    break;
            }
            cardFlipper.addView(inflate);
        }
    }

    /**
     * 自定义设置对话框布局
     */
    public void setupView(@NonNull RouseActivity context, int layoutId) {
        rootView = View.inflate(context, layoutId, null);
        setContentView(rootView);
        Window window = getWindow();
        if (window != null) {
            // Remove the dim behind the dialog
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            // Configure layout parameters
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
            // These window flags and the system UI visibility flags below let the content draw
            // behind the status and navigation bars and hide the navigation bar in sticky
            // immersive mode, with both bars made transparent.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );

            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
            // setDecorFitsSystemWindows exists only from API 30 (R), so older versions rely on the
            // flags above alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false);
            }
        }
        ImageView iv_image = rootView.findViewById(com.valsanix.feature.R.id.iv_image);
        PlayerView player_view = rootView.findViewById(com.valsanix.feature.R.id.video_player);
        videoPlayer = new ExoPlayerWrapper(context, player_view);
        ImageView iv_share = rootView.findViewById(com.valsanix.feature.R.id.iv_share);
        cardFlipper = rootView.findViewById(com.valsanix.feature.R.id.viewFlipper);
        LinearLayout ll_tiaoguo = rootView.findViewById(com.valsanix.feature.R.id.ll_tiaoguo);
        contentLayout = rootView.findViewById(com.valsanix.feature.R.id.rl_layout);
        // It needs cardFlipper assigned above, since it adds every page to it.
        populateCards();
        android.view.animation.Animation slideInLeft = AnimationUtils.loadAnimation(context, com.valsanix.feature.R.anim.slide_in_left);
        android.view.animation.Animation slideOutLeft = AnimationUtils.loadAnimation(context, com.valsanix.feature.R.anim.slide_out_left);
        cardFlipper.setInAnimation(slideInLeft);
        cardFlipper.setOutAnimation(slideOutLeft);
        // Each tap advances one page until the last one is displayed. For example, with ten cards,
        // taps while children 0 to 8 are shown move forward, and the tap while child 9 is shown
        // opens the reward dialog and dismisses this one.
        cardFlipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cardFlipper.getDisplayedChild() < cardFlipper.getChildCount() - 1) {
                    cardFlipper.showNext();
                } else {
                    new AppInitializer().init(context);
                    ShareRewardDialog shareRewardDialog = new ShareRewardDialog(context, cardResponse, shared, dailyRewards);
                    shareRewardDialog.show();
                    RouseTenDialog.this.dismiss();
                }
            }
        });
        // The video is a raw resource addressed by an android.resource URI built from the package
        // name and the resource id. ur or ssr cards get the wake_loading_s clip; otherwise
        // wake_loading plays.
        if (hasHighRarity) {
            videoUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + com.valsanix.feature.R.raw.wake_loading_s);
        } else {
            videoUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + com.valsanix.feature.R.raw.wake_loading);
        }
        videoPlayer.loadVideo(videoUri);
        videoPlayer.ignore(null);
        // Playback starts only once the wrapper reports it is prepared, with repeating turned off
        // just before play.
        videoPlayer.setPreparedListener(new ExoPlayerWrapper.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                videoPlayer.setRepeating(false);
                videoPlayer.play();
            }
        });
        // Completion and error end the same way: the cards become visible, the player and the skip
        // button are hidden, and the listener is notified.
        videoPlayer.setCompletionListener(new ExoPlayerWrapper.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                cardFlipper.setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.GONE);
                ll_tiaoguo.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
        videoPlayer.setErrorListener(new ExoPlayerWrapper.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                cardFlipper.setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.GONE);
                ll_tiaoguo.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onComplete();
                }
                return true;
            }
        });
        // Skipping goes straight to the reward dialog without showing the cards. This dialog's
        // video is paused and stopped, and the dialog dismissed, only in the reward dialog's
        // onShow, so it stays on screen until its replacement is visible. The listener is notified
        // before show is called.
        ll_tiaoguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AppInitializer().init(context);
                ShareRewardDialog shareRewardDialog = new ShareRewardDialog(context, cardResponse, shared, dailyRewards);
                shareRewardDialog.setOnShowListener(new OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        videoPlayer.pause();
                        videoPlayer.stop();
                        RouseTenDialog.this.dismiss();
                    }
                });
                if (listener != null) {
                    listener.onComplete();
                }
                shareRewardDialog.show();
            }
        });
    }

    public void setListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    public interface OnCompleteListener {
        void onComplete();
    }
}
