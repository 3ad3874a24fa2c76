/*
 * Shows a guide overlay where view7 is placed at caller-given pixel margins, iv1 bobs endlessly,
 * and a tap on view7 reports to a ResultCallback without closing the dialog. Window setup is
 * handed to DialogWindowHelper. The animator is kept in a field so the dialog lifecycle can drive
 * it: setupViews starts it, onStop cancels it, and onStart restarts it if it is not running.
 */
package app.dialog2;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsanix.feature.databinding.DialogMapBeginnerZhuxian5Binding;
import com.valsanix.feature.widget.DialogWindowHelper;
import com.valsanix.lib_common_ui.R;
import callback.ResultCallback;

public class MapBeginnerDialog5 extends Dialog {

    Context context;
    private DialogMapBeginnerZhuxian5Binding binding;
    private ValueAnimator animator;

    public MapBeginnerDialog5(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public MapBeginnerDialog5(@NonNull Context context, int leftMargin, int topMargin) {
        super(context, R.style.transparentBackSimpleDialogZT);
        setupViews(context, leftMargin, topMargin);
    }

    public final void setupViews(Context context, int leftMargin, int topMargin) {
        binding = DialogMapBeginnerZhuxian5Binding.inflate(getLayoutInflater());
        this.setContentView(binding.getRoot());
        Window window = getWindow();
        DialogWindowHelper.INSTANCE.setupDialogWindow(context,window);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.view7.getLayoutParams();
        layoutParams.leftMargin = leftMargin; // 设置左边距
        layoutParams.topMargin = topMargin; // 设置上边距
        // Margins are applied before the animation starts, so view7 is laid out at its final
        // position from the first frame.
        binding.view7.setLayoutParams(layoutParams);
        // iv1 moves across 30 pixels and back; each direction takes one second because of the
        // REVERSE repeat below.
        animator = ValueAnimator.ofFloat(-25f, 5f); // 设置从-25到5的上下位移
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                binding.iv1.setTranslationY(value);
            }
        });
        animator.setDuration(1000); // 动画持续时间1秒
        animator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环
        animator.setRepeatMode(ValueAnimator.REVERSE); // 反向重复
        animator.start(); // 启动动画
        binding.view7.setOnClickListener(v->{
            if (callback!=null){
                callback.onResult("");
            }
        });
    }

    /**
     * On first show the animator is already running from setupViews, so this only matters after
     * onStop has cancelled it. The null check covers the constructor that never calls setupViews.
     */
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
        // cancel stops at the current value, so iv1 keeps its last offset until onStart starts the
        // animation again.
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Null until setCallback is called; taps on view7 then do nothing.
     */
    ResultCallback callback;
    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }
}
