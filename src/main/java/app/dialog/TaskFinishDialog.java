/*
 * Full-screen task-completion dialog with one button that reports "task_continue" to a
 * ResultCallback and then dismisses. setupWindow builds an edge-to-edge window with transparent
 * bars, a blurred backdrop on Android 12 and above, and a plain colour otherwise. updateStatus
 * switches the layout between an unreceived state and a received state and can replace the content
 * text. It has no effect when the three-argument constructor was used, because binding is then
 * null.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsanix.core.databinding.DialogTaskFinish1Binding;
import com.valsanix.core.ui.widget.DialogBlurHelper;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;
import callback.ResultCallback;

public class TaskFinishDialog extends Dialog {

    public DialogTaskFinish1Binding binding;
    public ResultCallback callback;

    public TaskFinishDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public TaskFinishDialog(@NonNull Context context) {
        // Applies the transparent dialog theme, then inflates the layout and wires the button.
        super(context, R.style.transparentBackSimpleDialogZT);
        setupWindow(context);
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }
    /**
     * 设置 dialog 属性与加载布局
     * @param context 上下文
     */
    public final void setupWindow(Context context) {
        binding = DialogTaskFinish1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // 设置弹窗宽度为全屏
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // 屏幕高度与状态栏高度
            int height = ScreenUtil.INSTANCE.getScreenHeight(context) - StatusBarUtil.getStatusBarHeight(context);
            params.height = WindowManager.LayoutParams.MATCH_PARENT;

            // The size and gravity are committed before the flags and bar colours are changed on
            // the same window.
            window.setAttributes(params);

            // 取消背景变暗，绘制系统栏背景并让布局铺满屏幕
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Lets content extend under the system bars, and allows the transparent bar colours
            // set next to be drawn.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);

            // 状态栏和导航栏透明
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            window.setNavigationBarColor(android.graphics.Color.TRANSPARENT);

            // 适用于 Android 11 及以上
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                // On API 30 and above, decor insets are no longer applied, so the layout draws
                // behind the bars.
                window.setDecorFitsSystemWindows(false);
            }

            // 如果 Android 12 及以上的 SDK
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // 启用窗口背景模糊
                window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                WindowManager.LayoutParams lp = window.getAttributes();
                // 窗口背景模糊 像素。
                lp.setBlurBehindRadius(200);
                // The blur path uses a different background colour resource from the
                // pre-Android-12 branch below.
                window.setBackgroundDrawableResource(com.valsanix.core.R.color.dialog_setBackgroundResource_color);
                DialogBlurHelper.INSTANCE.applyDefaultDialogBlur(window, true);
            } else {
                window.setBackgroundDrawableResource(com.valsanix.core.R.color.dialog_bg_color);
            }
        }

        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A callback must have been set through setCallback before this button is pressed;
                // it is called before the dialog closes.
                callback.onResult("task_continue");
                dismiss();
            }
        });
    }

    /**
     * Exactly one state is visible: true shows unReceived and hides receive, receive1 and
     * receive2, and false does the reverse.
     */
    public void updateStatus(boolean unReceived,String content){
        if(binding!=null){
            binding.unReceived.setVisibility(unReceived?View.VISIBLE:View.GONE);
            binding.receive.setVisibility(unReceived?View.GONE:View.VISIBLE);
            binding.receive1.setVisibility(unReceived?View.GONE:View.VISIBLE);
            binding.receive2.setVisibility(unReceived?View.GONE:View.VISIBLE);
            // Null or empty content keeps whatever text is already shown, so passing null only
            // toggles visibility.
            if(!TextUtils.isEmpty(content)){
                binding.content.setText(content);
            }
        }
    }

}
