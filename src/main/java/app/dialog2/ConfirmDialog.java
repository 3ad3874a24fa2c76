/*
 * Shows a full-screen confirm dialog with a title, a message and an optional cancel button and
 * confirm button. The cancel button calls the listener's onCancel, the confirm button calls
 * onResult with an empty string, and both then dismiss. A touch that starts outside the
 * binding.main panel also dismisses, without calling the listener.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ResultCallback;
import com.valsanix.core.databinding.DialogOneTextBinding;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

public class ConfirmDialog extends Dialog {
    public DialogOneTextBinding binding;
    public Context context;
    /**
     * -1 means keep the layout's colour; any other value is a colour resource id passed to
     * getColor.
     */
    public int titleColor = -1;
    public int messageColor = -1;
    public ResultCallback listener;

    public ConfirmDialog(@NonNull Context context, String title, String desc, Boolean cancelable, Boolean isSure, int titleColor) {
        super(context, R.style.transparentBackSimpleDialog);
        // Colours are assigned before setupViews because setupViews reads them.
        this.titleColor = titleColor;
        setupViews(context, title, desc, cancelable, isSure);
    }

    public ConfirmDialog(@NonNull Context context, String title, String desc, Boolean cancelable, Boolean isSure) {
        super(context, R.style.transparentBackSimpleDialog);
        setupViews(context, title, desc, cancelable, isSure);
    }

    public ConfirmDialog(@NonNull Context context, String title, String desc, Boolean cancelable, Boolean isSure, int titleColor, int messageColor) {
        // Unlike the other content constructors, this one uses the ZT dialog style.
        super(context, R.style.transparentBackSimpleDialogZT);
        this.titleColor = titleColor;
        this.messageColor = messageColor;
        setupViews(context, title, desc, cancelable, isSure);
    }

    public ConfirmDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        // Does not call setupViews, so binding stays null and no content or listeners are set.
        super(context, cancelable, cancelListener);
    }

    public final void setupViews(Context context, String title, String desc, Boolean cancelable, Boolean isSure) {
        binding = DialogOneTextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 强制全屏适配
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;


            ScreenUtil.INSTANCE.getScreenHeight(context);
            StatusBarUtil.getStatusBarHeight(context);

            params.height = WindowManager.LayoutParams.MATCH_PARENT;

            window.setAttributes(params);

            // The decor view covers the whole screen because of MATCH_PARENT, so it sees every
            // touch outside the panel. Returning true consumes the down event that dismissed;
            // other touches return false.
            window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (!isPointInView(v, event.getRawX(), event.getRawY(), binding.main)) {
                            dismiss();
                            return true;
                        }
                    }
                    return false;
                }
            });
        }

        binding.tips.setText(title);
        binding.tvContent.setText(desc);
        binding.cancel.setVisibility(cancelable ? View.VISIBLE : View.GONE);
        binding.sure.setVisibility(isSure ? View.VISIBLE : View.GONE);
        if (titleColor != -1) {
            binding.tips.setTextColor(context.getColor(titleColor));
        }
        if (messageColor != -1) {
            binding.tvContent.setTextColor(context.getColor(messageColor));
        }
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });
        binding.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onResult("");
                }
                dismiss();
            }
        });
    }

    public final boolean isPointInView(View v, float x, float y, View gotoWhole) {
        int[] location = new int[2];
        gotoWhole.getLocationOnScreen(location);
        int left = location[0];
        // Raw touch coordinates and getLocationOnScreen are both screen-based. With strict
        // comparisons, a panel at left 100 and width 800 treats x = 100 or x = 900 as outside.
        int top = location[1];
        return (x > left && x < left + gotoWhole.getWidth() && y > top && y < top + gotoWhole.getHeight());
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }
}
