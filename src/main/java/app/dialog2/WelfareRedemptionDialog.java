/*
 * Collects a redemption code in a full-screen dialog and passes the entered text to the callback
 * when the confirm button is pressed. An empty entry shows a toast asking for a valid code
 * instead. A touch-down outside llMain dismisses the dialog, as does the cancel button. Confirming
 * leaves the dialog open, so dismissing it after a submission is up to the caller.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsanix.feature.databinding.DialogWelfareRedemptionBinding;
import com.valsanix.feature.widget.TouchHitUtil;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;
import callback.ResultCallback;

public class WelfareRedemptionDialog extends Dialog {

    private ResultCallback callback;
    private Context context;
    private DialogWelfareRedemptionBinding binding;

    public WelfareRedemptionDialog(@NonNull Context context) {
        super(context, R.style.transparentBackSimpleDialog);
        setupView(context);
    }

    /**
     * No setup runs here, so binding stays null and none of the listeners are attached.
     */
    public WelfareRedemptionDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void setupView(Context context) {
        binding = DialogWelfareRedemptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = WelfareRedemptionDialog.this.getWindow();
        if (window != null) {
            android.view.WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置为全屏宽度
            int screenHeight = ScreenUtil.INSTANCE.getScreenHeight(context);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            // 使用 TouchHitUtil 检测点击是否在 mainLayout 上，如果不在则关闭弹窗
            window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_DOWN is tested, using raw screen coordinates. Returning false in
                    // every other case leaves the event unconsumed.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (!TouchHitUtil.isTouchInsideView(v, event.getRawX(), event.getRawY(), binding.llMain)) {
                            dismiss();
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true only for null or zero length. A code of "   " passes
                // and is sent unchanged.
                if (TextUtils.isEmpty(binding.etCode.getText().toString())) {
                    // Concatenating with "" turns the CharSequence from getText into the String
                    // that ChatToast.show receives.
                    ChatToast.show(context, context.getResources().getText(com.valsanix.feature.R.string.string_enter_valid_exchange_code) + "");
                } else {
                    // The dialog stays open after sending, so the caller can dismiss it or let the
                    // user retry. With no callback set, a non-empty code goes nowhere.
                    if (callback != null) {
                        callback.onResult(binding.etCode.getText().toString());
                    }
                }
            }
        });
    }

    /**
     * The sure listener reads this field at tap time, so it can be set after construction.
     */
    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }
}
