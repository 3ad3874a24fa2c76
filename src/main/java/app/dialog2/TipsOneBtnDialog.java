/*
 * Shows a full-screen notice with one button, in two forms. initView fills fixed limit texts when
 * its int argument is 0 and keeps the plain window, while initViewWithText shows a caller's title
 * and content over a transparent, edge-to-edge, blurred background. Both wire the single sure
 * button to report "sure" to ResultCallback and dismiss, but in opposite orders. setConfirmText
 * relabels the button after construction.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.valsanix.core.ui.widget.DialogBlurHelper;
import com.valsanix.feature.databinding.DialogTipsOneBtnBinding;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;
import callback.ResultCallback;

public class TipsOneBtnDialog extends Dialog {

    public ResultCallback listener;
    public Context context;
    public DialogTipsOneBtnBinding binding;

    /**
     * model becomes the title text and content the body text.
     */
    public TipsOneBtnDialog(@NonNull Context context,String model,String content) {
        super(context, R.style.transparentBackSimpleDialogZT);
        initViewWithText(context,model,content);
    }

    /**
     * The int is passed to initView as a type code, not used as a style; the style is always the
     * fixed one.
     */
    public TipsOneBtnDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.transparentBackSimpleDialogZT);
        initView(context, themeResId);
    }

    public TipsOneBtnDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        // Builds no view; binding stays null.
        super(context, cancelable, cancelListener);
    }

    /**
     * Only type 0 sets texts; any other value keeps the layout's own title and content.
     */
    public final void initView(Context context, int themeResId){
        binding = DialogTipsOneBtnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //根据类型显示对应的文本
        //类型 0：限制文本
        if(themeResId==0){
            binding.titleText.setText(ContextCompat.getString(context,com.valsanix.feature.R.string.string_limit_title));
            binding.contentText.setText(ContextCompat.getString(context,com.valsanix.feature.R.string.string_cross_chat_no_times_tip));
        }
        // 获取 Dialog 的 Window 对象
        Window window = getWindow();
        if (window != null) {
            // 获取 Dialog 的 LayoutParams
            WindowManager.LayoutParams params = window.getAttributes();

            // 设置为居中对齐
            params.gravity = Gravity.CENTER;

            // 宽度铺满
            params.width = WindowManager.LayoutParams.MATCH_PARENT;

            ScreenUtil.INSTANCE.getScreenHeight(context);
            StatusBarUtil.getStatusBarHeight(context);
            // 高度铺满
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }

        // The listener runs before dismiss, while the dialog is still showing.
        binding.sureText.setOnClickListener(v -> {
            if(listener!=null){
                listener.onResult("sure");
            }
            dismiss();
        });
    }

    public final void initViewWithText(Context context, String model,String content){
        binding = DialogTipsOneBtnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleText.setText(model);
        binding.contentText.setText(content);
        // 获取 Dialog 的 Window 对象
        Window window = getWindow();
        if (window != null) {
            // 获取 Dialog 的 LayoutParams
            WindowManager.LayoutParams params = window.getAttributes();

            // 设置为居中对齐
            params.gravity = Gravity.CENTER;

            // 宽度铺满
            params.width = WindowManager.LayoutParams.MATCH_PARENT;

            ScreenUtil.INSTANCE.getScreenHeight(context);
            StatusBarUtil.getStatusBarHeight(context);
            // 高度铺满
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Size and gravity first; the flags below then turn the window into an edge-to-edge
            // blurred overlay.
            window.setAttributes(params);


            // Android自带的对话框透明加模糊效果
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // 全屏布局并绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏和导航栏颜色为透明色
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);

            // Android 11+ 适配
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // This call exists only from API 30, hence the version check.
                window.setDecorFitsSystemWindows(false);
            }

            // Android 12+ 高斯模糊和透明度适配
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // 启用高斯模糊效果
                window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                // 设置背景模糊半径
                window.getAttributes().setBlurBehindRadius(200);
                // 设置背景颜色
                window.setBackgroundDrawableResource(com.valsanix.feature.R.color.dialog_setBackgroundResource_color);

                // On API 31 and above the window blurs what is behind it with a radius of 200 plus
                // the helper's default blur; older versions get only a plain background color.
                DialogBlurHelper.INSTANCE.applyDefaultDialogBlur(window,true);
            } else {
                // 低版本设置普通背景颜色
                window.setBackgroundDrawableResource(com.valsanix.feature.R.color.dialog_bg_color);
            }
        }

        // Here dismiss is requested before the listener runs, the reverse of initView's order.
        binding.sureText.setOnClickListener(v -> {
            dismiss();
            if(listener!=null){
                listener.onResult("sure");
            }
        });
    }

    /**
     * stringId is a string resource; binding must already exist, so this needs one of the first
     * two constructors.
     */
    public void setConfirmText(int stringId){
        binding.sureText.setText(stringId);
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }
}
