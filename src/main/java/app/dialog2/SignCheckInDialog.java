/*
 * Shows a confirm dialog whose text gives a count from a SignPriceInfoBean, with an icon chosen by
 * the bean's type, and reports the confirm tap to a ResultCallback. setupViews first aligns top
 * margins and makes the window full screen, then fills tvContent and wires the buttons. A touch
 * that starts outside mainLayout, or a cancel tap, dismisses without calling the callback. Sure
 * calls the callback, then dismisses only while dismissOnConfirm is true.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.valsanix.core.model.network.sign.SignPriceInfoBean;
import com.valsanix.core.ui.widget.TopMarginAligner;
import com.valsanix.feature.databinding.DialogSignCheckInBinding;
import com.valsanix.feature.widget.TextImageSpans;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;
import callback.ResultCallback;

public class SignCheckInDialog extends Dialog {

    /**
     * Defaults to true. It is read when sure is tapped, so it can be changed at any time before
     * then.
     */
    private boolean dismissOnConfirm = true;
    private DialogSignCheckInBinding binding;
    Context context;
    public SignCheckInDialog(@NonNull Context context, SignPriceInfoBean coupleCountBean) {
        super(context, R.style.transparentBackSimpleDialogZT);
        setupViews(context, coupleCountBean);
    }

    /**
     * Strict bounds test against view's on-screen rectangle. For example, with mainLayout at top
     * 400 and height 600, rawY 400 or 1000 is outside and 700 is inside.
     */
    public final boolean isPointInView(View mainLayout, float rawX, float rawY, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();
        return rawX > left && rawX < right && rawY > top && rawY < bottom;
    }
    public final void setupViews(@NonNull Context context, SignPriceInfoBean coupleCountBean) {
        binding = DialogSignCheckInBinding.inflate(getLayoutInflater());
        this.setContentView(binding.getRoot());

        // 对齐顶部边距
        TopMarginAligner tma = TopMarginAligner.INSTANCE;
        // Aligns viewBaseBg and ivBaseShader against alignmentAnchor using TopMarginAligner's
        // defaults. This runs on freshly inflated views, before the window is sized.
        tma.alignTopMarginWithDefaults(
                binding.viewBaseBg,
                binding.ivBaseShader,
                binding.alignmentAnchor
        );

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
            window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_DOWN is tested; touches inside mainLayout and later events
                    // return false and stay unhandled.
                    if (event.getAction()== MotionEvent.ACTION_DOWN){
                        // 检查点击点是否在 mainLayout 内
                        if (!isPointInView(v,event.getRawX(),event.getRawY(), binding.mainLayout)) {
                            // 如果点击在 mainLayout 外部，关闭弹窗
                            dismiss();
                            return true; // 消耗事件
                        }
                    }
                    return false;
                }
            });
        }
        // A null bean leaves tvContent as inflated, and so does any type other than the four
        // listed. The four known types share the same string and count and differ only in icon.
        // Calling equals on the literal means a null type just falls through.
        if (coupleCountBean == null) {

        } else if ("Coin".equals(coupleCountBean.getType())) {
            TextImageSpans.setNumberWithIcon(context, binding.tvContent, com.valsanix.feature.R.string.ad_retroactive_content, coupleCountBean.getCount(), com.valsanix.feature.R.mipmap.homepage_icon1);
        } else if ("WindLetterStamp1".equals(coupleCountBean.getType())) {
            TextImageSpans.setNumberWithIcon(context, binding.tvContent, com.valsanix.feature.R.string.ad_retroactive_content, coupleCountBean.getCount(), com.valsanix.feature.R.mipmap.homepage_icon_1);
        } else if ("WindLetterStamp2".equals(coupleCountBean.getType())) {
            TextImageSpans.setNumberWithIcon(context, binding.tvContent, com.valsanix.feature.R.string.ad_retroactive_content, coupleCountBean.getCount(), com.valsanix.feature.R.mipmap.homepage_icon2);
        } else if ("WindLetterStamp3".equals(coupleCountBean.getType())) {
            TextImageSpans.setNumberWithIcon(context, binding.tvContent, com.valsanix.feature.R.string.ad_retroactive_content, coupleCountBean.getCount(), com.valsanix.feature.R.mipmap.homepage_icon3);
        }

        binding.cancelText.setOnClickListener(v -> dismiss());
        // The callback runs before any dismiss, so it sees the dialog still showing.
        binding.sureText.setOnClickListener(view -> {
            if (callback!=null){
                callback.onResult("");
            }
            if (dismissOnConfirm) {
                dismiss();
            }
        });
    }

    /**
     * Pass false to keep the dialog open after confirm; the host then has to call dismiss itself.
     */
    public void setDismissOnConfirm(boolean dismissOnConfirm) {
        this.dismissOnConfirm = dismissOnConfirm;
    }
    /**
     * Null until setCallback is called; sure then only applies dismissOnConfirm.
     */
    ResultCallback callback;
    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }
}
