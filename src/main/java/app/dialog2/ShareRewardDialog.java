/*
 * Shows a full-screen, see-through dialog that reveals up to ten drawn cards one by one and offers
 * a bar for sharing or saving a picture of them. The constructor calls initContent, which sets up
 * the window and binds the views. It then fills each card from cardResponse, hides the cards and
 * starts animateCardIn, which reveals the next card from each animation's end callback.
 * readyToDismiss is shared by the tap handlers, a two-second timer and that reveal chain. Share
 * buttons go through shareTo, which sends the cached picture from getCombinedBitmap, and then
 * claimShareReward, which grants the share bonus once per dialog.
 */
package app.dialog2;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.lihang.ShadowLayout;
import com.valsanix.core.model.network.accompany.RewardsResponse;
import com.valsanix.core.model.network.personal.Redemption;
import com.valsanix.core.model.network.resource.UserCardResponse;
import com.valsanix.core.util.AppInitializer;
import com.valsanix.feature.R;
import com.valsanix.feature.activity.RouseActivity;
import com.valsanix.feature.widget.BackgroundDimmer;
import com.valsanix.feature.widget.DensityUtil;
import com.valsanix.feature.widget.LayoutImageUtils;
import com.valsanix.feature.widget.TaggedItem;
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_log.HiLog;
import com.valsanix.lib_utils.util.BitmapUtils;
import com.valsanix.lib_utils.util.FastClickUtil;
import com.valsanix.lib_utils.util.HiDisplayUtil;
import com.valsanix.lib_utils.util.ScreenUtil;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every view field is assigned inside initContent during construction. iv_image1 to iv_image9
 * belong to cards one to nine and iv_image0 to the tenth, matching the 1..9 then 0 suffix order
 * used by every per-card view group below.
 */
public class ShareRewardDialog extends Dialog {
    public ImageView iv_image1;
    public ImageView iv_image2;
    public ImageView iv_image3;
    public ImageView iv_image4;
    public ImageView iv_image5;
    public ImageView iv_image6;
    public ImageView iv_image7;
    public ImageView iv_image8;
    public ImageView iv_image9;
    public ImageView iv_image0;
    /**
     * cl_layout is the card panel that share and back scale and that becomes the top half of the
     * saved or shared picture. cl_layoutl is the layout that every card's BlurView samples; both
     * also take the tap-to-close clicks.
     */
    public ConstraintLayout cl_layout;
    public ConstraintLayout cl_layoutl;
    /**
     * Bottom bar that is resized one second after setup and captured as the lower half of the
     * combined picture.
     */
    public LinearLayout ll_bott;
    /**
     * Reward badge, shown only while shareRewardClaimed is false; the share preview and
     * claimShareReward hide it.
     */
    public ImageView iv_sharevalue;


    /**
     * Used only for the delayed resize of ll_bott; handleMessage adds nothing. Built with the
     * no-argument Handler constructor, so it posts to the looper of the thread that creates the
     * dialog.
     */
    public Handler mainHandler;
    public View contentView;
    /**
     * Vertical pivot for scaleView. It stays 0 until the share button computes it, and back reuses
     * the same value so that scaling to 1 returns the panel to where it started.
     */
    public float pivotY = 0;


    public UserCardResponse cardResponse;
    public RouseActivity activity;

    /**
     * Set at construction and flipped to true by claimShareReward, so each later share in this
     * dialog skips the reward and the badge stays hidden.
     */
    public boolean shareRewardClaimed;
    /**
     * Source of the bonus that claimShareReward grants; only the first entry of getBonus() is
     * read.
     */
    public RewardsResponse.DailyFirstShareRewards shareRewards;

    /**
     * Card containers in reveal order; animateCardIn indexes into it and stops at its size, so the
     * chain length equals the number of entries (ten after initContent).
     */
    public List<ConstraintLayout> cardLayouts = new ArrayList<>();
    /**
     * Rewritten at every step of animateCardIn: 200 ms normally, 5 ms once readyToDismiss is set.
     */
    public int animDuration = 200; // 动画时长
    /**
     * Two-stage close flag: the first tap on the backdrop or the two-second timer sets it, and a
     * tap while it is set dismisses. Setting it also makes the remaining card reveals finish in 5
     * ms.
     */
    public boolean readyToDismiss = false; // 标记是否可以关闭对话框

    /**
     * The fields are assigned before initContent because it reads cardResponse, shareRewardClaimed
     * and activity right away. Field initializers such as cardLayouts and animDuration have
     * already run at this point, since they execute before the constructor body.
     */
    public ShareRewardDialog(@NonNull RouseActivity context, UserCardResponse cardResponse, boolean shareRewardClaimed, RewardsResponse.DailyFirstShareRewards shareRewards) {
        super(context, com.valsanix.lib_common_ui.R.style.transparentBackSimpleDialogZT);
        this.cardResponse = cardResponse;
        this.shareRewardClaimed = shareRewardClaimed;
        this.activity = context;
        this.shareRewards = shareRewards;

        // All view binding, window setup and the start of the reveal animation happen here, so the
        // dialog is fully built before show() is called.
        initContent(context, R.layout.dialog_rousetenadmin);

    }

    /**
     * Tag passed to HiLog when building a blur outline fails.
     */
    public String TAG = "RouseTenAnimDialog";
    /**
     * Cache of the top-plus-bottom screenshot; it is built on first use by getCombinedBitmap and
     * rebuilt only when null or recycled.
     */
    public Bitmap combinedBitmap;
    /**
     * Request code passed with the storage permission request; the result is delivered to the
     * activity's onRequestPermissionsResult, not to this dialog.
     */
    public static final int REQUEST_STORAGE_CODE = 100;

    /**
     * Success callback for saveCombinedImage; the saved Uri is not used, only a toast is shown.
     */
    public final void onSaveSucceeded(Uri uri) {
        ChatToast.show(activity, ContextCompat.getString(activity, R.string.string_image_saved));
    }

    /**
     * Failure callback used by shareView; the error text is ignored and a fixed toast is shown.
     */
    public final void onSaveFailed(String error) {
        ChatToast.show(activity, ContextCompat.getString(activity, R.string.saveImageFail));
    }

    /**
     * Failure callback used by saveCombinedImage; like onSaveFailed it ignores the error text.
     */
    public final void onSaveFailedCallback(String error) {
        ChatToast.show(activity, ContextCompat.getString(activity, R.string.saveImageFail));
    }


