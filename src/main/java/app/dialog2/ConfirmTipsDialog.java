/*
 * Shows a full-screen confirmation dialog with a message and two buttons. Cancel closes it; the
 * other button reports an empty string to a ResultCallback and then closes it. The themed
 * constructors inflate the layout and set the window edge to edge, drawing under transparent
 * status and navigation bars. Behind it there is a blur on Android 12 and later, or a
 * semi-transparent background before that. Callers set the listener, message and button text after
 * construction, because those methods write into the binding made there.
 */
package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsanix.feature.databinding.DialogTips1Binding;
import com.valsanix.lib_common_ui.R;

import callback.ResultCallback;

public class ConfirmTipsDialog extends LanguageAwareDialog {
    public DialogTips1Binding binding;
    public Context context;

    public ResultCallback listener;


    /**
     * Inflates nothing: binding stays null with this constructor, so setMessage and setButtonText
     * need one of the other two constructors.
     */
    public ConfirmTipsDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The style passed to super is fixed, so this builds exactly what the one-argument constructor
     * does.
     */
    public ConfirmTipsDialog(@NonNull Context context, int theme) {
        super(context, R.style.transparentBackSimpleDialogZT);
        setupView(context);
    }

    public ConfirmTipsDialog(@NonNull Context context) {
        super(context, R.style.transparentBackSimpleDialogZT);
        setupView(context);
    }


    private void setupView(Context context) {
        binding = DialogTips1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // Dimming is removed here, and the API-dependent branch below supplies the backdrop
            // instead, either a blur or a translucent colour.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            window.setNavigationBarColor(android.graphics.Color.TRANSPARENT);


            // setDecorFitsSystemWindows exists from API 30 on; it lets the content lay out behind
            // the system bars, which matches the layout flags added above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                window.getAttributes().setBlurBehindRadius(200);
            } else {
                window.setBackgroundDrawableResource(R.color.base_transparent_50);
            }

        }
        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.toShopText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, this button only closes the dialog.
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

    public void setMessage(String text) {
        // A null text is ignored, so whatever the layout or an earlier call set stays in place.
        if (text == null) {
            return;
        }
        binding.contentText.setText(text);

    }

    public void setButtonText(String text) {
        if (text == null) {
            return;
        }
        binding.toShopText.setText(text);

    }
}
