/*
 * Shows a full-screen confirmation prompt on top of the ConfirmDialog base and sets its content
 * view to the YinjiLoginConfirmBinding layout. The constructor runs the base setup first and then
 * initView, so this layout is the one left on screen. Confirm and cancel taps go to the
 * ConfirmListener in listener2, which setListener installs. The dialog closes itself only when the
 * backdrop root is tapped.
 */
package app.dialog2;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.valsanix.core.ui.widget.ConfirmDialog;
import com.valsanix.feature.databinding.YinjiLoginConfirmBinding;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

public class ConfirmDialog2 extends ConfirmDialog {
    public YinjiLoginConfirmBinding binding2;
    /**
     * Read when a button is tapped, so setListener may be called any time after construction.
     * While it is null, confirm and cancel taps do nothing.
     */
    public ConfirmListener listener2;

    public ConfirmDialog2(@NonNull Context context, String tips, String contentStr, Boolean showCancel, Boolean showSure) {
        super(context, tips, contentStr, showCancel, showSure);
        initView(context);
    }

    /**
     * Returns this class's own listener2, which is set only through setListener.
     */
    public ConfirmListener getListener() {
        return listener2;
    }

    public void initView(@NonNull Context context) {
        binding2 = YinjiLoginConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding2.getRoot());
        // Taps on the root that no child view consumes close the dialog, so the root acts as a
        // tap-outside dismiss.
        binding2.getRoot().setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dismiss();
            }
        });

        // Stretches the centered window over the whole screen so the root fills it. The
        // base_transparent_80 color then forms the backdrop behind the content.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            ScreenUtil.INSTANCE.getScreenHeight(context);
            StatusBarUtil.getStatusBarHeight(context);
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
  window.setBackgroundDrawableResource(R.color.base_transparent_80);
        }
        // Confirm does not dismiss, so the dialog stays open unless the listener closes it.
        binding2.btnConfirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (listener2 != null) {
                    listener2.onConfirm();
                }
            }
        });

        // Cancel also leaves the dialog showing and only notifies the listener.
        binding2.btnCancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (listener2 != null) {
                    listener2.cancel();
                }
            }
        });
    }

    public void setListener(ConfirmListener listener) {
        this.listener2 = listener;
    }

    public interface ConfirmListener {
        public void onConfirm();

        public void cancel();
    }

}
