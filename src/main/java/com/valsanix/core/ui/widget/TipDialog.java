/*
 * Builds a full-screen, edge-to-edge dialog on the same layout binding as ConfirmDialog: two
 * texts, up to two buttons and a blurred or tinted backdrop. Each text constructor stores optional
 * colours and then calls initView, which inflates the binding, sets up the window, fills the texts
 * and wires the buttons and root to the ResultCallback. Closing by tap goes through a click
 * listener on the root view with no position test, and it reports onDismiss.
 */
package com.valsanix.core.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ResultCallback;

import com.valsanix.core.databinding.DialogOneText2Binding;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.ScreenUtil;
import com.valsanix.lib_utils.util.StatusBarUtil;

public class TipDialog extends Dialog {
    public DialogOneText2Binding binding;
    public Context context;
    public ResultCallback listener;
    /**
     * Colour resource ids for context.getColor, with -1 meaning keep the layout colour. titleColor
     * colours binding.tips and contentColor colours binding.tvContent.
     */
    public int titleColor = -1;
    public int contentColor = -1;
    /**
     * Gates only the root-click close; the two buttons always dismiss.
     */
    public boolean dismissible = true;

    /**
     * Builds no views, so binding stays null and getTitleView needs one of the text constructors.
     */
    public TipDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Every text constructor uses the ZT style. The first text argument reaches initView as
     * content and is shown in binding.tips.
     */
    public TipDialog(@NonNull Context context, String title, String content, Boolean cancelVisible, Boolean sureVisible) {
        super(context, R.style.transparentBackSimpleDialogZT);

        this.initView(context, title, content, cancelVisible, sureVisible);
    }

    public TipDialog(@NonNull Context context, String title, String content, Boolean cancelVisible, Boolean sureVisible, int titleColor) {
        super(context, R.style.transparentBackSimpleDialogZT);
        this.titleColor = titleColor;
        this.initView(context, title, content, cancelVisible, sureVisible);
    }

    public TipDialog(@NonNull Context context, String title, String content, Boolean cancelVisible, Boolean sureVisible, int titleColor,int contentColor) {
        super(context, R.style.transparentBackSimpleDialogZT);
        this.titleColor = titleColor;
        this.contentColor = contentColor;
        this.initView(context, title, content, cancelVisible, sureVisible);
    }

    /**
     * Colour fields are already set when this runs, because the constructors assign them first.
     */
    public final void initView(Context context, String content, String title, Boolean mCancelVisible, Boolean mSureVisible) {
        binding = DialogOneText2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        TopMarginAligner.INSTANCE.alignTopMarginWithDefaults(
                binding.viewBaseBg,
                binding.ivBaseShader,
                binding.alignmentAnchor);

        // Any click the root receives closes the dialog when dismissible, then calls onDismiss,
        // whether or not the tap was over the content. When dismissible is false the click is
        // ignored.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissible) {
                    dismiss();
                    if (null != listener) {
                        listener.onDismiss();
                    }
                }
            }
        });
        Window window = getWindow();
        if (window != null) {
            // Centred and MATCH_PARENT in both directions, so the window covers the whole screen.
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            ScreenUtil screenUtil = ScreenUtil.INSTANCE;
            int h = screenUtil.getScreenHeight(context);
            int statusH = StatusBarUtil.getStatusBarHeight(context);
            params.height = WindowManager.LayoutParams.MATCH_PARENT;

            window.setAttributes(params);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);// 取消 DIM_BEHIND （一般默认开启），若开启，则背景模糊后会变暗
            // LAYOUT_NO_LIMITS and LAYOUT_IN_SCREEN let the window extend under the system bars.
            // The bars are then made transparent so the backdrop shows through.
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS |
                            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
            // 可选：设置全面屏（Android 11+）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false);
            }
            // 7.设置窗口背景
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                // 12 启用窗口模糊（仅背景模糊）
                window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                // On Android 12 and later the window gets blur plus its own background colour;
                // older versions get only dialog_bg_color.
                window.getAttributes().setBlurBehindRadius(200);
                window.setBackgroundDrawableResource(com.valsanix.core.R.color.dialog_setBackgroundResource_color);
                DialogBlurHelper.INSTANCE.applyDefaultDialogBlur(window, true);
            } else {
                window.setBackgroundDrawableResource(com.valsanix.core.R.color.dialog_bg_color); // 使用 colors.xml 中的颜色
            }

        }
        // Texts and button visibility come straight from the constructor arguments; a hidden
        // button uses GONE and takes no space.
        binding.tips.setText(content);
        binding.tvContent.setText(title);
        binding.cancel.setVisibility(mCancelVisible ? View.VISIBLE : View.GONE);
        binding.sure.setVisibility(mSureVisible ? View.VISIBLE : View.GONE);
        if (this.titleColor != -1) {
            binding.tips.setTextColor(context.getColor(this.titleColor));
        }
        if (this.contentColor != -1){
            binding.tvContent.setTextColor(context.getColor(this.contentColor));
        }


        // The buttons report onCancel, or onConfirm with an empty string, but never onDismiss,
        // which only the root click sends.
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onCancel();
                }
                dismiss();
            }
        });

        binding.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onConfirm("");
                }
                dismiss();
            }
        });
    }

    /**
     * Read on each root click, so changing it after the dialog is shown takes effect immediately.
     */
    public void setDismissible(boolean canDismiss) {
        this.dismissible = canDismiss;
    }

    public void setListener(ResultCallback persenter) {
        this.listener = persenter;
    }

    /**
     * Returns binding.tips, which holds the first text argument and takes titleColor.
     */
    public TextView getTitleView() {
        return binding.tips;
    }


}
