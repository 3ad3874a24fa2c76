/*
 * Shows a full-window confirmation for closing an account, filling in the account number and name
 * passed to the constructor and reporting a confirm tap through the callback given to setCallback.
 * Only the three-argument constructor runs setupViews. The constructor taking cancelable and a
 * listener skips it, so binding stays null there. A touch outside the inner llMain panel, the
 * cancel button and the confirm button each dismiss the dialog.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ResultCallback;
import com.valsanix.feature.databinding.DialogCancelBinding;
import com.valsanix.feature.widget.TouchHitUtil;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

/**
 * 注销账号dialog
 */
public class CancelDialog extends Dialog {
    public Context context;
    /**
     * Read only when the confirm button is tapped, so setCallback may be called any time before
     * that tap; if it is null, confirm just dismisses.
     */
    public ResultCallback callback;
    public DialogCancelBinding binding;
    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public CancelDialog(@NonNull Context context, String account,String name) {
        super(context, R.style.transparentBackSimpleDialogZT);
        setupViews(context,account,name);
    }

    public CancelDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public final void  setupViews(Context context, String account,String name)
    {
        // binding must be assigned before the touch listener below can run, because that listener
        // reads binding.llMain on every ACTION_DOWN.
        binding=DialogCancelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 关键配置
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;

            // 获取屏幕高度和状态栏高度
            ScreenUtil.INSTANCE.getScreenHeight(context);
            StatusBarUtil.getStatusBarHeight(context);

            // The window fills the whole screen, so the decor view receives taps around the panel
            // as well; that is what lets the listener below tell inside from outside.
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            // 设置点击外部关闭
            window.getDecorView().setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 检查触摸是否在内容区域外部
                    boolean isOutsideContent = !TouchHitUtil.isTouchInsideView(v, event.getRawX(), event.getRawY(), binding.llMain);
                    if (isOutsideContent) {
                        dismiss();
                        return true; // 消费事件
                    }
                }
                // Touches inside the panel, and events other than ACTION_DOWN, return false so
                // they still reach the child views and the buttons keep working.
                return false;
            });
        }

        binding.tvAccountNum.setText(account);
        binding.tvAccountName.setText(name);


        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback!=null){
                    // The result is always an empty string, so the receiver learns only that the
                    // user confirmed. It is called before dismiss.
                    callback.onResult("");
                }
                dismiss();
            }
        });

    }
}
