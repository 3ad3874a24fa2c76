/*
 * Shows a full-window login form with an ID field and a password field over a translucent
 * background, and hands what the user typed to a LoginListener. The one- and two-argument
 * constructors run initView, which inflates the binding and wires the clicks. The one-argument
 * constructor also hides the forget button while the soft keyboard is showing. Pressing login runs
 * submitLogin, which checks that both fields are non-empty before calling onSubmit, and the forget
 * button calls onLoginClicked. If no listener is set, both buttons do nothing beyond validation
 * and tracking.
 */
package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsanix.core.track.TrackerApi;
import com.valsanix.feature.databinding.YinjiLoginBinding;
import com.valsanix.feature.viewModel.TransitionViewModel;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_utils.util.FastClickUtil;
import com.valsanix.lib_utils.util.SPUtil;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

import app.prefs.AppConfig;

public class LoginDialog extends LanguageAwareDialog {

    public View rootView;
    public TransitionViewModel viewModel;
    public LoginListener listener;
    public YinjiLoginBinding binding;

    public LoginDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public LoginDialog(@NonNull Context context, int themeResId) {
        super(context, com.valsanix.lib_common_ui.R.style.transparentBackSimpleDialog);
        initView(context, com.valsanix.feature.R.layout.yinji_login);
    }

    public LoginDialog(@NonNull Context context) {
        super(context, com.valsanix.lib_common_ui.R.style.transparentBackSimpleDialog);
        initView(context, com.valsanix.feature.R.layout.yinji_login);
        getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsets onApplyWindowInsets(@NonNull View v, @NonNull WindowInsets insets) {
                // WindowInsets.isVisible and Type.ime exist only from API 30, so on older devices
                // the forget button keeps whatever visibility it already had.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // 判断键盘是否可见
                    boolean isKeyboardVisible = insets.isVisible(WindowInsets.Type.ime());
                    if(isKeyboardVisible){
                        // INVISIBLE rather than GONE keeps the button's space, so the rest of the
                        // layout does not shift when the keyboard opens.
                        binding.btnForget.setVisibility(View.INVISIBLE);
                    }
                    else{
                        binding.btnForget.setVisibility(View.VISIBLE);
                    }
                }
                return insets;
            }
        });
    }

    /**
     * Must run before anything touches binding, since every other method reads its views; it
     * builds the content view, stretches the window over the screen and installs the click
     * handlers.
     */
    public void initView(@NonNull Context context, int theme) {
        binding = YinjiLoginBinding.inflate(getLayoutInflater());
        rootView = binding.getRoot();
        setContentView(rootView);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            ScreenUtil.INSTANCE.getScreenHeight(context);
            StatusBarUtil.getStatusBarHeight(context);
            // Width and height are both MATCH_PARENT, so the root view spans the whole screen and
            // its click handler below sees taps anywhere outside the form's own clickable views.
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawableResource(com.valsanix.lib_common_ui.R.color.base_transparent_80);
        }

        // Any tap that reaches the root view closes the dialog, so taps that no child consumes
        // dismiss it.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        viewModel = new TransitionViewModel();

        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // submitLogin runs only when FastClickUtil.isNotFastClick accepts this press with
                // a 1500 ms interval.
                if (FastClickUtil.isNotFastClick(1500L, v)) {
                    submitLogin();
                }
            }
        });

        binding.btnForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracking event is sent on every press, even when no listener is set.
                TrackerApi.INSTANCE.sendEvent("e3ai1d");
                if (listener != null) {
                    listener.onLoginClicked();
                }
            }
        });

    }

    /**
     * Checks the ID before the password, so an empty ID with an empty password shows only the ID
     * toast and returns false. It returns true once both are non-empty, whether or not a listener
     * receives them.
     */
    public final boolean submitLogin() {
        String loginId = binding.etTransition.getText().toString();
        String loginPass = binding.etPwd.getText().toString();
        String localId = (String) SPUtil.get(AppConfig.INSTANCE.getTransitionId(), "");

        if (TextUtils.isEmpty(loginId)) {
            ChatToast.show(getContext(), getContext().getString(com.valsanix.feature.R.string.string_id_empty));
            return false;
        }
        if (TextUtils.isEmpty(loginPass)) {
            ChatToast.show(getContext(), getContext().getString(com.valsanix.feature.R.string.string_secret_empty));
            return false;
        }

        if (listener != null) {
            // Arguments go password first, then ID, matching the order declared in onSubmit.
            listener.onSubmit(loginPass, loginId);
        }
        return true;
    }

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the field text directly, so it returns whatever is typed even if submitLogin never ran
     * or rejected the input.
     */
    public String getPassword() {
        return binding.etPwd.getText().toString();
    }

    public String getAccount() {
        return binding.etTransition.getText().toString();
    }

    public LoginListener getListener() {
        return listener;
    }

    /**
     * onLoginClicked is fired by the forget button, not the login button; login presses go to
     * onSubmit.
     */
    public interface LoginListener {
        void onSubmit(String transferPassword, String transferId);

        void onLoginClicked();
    }
}
