/*
 * Shows a full-screen dialog with a travel reward card over a translucent window background, and a
 * bobbing hand image that points at the claim button. bind fills the card from the first bonus of
 * a TravelRewardInfo and picks a label from the reward type and a stored language setting.
 * setOffset moves the card, and the ConfirmListener receives claim taps without the dialog
 * dismissing itself. onStart and onStop restart and cancel the hand animation, so it runs only
 * while the dialog is shown.
 */
package app.dialog2;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.prefs.AppConfig;
import com.valsanix.core.model.network.travel.TravelRewardInfo;
import com.valsanix.feature.databinding.ActivityBeginnerTraverseTwoBinding;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;
import com.valsanix.lib_utils.util.SPUtil;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

public class TravelRewardDialog2 extends Dialog {
    private ActivityBeginnerTraverseTwoBinding binding;
    private ConfirmListener callback;
    private ValueAnimator animator;

    public TravelRewardDialog2(@NonNull Context context) {
        // Uses the transparentBackSimpleDialog style, while the other two constructors use the
        // platform default or the caller's theme.
        super(context, R.style.transparentBackSimpleDialog);
        initView(context);
    }

    public TravelRewardDialog2(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    public TravelRewardDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // initView already started the animator, so this restarts it only after onStop has
        // cancelled it.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onStop() {
        if (animator != null) {
            animator.cancel();
        }
        super.onStop();
    }

    public ConfirmListener getCallback() {
        return callback;
    }

    private void initView(Context context) {
        binding = ActivityBeginnerTraverseTwoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            ScreenUtil.INSTANCE.getScreenHeight(context);
            StatusBarUtil.getStatusBarHeight(context);
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            lp.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
            lp.format = PixelFormat.TRANSLUCENT;
            // The dimmed look comes from this window background colour rather than from the dim
            // flag.
            window.setBackgroundDrawableResource(R.color.base_transparent_60);
        }
        //领取点击
        binding.btnLq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a callback, tapping the claim button does nothing.
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        //动画
        animator = ValueAnimator.ofFloat(-25f, 5f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentPosition = (float) animation.getAnimatedValue();
                binding.ivHand.setTranslationY(currentPosition);
            }
        });
        // 1000 ms per direction with REVERSE repeat gives a 30 px bob and a full cycle every 2 s,
        // from -25 to 5 px and back.
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    public void setCallback(ConfirmListener callback) {
        this.callback = callback;
    }

    public void bind(TravelRewardInfo travelRewardInfo) {
        // An empty bonus list leaves the card exactly as inflated, and only the first bonus is
        // ever shown. getBonus_list() must not return null.
        if (!travelRewardInfo.getBonus_list().isEmpty()) {
            ImageLoadUtil.loadImage(getContext(), travelRewardInfo.getBonus_list().get(0).getImage(), binding.ivLogo);
            binding.tvTitle.setText(travelRewardInfo.getTitle() + "");
            binding.cgTextview.setText(travelRewardInfo.getBonus_list().get(0).getName());
            binding.tvDesc.setText(travelRewardInfo.getComment() + "");
            // Type 1 shows only the everyday label. Any other type shows one of the two tvHuhodong
            // variants instead.
            if (travelRewardInfo.getType() == 1) {
                binding.tvEveryday.setVisibility(View.VISIBLE);
                binding.tvHuhodong.setVisibility(View.GONE);
                binding.tvHuhodongJp.setVisibility(View.GONE);
            } else {
                binding.tvEveryday.setVisibility(View.GONE);
                // The value is read under the key from getLanguageType(), defaulting to "2". A
                // stored "1" shows tvHuhodongJp, and anything else, including the default, shows
                // tvHuhodong.
                if (SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2").equals("1")) {
                    binding.tvHuhodong.setVisibility(View.GONE);
                    binding.tvHuhodongJp.setVisibility(View.VISIBLE);
                } else {
                    binding.tvHuhodong.setVisibility(View.VISIBLE);
                    binding.tvHuhodongJp.setVisibility(View.GONE);
                }
            }
            // fraYlq is hidden whenever bind fills the card, that is, whenever the bonus list is
            // not empty.
            binding.fraYlq.setVisibility(View.GONE);
        }
    }

    /**
     * offset[0] becomes the left margin and offset[1] the top margin, both in pixels, so the array
     * needs at least two elements. The cast requires rlItem to sit in a ConstraintLayout.
     */
    public void setOffset(int[] offset) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.rlItem.getLayoutParams();
        layoutParams.leftMargin = offset[0];
        layoutParams.topMargin = offset[1];
        binding.rlItem.setLayoutParams(layoutParams);
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
