/*
 * Builds its whole view in the constructor and reuses the nickname-confirmation layout. The window
 * fills the screen, and the three strings go into the tips view and the two name text views. The
 * callback may be set at any time before the confirm tap; without one, confirming just closes the
 * dialog.
 */
package app.dialog2;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.valsanix.feature.databinding.DialogChangeNicknameSureBinding;
import com.valsanix.lib_common_ui.R;

import callback.ResultCallback;

/**
 * Asks the user to confirm the birthday picked in BirthdayPickerDialog: the title, then the month
 * and the day as picked (in the two name fields of the confirmation layout). Confirming tells the
 * callback, then closes the dialog; cancelling only closes it.
 */
public class BirthdayConfirmDialog extends LanguageAwareDialog {
    private final DialogChangeNicknameSureBinding binding;
    /**
     * Optional, and read only when confirm is tapped.
     */
    private ResultCallback callback;

    public BirthdayConfirmDialog(@NonNull Context context, String title, String month, String day) {
        super(context, R.style.transparentBackSimpleDialogZT);
        binding = DialogChangeNicknameSureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // Width and height fill the screen, so the layout itself places the centered card.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        binding.tips.setText(title);
        binding.tvXing.setText(month);
        binding.tvMing.setText(day);
        binding.cancel.setOnClickListener(v -> dismiss());
        binding.sure.setOnClickListener(v -> {
            if (callback != null) {
                // The result carries no data, since the caller already has the month and day it
                // passed in.
                callback.onResult("");
            }
            dismiss();
        });
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }
}
