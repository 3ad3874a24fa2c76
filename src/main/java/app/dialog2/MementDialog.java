/*
 * Displays a title and a hint over a full-screen dimmed backdrop and closes on a tap outside the
 * inner card. It has no callback, so dismissal is its only outcome. The two-string constructor
 * builds the views through setupViews, while the other constructor only forwards to Dialog.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsanix.feature.databinding.DialogTraver2MementBinding;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

public class MementDialog extends Dialog {

    Context context;
    private DialogTraver2MementBinding binding;

    public MementDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public MementDialog(@NonNull Context context, String title,String hint) {
        super(context, R.style.transparentBackSimpleDialogZT);
        setupViews(context,title,hint);
    }

    public final void setupViews(Context context, String title,String hint) {
        binding = DialogTraver2MementBinding.inflate(getLayoutInflater());
        this.setContentView(binding.getRoot());
        binding.title.setText(title);
        binding.content.setText(hint);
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
            // The window fills the screen, so this color is drawn behind the card. The root view
            // that covers it is what catches outside taps below.
            window.setBackgroundDrawableResource(R.color.base_transparent_80);
        }
        // The empty listener makes constrLayout consume clicks. Without it, taps on the card
        // would reach the root listener and close the dialog.
        binding.constrLayout.setOnClickListener(v->{});
        // dismiss is used rather than cancel, so an OnCancelListener is not invoked by this tap.
        binding.getRoot().setOnClickListener(v->{
            dismiss();
        });
    }
}
