/*
 * Shows a full-screen guide overlay that places a tappable label at pixel offsets given by the
 * caller and bobs an image up and down with a looping animator. The constructor with coordinates
 * builds everything in setupView and starts the animation at once; onStart and onStop then restart
 * and cancel it as the dialog is shown and hidden. Taps on the label are reported through the
 * ResultCallback given to setCallback, which must be set before the tap to have any effect. The
 * dialog does not dismiss itself on that tap.
 */
package app.dialog2;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsanix.feature.databinding.DialogMapBeginnerZhuxian3Binding;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;
import callback.ResultCallback;

public class MapBeginnerDialog extends Dialog {
    private Context context;
    private DialogMapBeginnerZhuxian3Binding binding;
    private ResultCallback callback;
    private ValueAnimator animator;

    public MapBeginnerDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public MapBeginnerDialog(@NonNull Context context, int x, int y) {
        super(context, R.style.transparentBackSimpleDialogNewGuide);
        setupView(context, x, y);
    }

    /**
     * 自定义设置对话框布局
     */
    private void setupView(Context context, int x, int y) {
        binding = DialogMapBeginnerZhuxian3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            int screenHeight = ScreenUtil.INSTANCE.getScreenHeight(context);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            // The type, flag and format changes go into the same params object after the first
            // setAttributes, so the second setAttributes call below is what applies them to the
            // window.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            window.setAttributes(layoutParams);
        }
        // The label's left and top margins take x and y directly in pixels. For example, x=120 and
        // y=300 place it 120 px right and 300 px down from its constraint anchors in the layout.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.textWakeOnce.getLayoutParams();
        lp.leftMargin = x;
        lp.topMargin = y;
        binding.textWakeOnce.setLayoutParams(lp);
        // The offset runs from -25 to 5 px in 1000 ms and then, because of REVERSE and INFINITE
        // repeat, back from 5 to -25, so one full up-and-down cycle takes 2 s.
        animator = ValueAnimator.ofFloat(-25f, 5f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float translationY = (float) animation.getAnimatedValue();
                binding.iv1.setTranslationY(translationY);
            }
        });
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
        binding.textWakeOnce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onResult("");
                }
            }
        });
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first show the animator is already running from setupView, so isStarted is true
        // and nothing restarts. After onStop has cancelled it, isStarted is false and it starts
        // again from -25.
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
}