    public final boolean hasStoragePermission() {

        return true;
    }

    /**
     * Only asks for the permission. Nothing here retries the save once it is granted, so the user
     * has to tap download again.
     */
    public final void requestStoragePermission() {
        ActivityCompat.requestPermissions(
                activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_STORAGE_CODE
        );
    }


    /**
     * 隐藏所有卡片
     */
    public final void hideCards() {
        // Sets each card's starting state for animateCardIn: fully transparent and collapsed to
        // zero height.
        for (ConstraintLayout layout : cardLayouts) {
            layout.setAlpha(0f);
            layout.setScaleY(0f);
            // With the pivot at the top edge, the later scaleY animation from 0 to 1 makes each
            // card unfold downward.
            layout.setPivotY(0f); // 从顶部进行缩放变化
        }
    }

    /**
     * 使视图按照指定的中心点进行缩放。
     *
     * @param view       需要应用缩放动画的视图。
     * @param scaleValue 缩放的目标比例。
     */

    public void scaleView(View view, float scaleValue) {
        // 设置缩放的中心点
        view.setPivotY(pivotY);

        // Scales both axes around the current pivotY over 300 ms, with pivotX left at the view's
        // own value. The share preview calls it with 0.8 and back with 1, so back undoes the
        // shrink.
        view.animate()
                .scaleX(scaleValue) // 在X轴上的缩放比例变化
                .scaleY(scaleValue) // 在Y轴上的缩放比例变化
                .setDuration(300) // 动画持续时间为300毫秒
                .start(); // 启动动画
    }

