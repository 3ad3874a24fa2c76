/*
 * Shows a full-screen guide overlay with a tappable target, view7, placed at caller-supplied
 * margins, and an image, iv1, that bobs up and down in an endless animation. The margin
 * constructor builds everything in setupViews; the other constructor only forwards to Dialog. The
 * animator is tied to iv1's attachment: it starts during setup, restarts on attach if it is not
 * running, and is cancelled on detach. Tapping view7 calls the ResultCallback with an empty string
 * but never dismisses, so closing is up to the caller.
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

import com.valsanix.feature.databinding.DialogMapBeginnerZhuxian4Binding;
import com.valsanix.lib_common_ui.R;
import callback.ResultCallback;

public class MapBeginnerDialog4 extends Dialog {

    Context context;
    private DialogMapBeginnerZhuxian4Binding binding;

    public MapBeginnerDialog4(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public MapBeginnerDialog4(@NonNull Context context, int leftMargin, int topMargin) {
        super(context, R.style.transparentBackSimpleDialogNewGuide);
        setupViews(context, leftMargin, topMargin);
    }

    public final void setupViews(Context context, int leftMargin, int topMargin) {
        binding = DialogMapBeginnerZhuxian4Binding.inflate(getLayoutInflater());
        this.setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // 设置Window属性
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER; // 设置居中
            params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度全屏
            params.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度全屏
            // Attributes are applied twice. The second setAttributes call below reuses the same
            // params object after type, flags and format are changed, so it carries the size and
            // gravity as well.
            window.setAttributes(params);

            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;  // 应用面板子窗口类型
            // 设置窗口标志，布局延伸到整个屏幕并绘制系统栏背景
            params.flags |= WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS |
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            params.format = PixelFormat.TRANSLUCENT; // 设置窗口透明
            window.setAttributes(params);
        }
        // The cast requires view7 to sit directly inside a ConstraintLayout. The margins are in
        // pixels and only take effect once setLayoutParams is called further down.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.view7.getLayoutParams();
        layoutParams.leftMargin = leftMargin; // 设置左边距
        layoutParams.topMargin = topMargin; // 设置上边距
        // With REVERSE repeat, the translation runs from -25 to 5 and back again. iv1 swings
        // across 30 pixels, and a full round trip takes 2 seconds.
        ValueAnimator animator = ValueAnimator.ofFloat(-25f, 5f); // 设置从-25到5的上下位移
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
        // The animator is already running on first attach, so isStarted is true and no second
        // start happens. After a detach cancels it, a later attach starts it again.
        binding.iv1.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!animator.isStarted()) animator.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                animator.cancel();
            }
        });
        binding.view7.setLayoutParams(layoutParams);
        // The tap only reports to the callback; the dialog stays open.
        binding.view7.setOnClickListener(v->{
            if (callback!=null){
                callback.onResult("");
            }
        });
    }

    ResultCallback callback;
    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }
}
