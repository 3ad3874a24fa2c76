/*
 * Shows a notice chosen by an integer type, with a cancel button and an action button. Their
 * clicks are reported to an optional ResultCallback as "cancel" or "sure". setupView maps the type
 * to a title, a message and, for some types, the action button's text, then stretches the window
 * to full screen. The cancellable flag, set with setCancellable before the user taps, decides
 * whether the action button also closes the dialog.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.valsanix.feature.databinding.DialogTipsBinding;
import com.valsanix.feature.widget.TextImageSpans;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

import callback.ResultCallback;

// 提示弹窗
public class TipsDialog extends Dialog {
    public DialogTipsBinding binding;
    public ResultCallback listener;
    public Context context;

    /**
     * Governs only the action button; cancel always closes. Defaults to true.
     */
    public boolean cancellable = true;


    /**
     * Builds no layout; binding stays null.
     */
    public TipsDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public TipsDialog(@NonNull Context context, int type) {
        super(context, R.style.transparentBackSimpleDialogZT);
        setupView(context, type);
    }

    private void setupView(Context context, int type) {
        binding = DialogTipsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Types 0 to 2 change only the title and message, keeping the layout's button text; types
        // 3 to 7 also relabel the action button. Any other value keeps all layout texts. For
        // example, type 4 shows string_sync_memory_prompt with string_buy_circle on the button.
        if (type == 0) {
            binding.titleText.setText(ContextCompat.getString(context, com.valsanix.feature.R.string.string_limit_title));
            binding.contentText.setText(ContextCompat.getString(context, com.valsanix.feature.R.string.content));
        } else if (1 == type) {
            binding.titleText.setText(ContextCompat.getString(context, com.valsanix.feature.R.string.string_limit_title));
            binding.contentText.setText(ContextCompat.getString(context, com.valsanix.feature.R.string.string_month_card_prompt));
        } else if (2 == type) {
            binding.titleText.setText(ContextCompat.getString(context, com.valsanix.feature.R.string.string_limit_title));
            binding.contentText.setText(ContextCompat.getString(context, com.valsanix.feature.R.string.fileChatTop));
        } else if (3 == type) {

            // The only type whose title is not string_limit_title.
            binding.titleText.setText(ContextCompat.getString(context, com.valsanix.feature.R.string.openNotificatonPermission));
            binding.contentText.setText(ContextCompat.getString(context, com.valsanix.feature.R.string.openNotificatonPermissionReason));
            binding.toShopText.setText(ContextCompat.getString(context, com.valsanix.feature.R.string.toOpen));
        } else if (4 == type) {

            binding.titleText.setText(ContextCompat.getString(context, com.valsanix.feature.R.string.string_limit_title));
            binding.contentText.setText(ContextCompat.getString(context, com.valsanix.feature.R.string.string_sync_memory_prompt));
            binding.toShopText.setText(ContextCompat.getString(context, com.valsanix.feature.R.string.string_buy_circle));
        } else if (5 == type) {

            binding.titleText.setText(ContextCompat.getString(context, com.valsanix.feature.R.string.string_limit_title));
            binding.contentText.setText(ContextCompat.getString(context, com.valsanix.feature.R.string.string_7days_memories));
            binding.toShopText.setText(ContextCompat.getString(context, com.valsanix.feature.R.string.string_buy_circle));
        } else if (6 == type) {

            binding.titleText.setText(ContextCompat.getString(context, com.valsanix.feature.R.string.string_limit_title));
            binding.contentText.setText(ContextCompat.getString(context, com.valsanix.feature.R.string.string_end_lull_prompt));
            binding.toShopText.setText(ContextCompat.getString(context, com.valsanix.feature.R.string.string_confirm));
        }else if (7 == type) {

            binding.titleText.setText(ContextCompat.getString(context, com.valsanix.feature.R.string.string_limit_title));
            // The message is built by TextImageSpans from a string resource, a coin image and the
            // number 60, rather than set as plain text.
            TextImageSpans.setCountWithIcon(context,binding.contentText, com.valsanix.feature.R.string.string_speed_up, com.valsanix.feature.R.mipmap.coin_new,60);
            binding.toShopText.setText(ContextCompat.getString(context, com.valsanix.feature.R.string.string_confirm));
        }
        Window window = getWindow();
        if (window != null) {
            // Attributes are changed in place and written back with setAttributes; both dimensions
            // are MATCH_PARENT.
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = ScreenUtil.INSTANCE.getScreenHeight(context);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it sees the dialog still open.
                if (listener != null) {
                    listener.onResult("cancel");
                }
                dismiss();
            }
        });
        binding.toShopText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports "sure" first; with cancellable false, the dialog then stays open and the
                // caller must dismiss it.
                if (listener != null) {
                    listener.onResult("sure");
                }
                if (cancellable) {
                    dismiss();
                }
            }
        });
    }

    /**
     * Takes effect on the next tap, since the click handler reads the field each time.
     */
    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    /**
     * Optional; until it is set, cancel just closes and the action button just follows
     * cancellable.
     */
    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }
}