    /**
     * Makes the given BlurView show a blurred copy of cl_layoutl and, on API 30 and above, rounds
     * its bottom corners. It is called once per card during initContent.
     */
    public final void setupBlur(BlurView blurView) {
        // 设置模糊背景为整个窗口
        Drawable windowBackground = getWindow().getDecorView().getBackground();

        // The blur samples cl_layoutl. The window's decor background is drawn first so that
        // see-through areas have something to blur.
        blurView
                .setupWith(cl_layoutl)        // 对整个根布局进行模糊
                .setFrameClearDrawable(windowBackground); // 使用窗口背景进行模糊
        // A radius of 1 gives only a very light blur over the sampled content.
        blurView.setBlurRadius(1);

        // 应用圆角
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The outline is built from a Path, which Outline.setPath accepts as a clip outline
            // only from API 30. Older devices keep square corners.
            blurView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.R)
                public void getOutline(View view, Outline outline) {
                    try {
                        Path path = new Path();
                        // The radii array holds x,y pairs for top-left, top-right, bottom-right
                        // and bottom-left. With 0,0,0,0,12,12,12,12 the top corners stay square
                        // and the bottom two get a 12 px radius.
                        path.addRoundRect(new RectF(0, 0, view.getWidth(), view.getHeight()), new float[]{0, 0, 0, 0, 12, 12, 12, 12}, Path.Direction.CW);
                        outline.setPath(path);
                    } catch (Throwable e) {
                        // A failure is only logged, and the outline is left as it was for that
                        // pass.
                        HiLog.error(TAG, "setBlur error", e.getMessage());
                    }
                }
            });
            // Without clipping to the outline, the rounded shape would only affect shadows and not
            // what is drawn.
            blurView.setClipToOutline(true);
        }
    }


    /**
     * Lets a blur panel fill its card by zeroing the bottom, left and right margins while keeping
     * the top margin. The cast requires the parent's layout params to be MarginLayoutParams.
     */
    public final void clearMargins(BlurView view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = 0;
        params.leftMargin = 0;
        params.rightMargin = 0;
        view.setLayoutParams(params);
    }

    /**
     * Runs from the constructor in this order: inflate and set the content, configure the window,
     * bind the controls, fill up to ten cards from cardResponse, hide them, start the close timer
     * and reveal chain, then schedule the bottom-bar resize.
     */
    public void initContent(@NonNull Context context, int layoutId) {
        contentView = View.inflate(context, layoutId, null);
        setContentView(contentView);


        // Subclassed with an empty body; only postDelayed below is used.
        mainHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);

            }
        };
        // 配置窗口
        Window window = getWindow();
        // getWindow() is checked for null, so the view binding below still runs even without
        // window setup.
        if (window != null) {
            // 取消背景变暗
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            // 设置布局参数
            WindowManager.LayoutParams params = window.getAttributes();
            // Full-width, full-height attributes let the backdrop and taps cover the whole screen.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);

            // 绘制系统栏背景，并允许布局延伸到屏幕边界之外
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS |
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            // 沉浸式隐藏导航栏
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );

            // 设置透明状态栏
            window.setStatusBarColor(Color.TRANSPARENT);

            // 设置透明导航栏
            window.setNavigationBarColor(Color.TRANSPARENT);

            // 适配 Android 11 及以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On API 30 and above, the decor stops fitting system windows, so the content
                // draws behind the status and navigation bars like the flags above request.
                window.setDecorFitsSystemWindows(false);
            }

            // 生效模糊
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On API 31 and above the window blurs what is behind it with radius 200 and uses
                // the base_transparent_20 overlay. Older devices get no blur and use the
                // base_transparent_50 colour instead.
                window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                // 背景模糊半径
                window.getAttributes().setBlurBehindRadius(200);
                // 黑色蒙层透明度
                window.setBackgroundDrawableResource(com.valsanix.lib_common_ui.R.color.base_transparent_20);
            } else {
                window.setBackgroundDrawableResource(com.valsanix.lib_common_ui.R.color.base_transparent_50);
            }
        }


        // Reward badge: shown only while the share reward is still unclaimed.
        iv_sharevalue = contentView.findViewById(R.id.sharevalue);

        iv_sharevalue.setVisibility(shareRewardClaimed ? View.GONE : View.VISIBLE);

        ImageView iv_share = contentView.findViewById(R.id.iv_share);
        cl_layout = contentView.findViewById(R.id.cl_layout);
        cl_layoutl = contentView.findViewById(R.id.cl_layoutl);
        LinearLayout ll_kongbai = contentView.findViewById(R.id.ll_kongbai);

        // Dialog.findViewById searches the window content set above, so these calls find the same
        // views as contentView.findViewById.
        ImageView iv_back = findViewById(R.id.iv_back);
        ll_bott = findViewById(R.id.ll_bott);
        LinearLayout llshare = findViewById(R.id.ll_share);
        // Starting state: back is hidden and the bottom bar and share row are visible; the share
        // and back taps then swap iv_back and iv_share.
        iv_back.setVisibility(View.GONE);
        ll_bott.setVisibility(View.VISIBLE);
        llshare.setVisibility(View.VISIBLE);

        // The first tap only arms closing and the second closes. Example: tapping at 0.5 s sets
        // readyToDismiss, and tapping again at 0.9 s dismisses. After the two-second timer a
        // single tap closes.
        cl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (readyToDismiss) {
                    dismiss();
                } else {
                    readyToDismiss = true;
                }
            }
        });

        // Same two-tap close rule on the outer layout, sharing the same readyToDismiss flag, so
        // taps on either layout count toward closing.
        cl_layoutl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (readyToDismiss) {
                    dismiss();
                } else {
                    readyToDismiss = true;
                }
            }
        });


        // Leaves the share preview: scales cl_layout back to 1 around the same pivotY and restores
        // the share icon, the spacer and, if still unclaimed, the reward badge.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scaleView(cl_layout, 1f);
                iv_back.setVisibility(View.GONE);
                iv_share.setVisibility(View.VISIBLE);
                ll_kongbai.setVisibility(View.VISIBLE);
                iv_sharevalue.setVisibility(shareRewardClaimed == true ? View.GONE : View.VISIBLE);
            }
        });

        // Enters the share preview: shrinks cl_layout to 80% around a computed pivot and hides the
        // share icon, spacer and badge while showing back.
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int screenTotalHeight = ScreenUtil.INSTANCE.getScreenTotalHeight(context);
                float startY = ll_bott.getY();  // 获取当前Y位置
                int[] location = new int[2];
                ll_bott.getLocationInWindow(location);

                // Example: if ll_bott's getY() is 1600 and the total screen height is 2400, then
                // 2400 × 0.8 = 1920 and (1600 - 1920) / 0.2 = -1600. The pivot then sits 1600 px
                // above the panel's top edge.
                pivotY = (startY - screenTotalHeight * 0.8f) / 0.2f;

                // Scales by 0.8 on both axes, matching the 0.8 used in the pivot formula above.
                scaleView(cl_layout, 0.8f);
                iv_back.setVisibility(View.VISIBLE);
                iv_share.setVisibility(View.GONE);
                ll_kongbai.setVisibility(View.GONE);
                iv_sharevalue.setVisibility(View.GONE);
            }
        });


        // Share and save buttons are wired before the cards are filled; their handlers read
        // cardLayouts-independent state only (the views and the cached bitmap).
        bindShareButtons(contentView);

        // 卡片

        iv_image1 = contentView.findViewById(R.id.iv_image_1);
        // Card image views, loaded further down with a placeholder until each remote image
        // arrives.
        iv_image2 = contentView.findViewById(R.id.iv_image_2);
        iv_image3 = contentView.findViewById(R.id.iv_image_3);
        iv_image4 = contentView.findViewById(R.id.iv_image_4);
        iv_image5 = contentView.findViewById(R.id.iv_image_5);
        iv_image6 = contentView.findViewById(R.id.iv_image_6);
        iv_image7 = contentView.findViewById(R.id.iv_image_7);
        iv_image8 = contentView.findViewById(R.id.iv_image_8);
        iv_image9 = contentView.findViewById(R.id.iv_image_9);
        iv_image0 = contentView.findViewById(R.id.iv_image_0);


        // Per-card Lottie views; only cards of type ssr, ur or sr get an animation set and played.
        LottieAnimationView lav_view1 = contentView.findViewById(R.id.lav_view1);
        LottieAnimationView lav_view2 = contentView.findViewById(R.id.lav_view2);
        LottieAnimationView lav_view3 = contentView.findViewById(R.id.lav_view3);
        LottieAnimationView lav_view4 = contentView.findViewById(R.id.lav_view4);
        LottieAnimationView lav_view5 = contentView.findViewById(R.id.lav_view5);
        LottieAnimationView lav_view6 = contentView.findViewById(R.id.lav_view6);
        LottieAnimationView lav_view7 = contentView.findViewById(R.id.lav_view7);
        LottieAnimationView lav_view8 = contentView.findViewById(R.id.lav_view8);
        LottieAnimationView lav_view9 = contentView.findViewById(R.id.lav_view9);
        LottieAnimationView lav_view0 = contentView.findViewById(R.id.lav_view0);


        // Each card's ShadowLayout has its shadow colour made transparent right away, so the cards
        // show no shadow.
        ShadowLayout mShadowLayout1 = contentView.findViewById(R.id.mShadowLayout1);
        ShadowLayout mShadowLayout2 = contentView.findViewById(R.id.mShadowLayout2);
        ShadowLayout mShadowLayout3 = contentView.findViewById(R.id.mShadowLayout3);
        ShadowLayout mShadowLayout4 = contentView.findViewById(R.id.mShadowLayout4);
        ShadowLayout mShadowLayout5 = contentView.findViewById(R.id.mShadowLayout5);
        ShadowLayout mShadowLayout6 = contentView.findViewById(R.id.mShadowLayout6);
        ShadowLayout mShadowLayout7 = contentView.findViewById(R.id.mShadowLayout7);
        ShadowLayout mShadowLayout8 = contentView.findViewById(R.id.mShadowLayout8);
        ShadowLayout mShadowLayout9 = contentView.findViewById(R.id.mShadowLayout9);
        ShadowLayout mShadowLayout0 = contentView.findViewById(R.id.mShadowLayout0);

        mShadowLayout1.setShadowColor(Color.TRANSPARENT);
        mShadowLayout2.setShadowColor(Color.TRANSPARENT);
        mShadowLayout3.setShadowColor(Color.TRANSPARENT);
        mShadowLayout4.setShadowColor(Color.TRANSPARENT);
        mShadowLayout5.setShadowColor(Color.TRANSPARENT);
        mShadowLayout6.setShadowColor(Color.TRANSPARENT);
        mShadowLayout7.setShadowColor(Color.TRANSPARENT);
        mShadowLayout8.setShadowColor(Color.TRANSPARENT);
        mShadowLayout9.setShadowColor(Color.TRANSPARENT);
        mShadowLayout0.setShadowColor(Color.TRANSPARENT);

        // Card containers for cards 1 to 10 (suffix 0 is the tenth); they are collected into
        // cardLayouts for the reveal.
        ConstraintLayout cl_layout1 = contentView.findViewById(R.id.cl_layout1);
        ConstraintLayout cl_layout2 = contentView.findViewById(R.id.cl_layout2);
        ConstraintLayout cl_layout3 = contentView.findViewById(R.id.cl_layout3);
        ConstraintLayout cl_layout4 = contentView.findViewById(R.id.cl_layout4);
        ConstraintLayout cl_layout5 = contentView.findViewById(R.id.cl_layout5);
        ConstraintLayout cl_layout6 = contentView.findViewById(R.id.cl_layout6);
        ConstraintLayout cl_layout7 = contentView.findViewById(R.id.cl_layout7);
        ConstraintLayout cl_layout8 = contentView.findViewById(R.id.cl_layout8);
        ConstraintLayout cl_layout9 = contentView.findViewById(R.id.cl_layout9);
        ConstraintLayout cl_layout0 = contentView.findViewById(R.id.cl_layout0);

        // Card frames whose backgrounds are removed for the non-r types.
        RelativeLayout rl_layout_1 = contentView.findViewById(R.id.rl_layout_1);
        RelativeLayout rl_layout_2 = contentView.findViewById(R.id.rl_layout_2);
        RelativeLayout rl_layout_3 = contentView.findViewById(R.id.rl_layout_3);
        RelativeLayout rl_layout_4 = contentView.findViewById(R.id.rl_layout_4);
        RelativeLayout rl_layout_5 = contentView.findViewById(R.id.rl_layout_5);
        RelativeLayout rl_layout_6 = contentView.findViewById(R.id.rl_layout_6);
        RelativeLayout rl_layout_7 = contentView.findViewById(R.id.rl_layout_7);
        RelativeLayout rl_layout_8 = contentView.findViewById(R.id.rl_layout_8);
        RelativeLayout rl_layout_9 = contentView.findViewById(R.id.rl_layout_9);
        RelativeLayout rl_layout_0 = contentView.findViewById(R.id.rl_layout_0);


        // "New" badges; this method only ever makes them visible, so entries that are not new keep
        // the layout's own visibility.
        ImageView iv_cardnew_1 = contentView.findViewById(R.id.iv_cardnew_1);
        ImageView iv_cardnew_2 = contentView.findViewById(R.id.iv_cardnew_2);
        ImageView iv_cardnew_3 = contentView.findViewById(R.id.iv_cardnew_3);
        ImageView iv_cardnew_4 = contentView.findViewById(R.id.iv_cardnew_4);
        ImageView iv_cardnew_5 = contentView.findViewById(R.id.iv_cardnew_5);
        ImageView iv_cardnew_6 = contentView.findViewById(R.id.iv_cardnew_6);
        ImageView iv_cardnew_7 = contentView.findViewById(R.id.iv_cardnew_7);
        ImageView iv_cardnew_8 = contentView.findViewById(R.id.iv_cardnew_8);
        ImageView iv_cardnew_9 = contentView.findViewById(R.id.iv_cardnew_9);
        ImageView iv_cardnew_0 = contentView.findViewById(R.id.iv_cardnew_0);

        // Rarity icons, indexed through iv_cardtypes in the same 1..9, 0 order.
        ImageView iv_cardtype_1 = contentView.findViewById(R.id.iv_cardtype_1);
        ImageView iv_cardtype_2 = contentView.findViewById(R.id.iv_cardtype_2);
        ImageView iv_cardtype_3 = contentView.findViewById(R.id.iv_cardtype_3);
        ImageView iv_cardtype_4 = contentView.findViewById(R.id.iv_cardtype_4);
        ImageView iv_cardtype_5 = contentView.findViewById(R.id.iv_cardtype_5);
        ImageView iv_cardtype_6 = contentView.findViewById(R.id.iv_cardtype_6);
        ImageView iv_cardtype_7 = contentView.findViewById(R.id.iv_cardtype_7);
        ImageView iv_cardtype_8 = contentView.findViewById(R.id.iv_cardtype_8);
        ImageView iv_cardtype_9 = contentView.findViewById(R.id.iv_cardtype_9);
        ImageView iv_cardtype_0 = contentView.findViewById(R.id.iv_cardtype_0);

        // Name labels, filled by the name loop further down.
        TextView tv_name_1 = contentView.findViewById(R.id.tv_name_1);
        TextView tv_name_2 = contentView.findViewById(R.id.tv_name_2);
        TextView tv_name_3 = contentView.findViewById(R.id.tv_name_3);
        TextView tv_name_4 = contentView.findViewById(R.id.tv_name_4);
        TextView tv_name_5 = contentView.findViewById(R.id.tv_name_5);
        TextView tv_name_6 = contentView.findViewById(R.id.tv_name_6);
        TextView tv_name_7 = contentView.findViewById(R.id.tv_name_7);
        TextView tv_name_8 = contentView.findViewById(R.id.tv_name_8);
        TextView tv_name_9 = contentView.findViewById(R.id.tv_name_9);
        TextView tv_name_0 = contentView.findViewById(R.id.tv_name_0);


        // Each of the ten BlurViews gets the same blur and outline from setupBlur; clearMargins
        // later widens only the non-r ones.
        BlurView blurView1 = findViewById(R.id.blurView1);
        BlurView blurView2 = findViewById(R.id.blurView2);
        BlurView blurView3 = findViewById(R.id.blurView3);
        BlurView blurView4 = findViewById(R.id.blurView4);
        BlurView blurView5 = findViewById(R.id.blurView5);
        BlurView blurView6 = findViewById(R.id.blurView6);
        BlurView blurView7 = findViewById(R.id.blurView7);
        BlurView blurView8 = findViewById(R.id.blurView8);
        BlurView blurView9 = findViewById(R.id.blurView9);
        BlurView blurView0 = findViewById(R.id.blurView0);

        // 为每个BlurView设置模糊效果
        setupBlur(blurView1);
        setupBlur(blurView2);
        setupBlur(blurView3);
        setupBlur(blurView4);
        setupBlur(blurView5);
        setupBlur(blurView6);
        setupBlur(blurView7);
        setupBlur(blurView8);
        setupBlur(blurView9);
        setupBlur(blurView0);


        // Walks the whole list, but only indexes 0 to 9 match a badge. Entries past the tenth are
        // read and ignored.
        for (int i = 0; i < cardResponse.getList().size(); i++) {
            if (cardResponse.getList().get(i).is_new()) {
                if (i == 0) {
                    iv_cardnew_1.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    iv_cardnew_2.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    iv_cardnew_3.setVisibility(View.VISIBLE);
                } else if (i == 3) {
                    iv_cardnew_4.setVisibility(View.VISIBLE);
                } else if (i == 4) {
                    iv_cardnew_5.setVisibility(View.VISIBLE);
                } else if (i == 5) {
                    iv_cardnew_6.setVisibility(View.VISIBLE);
                } else if (i == 6) {
                    iv_cardnew_7.setVisibility(View.VISIBLE);
                } else if (i == 7) {
                    iv_cardnew_8.setVisibility(View.VISIBLE);
                } else if (i == 8) {
                    iv_cardnew_9.setVisibility(View.VISIBLE);
                } else if (i == 9) {
                    iv_cardnew_0.setVisibility(View.VISIBLE);
                }
            }

        }

        // Order must match the card order: index 9 maps to iv_cardtype_0, the tenth card.
        ImageView[] iv_cardtypes = {iv_cardtype_1, iv_cardtype_2, iv_cardtype_3, iv_cardtype_4, iv_cardtype_5, iv_cardtype_6, iv_cardtype_7, iv_cardtype_8, iv_cardtype_9, iv_cardtype_0};

        // Bounded by ten and by the list size, so a shorter list styles only the cards it has.
        for (int i = 0; i < Math.min(10, cardResponse.getList().size()); i++) {

            // 获取当前卡片的类型图标
            ImageView iv_cardtype = iv_cardtypes[i];


            // Each branch repeats the same styling for one card's own views; index i uses suffix i
            // + 1, except index 9, which uses suffix 0.
            if (i == 0) {

                // A switch on a String throws NullPointerException when getType() returns null. A
                // type other than the four listed leaves that card's icon, animation and frame
                // untouched.
                switch (cardResponse.getList().get(i).getType()) {
                    // The ssr, ur and sr cases remove the frame background, clear the image
                    // padding and widen the blur panel; they differ only in the icon and the
                    // animation file.
                    case "ssr":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_ssr);
                        lav_view1.setAnimation("card_ssr.json");
                        lav_view1.playAnimation();
                        rl_layout_1.setBackground(null);
                        iv_image1.setPadding(0, 0, 0, 0);
                        clearMargins(blurView1);
                        break;
                    // ur shares card_ssr.json with ssr and differs from it only in its icon.
                    case "ur":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_ur);
                        lav_view1.setAnimation("card_ssr.json");
                        lav_view1.playAnimation();
                        rl_layout_1.setBackground(null);
                        iv_image1.setPadding(0, 0, 0, 0);
                        clearMargins(blurView1);
                        break;
                    case "sr":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_sr);
                        lav_view1.setAnimation("card_sr.json");
                        lav_view1.playAnimation();
                        rl_layout_1.setBackground(null);
                        iv_image1.setPadding(0, 0, 0, 0);
                        clearMargins(blurView1);
                        break;
                    // An r card gets only its icon and keeps its framed background, padding and
                    // blur margins.
                    case "r":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_r);
                        break;
                }
            } else if (i == 1) {

                // Card two; same rules as card one, with clearMargins run before the padding
                // reset, which has no effect on the result.
                switch (cardResponse.getList().get(i).getType()) {
                    case "ssr":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_ssr);
                        lav_view2.setAnimation("card_ssr.json");
                        lav_view2.playAnimation();
                        rl_layout_2.setBackground(null);
                        clearMargins(blurView2);
                        iv_image2.setPadding(0, 0, 0, 0);
                        break;
                    case "ur":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_ur);
                        lav_view2.setAnimation("card_ssr.json");
                        lav_view2.playAnimation();
                        rl_layout_2.setBackground(null);
                        clearMargins(blurView2);
                        iv_image2.setPadding(0, 0, 0, 0);
                        break;
                    case "sr":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_sr);
                        lav_view2.setAnimation("card_sr.json");
                        lav_view2.playAnimation();
                        rl_layout_2.setBackground(null);
                        clearMargins(blurView2);
                        iv_image2.setPadding(0, 0, 0, 0);
                        break;
                    case "r":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_r);
                        break;
                }
            } else if (i == 2) {

                switch (cardResponse.getList().get(i).getType()) {
                    case "ssr":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_ssr);
                        lav_view3.setAnimation("card_ssr.json");
                        lav_view3.playAnimation();
                        rl_layout_3.setBackground(null);
                        clearMargins(blurView3);
                        iv_image3.setPadding(0, 0, 0, 0);
                        break;
                    case "ur":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_ur);
                        lav_view3.setAnimation("card_ssr.json");
                        lav_view3.playAnimation();
                        rl_layout_3.setBackground(null);
                        clearMargins(blurView3);
                        iv_image3.setPadding(0, 0, 0, 0);
                        break;
                    case "sr":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_sr);
                        lav_view3.setAnimation("card_sr.json");
                        lav_view3.playAnimation();
                        rl_layout_3.setBackground(null);
                        clearMargins(blurView3);
                        iv_image3.setPadding(0, 0, 0, 0);
                        break;
                    case "r":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_r);
                        break;
                }
            } else if (i == 3) {

                switch (cardResponse.getList().get(i).getType()) {
                    case "ssr":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_ssr);
                        lav_view4.setAnimation("card_ssr.json");
                        lav_view4.playAnimation();
                        rl_layout_4.setBackground(null);
                        clearMargins(blurView4);
                        iv_image4.setPadding(0, 0, 0, 0);
                        break;
                    case "ur":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_ur);
                        lav_view4.setAnimation("card_ssr.json");
                        lav_view4.playAnimation();
                        rl_layout_4.setBackground(null);
                        clearMargins(blurView4);
                        iv_image4.setPadding(0, 0, 0, 0);
                        break;
                    case "sr":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_sr);
                        lav_view4.setAnimation("card_sr.json");
                        lav_view4.playAnimation();
                        rl_layout_4.setBackground(null);
                        clearMargins(blurView4);
                        iv_image4.setPadding(0, 0, 0, 0);
                        break;
                    case "r":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_r);
                        break;
                }
            } else if (i == 4) {

                switch (cardResponse.getList().get(i).getType()) {
                    case "ssr":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_ssr);
                        lav_view5.setAnimation("card_ssr.json");
                        lav_view5.playAnimation();
                        rl_layout_5.setBackground(null);
                        clearMargins(blurView5);
                        iv_image5.setPadding(0, 0, 0, 0);
                        break;
                    case "ur":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_ur);
                        lav_view5.setAnimation("card_ssr.json");
                        lav_view5.playAnimation();
                        rl_layout_5.setBackground(null);
                        clearMargins(blurView5);
                        iv_image5.setPadding(0, 0, 0, 0);
                        break;
                    case "sr":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_sr);
                        lav_view5.setAnimation("card_sr.json");
                        lav_view5.playAnimation();
                        rl_layout_5.setBackground(null);
                        clearMargins(blurView5);
                        iv_image5.setPadding(0, 0, 0, 0);
                        break;
                    case "r":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_r);
                        break;
                }
            } else if (i == 5) {

                switch (cardResponse.getList().get(i).getType()) {
                    case "ssr":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_ssr);
                        lav_view6.setAnimation("card_ssr.json");
                        lav_view6.playAnimation();
                        rl_layout_6.setBackground(null);
                        clearMargins(blurView6);
                        iv_image6.setPadding(0, 0, 0, 0);
                        break;
                    case "ur":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_ur);
                        lav_view6.setAnimation("card_ssr.json");
                        lav_view6.playAnimation();
                        rl_layout_6.setBackground(null);
                        clearMargins(blurView6);
                        iv_image6.setPadding(0, 0, 0, 0);
                        break;
                    case "sr":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_sr);
                        lav_view6.setAnimation("card_sr.json");
                        lav_view6.playAnimation();
                        rl_layout_6.setBackground(null);
                        clearMargins(blurView6);
                        iv_image6.setPadding(0, 0, 0, 0);
                        break;
                    case "r":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_r);
                        break;
                }
            } else if (i == 6) {

                switch (cardResponse.getList().get(i).getType()) {
                    case "ssr":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_ssr);
                        lav_view7.setAnimation("card_ssr.json");
                        lav_view7.playAnimation();
                        rl_layout_7.setBackground(null);
                        clearMargins(blurView7);
                        iv_image7.setPadding(0, 0, 0, 0);
                        break;
                    case "ur":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_ur);
                        lav_view7.setAnimation("card_ssr.json");
                        lav_view7.playAnimation();
                        rl_layout_7.setBackground(null);
                        clearMargins(blurView7);
                        iv_image7.setPadding(0, 0, 0, 0);
                        break;
                    case "sr":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_sr);
                        lav_view7.setAnimation("card_sr.json");
                        lav_view7.playAnimation();
                        rl_layout_7.setBackground(null);
                        clearMargins(blurView7);
                        iv_image7.setPadding(0, 0, 0, 0);
                        break;
                    case "r":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_r);
                        break;
                }
            } else if (i == 7) {

                switch (cardResponse.getList().get(i).getType()) {
                    case "ssr":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_ssr);
                        lav_view8.setAnimation("card_ssr.json");
                        lav_view8.playAnimation();
                        rl_layout_8.setBackground(null);
                        clearMargins(blurView8);
                        iv_image8.setPadding(0, 0, 0, 0);
                        break;
                    case "ur":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_ur);
                        lav_view8.setAnimation("card_ssr.json");
                        lav_view8.playAnimation();
                        rl_layout_8.setBackground(null);
                        clearMargins(blurView8);
                        iv_image8.setPadding(0, 0, 0, 0);
                        break;
                    case "sr":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_sr);
                        lav_view8.setAnimation("card_sr.json");
                        lav_view8.playAnimation();
                        rl_layout_8.setBackground(null);
                        clearMargins(blurView8);
                        iv_image8.setPadding(0, 0, 0, 0);
                        break;
                    case "r":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_r);
                        break;
                }
            } else if (i == 8) {

                switch (cardResponse.getList().get(i).getType()) {
                    case "ssr":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_ssr);
                        lav_view9.setAnimation("card_ssr.json");
                        lav_view9.playAnimation();
                        rl_layout_9.setBackground(null);
                        clearMargins(blurView9);
                        iv_image9.setPadding(0, 0, 0, 0);
                        break;
                    case "ur":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_ur);
                        lav_view9.setAnimation("card_ssr.json");
                        lav_view9.playAnimation();
                        rl_layout_9.setBackground(null);
                        clearMargins(blurView9);
                        iv_image9.setPadding(0, 0, 0, 0);
                        break;
                    case "sr":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_sr);
                        lav_view9.setAnimation("card_sr.json");
                        lav_view9.playAnimation();
                        rl_layout_9.setBackground(null);
                        clearMargins(blurView9);
                        iv_image9.setPadding(0, 0, 0, 0);
                        break;
                    case "r":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_r);
                        break;
                }
            } else if (i == 9) {

                // The tenth card uses the 0-suffixed views.
                switch (cardResponse.getList().get(i).getType()) {
                    case "ssr":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_ssr);
                        lav_view0.setAnimation("card_ssr.json");
                        lav_view0.playAnimation();
                        rl_layout_0.setBackground(null);
                        clearMargins(blurView0);
                        iv_image0.setPadding(0, 0, 0, 0);
                        break;
                    case "ur":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_ur);
                        lav_view0.setAnimation("card_ssr.json");
                        lav_view0.playAnimation();
                        rl_layout_0.setBackground(null);
                        clearMargins(blurView0);
                        iv_image0.setPadding(0, 0, 0, 0);
                        break;
                    case "sr":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_sr);
                        lav_view0.setAnimation("card_sr.json");
                        lav_view0.playAnimation();
                        rl_layout_0.setBackground(null);
                        clearMargins(blurView0);
                        iv_image0.setPadding(0, 0, 0, 0);
                        break;
                    case "r":
                        iv_cardtype.setImageResource(R.mipmap.ic_rouse_browaseten_r);
                        break;
                }
            }


        }


        // Same ten-card bound as the styling loop; each index picks its label in the 1..9, 0
        // order.
        for (int i = 0; i < Math.min(10, cardResponse.getList().size()); i++) {

            // 获取当前整行的名字设置框
            TextView textViewName;
            switch (i) {
                case 0:
                    textViewName = tv_name_1;
                    break;
                case 1:
                    textViewName = tv_name_2;
                    break;
                case 2:
                    textViewName = tv_name_3;
                    break;
                case 3:
                    textViewName = tv_name_4;
                    break;
                case 4:
                    textViewName = tv_name_5;
                    break;
                case 5:
                    textViewName = tv_name_6;
                    break;
                case 6:
                    textViewName = tv_name_7;
                    break;
                case 7:
                    textViewName = tv_name_8;
                    break;
                case 8:
                    textViewName = tv_name_9;
                    break;
                case 9:
                    textViewName = tv_name_0;
                    break;
                default:
                    // The loop bound of at most ten keeps i in 0..9, so this branch is not
                    // reached.
                    throw new IndexOutOfBoundsException();
            }

            // 设置相应的名字

            textViewName.setText(cardResponse.getList().get(i).getName());

        }


        // These ten calls read indexes 0 to 9 directly, so the list must hold at least ten entries
        // here, unlike the bounded loops above; a shorter list throws IndexOutOfBoundsException.
        ImageLoadUtil.loadImageWithPlaceholder(context, cardResponse.getList().get(0).getImage(), iv_image1, R.mipmap.ic_tou, null);
        ImageLoadUtil.loadImageWithPlaceholder(context, cardResponse.getList().get(1).getImage(), iv_image2, R.mipmap.ic_tou, null);
        ImageLoadUtil.loadImageWithPlaceholder(context, cardResponse.getList().get(2).getImage(), iv_image3, R.mipmap.ic_tou, null);
        ImageLoadUtil.loadImageWithPlaceholder(context, cardResponse.getList().get(3).getImage(), iv_image4, R.mipmap.ic_tou, null);
        ImageLoadUtil.loadImageWithPlaceholder(context, cardResponse.getList().get(4).getImage(), iv_image5, R.mipmap.ic_tou, null);
        ImageLoadUtil.loadImageWithPlaceholder(context, cardResponse.getList().get(5).getImage(), iv_image6, R.mipmap.ic_tou, null);
        ImageLoadUtil.loadImageWithPlaceholder(context, cardResponse.getList().get(6).getImage(), iv_image7, R.mipmap.ic_tou, null);
        ImageLoadUtil.loadImageWithPlaceholder(context, cardResponse.getList().get(7).getImage(), iv_image8, R.mipmap.ic_tou, null);
        ImageLoadUtil.loadImageWithPlaceholder(context, cardResponse.getList().get(8).getImage(), iv_image9, R.mipmap.ic_tou, null);
        ImageLoadUtil.loadImageWithPlaceholder(context, cardResponse.getList().get(9).getImage(), iv_image0, R.mipmap.ic_tou, null);


        // Cleared first so the list holds exactly these ten containers in reveal order before
        // hideCards collapses them and animateCardIn(0) starts.
        cardLayouts.clear();
        cardLayouts.add(cl_layout1);
        cardLayouts.add(cl_layout2);
        cardLayouts.add(cl_layout3);
        cardLayouts.add(cl_layout4);
        cardLayouts.add(cl_layout5);
        cardLayouts.add(cl_layout6);
        cardLayouts.add(cl_layout7);
        cardLayouts.add(cl_layout8);
        cardLayouts.add(cl_layout9);
        cardLayouts.add(cl_layout0);

        // 开始的时候隐藏所有卡片
        hideCards();

        // onTick does nothing; only onFinish matters. Ten reveals at 200 ms take about 2000 ms,
        // the same as this timer. Once it fires (or after an early tap), any cards not yet shown
        // unfold in 5 ms each.
        new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                readyToDismiss = true;
            }
        }.start();

        // 启动动画序列
        animateCardIn(0);


