/*
 * Shows a full-screen two-button prompt and maps its buttons onto DeathCallback: the cancel view
 * reports onBuy and the sure view reports onConfirm. The two-argument constructor builds the view
 * through initView. The three-argument constructor skips initView and leaves binding null. The
 * callback is attached afterwards with setCallback.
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
import com.valsanix.feature.databinding.DialogTraver2DeathBinding;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

public class DeathDialog  extends Dialog {
    public DialogTraver2DeathBinding binding;
    public Context context;
    public ResultCallback listener;
    public DeathDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public DeathDialog(@NonNull Context context, String text) {
        super(context, R.style.transparentBackSimpleDialogZT);
        initView(context,text);
    }

    public final void initView(Context context, String text) {
        binding = DialogTraver2DeathBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Centers the window and sets both dimensions to MATCH_PARENT, so the dialog's layout
        // covers the whole screen.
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

        binding.cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Dismisses before calling onBuy, so the buy handler runs with the dialog already
                // closing.
                dismiss();
                if (callback != null) {
                    callback.onBuy();
                }
            }
        });
        binding.sure.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Calls onConfirm before dismissing, the opposite order to the cancel view.
                if (callback != null) {
                    callback.onConfirm();
                }
                dismiss();
            }
        });
    }

    /**
     * Declared after initView but read only when a button is tapped, so calling setCallback after
     * construction is enough. While it is null, both buttons just dismiss.
     */
    public DeathCallback callback;

    public interface DeathCallback{
        void onConfirm();
        void onBuy();
    }

    public void setCallback(DeathCallback callback) {
        this.callback = callback;
    }

    public void refresh() {}
}
