/*
 * Displays a full-screen panel that closes on any of three taps: the root view, the cancel text or
 * the confirm text. The layout is inflated in the one-argument constructor, and the window is then
 * stretched to the screen's full width and height.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsanix.feature.databinding.DialogQuanyiShowBinding;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

import callback.ResultCallback;

public class RightsShowDialog extends Dialog {
  public DialogQuanyiShowBinding binding;
    public Context context;
    public ResultCallback listener;
    public RightsShowDialog(@NonNull Context context) {
        super(context, R.style.transparentBackSimpleDialogZT);
        setupView(context);
    }
    /**
     * Builds no layout; binding stays null.
     */
    public RightsShowDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void setupView(Context context) {
        binding = DialogQuanyiShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Listens on the root view, which spans the window; taps on children that handle clicks
        // themselves, such as the two buttons, don't reach it.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击遮罩层时关闭弹窗
                dismiss();
            }
        });
        Window window = getWindow();

        if (window != null) {
            // Attributes are edited in place and then set back with setAttributes, so the window
            // applies the new size.
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = ScreenUtil.INSTANCE.getScreenHeight(context);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);

        }




        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Confirm does the same as cancel here: it only closes the dialog.
        binding.sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });

    }

    public void setListener(ResultCallback listener){
        this.listener = listener;
    }
}
