/*
 * Shows a full-window confirmation dialog that puts three caller strings into text views and
 * reports a confirm tap through a ResultCallback. The four-argument constructor inflates the
 * layout and wires every listener in bindContent. The three-argument constructor only forwards to
 * the superclass and leaves binding null. A touch that lands outside binding.llMain, or a cancel
 * tap, dismisses without calling the callback. The sure button calls the callback with an empty
 * string and then dismisses.
 */
package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsanix.feature.databinding.DialogChangeNicknameSureBinding;
import com.valsanix.feature.widget.TouchHitUtil;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;
import callback.ResultCallback;

public class ChangeNicknameSureDialog extends LanguageAwareDialog {
    private DialogChangeNicknameSureBinding binding;
    Context context;

    public ChangeNicknameSureDialog(@NonNull Context context, String nicknameOld, String nickname, String content) {
        super(context, R.style.transparentBackSimpleDialogZT);
        bindContent(context, nicknameOld, nickname, content);
    }

    public ChangeNicknameSureDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The window is stretched to MATCH_PARENT both ways, so the space around the card belongs to
     * this dialog. That is why outside taps have to be caught by the decor view listener set up
     * below.
     */
    private void bindContent(Context context, String nicknameOld, String nickname, String content) {
        binding = DialogChangeNicknameSureBinding.inflate(getLayoutInflater());
        this.setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // 设置Window属性
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER; // 设置居中
            // 获取屏幕高度和状态栏高度
            ScreenUtil.INSTANCE.getScreenHeight(context);
            StatusBarUtil.getStatusBarHeight(context);
            // 设置Dialog的宽度和高度
            params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度全屏
            params.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度全屏
            window.setAttributes(params);
            window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_DOWN is tested, so the dialog closes as soon as a finger lands
                    // outside llMain. Touches inside, and any later move or up events, return
                    // false and are left unhandled.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // 检查点击点是否在 contentView 内
                        if (!TouchHitUtil.isTouchInsideView(v, event.getRawX(), event.getRawY(), binding.llMain)) {
                            // 如果点击在 contentView 外部，关闭弹窗
                            dismiss();
                            return true; // 消耗事件
                        }
                    }
                    return false;
                }
            });
        }
        // Argument order matters: nicknameOld goes into tips, nickname into tvXing and content
        // into tvMing.
        binding.tips.setText(nicknameOld);
        binding.tvXing.setText(nickname);
        binding.tvMing.setText(content);
        // 按钮点击事件
        binding.cancel.setOnClickListener(v -> dismiss());
        // 按钮点击事件
        binding.sure.setOnClickListener(v -> {
            // callback is read when the button is pressed, so setCallback may be called at any
            // time after construction. With no callback set, the button only dismisses.
            if (callback!=null){
                callback.onResult("");
            }
            dismiss();
        });
    }

    /**
     * Null until setCallback is called.
     */
    ResultCallback callback;
    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }
}
