/*
 * Shows a full-screen two-button choice and reports acceptance through ResultCallback. Both
 * constructors run initView, which inflates the layout, stretches the centered window across the
 * screen and wires the buttons. Cancel only dismisses. Confirm passes an empty string to the
 * listener set with setListener and then dismisses, so the listener runs while the dialog is still
 * showing.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ResultCallback;
import com.valsanix.feature.databinding.DialogTravel2ChoseChongshengBinding;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

public class RebirthChoiceDialog extends Dialog {
    public DialogTravel2ChoseChongshengBinding binding;
    public Context context;
    /**
     * Read when confirm is tapped; while it is null, confirm just dismisses.
     */
    public ResultCallback listener;

    public RebirthChoiceDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    public RebirthChoiceDialog(@NonNull Context context) {
        super(context, R.style.transparentBackSimpleDialogZT);
        initView(context);
    }

    public final void initView(Context context) {
        binding = DialogTravel2ChoseChongshengBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // MATCH_PARENT width and height make the centered window cover the whole screen.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            ScreenUtil.INSTANCE.getScreenHeight(context);
            StatusBarUtil.getStatusBarHeight(context);
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        binding.btnCancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dismiss();
            }
        });
        binding.btnConfirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (listener != null) {
                    listener.onResult("");
                }
                dismiss();
            }
        });
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }
}
