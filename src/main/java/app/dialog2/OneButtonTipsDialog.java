/*
 * Shows a one-button tip dialog with a title, a content text and a confirm button, built on
 * BaseCardDialog. Text comes from the caller through setupDialog or, for the type constructor,
 * from fixed limit strings set in initLimitView. A confirm tap reports "sure" to the
 * ResultCallback and then dismisses unless setDismissOnConfirm(false) was called. setupDialog also
 * lets a tap on dialogFrame dismiss once setCancelable(true) was called, and its fullscreen option
 * adds the see-through, blurred window setup.
 */
package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsanix.core.ui.widget.DialogBlurHelper;
import com.valsanix.feature.databinding.DialogTipsOneBtnBinding;
import callback.ResultCallback;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

public class OneButtonTipsDialog extends BaseCardDialog {
    public Context context;

    public ResultCallback callback;

    /**
     * Set by initLimitView or setupDialog; the cancelable constructor calls neither, so binding
     * stays null there.
     */
    public DialogTipsOneBtnBinding binding;

    /**
     * Read at tap time, so changing it after construction still takes effect.
     */
    public boolean dismissOnConfirm = true;
    /**
     * Starts false, so taps on dialogFrame do nothing until setCancelable(true).
     */
    public boolean cancelable = false;

    public boolean fullscreen = false;

    public OneButtonTipsDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public OneButtonTipsDialog(@NonNull Context context, String title, String content) {
        super(context, R.style.transparentBackSimpleDialogZT);
        setupDialog(context, title, content);
    }

    public OneButtonTipsDialog(@NonNull Context context, String title, String content, boolean fullscreen) {
        super(context, R.style.transparentBackSimpleDialogZT);
        // Assigned before setupDialog because setupDialog reads it to decide on the fullscreen
        // window setup.
        this.fullscreen = fullscreen;
        setupDialog(context, title, content);
    }

    public OneButtonTipsDialog(@NonNull Context context,int type) {

        super(context, R.style.transparentBackSimpleDialogZT);
        initLimitView(context,type);
    }

    private void initLimitView(Context context, int type){
        binding = DialogTipsOneBtnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only type 0 gets text here; other types keep whatever the layout itself holds.
        if(type == 0){
            binding.titleText.setText(context.getString(com.valsanix.feature.R.string.string_limit_title));
            binding.contentText.setText(context.getString(com.valsanix.feature.R.string.string_cross_chat_no_times_tip));
        }


        // 设置全屏宽高
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            ScreenUtil.INSTANCE.getScreenHeight(context);
            StatusBarUtil.getStatusBarHeight(context);
            params.height =  WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }

        // Same confirm handling as setupDialog, but this path sets no dialogFrame listener, so
        // cancelable has no effect for dialogs built by type.
        binding.sureText.setOnClickListener((v)->{

            if(callback != null){
                callback.onResult("sure");
            }

            if(dismissOnConfirm) {
                dismiss();
            }
        });
    }

    public final void setupDialog(Context context, String title, String content) {
        binding = DialogTipsOneBtnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleText.setText(title);
        binding.contentText.setText(content);

        // 设置全屏宽高
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            ScreenUtil.INSTANCE.getScreenHeight(context);
            StatusBarUtil.getStatusBarHeight(context);
            params.height =  WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);

            // Without fullscreen the dim flag stays as the theme sets it and no blur or bar
            // transparency is applied.
            if(fullscreen) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                window.setStatusBarColor(0);
                window.setNavigationBarColor(0);

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.setDecorFitsSystemWindows(false);
                }
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                    window.getAttributes().setBlurBehindRadius(200);

                    // Here the color goes on dialogFrame rather than on the window, unlike the
                    // branch below.
                    binding.dialogFrame.setBackgroundResource(com.valsanix.feature.R.color.dialog_setBackgroundResource_color);
                    DialogBlurHelper.INSTANCE.applyDefaultDialogBlur(window, true);
                }else{
                    window.setBackgroundDrawableResource(com.valsanix.feature.R.color.dialog_bg_color);
                }

            }
        }

        binding.sureText.setOnClickListener((v)->{

            // The callback runs before dismiss, so it still sees the dialog showing.
            if(callback != null){
                callback.onResult("sure");
            }

            if(dismissOnConfirm) {
                dismiss();
            }
        });

        binding.dialogFrame.setOnClickListener((v)->{

            if(cancelable) {
                dismiss();
            }
        });

        // An empty listener still makes dialogLayout clickable, so taps on it are consumed there
        // and, if it sits inside dialogFrame, do not reach the dismiss-on-tap handler above.
        binding.dialogLayout.setOnClickListener((v)->{

        });
    }

    public void setContinueText(int resId) {
        binding.sureText.setText(com.valsanix.feature.R.string.string_continue);
    }

    public void setDismissOnConfirm(boolean dismissOnConfirm) {
        this.dismissOnConfirm = dismissOnConfirm;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Only stores the flag and does not call super, so Dialog's own cancel settings are not
     * changed here; the flag just gates the dialogFrame tap handler.
     */
    @Override
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }
}
