/*
 * Shows a full-screen confirmation dialog whose message TextImageSpans builds from a string
 * resource, the given id value and two inline icons. Confirm calls the listener with an empty
 * string and then dismisses; cancel only dismisses. Only the two-argument constructor builds the
 * view.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsanix.feature.databinding.DialogBuyPropsOneBinding;
import com.valsanix.feature.widget.TextImageSpans;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;
import callback.ResultCallback;

public class BuyPropsOneDialog extends Dialog {

    public Context context;
    public ResultCallback listener;
    public DialogBuyPropsOneBinding binding;
    public int count = 1;
    public int limit = 0;


    /**
     * id is handed to TextImageSpans as the value placed into the message text.
     */
    public BuyPropsOneDialog(@NonNull Context context, int id) {
        super(context, R.style.transparentBackSimpleDialogZT);
        initView(context,id);
    }

    /**
     * Builds no view; binding stays null.
     */
    public BuyPropsOneDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public final void initView(Context context,int id){
        binding = DialogBuyPropsOneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        TextImageSpans.setStarIconsLeading(context,binding.contentText,com.valsanix.feature.R.string.tip_buy_ticket,id,com.valsanix.feature.R.mipmap.eyes_in_words,com.valsanix.feature.R.mipmap.coin_new);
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
        binding.cancelButton.setOnClickListener(v->{
            dismiss();
        });
        // The listener is optional and runs before dismiss, while the dialog is still showing.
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
