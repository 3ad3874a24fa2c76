/*
 * Collects a transition ID, an email and a mail code in a full-screen, blurred dialog. The
 * get-code button checks the ID and the email, tells the listener through onCodeRequested, and
 * starts a 60-second countdown that relabels the button until it ends. The confirm button runs
 * submitInput, which checks all three fields in order and passes them to onSubmit. The listener is
 * optional: with none set, validation and the countdown still run. When the stored language
 * setting is "1", the email and code fields use smaller text until the user types.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.prefs.AppConfig;
import com.valsanix.core.track.TrackerApi;
import com.valsanix.feature.databinding.EmailVerifyBinding;
import com.valsanix.feature.widget.TextImageSpans;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_utils.util.EmailUtil;
import com.valsanix.lib_utils.util.SPUtil;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

public class EmailVerifyDialog extends Dialog {

    public EmailVerifyBinding binding;
    /**
     * Non-null only while a countdown is running; onFinish clears it, and startCountdownTimer uses
     * it as the guard against starting a second timer.
     */
    public CountDownTimer countDownTimer;
    /**
     * May be null; every callback site checks for that and skips the call.
     */
    public VerifyListener listener;
    /**
     * onCodeRequested fires only after the ID and email pass validation; onSubmit fires only after
     * all three fields pass.
     */
    public interface VerifyListener {
        void onSubmit(String transitionId, String email, String code);
        void onCodeRequested(String transitionId, String email);
    }

    public EmailVerifyDialog(@NonNull Context context) {
        super(context, R.style.transparentBackSimpleDialog);
        setupViews(context);
    }

    public EmailVerifyDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.transparentBackSimpleDialog);
        setupViews(context);
    }

    public EmailVerifyDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public VerifyListener getListener() {
        return listener;
    }

    public void setupViews(@NonNull Context context){
        binding = EmailVerifyBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // The window is sized to its parent, so the root spans the screen and a tap on any part of
        // it not handled by a child closes the dialog.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            ScreenUtil.INSTANCE.getScreenHeight(context);
            StatusBarUtil.getStatusBarHeight(context);
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            // This drawable becomes the decor view background, which the blur setup at the end of
            // this method reads as its frame-clear drawable, so this call has to come first.
            window.setBackgroundDrawableResource(R.color.base_transparent_80);

        }

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is sent before validation, so it is counted even when the input is
                // rejected.
                TrackerApi.INSTANCE.sendEvent("p34mn3");
                submitInput();
            }
        });

        binding.btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerApi.INSTANCE.sendEvent("dz3gbd");
                // The checks run in order (empty ID, then invalid email) and stop at the first
                // failure, so only one toast is shown per tap.
                String inputid = binding.etTransitionId.getText().toString();
                String email = binding.etEamil.getText().toString();
                if(TextUtils.isEmpty(inputid)){
                    ChatToast.show(getContext(), getContext().getString(com.valsanix.feature.R.string.string_enter_id));
                    return;
                }
                if(!EmailUtil.isValidEmail(email)){
                    ChatToast.show(getContext(), getContext().getString(com.valsanix.feature.R.string.string_wrong_email));
                    return;
                }
                if(listener != null){
                    listener.onCodeRequested(inputid,email);
                }
                // The button stays enabled during a countdown, so another valid tap calls
                // onCodeRequested again, while startCountdownTimer returns early and keeps the
                // current timer.
                startCountdownTimer();
            }
        });

        // The value is read under the key from AppConfig with "0" as the default; only "1" turns
        // on the smaller text sizes and the watchers below.
        String languageType = (String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "0");
        if(languageType.equalsIgnoreCase("1")){
            // Fields start at 10sp. Each watcher switches its field to 16sp once it holds any text
            // and back to 10sp when it is emptied. The code button's size is set once and not
            // watched.
            binding.etEamil.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            binding.etCode.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            binding.btnCode.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            binding.etEamil.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                   String text = s.toString();
                   if(text.length() > 0){
                       binding.etEamil.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                   }else {
                       binding.etEamil.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                   }
                }
            });
            binding.etCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String text = s.toString();
                    if(text.length() > 0){
                        binding.etCode.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                    }else {
                        binding.etCode.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                    }
                }
            });
        }

        //模糊背景
        binding.blurView.setupWith(binding.main).setFrameClearDrawable(getWindow().getDecorView().getBackground()).setBlurRadius(25f);
        // All three blur views blur binding.main at radius 25 and clear each frame with the decor
        // background set earlier.
        binding.blurView1.setupWith(binding.main).setFrameClearDrawable(getWindow().getDecorView().getBackground()).setBlurRadius(25f);
        binding.blurView2.setupWith(binding.main).setFrameClearDrawable(getWindow().getDecorView().getBackground()).setBlurRadius(25f);
    }

    /**
     * Returns true only when the ID is non-empty, the email is valid and the code is non-empty,
     * even if no listener is set. The confirm handler ignores the result, and this method never
     * dismisses the dialog.
     */
    public final boolean submitInput() {
        String inputid = binding.etTransitionId.getText().toString();
        String email = binding.etEamil.getText().toString();
        String code = binding.etCode.getText().toString();
        if(TextUtils.isEmpty(inputid)){
            ChatToast.show(getContext(), getContext().getString(com.valsanix.feature.R.string.string_enter_id));
            return false;
        }
        if(!EmailUtil.isValidEmail(email)){
            ChatToast.show(getContext(), getContext().getString(com.valsanix.feature.R.string.string_wrong_email));
            return false;
        }
        if(TextUtils.isEmpty(code)){
            ChatToast.show(getContext(), getContext().getString(com.valsanix.feature.R.string.string_enter_mail_code));
            return false;
        }
        if(listener != null){
            listener.onSubmit(inputid, email, code);
        }
        return true;
    }
    /**
     * The early return allows only one countdown at a time. The timer lasts 60,000 ms and ticks
     * every 1,000 ms.
     */
    public final void startCountdownTimer() {
        if(countDownTimer != null) {
            return;
        }
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long remainingTime) {
                long remainingSecond = remainingTime / 1001;
                String remainingSecondStr = String.valueOf(remainingSecond);
                // Fills the re-get string resource with the remaining seconds and applies the
                // dimmed color resource on every tick.
                TextImageSpans.setFormattedText(getContext(), binding.btnCode, com.valsanix.feature.R.string.string_reget_code, remainingSecondStr);
                binding.btnCode.setTextColor(getContext().getResources().getColor(com.valsanix.feature.R.color.cor_fff50));
            }

            @Override
            public void onFinish() {
                // Clearing the field first lets the next valid tap on the code button start a
                // fresh countdown.
                countDownTimer = null;
                binding.btnCode.setText(com.valsanix.feature.R.string.get_code_again);
                binding.btnCode.setTextColor(Color.parseColor("#C6A97F"));
            }
        };
        countDownTimer.start();
    }
    public void setListener(VerifyListener listener) {
        this.listener = listener;
    }
    /**
     * Writes a non-empty value into the transition ID field; a null or empty value leaves the
     * field unchanged.
     */
    public void setEmail(String email){
        if(!TextUtils.isEmpty(email)){
            binding.etTransitionId.setText(email);
        }
    }
    /**
     * Shows or hides all three blur views together. Passing a null Boolean throws
     * NullPointerException when it is unboxed.
     */
    public void  setButtonsVisible(Boolean ishow){
        if(ishow){
            binding.blurView.setVisibility(View.VISIBLE);
            binding.blurView1.setVisibility(View.VISIBLE);
            binding.blurView2.setVisibility(View.VISIBLE);
        }else {
            binding.blurView.setVisibility(View.GONE);
            binding.blurView1.setVisibility(View.GONE);
            binding.blurView2.setVisibility(View.GONE);
        }
    }
}
