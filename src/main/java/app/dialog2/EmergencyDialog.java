/*
 * Shows a full-screen modal built from a view binding that displays a message, two number strings
 * and a fixed title over a translucent backdrop. The constructor taking the three strings inflates
 * and fills the layout through setupView. The three-argument constructor only passes the cancel
 * settings to Dialog and never calls setupView, so binding stays null there. Tapping anywhere
 * outside the inner container closes the dialog.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsanix.feature.databinding.DialogTraver2EmergencyBinding;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

public class EmergencyDialog extends Dialog {
    private Context context;
    private DialogTraver2EmergencyBinding binding;

    public EmergencyDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public EmergencyDialog(@NonNull Context context, String content, String lizhiNumStr, String healthNumStr) {
        super(context, R.style.transparentBackSimpleDialogZT);
        setupView(context, content, lizhiNumStr, healthNumStr);
    }

    /**
     * 自定义设置对话框布局
     */
    private void setupView(Context context, String content, String lizhiNumStr, String lifeNumStr) {
        // The binding has to exist before setContentView and before any of the text fields further
        // down are filled.
        binding = DialogTraver2EmergencyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            int screenHeight = ScreenUtil.INSTANCE.getScreenHeight(context);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
            // Width and height both match the parent, so the window covers the whole screen and
            // the semi-transparent colour set next fills everything around the content.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawableResource(com.valsanix.lib_common_ui.R.color.base_transparent_80);
        }
        binding.content.setText(content);
        binding.tvLizhiNum.setText(lizhiNumStr);
        binding.tvLifeNum.setText(lifeNumStr);
        binding.title.setText(com.valsanix.feature.R.string.string_random_event_cross2);
        // An empty listener still makes clCon clickable, so taps on the content are consumed there
        // and never reach the root's dismiss handler below.
        binding.clCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmergencyDialog.this.dismiss();
            }
        });
    }
}
