/*
 * Shows a first-step guide overlay that places imageView1 at caller-given margins and bobs ivOne
 * up and down as a hint. Window setup is handed to DialogWindowHelper. Taps on either ivOne or
 * imageView1 send an empty string to the ResultCallback set through setListener. The dialog stays
 * open, so dismissing it is left to the caller.
 */
package app.dialog2;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsanix.feature.databinding.DialogMapBeginnerTaskInstruBinding;
import com.valsanix.feature.widget.DialogWindowHelper;
import com.valsanix.lib_common_ui.R;
import callback.ResultCallback;

public class MapBeginnerTaskDialog extends Dialog {

    public Context       context;
    public ResultCallback listener;
    public DialogMapBeginnerTaskInstruBinding binding;

    public MapBeginnerTaskDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public MapBeginnerTaskDialog(@NonNull Context context,int leftMargin,int topMargin) {
        super(context, R.style.transparentBackSimpleDialogZT);
        setupView(context,leftMargin,topMargin);
    }

    public final void setupView(Context context,int leftMargin,int topMargin) {
        binding = DialogMapBeginnerTaskInstruBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();

        DialogWindowHelper.INSTANCE.setupDialogWindow(context, window);



        // Margins are in pixels, and the cast requires imageView1's layout params to be
        // ConstraintLayout params.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.imageView1.getLayoutParams();
        params.leftMargin = leftMargin;  // 设置左边距
        params.topMargin = topMargin;  // 设置上边距
        binding.imageView1.setLayoutParams(params);

        // Moves ivOne between -25 and 5 px, one second each way, repeating until cancelled.
        ValueAnimator animator = ValueAnimator.ofFloat(-25f, 5f); // 设置浮动范围
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                binding.ivOne.setTranslationY(value); // 设置浮动
            }
        });
        animator.setDuration(1000); // 动画周期
        animator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环
        animator.setRepeatMode(ValueAnimator.REVERSE); // 反复来回
        animator.start();
        // The listener sits on ivOne itself, so the animation is cancelled when ivOne leaves the
        // window and restarted on re-attach. The isStarted check skips a second start on the first
        // attach, since start() already ran.
        binding.ivOne.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!animator.isStarted()) {
                    animator.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                animator.cancel();
            }
        });

        // Both targets report "", so the callback cannot tell which one was tapped.
        binding.ivOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onResult("");
                }
            }
        });

        binding.imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onResult("");
                }
            }
        });
    }




    /**
     * Stores the callback that both tap targets report to; it is read at tap time, so it may be
     * set after construction.
     */
    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

}
