/*
 * Shows a full-screen, see-through dialog from AppversionDialogBinding with a close button and a
 * confirm button. Both constructors that take a style call initView, which inflates the layout and
 * stretches the window behind the system bars. On Android 12 and later it also blurs what lies
 * behind the window. Close dismisses the dialog; confirm only forwards to the UpdateListener given
 * to setListener and does not dismiss.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsanix.core.ui.widget.DialogBlurHelper;
import com.valsanix.feature.databinding.AppversionDialogBinding;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

public class AppVersionDialog extends Dialog {
    /**
     * Set only by initView; the cancelable constructor skips initView, so binding stays null for
     * dialogs built that way.
     */
    public AppversionDialogBinding binding;
    public UpdateListener listener;

    public AppVersionDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.transparentBackSimpleDialogZT);

        initView(context);
    }

    public final void onConfirm(String value){

    }

    public void hideButton(String value){
        binding.closeButton.setVisibility(View.INVISIBLE);
    }

    public AppVersionDialog(@NonNull Context context, boolean cancelable,
                                @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public AppVersionDialog(@NonNull Context context) {
        super(context, R.style.transparentBackSimpleDialogZT);

        initView(context);
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    public final void initView(Context context){
        binding = AppversionDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            ScreenUtil.INSTANCE.getScreenHeight(context);
            StatusBarUtil.getStatusBarHeight(context);
            params.height =  WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);

            // Dimming is removed; both branches below give the window a background color resource
            // instead.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            // These flags let the window lay out under the status and navigation bars and draw
            // their backgrounds, and the 0 colors that follow make both bars fully transparent.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.setStatusBarColor(0);
            window.setNavigationBarColor(0);

            // From Android 11 the decor view must also be told not to fit system windows, or
            // insets would still pad the content away from the bars.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false);
            }
            // Android 12 and later blur the content behind the window at radius 200 and add
            // DialogBlurHelper's default blur; earlier versions get a different color and no blur.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                window.getAttributes().setBlurBehindRadius(200);

                window.setBackgroundDrawableResource(com.valsanix.feature.R.color.dialog_setBackgroundResource_color);
                DialogBlurHelper.INSTANCE.applyDefaultDialogBlur(window, true);
            }else{
                window.setBackgroundDrawableResource(com.valsanix.feature.R.color.dialog_bg_color);
            }
        }

        binding.closeButton.setOnClickListener((v)->{
            dismiss();
        });

        binding.confirmButton.setOnClickListener((v)->{
            // With no listener set the tap does nothing; with one, onSelect always receives an
            // empty string.
            if(listener != null){
                listener.onSelect("");
            }
        });
    }

    public UpdateListener getListener() {
        return listener;
    }

    public interface UpdateListener{
        void onSelect(String filePath);
    }
}
