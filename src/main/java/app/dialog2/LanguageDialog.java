/*
 * Lets the user pick Simplified Chinese or Japanese. Each button stores a code in SPUtil under the
 * key from AppConfig, notifies the listener and dismisses. The Chinese button also sets the
 * default Locale and this context's resource configuration at once. The Japanese button only
 * stores and notifies. updateTexts sets fixed labels and needs binding, so it works only after
 * setupViews has run.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.prefs.AppConfig;
import com.valsanix.core.ui.widget.DialogBlurHelper;
import com.valsanix.feature.databinding.DialogLanguageBinding;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.SPUtil;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

import java.util.Locale;

/**
 * 语言选择dialog
 */
public class LanguageDialog extends Dialog {
    public DialogLanguageBinding binding;
    public OnLanguageChangeListener listener;
    /**
     * Receives the same code that was stored: 2 for Simplified Chinese, 1 for Japanese.
     */
    public interface OnLanguageChangeListener {
        void onLanguageSelected(int language);
    }
    public OnLanguageChangeListener getListener() {
        return listener;
    }
    public void setListener(OnLanguageChangeListener listener) {
        this.listener = listener;
    }

    // type 参数未使用
    public LanguageDialog(@NonNull Context context, int type) {
        super(context, R.style.transparentBackSimpleDialogZT);
        setupViews(context);
    }
    public LanguageDialog(@NonNull Context context) {
        super(context, R.style.transparentBackSimpleDialogZT);
        setupViews(context);
    }
    /**
     * This constructor skips setupViews, so binding stays null and a later updateTexts call would
     * throw NullPointerException.
     */
    public LanguageDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public final void  setupViews(Context context)
    {
        binding=DialogLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // 获取屏幕高度和状态栏高度
            ScreenUtil.INSTANCE.getScreenHeight(context);
            StatusBarUtil.getStatusBarHeight(context);

            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            // The window is full screen with no dim and transparent bars, and draws beneath them.
            // From API 31 it also gets a radius-200 blur, with a solid colour on older versions.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            window.setStatusBarColor(Color.TRANSPARENT); // 状态栏透明
            window.setNavigationBarColor(Color.TRANSPARENT); // 导航栏透明
            // e. 适配Android 11+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false);
            }
            // 5. 配置模糊效果
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12+
                // a. 启用窗口模糊
                window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                // b. 设置模糊强度
                window.getAttributes().setBlurBehindRadius(200);
                // c. 设置窗口背景
                window.setBackgroundDrawableResource(com.valsanix.feature.R.color.dialog_setBackgroundResource_color);
                DialogBlurHelper.INSTANCE.applyDefaultDialogBlur(window,true);
            } else {
                // 低版本使用纯色背景
                window.setBackgroundDrawableResource(com.valsanix.feature.R.color.dialog_bg_color);
            }
        }
        binding.btnChina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored as the string "2" while the listener gets the int 2, so anything reading
                // the preference compares strings. The write comes before the listener call, so
                // the listener can already read the new value.
                SPUtil.put(AppConfig.INSTANCE.getLanguageType(), "2");
                if (listener != null) {
                    listener.onLanguageSelected(2);
                }
                // 动态切换语言
                Locale locale = Locale.SIMPLIFIED_CHINESE;
                Locale.setDefault(locale);
                // Only the locale is set on the new Configuration before it is applied to this
                // context's resources. Strings loaded after that come out in Chinese, while views
                // already on screen keep their text.
                Configuration config = new Configuration();
                config.locale = locale;
                getContext().getResources().updateConfiguration(config, getContext().getResources().getDisplayMetrics());
                dismiss();

            }
        });
        binding.btnJa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path stores and notifies but leaves the current Locale and resource
                // configuration as they are.
                SPUtil.put(AppConfig.INSTANCE.getLanguageType(), "1");
                if (listener != null) {
                    listener.onLanguageSelected(1);
                }
                dismiss();
            }
        });

    }
    /**
     * With share false, the title and the btnForget note also get fixed Japanese text. In both
     * cases each button is labelled with its language's own name.
     */
    public void  updateTexts(boolean share)
    {
        if (!share)
        {
            binding.title.setText("言語");
            binding.btnForget.setText("注意：選択後に言語を変更することはできません");
        }
        binding.btnChina.setText("简体中文");
        binding.btnJa.setText("日本語");
    }
}
