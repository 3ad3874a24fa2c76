/*
 * Shows a dialog that places a tappable card at caller-given margins, plays the yuehui.json
 * animation in yuehuiAnimation, bobs ivOne up and down with an endless ValueAnimator, and reports
 * taps through a ResultCallback. setupView builds everything once, from the margin constructor.
 * onStart and onStop resume and pause the bobbing with the dialog's visibility, and
 * setCardDateIcon picks an icon by language code and shifts the label.
 */
package app.dialog2;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.valsanix.feature.R;
import com.valsanix.feature.databinding.DialogMapBeginnerTask4Binding;
import com.valsanix.feature.widget.DensityUtil;
import com.valsanix.feature.widget.DialogWindowHelper;

import callback.ResultCallback;

public class BeginnerTaskDialog extends Dialog {

    /**
     * Read at click time, so setListener may be called after construction; while it is null, taps
     * on the card do nothing.
     */
    ResultCallback listener;
    DialogMapBeginnerTask4Binding binding;
    Context context;
    private ValueAnimator animator;

    public BeginnerTaskDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public BeginnerTaskDialog(@NonNull Context context, int leftMargin, int topMargin) {
        super(context, com.valsanix.lib_common_ui.R.style.transparentBackSimpleDialogZT);
        this.context = context;
        // Only this constructor runs setupView, so binding and context are set only for dialogs
        // built here; setCardDateIcon and setLabelMargin depend on both.
        setupView(context,leftMargin,topMargin);
    }

    private void setupView(Context context, int leftMargin, int topMargin) {
        binding = DialogMapBeginnerTask4Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // 3. 设置窗口属性
        Window window = getWindow();

        DialogWindowHelper.INSTANCE.setupDialogWindow(context,window);

        //根据传进来Margin值设置布局
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.appointmentLayout.getLayoutParams();
        params.leftMargin = leftMargin;
        params.topMargin = topMargin;
        binding.appointmentLayout.setLayoutParams(params);

        // Shows the animated view and hides the static one, so only one version of the element is
        // drawn.
        binding.yuehuiAnimation.setVisibility(VISIBLE);
        binding.yuehui.setVisibility(GONE);

        binding.yuehuiAnimation.setAnimation("yuehui.json");

        binding.yuehuiAnimation.playAnimation();

        // 设置字体颜色
        binding.appointment.setTextColor(ContextCompat.getColor(context, R.color.cffdada));

        // Moves ivOne between -25 and 5 pixels of translationY; with REVERSE and a 1000 ms
        // duration, each full up-and-down swing takes 2000 ms.
        animator = ValueAnimator.ofFloat(-25f, 5f);

        // 监听数值更新
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                binding.ivOne.setTranslationY(value);
            }
        });

        // 设置动画参数
        animator.setDuration(1000);            // 动画持续时间（毫秒）
        animator.setRepeatCount(ValueAnimator.INFINITE);  // 无限循环
        animator.setRepeatMode(ValueAnimator.REVERSE);    // 动画会反方向播放

        // 开始动画
        animator.start();

        binding.appointmentLayout.setOnClickListener(v -> {
            if(listener != null){
                // Reports an empty result and leaves the dialog open; dismissing is up to the
                // listener.
                listener.onResult("");
            }
        });
    }

    public void setCardDateIcon(String languageType){
        // Only "2" selects the zh icon; any other value, null included, selects the js icon. The
        // label margin is set in both cases.
        if("2".equals(languageType)){
            binding.iconOperation.setImageResource(R.drawable.icon_card_date_zh);
        }else{
            binding.iconOperation.setImageResource(R.drawable.icon_card_date_js);
        }
        setLabelMargin(49);
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On first show the animator is already running from setupView, so the isStarted check
        // keeps it from restarting; after onStop cancels it, it starts again from -25.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the endless animator while hidden; cancel leaves ivOne at whatever offset it had
        // reached.
        if (animator != null) {
            animator.cancel();
        }
    }

    private void setLabelMargin(int dp) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.appointment.getLayoutParams();
        params.setMarginStart(DensityUtil.dpToPx(context,dp));
        binding.appointment.setLayoutParams(params);
    }

}
