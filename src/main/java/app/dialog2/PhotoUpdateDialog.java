/*
 * Shows an old and a new head picture in a full-screen dialog. Glide loads both with a cross-fade.
 * Two option buttons report 1 or 2 through the callback and close the dialog. Only the constructor
 * taking the two picture strings builds the views.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.valsanix.feature.databinding.DialogUpdataPhotoBinding;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;
import callback.ResultCallback;

public class PhotoUpdateDialog extends Dialog {
    private Context context;
    private DialogUpdataPhotoBinding binding;
    private ResultCallback callback;

    /**
     * This constructor runs no setup, so binding stays null and no buttons are wired.
     */
    public PhotoUpdateDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public PhotoUpdateDialog(@NonNull Context context, String headPicOld, String headPicNew) {
        super(context, R.style.transparentBackSimpleDialogZT);
        setupView(context, headPicOld, headPicNew);
    }

    private void setupView(Context context, String headPicOld, String headPicNew) {
        binding = DialogUpdataPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both loads are asynchronous and bound to the given context through Glide.with, so the
        // pictures may appear after the dialog is already showing.
        Glide.with(context).load(headPicOld).transition(DrawableTransitionOptions.withCrossFade()).into(binding.oldPhoto);
        Glide.with(context).load(headPicNew).transition(DrawableTransitionOptions.withCrossFade()).into(binding.newPhoto);
        Window window = getWindow();
        if (window != null) {
            android.view.WindowManager.LayoutParams params = window.getAttributes();
            // The window is centred and stretched to MATCH_PARENT in both directions, so the
            // layout itself positions the content.
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置为全屏宽度
            int screenHeight = ScreenUtil.INSTANCE.getScreenHeight(context);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        // Option one dismisses before calling back, while option two calls back before dismissing.
        // The dialog is therefore already gone when the callback receives 1, but still showing
        // when it receives 2.
        binding.optionOneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onResult(1);
                }
            }
        });
        binding.optionTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onResult(2);
                }
                dismiss();
            }
        });
    }

    /**
     * Without a callback both buttons still dismiss the dialog; they just report nothing.
     */
    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }
}
