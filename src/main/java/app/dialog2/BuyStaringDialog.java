/*
 * Shows a full-screen dialog offering to buy the difference between two amounts, with an optional
 * transparent, blurred background. initView computes the difference, puts it into the message with
 * a coin icon and into a bottom counter, sets a bold serif title font, then configures the window.
 * The autoDismiss flag selects the blurred background, and it must be set before initView runs,
 * which the four-argument constructor does. Confirm reports an empty string to the listener, then
 * dismisses.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsanix.core.ui.widget.DialogBlurHelper;
import com.valsanix.feature.databinding.DialogBuyStaringBinding;
import com.valsanix.feature.widget.TextImageSpans;
import com.valsanix.lib_common_ui.R;
import app.font.FontLoader;
import callback.ResultCallback;

/**
 * description ：添加星环弹窗
 */
public class BuyStaringDialog extends Dialog {

    public DialogBuyStaringBinding binding;
    public ResultCallback listener;
    /**
     * Read only inside initView, so changing it after construction has no effect on the window.
     */
    public boolean autoDismiss = false;//是否启用透明模糊背景

    /**
     * Builds the dialog without the blurred background.
     */
    public BuyStaringDialog(@NonNull Context context,int sure,int now) {
        super(context, R.style.transparentBackSimpleDialogZT);
        initView(context,sure,now);
    }

    public BuyStaringDialog(@NonNull Context context,int sure,int now,boolean autoDismiss) {
        super(context, R.style.transparentBackSimpleDialogZT);
        this.autoDismiss = autoDismiss;
        initView(context,sure,now);
    }

    /**
     * Builds no view; binding stays null.
     */
    public BuyStaringDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public final void initView(Context context,int sure,int now){
        binding = DialogBuyStaringBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Typeface typeface = null;
        // Not clamped: sure 30 and now 12 give 18, shown as "×18"; if now exceeds sure the value
        // is negative.
        int num = sure - now;
        TextImageSpans.setThreeIcons(context, binding.contentText, com.valsanix.feature.R.string.string_tip_buy_circle, com.valsanix.feature.R.mipmap.coin_new, sure, now,num);
        binding.buyCountBottomText.setText("×" + num);
        typeface = FontLoader.loadSourceHanSerifBold(context);
        binding.titleText.setTypeface(typeface);

        // 获取 Dialog 的 Window 对象
        Window window = getWindow();
        if (window != null) {
            // 获取 Dialog 的 LayoutParams
            WindowManager.LayoutParams params = window.getAttributes();
            // 宽高铺满
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            // Size and gravity are applied before the branch, so both modes get a full-screen
            // centered window.
            window.setAttributes(params);

            // Blur mode drops the dim layer and draws edge to edge under transparent status and
            // navigation bars.
            if(autoDismiss){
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

                    // On API 31 and above the window blurs what is behind it with a radius of 200
                    // and the helper applies its default blur; older versions get only a plain
                    // background color.
                    DialogBlurHelper.INSTANCE.applyDefaultDialogBlur(window,true);
                } else {
                    // 低版本设置普通背景颜色
                    window.setBackgroundDrawableResource(com.valsanix.feature.R.color.dialog_bg_color);
                }
            }else{
                // Without blur, the window keeps the dim and background defined by the dialog
                // style.
                window.setAttributes(params);
            }

        }

        binding.cancelButton.setOnClickListener(v->{
            dismiss();
        });
        // Same order as cancel plus a callback: the listener runs before dismiss.
        binding.sureButton.setOnClickListener(v -> {
            if(listener!=null){
                listener.onResult("");
            }
            dismiss();
        });
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }
}
