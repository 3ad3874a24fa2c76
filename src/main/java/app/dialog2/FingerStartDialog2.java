/*
 * Shows a full-screen hint that places a start button at a position the caller gives and bobs a
 * finger icon near it. initView inflates the layout, hands the window to DialogWindowHelper, moves
 * the button through its margins and starts a looping vertical animation. An attach listener
 * restarts that animation and a detach listener cancels it. A tap, filtered by FastClickUtil,
 * stops the animation and reports an empty string to the ResultCallback set with setListener. The
 * dialog does not dismiss itself here.
 */
package app.dialog2;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ResultCallback;
import com.valsanix.feature.databinding.DialogBaseFingerStartTopBinding;
import com.valsanix.feature.widget.DialogWindowHelper;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.FastClickUtil;

/**
 * 点击开始对话框
 */
public class FingerStartDialog2 extends Dialog {
    @NonNull
    public DialogBaseFingerStartTopBinding binding;
    public Context context;
    public ResultCallback listener;

    public FingerStartDialog2(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * startLeft and startTop become the start button's left and top margins, in pixels as
     * LayoutParams margins are.
     */
    public FingerStartDialog2(@NonNull Context context, int startLeft, int startTop) {
        super(context, R.style.transparentBackSimpleDialogZT);
        initView(context, startLeft, startTop);
    }

    public final void initView(Context context, int startLeft, int startTop) {
        binding = DialogBaseFingerStartTopBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        DialogWindowHelper.INSTANCE.setupDialogWindow(context, getWindow());

        getWindow();
        // The cast needs the start button's parent to be a ConstraintLayout; params of any other
        // type throw ClassCastException. The params object is changed in place and applied with
        // setLayoutParams further down.
        ViewGroup.MarginLayoutParams startBtnParams = (ConstraintLayout.LayoutParams) binding.startButton.getLayoutParams();
        startBtnParams.leftMargin = startLeft;
        startBtnParams.topMargin = startTop;

        // Moves the icon between -25 and 5 pixels of translationY. With a 1000 ms duration and
        // REVERSE mode, one down-and-back cycle takes 2 seconds and repeats forever.
        ValueAnimator translateAnimator = ValueAnimator.ofFloat(-25, 5);
        translateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float translationY = (float) animation.getAnimatedValue();
                binding.fingerIcon.setTranslationY(translationY);
            }
        });

        translateAnimator.setDuration(1000); // 动画持续时间
        translateAnimator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环
        translateAnimator.setRepeatMode(ValueAnimator.REVERSE); // 反向循环

        // Starts before the view is attached. The attach listener's isStarted check keeps it from
        // starting twice, and it restarts the animation after a detach has cancelled it.
        translateAnimator.start();
        binding.getRoot().addOnAttachStateChangeListener(new android.view.View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(android.view.View v) {
                if (!translateAnimator.isStarted()) {
                    translateAnimator.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(android.view.View v) {
                translateAnimator.cancel();
            }
        });
        // Applying the changed params makes the button lay out again at the new margins.
        binding.startButton.setLayoutParams(startBtnParams);
        binding.startButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Drops taps that FastClickUtil treats as coming too soon after the previous one.
                if (!FastClickUtil.isNotFastClick(v)) {
                    return;
                }
                // Without a listener the tap does nothing and the animation keeps running.
                if (listener != null) {
                    translateAnimator.cancel();
                    listener.onResult("");
                }
            }
        });
    }


    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }
}