// 获取cl_layout宽度并设置ll_bott的大小
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Delayed one second so that cl_layout has been measured; before layout,
                // getWidth() returns 0 and the bar would get zero size.
                ViewGroup.LayoutParams params = ll_bott.getLayoutParams();
                params.width = (int) (cl_layout.getWidth() * 0.8f);
                // Keeps a 658:170 aspect ratio at 80% of the panel width. Example: with a width of
                // 1080, the bar becomes 864 wide and 864 × 170 / 658 ≈ 223.2, stored as 223 high.
                params.height = (int) (cl_layout.getWidth() * 0.8f * 170f / 658f);
                ll_bott.setLayoutParams(params);
                // 获取布局的位置
                int[] location = new int[2];
                ll_bott.getLocationInWindow(location);


            }
        }, 1000);
    }


    /**
     * 绑定分享按钮点击事件监听器
     *
     * @param contentView 对话框的内容视图
     */
    public final void bindShareButtons(final View contentView) {
        /**
         * 分享到line
         */
        contentView.findViewById(R.id.line).setOnClickListener(new View.OnClickListener() {
            // Shares to LINE (target 0) and then tries to claim the first-share reward, even if
            // the app turned out to be unavailable.
            @Override
            public void onClick(View v) {
                shareTo(0);
                claimShareReward();

            }
        });
        /**
         * 分享到推特
         */
        contentView.findViewById(R.id.twitter).setOnClickListener(new View.OnClickListener() {
            // Twitter (target 1), followed by the same reward claim.
            @Override
            public void onClick(View v) {
                shareTo(1);
                claimShareReward();

            }
        });
        /**
         * instagram
         */
        contentView.findViewById(R.id.instagram).setOnClickListener(new View.OnClickListener() {
            // Instagram (target 2), followed by the same reward claim.
            @Override
            public void onClick(View v) {
                shareTo(2);
                claimShareReward();
            }
        });
        /**
         * 保存图片
         */
        contentView.findViewById(R.id.downLoad).setOnClickListener(new View.OnClickListener() {
            // Saves the combined picture; unlike the share buttons it does not claim the reward.
            @Override
            public void onClick(View v) {
                // Ignores repeated taps on this view within 2000 ms, so one tap starts only one
                // save.
                if (FastClickUtil.isNotFastClick(2000, v)) {


                    // hasStoragePermission decides between saving now and asking for the
                    // permission.
                    if (hasStoragePermission()) {
                        saveCombinedImage();
                    } else {
                        requestStoragePermission();
                    }

                }
            }
        });
        /**
         * 更多
         */
        contentView.findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            // Generic system share (target 3), followed by the reward claim.
            @Override
            public void onClick(View v) {
                shareTo(3);
                claimShareReward();
            }
        });
    }

    /**
     * Maps 0 to LINE, 1 to Twitter, 2 to Instagram and 3 to the generic share. Each app-specific
     * target first checks that the app is available and otherwise shows that target's toast. Any
     * other value does nothing.
     */
    public final void shareTo(int which) {
        if (which == 0) {
            if (DensityUtil.isLineAvailable(activity)) {
                DensityUtil.shareImageToLine(activity, getShareBitmap());
            } else {
                ChatToast.show(activity, ContextCompat.getString(activity, R.string.line));
            }
        } else if (1 == which) {
            if (DensityUtil.isTwitterAvailable(activity)) {
                DensityUtil.shareImageToTwitter(activity, getShareBitmap());
            } else {
                ChatToast.show(activity, ContextCompat.getString(activity, R.string.twittwe));
            }
        } else if (2 == which) {
            // Unlike the LINE and Twitter branches, the picture is built before the availability
            // check, so it is captured and cached even when Instagram is not available.
            Bitmap shareBitmap = getShareBitmap();
            if (DensityUtil.isInstagramAvailable(activity)) {
                DensityUtil.shareImageToInstagram(activity, shareBitmap);
            } else {
                ChatToast.show(activity, ContextCompat.getString(activity, R.string.instagram));
            }
        } else if (3 == which) {
            // No availability check here; the generic share hands the picture to the system.
            DensityUtil.shareImage(activity, getShareBitmap());
        }
    }


    /**
     * Captures any given view and saves it. A null capture shows a fixed toast and stops before
     * saving.
     */
    public final void shareView(View view) {
        Bitmap bitmap = LayoutImageUtils.captureView(view);
        if (bitmap == null) {
            Toast.makeText(activity, "布局未正确初始化", Toast.LENGTH_SHORT).show();
            return;
        }

        LayoutImageUtils.saveBitmap(
                activity,
                bitmap,
                this::showSavedToast,
                this::onSaveFailed
        );
    }

    public final void showSavedToast(Uri uri) {
        ChatToast.show(activity, ContextCompat.getString(activity, R.string.string_image_saved));
    }


    /**
     * Saves the cached combined picture; when it is null, the method returns without any message.
     */
    public final void saveCombinedImage() {
        Bitmap combined = getCombinedBitmap();
        if (combined == null) return;

        LayoutImageUtils.saveBitmap(
                activity,
                combined,
                this::onSaveSucceeded,
                this::onSaveFailedCallback
        );
    }

    /**
     * Builds the picture once from cl_layout on top and ll_bott below, then reuses it. Later
     * changes to those views are not reflected until the cached bitmap is recycled or set to null.
     */
    public final Bitmap getCombinedBitmap() {
        if (combinedBitmap == null || combinedBitmap.isRecycled()) {
            Bitmap bitmapTop = BitmapUtils.INSTANCE.viewToBitmap(cl_layout);
            Bitmap bitmapBottom = BitmapUtils.INSTANCE.viewToBitmap(ll_bott);
            // The combined picture is sized to the display width in pixels, whatever the widths of
            // the two captured views.
            int fixedWidth = HiDisplayUtil.getDisplayWidthInPx(activity);
            combinedBitmap = BitmapUtils.INSTANCE.combineBitmapsVertically(
                    bitmapTop, bitmapBottom, fixedWidth
            );
        }
        return combinedBitmap;
    }

    public final Bitmap getShareBitmap() {
        return getCombinedBitmap();
    }


    /**
     * Reveals the card at index, and its end callback calls animateCardIn for the next index. The
     * chain stops once the index reaches the size of cardLayouts (ten), so starting at 0 shows
     * every card in order.
     */
    public final void animateCardIn(final int index) {
        if (index >= cardLayouts.size()) return;

        // Read at every step, so setting readyToDismiss in the middle of the sequence speeds up
        // only the cards that have not started yet.
        if (readyToDismiss) {
            animDuration = 5;
        } else {
            animDuration = 200;
        }

        // view.animate() returns the same animator each time for a view, so the old listener is
        // removed before the new run attaches its own.
        cardLayouts.get(index).animate().setListener(null);
        cardLayouts.get(index).animate()
                .alpha(1f)
                .scaleY(1f) // 从上往下展开，缩放Y
                .setDuration(animDuration)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    // Each card's end triggers the next card, which keeps the reveals sequential
                    // rather than running at the same time.
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // 依次展开下一张卡片，直到最后一张
                        animateCardIn(index + 1);
                    }
                })
                .start();

    }


    /**
     * Posts the bondValue event each time dismiss runs, after the window has been removed.
     */
    @Override
    public void dismiss() {
        super.dismiss();

        org.greenrobot.eventbus.EventBus.getDefault().post(new TaggedItem("bondValue"));

    }


    /**
     * Runs at most once per dialog because shareRewardClaimed is set at the end. It needs
     * shareRewards and its first bonus entry to exist, since it reads them without checks.
     */
    public final void claimShareReward() {
        if (!shareRewardClaimed) {
            new AppInitializer().init(activity);

            List<Redemption> cardIssue = new ArrayList<>();

            // Count and product id are turned into strings by string concatenation; only bonus
            // entry 0 is granted.
            Redemption redemption = new Redemption(shareRewards.getBonus().get(0).getCount()+"", shareRewards.getBonus().get(0).getProduct_id()+"", shareRewards.getBonus().get(0).getType());

            cardIssue.add(redemption);

            // Shows the granted item in a separate dialog. Its dismiss listener resets the
            // activity's background alpha to 1, undoing the 0.5 set right after show.
            RewardDialog2 rewardDialog = new RewardDialog2(activity,
                    cardIssue);
            rewardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    BackgroundDimmer.setBackgroundAlpha(activity, 1);
                }
            });
            rewardDialog.show();
            // Dims the activity behind the reward dialog until that dialog is dismissed.
            BackgroundDimmer.setBackgroundAlpha(activity, 0.5f);

            // Tells subscribers that the share value changed, then hides this dialog's badge to
            // match.
            org.greenrobot.eventbus.EventBus.getDefault().post(new TaggedItem("updateShareValue"));
            iv_sharevalue.setVisibility(View.GONE);
            // Set last, so a second share tap in this dialog skips the whole claim, including the
            // reward dialog and the event.
            shareRewardClaimed = true;
        }


    }

}
