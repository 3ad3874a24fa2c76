/*
 * Collects an email address and a verification code in a full-screen dialog, sends codes with a
 * 60-second resend cooldown, and hands a valid address to the host through EmailListener. The host
 * must call setListener before either button is tapped, because both handlers reach the view
 * models, the loading indicator and the bind step through it. Confirming first runs submitEmail,
 * which validates the address and asks the verify view model to check the code. The handler then
 * repeats the validation and, if it passes, shows loading and binds the trimmed address. The mode
 * value only chooses the hint text size.
 */
package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsanix.feature.databinding.EmailBindingBinding;
import com.valsanix.feature.viewModel.TransitionViewModel;
import com.valsanix.feature.widget.HintUtils;
import com.valsanix.feature.widget.TextImageSpans;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_utils.util.EmailUtil;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

public class EmailDialog extends LanguageAwareDialog {
    /**
     * Starts empty so that initView's isEmpty check still works when the themed constructor leaves
     * the address unset.
     */
    public String email = "";
    public String mode;
    public EmailBindingBinding binding;
    public EmailListener listener;
    /**
     * Non-null only while a countdown is running; startCountDown uses it as a guard and onFinish
     * clears it.
     */
    public CountDownTimer countDownTimer;

    public EmailDialog(@NonNull Context context, String email, String mode) {
        super(context, R.style.transparentBackSimpleDialogZT);
        this.email = email;
        this.mode = mode;
        initView(context);
    }

    public EmailDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.transparentBackSimpleDialog);
        initView(context);
    }

    /**
     * This constructor skips initView, so binding stays null and the dialog has no content view.
     */
    public EmailDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public EmailListener getListener() {
        return listener;
    }

    /**
     * The host supplies view models for sending and verifying codes, a loading indicator, and the
     * final bind of a checked address.
     */
    public interface EmailListener {
        TransitionViewModel getCodeViewModel();

        TransitionViewModel getVerifyViewModel();

        void showLoading();

        void bindEmail(String email);
    }

    public void setListener(EmailListener listener) {
        this.listener = listener;
    }

    public void initView(@NonNull Context context) {
        binding = EmailBindingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (!email.isEmpty()) {
            binding.etEamil.setText(email);
        }

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            ScreenUtil.INSTANCE.getScreenHeight(context);
            StatusBarUtil.getStatusBarHeight(context);
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);

            // A press outside main closes the dialog and consumes the event. Other touches
            // return false and pass through.
            window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (!isInsideView(v, event.getRawX(), event.getRawY(), binding.main)) {
                            dismiss();
                            return true;
                        }
                    }
                    return false;
                }
            });
        }

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // submitEmail shows its own toasts and starts verification but returns nothing.
                // The check below therefore repeats its validation, so invalid input stops here
                // without binding.
                submitEmail();
                String input = binding.etEamil.getText().toString();
                if (TextUtils.isEmpty(input) || !EmailUtil.isValidEmail(input)) {
                    return;
                }
                if (listener != null) {
                    listener.showLoading();
                    // The bound address is trimmed, while the validation above and the verify
                    // request use the untrimmed text.
                    listener.bindEmail(binding.etEamil.getText().toString().trim());
                }
            }
        });

        binding.btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = binding.etEamil.getText().toString();
                // This is the same validity check the confirm path uses; on success the code is
                // requested and the resend cooldown starts.
                if (!EmailUtil.isValidEmail(email)) {
                    ChatToast.show(getContext(), getContext().getString(com.valsanix.feature.R.string.string_wrong_email));
                } else {
                    listener.getCodeViewModel().sendEmailCode(email, 0, getContext());
                    startCountDown();
                }
            }
        });

        applyTextSize(context);
    }

    public final void applyTextSize(Context context) {
        // Mode '1' gives both hints size 12; any other mode, including null, gives 16.
        if ("1".equals(mode)) {
            HintUtils.setHintTextSize(binding.etEamil, 12);
            HintUtils.setHintTextSize(binding.etCode, 12);
        } else {
            HintUtils.setHintTextSize(binding.etEamil, 16);
            HintUtils.setHintTextSize(binding.etCode, 16);

        }
    }

    /**
     * Compares raw screen coordinates with the view's on-screen box, using strict comparisons, so
     * a point exactly on an edge counts as outside.
     */
    public final boolean isInsideView(View rootView, float x, float y, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int viewX = location[0];
        int viewY = location[1];
        return x > viewX && x < (viewX + view.getWidth()) && y > viewY && y < (viewY + view.getHeight());
    }

    public final void startCountDown() {
        // A second tap while a countdown is running neither restarts the timer nor stacks another
        // one.
        if (countDownTimer != null) return;
        // Runs for 60 seconds with a tick every second. Each tick writes a remaining-time number
        // into the button through the format string, using integer division so fractions are
        // dropped, and switches the button to the dimmer color.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                TextImageSpans.setFormattedText(getContext(), binding.btnCode, com.valsanix.feature.R.string.string_reget_code, String.valueOf(millisUntilFinished / 1001L));
                binding.btnCode.setTextColor(getContext().getResources().getColor(com.valsanix.feature.R.color.cor_fff50));
            }

            @Override
            public void onFinish() {
                // Clearing the field lets the next code tap start a new countdown, and the button
                // text and color return to their ready state.
                countDownTimer = null;
                binding.btnCode.setText(com.valsanix.feature.R.string.get_code_again);
                binding.btnCode.setTextColor(Color.parseColor("#C6A97F"));
            }
        }.start();
    }

    /**
     * The empty check comes before the format check so each case shows its own toast; the code
     * field is sent without any check, even when empty.
     */
    public final void submitEmail() {
        String email = binding.etEamil.getText().toString();
        String code = binding.etCode.getText().toString();
        if (TextUtils.isEmpty(binding.etEamil.getText().toString())) {
            ChatToast.show(getContext(), getContext().getString(com.valsanix.feature.R.string.string_email_empty));
            return;
        }

        if (!EmailUtil.isValidEmail(email)) {
            ChatToast.show(getContext(), getContext().getString(com.valsanix.feature.R.string.string_wrong_email));
            return;
        }
        // Only verification is requested here; binding the address is done separately by the
        // confirm handler after this returns.
        listener.getVerifyViewModel().verifyEmailCode(email, code);
    }


}
