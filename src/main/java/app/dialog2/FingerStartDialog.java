/*
 * Overlays a finger pointer that bobs near a target view placed at pixel margins given by the
 * caller. A tap on the target reaches the callback as an empty string. Only the margin constructor
 * builds the views and starts the animator. onStop cancels the animator and onStart restarts it,
 * so the pointer moves only while the dialog is showing.
 */
package app.dialog2;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsanix.feature.databinding.DialogBaseFingerStartTopBinding;
import com.valsanix.feature.widget.DialogWindowHelper;
import com.valsanix.lib_common_ui.R;
import callback.ResultCallback;

public class FingerStartDialog extends Dialog {
    private Context context;
    private ResultCallback callback;
    private DialogBaseFingerStartTopBinding binding;
    private ValueAnimator animator;

    /**
     * No setup runs here, so binding and animator stay null and both lifecycle overrides skip the
     * animator.
     */
    public FingerStartDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public FingerStartDialog(@NonNull Context context, int leftMargin, int topMargin) {
        super(context, R.style.transparentBackSimpleDialogZT);
        setupView(context, leftMargin, topMargin);
    }

    private void setupView(Context context, int leftMargin, int topMargin) {
        binding = DialogBaseFingerStartTopBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        DialogWindowHelper.INSTANCE.setupDialogWindow(context, window);

        // The cast requires targetView to sit in a ConstraintLayout. leftMargin and topMargin are
        // applied as raw pixels, not dp.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.targetView.getLayoutParams();
        layoutParams.leftMargin = leftMargin;
        layoutParams.topMargin = topMargin;
        binding.targetView.setLayoutParams(layoutParams);
        //设置动画
        animator = ValueAnimator.ofFloat(-25, 5);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                binding.fingerView.setTranslationY(value);
            }
        });
        animator.setDuration(1000); // 动画持续一秒
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE); // 反向重复
        animator.start();
        // The empty string is only a tap signal. While callback is null the tap is ignored.
        binding.targetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onResult("");
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // setupView has already started the animator, so this check avoids a second start on first
        // show. After onStop's cancel it starts again.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * The click listener reads this field when tapped, so it may be set after construction.
     */
    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }
}
