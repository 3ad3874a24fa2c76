/*
 * Shows a full-screen form with two text fields, xing and ming, checks that both are non-empty,
 * and asks for confirmation in a ChangeNicknameSureDialog before reporting the values.
 * NicknameConfirmListener.onConfirm receives the text, and this dialog closes, only after that
 * second dialog's callback fires. Two blur views are made visible while the confirmation dialog is
 * open and are hidden again when it is dismissed. The mode string passed to the constructor only
 * selects the hint text size.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.valsanix.feature.databinding.DialogChangeNicknameBinding;
import com.valsanix.feature.widget.TouchHitUtil;
import com.valsanix.feature.widget.HintUtils;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_utils.util.EditTextUtil;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;
import com.valsanix.core.util.AppInitializer;
import callback.ResultCallback;

public class NicknameDialog extends Dialog {
    private Context context;
    private NicknameConfirmListener listener;
    private DialogChangeNicknameBinding binding;
    private String mode;

    public NicknameDialog(@NonNull Context context, String mode) {
        super(context, R.style.transparentBackSimpleDialogZT);
        this.mode = mode;
        setupView(context);
    }

    /**
     * 自定义设置对话框布局
     */
    private void setupView(Context context) {
        binding = DialogChangeNicknameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            int screenHeight = ScreenUtil.INSTANCE.getScreenHeight(context);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            // Touches on the decor view outside llMain close the dialog: an ACTION_DOWN outside
            // returns true to consume it. Touches inside, and every other action, return false so
            // normal dispatch to the form continues.
            window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            if (TouchHitUtil.isTouchInsideView(v, event.getRawX(), event.getRawY(), binding.llMain)) {
                                return false;
                            }
                            NicknameDialog.this.dismiss();
                            return true;
                    }
                    return false;
                }
            });
        }
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NicknameDialog.this.dismiss();
            }
        });
        // Both blur views sample contentLayout with a blur radius of 25 and use the window's decor
        // background as the frame clear drawable.
        binding.blurView.setupWith(binding.contentLayout).setFrameClearDrawable(getWindow().getDecorView().getBackground()).setBlurRadius(25);
        binding.blurView1.setupWith(binding.contentLayout).setFrameClearDrawable(getWindow().getDecorView().getBackground()).setBlurRadius(25);
        binding.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty rejects only zero-length text, so each field needs at least
                // one character. The first empty field shows its own toast and stops the
                // confirmation.
                if (TextUtils.isEmpty(binding.etXing.getText().toString())) {
                    ChatToast.show(context, context.getString(com.valsanix.feature.R.string.p_nindexing));
                    return;
                }
                if (TextUtils.isEmpty(binding.etMing.getText().toString())) {
                    ChatToast.show(context, context.getString(com.valsanix.feature.R.string.p_nindeming));
                    return;
                }
                new AppInitializer().init(context);
                ChangeNicknameSureDialog changeNicknameSureDialog = new ChangeNicknameSureDialog(context, context.getString(com.valsanix.feature.R.string.string_new_name_ensure), binding.etXing.getText().toString(), binding.etMing.getText().toString());
                changeNicknameSureDialog.show();
                binding.blurView.setVisibility(View.VISIBLE);
                binding.blurView1.setVisibility(View.VISIBLE);
                // The values are read again when confirmation arrives, not captured at tap time.
                // If no listener has been set, confirming does nothing and this dialog stays open.
                changeNicknameSureDialog.setCallback(new ResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        if (listener != null) {
                            listener.onConfirm(binding.etXing.getText().toString(), binding.etMing.getText().toString());
                            NicknameDialog.this.dismiss();
                        }
                    }
                });
                // Hiding the blur views in the dismiss listener covers every way the confirmation
                // dialog closes, not only the confirm path.
                changeNicknameSureDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        binding.blurView.setVisibility(View.GONE);
                        binding.blurView1.setVisibility(View.GONE);
                    }
                });
            }
        });
        setHintLength(context);
    }

    public void setListener(NicknameConfirmListener listener) {
        this.listener = listener;
    }

    public interface NicknameConfirmListener {
        void onConfirm(String xing, String ming);
    }

    private void setHintLength(Context context) {
        // Mode "1" uses a hint text size of 10; any other value, including null, uses 16. Calling
        // equals on the literal keeps a null mode from throwing.
        if ("1".equals(mode)) {
            HintUtils.setHintTextSize(binding.etXing, 10);
            HintUtils.setHintTextSize(binding.etMing, 10);
        } else {
            HintUtils.setHintTextSize(binding.etXing, 16);
            HintUtils.setHintTextSize(binding.etMing, 16);
        }
        EditTextUtil.disableSpaceInput(binding.etXing);
        EditTextUtil.disableSpaceInput(binding.etMing);
    }
}
