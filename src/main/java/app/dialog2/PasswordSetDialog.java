/*
 * Collects a new password twice, checks it as the user types and again on confirm, and hands a
 * valid, matching password to PasswordSetCallback. When isReset is true the password goes to
 * onPasswordSet together with storageKey; otherwise it goes to modifyPassword on the callback's
 * view model. In both cases the confirmed text is then posted on the default EventBus as a
 * TaggedItem tagged "YjPwdData". Every constructor runs initView, which also wires the live text
 * watchers and a touch listener that dismisses on taps outside the main panel. setCallback must be
 * called before confirm is tapped.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsanix.feature.databinding.YinjiPwdSetBinding;
import com.valsanix.feature.viewModel.TransitionViewModel;
import com.valsanix.feature.widget.HintUtils;
import com.valsanix.feature.widget.TaggedItem;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_log.HiLog;
import com.valsanix.lib_utils.util.EmailUtil;
import com.valsanix.lib_utils.util.SPUtil;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

public class PasswordSetDialog extends Dialog {
    public YinjiPwdSetBinding binding;
    public PasswordSetCallback callback;
    /**
     * Passed unchanged to onPasswordSet. It stays empty unless setStorageKey is called.
     */
    public String storageKey = "";
    /**
     * Read only when confirm is tapped, so setting it after initView, as the Boolean constructor
     * does, still takes effect.
     */
    public Boolean isReset = true;


    public PasswordSetDialog(@NonNull Context context) {
        super(context, R.style.transparentBackSimpleDialogZT);
        initView(context);
    }

    public PasswordSetDialog(@NonNull Context context, int point) {
        // Uses the transparentBackSimpleDialog style rather than the ZT style that the other
        // themed constructors use.
        super(context, R.style.transparentBackSimpleDialog);
        initView(context);
    }

    public PasswordSetDialog(@NonNull Context context, Boolean isReset) {
        super(context, R.style.transparentBackSimpleDialogZT);
        initView(context);
        this.isReset = isReset;
    }

    public PasswordSetDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }


    public PasswordSetCallback getCallback() {
        return callback;
    }


    public interface PasswordSetCallback {
        void onPasswordSet(String password, String storageKey);

        /**
         * Used only in the non-reset path, to reach modifyPassword.
         */
        TransitionViewModel getViewModel();
    }

    public void initView(@NonNull Context context) {
        binding = YinjiPwdSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        HiLog.logDebug("lang--image===" + SPUtil.get("language_type", "2"));

        // Posted so it runs after layout, when etPwd has a measured width to fit the hint into;
        // before layout, getWidth returns 0.
        binding.etPwd.post(new Runnable() {
            @Override
            public void run() {
                HintUtils.ellipsizeHint(binding.etPwd, binding.etPwd.getWidth());
            }
        });
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            ScreenUtil.INSTANCE.getScreenHeight(context);
            StatusBarUtil.getStatusBarHeight(context);
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);


            // Detect touch event outside of the dialog
            window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_DOWN is checked. Its raw coordinates are screen-based, which
                    // matches getLocationOnScreen in isPointInView. A touch outside binding.main
                    // dismisses the dialog and consumes the event; any other touch returns false
                    // so normal handling continues.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        float x = event.getRawX();
                        float y = event.getRawY();

                        // Check if the touch event is inside the dialog's view
                        if (!isPointInView(v, x, y, binding.main)) {
                            // Touch event is outside of the dialog, dismiss the dialog
                            dismiss();
                            return true;
                        }
                    }
                    return false;
                }
            });

        }

        binding.btnCancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dismiss();
            }
        });

        binding.btnConfirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Confirm checks that both fields are non-empty, that the password meets the
                // length and character rules used in bindTextWatchers, and that both are equal.
                String password = binding.etPwd.getText().toString();
                String confirmPassword = binding.etPwd2.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ChatToast.show(context, context.getString(com.valsanix.feature.R.string.string_secret_empty));
                    return;
                }
                if (TextUtils.isEmpty(confirmPassword)) {
                    ChatToast.show(context, context.getString(com.valsanix.feature.R.string.string_secret_empty));
                    return;
                }

                // The checks run in this order, so a 20-character password that also fails
                // validPwd shows the character-rule message, not the too-long one.
                if (password.length() < 8) {
                    binding.tvError.setText(context.getString(com.valsanix.feature.R.string.string_secret_short));
                    return;
                } else if (!EmailUtil.validPwd(password)) {
                    binding.tvError.setText(context.getString(com.valsanix.feature.R.string.string_secret_allow));
                    return;
                } else if (password.length() > 16) {
                    binding.tvError.setText(context.getString(com.valsanix.feature.R.string.string_secret_long));
                    return;
                }

                if (password.equals(confirmPassword)) {
                    // callback is used without a null check, so it must be set before this tap.
                    if (isReset) {
                        callback.onPasswordSet(password, storageKey);
                    } else {
                        callback.getViewModel().modifyPassword(password);
                    }

                    // The dialog is not dismissed on success. This event is posted in both the
                    // reset path and the modify path.
                    TaggedItem yjPwdData = new TaggedItem("YjPwdData");
                    yjPwdData.setLabel(confirmPassword);
                    org.greenrobot.eventbus.EventBus.getDefault().post(yjPwdData);
                } else {
                    binding.tvError.setText(context.getString(com.valsanix.feature.R.string.string_secret_unmatch));
                }
            }
        });


        bindTextWatchers();
    }

    /**
     * v is not read here; the rectangle comes from bindingMainLayout's screen position and size.
     * The bounds are strict. With the panel at (100, 200) and sized 300 by 400, x must lie
     * strictly between 100 and 400 and y strictly between 200 and 600, so a touch exactly on an
     * edge counts as outside.
     */
    public final boolean isPointInView(View v, float x, float y, View bindingMainLayout) {
        int[] viewLocation = new int[2];
        bindingMainLayout.getLocationOnScreen(viewLocation);
        int left = viewLocation[0];
        int top = viewLocation[1];
        int right = left + bindingMainLayout.getWidth();
        int bottom = top + bindingMainLayout.getHeight();
        return x > left && x < right && y > top && y < bottom;
    }


    /**
     * Both watchers write to the same tvError, so the field edited last decides the message.
     * Editing etPwd after etPwd2 does not recheck the match.
     */
    public final void bindTextWatchers() {

        binding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String password = s.toString();

                // Uses the same order as the confirm check. Typing "abc" gives length 3 and the
                // too-short message; an empty field shows that message too.
                if (password.length() < 8) {
                    binding.tvError.setText(getContext().getString(com.valsanix.feature.R.string.string_secret_short));
                } else if (!EmailUtil.validPwd(password)) {
                    binding.tvError.setText(getContext().getString(com.valsanix.feature.R.string.string_secret_allow));
                } else if (password.length() > 16) {
                    binding.tvError.setText(getContext().getString(com.valsanix.feature.R.string.string_secret_long));
                } else {

                    binding.tvError.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etPwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String confirmation = s.toString();
                String password = binding.etPwd.getText().toString();
                // Compares the whole confirmation with the current password on every change, so a
                // partly typed confirmation shows the mismatch message until it is complete.
                if (!password.equals(confirmation)) {
                    binding.tvError.setText(getContext().getString(com.valsanix.feature.R.string.string_secret_unmatch));
                } else {

                    binding.tvError.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setStorageKey(String storageKey) {
        this.storageKey = storageKey;
    }

    public void setCallback(PasswordSetCallback callback) {
        this.callback = callback;
    }
}
