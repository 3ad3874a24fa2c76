/*
 * Shows a full-screen, transparent, edge-to-edge confirmation dialog with cancel and sure buttons.
 * Every constructor runs the same initView, which inflates the layout, sets up the window and
 * wires both buttons. Cancel only dismisses the dialog. Sure first notifies the ResultCallback
 * from setListener with an empty string, then dismisses.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ResultCallback;
import com.valsanix.feature.databinding.DialogRouseshoppingBinding;
import com.valsanix.lib_common_ui.R;

public class RouseShoppingDialog extends Dialog {
    private DialogRouseshoppingBinding binding;
    private Context context;
    private ResultCallback listener;

    public RouseShoppingDialog(@NonNull Context context) {
        super(context, R.style.transparentBackSimpleDialogZT);
        initView(context);
    }

    public RouseShoppingDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.transparentBackSimpleDialogZT);
        initView(context);
    }

    /**
     * This constructor passes no theme, so the dialog uses the platform default theme with the
     * given cancel behaviour instead of the transparent style.
     */
    public RouseShoppingDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }


    private void initView(Context context) {
        binding = DialogRouseshoppingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // 清除这个标志位，防止半透明遮罩
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            // Together with the transparent bar colours, these flags let the layout extend under
            // the status and navigation bars.
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
            // setDecorFitsSystemWindows is available only on API 30 (R) and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false);
            }
        }
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so its handler still sees the dialog showing.
                // Without a listener, the tap just closes the dialog.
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
