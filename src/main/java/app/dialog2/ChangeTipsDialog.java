/*
 * Builds a full-window tip dialog from an icon resource, a title formatted into a string resource,
 * a change count, and a flag that shows or hides the llMonthOnlyOne row. It then forwards the
 * confirm tap to a ResultCallback. Everything is inflated and wired once in setupContent, which
 * the only constructor calls. Cancel just dismisses. Sure requests dismiss first and then calls
 * the callback with an empty string.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.valsanix.feature.databinding.DialogChangeTipsBinding;
import com.valsanix.feature.widget.TextImageSpans;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;
import callback.ResultCallback;

public class ChangeTipsDialog extends Dialog {

    Context context;
    private DialogChangeTipsBinding binding;
    public ChangeTipsDialog(@NonNull Context context, int type, String title, int iconRes, int changeCount, Boolean isClick) {
        super(context, R.style.transparentBackSimpleDialogZT);
        setupContent(context, type, title, iconRes, changeCount,isClick);
    }

    public final void setupContent(Context context, int type, String title, int iconRes, int changeCount,Boolean isClick) {
        binding = DialogChangeTipsBinding.inflate(getLayoutInflater());
        this.setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // 设置Window属性
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER; // 设置居中
            // 获取屏幕高度和状态栏高度
            ScreenUtil.INSTANCE.getScreenHeight(context);
            StatusBarUtil.getStatusBarHeight(context);
            // 设置Dialog的宽度和高度
            params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度全屏
            params.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度全屏
            window.setAttributes(params);
            // The window covers the whole screen, so this semi-transparent color becomes the
            // backdrop around the content.
            window.setBackgroundDrawableResource(R.color.base_transparent_20);
        }
        binding.ivImage.setImageResource(iconRes);
        // title is not set directly; it is passed with the string_user_card_tip resource to
        // TextImageSpans, which formats the final text.
        TextImageSpans.setFormattedText(context, binding.tvTitle, com.valsanix.feature.R.string.string_user_card_tip, title);
        // String.valueOf is needed because setText(int) would treat the number as a resource id. A
        // count of 3 would then be looked up as a string resource instead of showing "3".
        binding.tvNum.setText(String.valueOf(changeCount));
        // isClick is a boxed Boolean that is unboxed here, so it must not be null.
        if (isClick) {
            binding.llMonthOnlyOne.setVisibility(View.VISIBLE);
        } else {
            binding.llMonthOnlyOne.setVisibility(View.GONE);
        }
        binding.cancel.setOnClickListener(v->{
            dismiss();
        });
        binding.sure.setOnClickListener(v->{
            dismiss();
            // The callback runs after dismiss was requested, so it cannot depend on the dialog
            // still showing.
            if (callback!=null){
                callback.onResult("");
            }
        });
    }
    /**
     * Null until setCallback is called; sure then only dismisses.
     */
    ResultCallback callback;
    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }
}
