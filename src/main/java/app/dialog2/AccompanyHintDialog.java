/*
 * Shows a hint overlay with a chat view placed at pixel margins given by the caller. An image
 * above it bobs up and down, and a JSON animation asset plays in chatAnim. A tap on the chat view
 * reaches the callback as an empty string. Only the margin constructor builds the views. The
 * animator is started there, cancelled in onStop and restarted in onStart.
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

import com.valsanix.feature.databinding.DialogMapBeginnerTask6Binding;
import com.valsanix.feature.widget.DialogWindowHelper;
import com.valsanix.lib_common_ui.R;
import callback.ResultCallback;

public class AccompanyHintDialog extends Dialog {
    private Context context;
    private ResultCallback callback;
    private DialogMapBeginnerTask6Binding binding;
    private ValueAnimator animator;

    /**
     * This constructor runs no setup, so binding and animator stay null and both lifecycle
     * overrides skip the animator.
     */
    public AccompanyHintDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public AccompanyHintDialog(@NonNull Context context, int startMarginStart, int startMarginTop) {
        super(context, R.style.transparentBackSimpleDialogZT);
        setupView(context, startMarginStart, startMarginTop);
    }

    private void setupView(Context context, int startMarginStart, int startMarginTop) {
        binding = DialogMapBeginnerTask6Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        DialogWindowHelper.INSTANCE.setupDialogWindow(context, window);
        // The cast requires chat to sit in a ConstraintLayout. The margins are applied as
        // raw pixels.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.chat.getLayoutParams();
        layoutParams.leftMargin = startMarginStart;
        layoutParams.topMargin = startMarginTop;
        binding.chat.setLayoutParams(layoutParams);
        // ivOne's translationY runs from -25 to 5 pixels, a 30-pixel span. REVERSE repeat then
        // carries it back, so each sweep takes one second and the motion never ends on its own.
        animator = ValueAnimator.ofFloat(-25, 5);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                binding.ivOne.setTranslationY(value);
            }
        });
        animator.setDuration(1000); // 动画持续一秒
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE); // 反向重复
        // The animator is already running when the dialog first shows. The isStarted check in
        // onStart keeps it from being started a second time.
        animator.start();
        binding.chatAnim.setAnimation("home_accompany.json");
        binding.chatAnim.playAnimation();
        // The empty string only signals a tap. Taps made before setCallback, or while the callback
        // is null, do nothing.
        binding.chat.setOnClickListener(new View.OnClickListener() {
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
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling stops the infinite repeat while the dialog is hidden, so it does not keep
        // updating ivOne. onStart restarts it from the beginning.
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * The click listener reads this field at tap time, so it can be set or replaced after
     * construction.
     */
    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }
}
