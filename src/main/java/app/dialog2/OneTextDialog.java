/*
 * Shows a full-screen message box with a title, two content lines and optional cancel and sure
 * buttons, with an optional immersive look. The seven-argument constructor stores immersive before
 * initView, because initView reads it while setting up the window; the six-argument one leaves it
 * false. Sure reports an empty string to the ResultCallback set with setListener and then
 * dismisses. Cancel and taps on the backdrop root only dismiss. The three-argument constructor
 * skips initView and leaves binding null.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ResultCallback;
import com.valsanix.feature.databinding.DialogOneTextYellowBinding;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

public class OneTextDialog extends Dialog {
    public DialogOneTextYellowBinding binding;
    public Context context;
    public ResultCallback listener;

    /**
     * Read only during initView, so changing it after construction does not alter the window.
     */
    public boolean immersive;

    public OneTextDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public OneTextDialog(@NonNull Context context, String tips, String contentStr, String contentStr2, Boolean showCancel, Boolean showSure) {
        super(context, R.style.transparentBackSimpleDialogZT);
        initView(context,tips,contentStr,contentStr2,showCancel,showSure);
    }

    public OneTextDialog(@NonNull Context context, String tips, String contentStr, String contentStr2, Boolean showCancel, Boolean showSure, boolean immersive) {
        super(context, R.style.transparentBackSimpleDialogZT);
        // Must be set before initView, which reads it.
        this.immersive = immersive;
        initView(context,tips,contentStr,contentStr2,showCancel,showSure);
    }


    public final void initView(Context context, String tips,String contentStr,String contentStr2, Boolean showCancel, Boolean showSure ) {
        binding = DialogOneTextYellowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Taps on the root that no child view consumes close the dialog.
        binding.getRoot().setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dismiss();
            }
        });

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            ScreenUtil.INSTANCE.getScreenHeight(context);
            StatusBarUtil.getStatusBarHeight(context);
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
    window.setBackgroundDrawableResource(R.color.base_transparent_50);
            // Immersive mode drops the default dim and lets the window draw under transparent
            // status and navigation bars, so the backdrop spans the whole screen.
            if (immersive) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                window.setStatusBarColor(Color.TRANSPARENT);
                window.setNavigationBarColor(Color.TRANSPARENT);

                // setDecorFitsSystemWindows exists from API 30, so older versions rely on the
                // layout flags alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.setDecorFitsSystemWindows(false);
                }

                // Blur behind the window is available from API 31. There the window asks for a
                // 200-pixel blur radius, switches to the dialog_setBackgroundResource_color
                // background and passes the window to DialogBlurHelper. Older versions get the
                // dialog_bg_color background instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                    window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                    window.getAttributes().setBlurBehindRadius(200);


                    window.setBackgroundDrawableResource(com.valsanix.feature.R.color.dialog_setBackgroundResource_color);


                    com.valsanix.core.ui.widget.DialogBlurHelper.INSTANCE.applyDefaultDialogBlur(window, true);
                } else {

                    window.setBackgroundDrawableResource(com.valsanix.feature.R.color.dialog_bg_color);

                }
            }
        }

        binding.tvContent2.setText(contentStr2);
        binding.tips.setText(tips);
        binding.tvContent.setText(contentStr);
        // showCancel and showSure are unboxed here, so a null Boolean throws NullPointerException.
        // A value of false removes the button from the layout with GONE.
        binding.cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        binding.sure.setVisibility(showSure ? View.VISIBLE : View.GONE);

        binding.cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dismiss();
            }
        });
        // The listener runs before dismiss, so it sees the dialog still showing.
        binding.sure.setOnClickListener(new android.view.View.OnClickListener() {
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
