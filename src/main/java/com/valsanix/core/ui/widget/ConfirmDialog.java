/*
 * Builds a full-screen, edge-to-edge dialog with two texts, up to two buttons, and a blurred or
 * tinted backdrop. Each text constructor first stores its optional colours, button label or dim
 * choice in fields, then calls initView. initView inflates the binding, sets up the window, fills
 * the texts and wires the buttons to the ResultCallback. A touch listener on the window's decor
 * view uses isInsideView to tell presses on binding.main from presses beside it.
 */
package com.valsanix.core.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ResultCallback;

import com.valsanix.core.databinding.DialogOneText2Binding;
import com.valsanix.lib_common_ui.R;

/**
 * Full-screen dialog. A tap outside binding.main closes it while dismissible is true, and the buttons report through
 * listener.
 */
public class ConfirmDialog extends Dialog {
    /**
     * Created only in initView, so it stays null after the three-argument constructor.
     */
    public DialogOneText2Binding binding;
    public ResultCallback listener;
    /**
     * Colour resource ids passed to context.getColor, with -1 meaning keep the layout's colour.
     * titleColor applies to binding.tips and contentColor to binding.tvContent.
     */
    public int titleColor = -1;
    public int contentColor = -1;
    /**
     * Read by the touch listener each time, so setDismissible takes effect even after the dialog
     * is showing. Buttons close the dialog regardless.
     */
    public boolean dismissible = true;
    public Context context;

    /**
     * An empty string keeps the layout's confirm-button label; any other value replaces it during
     * initView.
     */
    public String buttonText = "";
    /**
     * When true, initView sets a translucent window background on every Android version, including
     * after the blur setup on 12 and later.
     */
    public boolean dimBackground = true;

    /**
     * Builds no views. binding stays null, so setButtonTexts, getTitleView and the other binding
     * users need one of the text constructors.
     */
    public ConfirmDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * Field initializers have already run when a constructor body starts. That lets each
     * constructor set its extra fields before initView reads them.
     */
    public ConfirmDialog(@NonNull Context context, String title, String content, Boolean cancelVisible, Boolean sureVisible) {
        super(context, R.style.transparentBackSimpleDialog);
        this.initView(context, title, content, cancelVisible, sureVisible);
    }

    public ConfirmDialog(@NonNull Context context, String title, String content, Boolean cancelVisible, Boolean sureVisible, int titleColor) {
        super(context, R.style.transparentBackSimpleDialog);
        this.titleColor = titleColor;
        this.initView(context, title, content, cancelVisible, sureVisible);
    }

    public ConfirmDialog(@NonNull Context context, String title, String content, Boolean cancelVisible, Boolean sureVisible, int titleColor,int contentColor) {
        super(context, R.style.transparentBackSimpleDialog);
        this.titleColor = titleColor;
        this.contentColor = contentColor;
        this.initView(context, title, content, cancelVisible, sureVisible);
    }

    /**
     * The only constructor that uses the ZT style and the only one that can turn dimBackground
     * off.
     */
    public ConfirmDialog(@NonNull Context context, String title, String content, Boolean cancelVisible,
                         Boolean sureVisible, int titleColor,int contentColor,Boolean dimBackground) {
        super(context, R.style.transparentBackSimpleDialogZT);
        this.titleColor = titleColor;
        this.contentColor = contentColor;
        this.dimBackground = dimBackground;
        this.initView(context, title, content, cancelVisible, sureVisible);
    }


    /**
     * The label is stored before initView so that the buttonText check there replaces the confirm
     * button's text.
     */
    public ConfirmDialog(@NonNull Context context, String title, String content, Boolean cancelVisible,
                         Boolean sureVisible, int titleColor, String sureBtnText) {
        super(context, R.style.transparentBackSimpleDialog);
        this.titleColor = titleColor;
        this.buttonText = sureBtnText;
        this.initView(context, title, content, cancelVisible, sureVisible);
    }

    /**
     * Constructors pass title then content, but here they arrive as content then title. So the
     * first text argument is shown in binding.tips and the second in binding.tvContent.
     */
    public final void initView(Context context, String content, String title, Boolean mCancelVisible, Boolean mSureVisible) {
        binding = DialogOneText2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        TopMarginAligner.INSTANCE.alignTopMarginWithDefaults(
                binding.viewBaseBg,
                binding.ivBaseShader,
                binding.alignmentAnchor);

        Window window = getWindow();
        if (null != window) {
            // Dimming is cleared so the backdrop comes only from the blur or background colour set
            // below. MATCH_PARENT plus LAYOUT_NO_LIMITS stretch the window under the transparent
            // system bars.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS |
                            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
            // 可选：设置全面屏（Android 11+）
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false);
            }
            // Window blur is available only from Android 12 (S). Older versions fall back to a
            // translucent background colour instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // 启用窗口模糊（仅背景模糊）
                window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                window.getAttributes().setBlurBehindRadius(200);
                DialogBlurHelper.INSTANCE.applyDefaultDialogBlur(window, true);
            } else {
                window.setBackgroundDrawableResource(R.color.base_transparent_50); // 使用 colors.xml 中的颜色
            }

            // 设置窗口点击事件
            window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the initial press is tested. Raw screen coordinates use the same space
                    // as getLocationOnScreen in isInsideView. A press outside while dismissible
                    // closes the dialog and consumes the event; anything else is left unconsumed.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // 检查点击是否在主视图内
                        if (dismissible && !isInsideView(v, event.getRawX(), event.getRawY(), binding.main)) {
                            // 点击了非主视图区域
                            dismiss();
                            return true; // 消费事件
                        }
                    }
                    return false; // 未消费事件，继续传递
                }
            });
        }
        // Applies the same colour resource as the pre-12 branch on every version, so with the
        // default true even blurred windows get this background.
        if (dimBackground){
            window.setBackgroundDrawableResource(R.color.base_transparent_50);
        }


        binding.tips.setText(content);
        binding.tvContent.setText(title);
        binding.cancel.setVisibility(mCancelVisible ? View.VISIBLE : View.GONE);
        binding.sure.setVisibility(mSureVisible ? View.VISIBLE : View.GONE);

        // Only a non-empty label replaces the layout text; the default empty string leaves it as
        // inflated.
        if (!this.buttonText.equals("")) {
            binding.sure.setText(this.buttonText);
        }

        if (this.titleColor != -1) {
            binding.tips.setTextColor(context.getColor(this.titleColor));
        }
        if (this.contentColor != -1){
            binding.tvContent.setTextColor(context.getColor(this.contentColor));
        }

        // Both buttons notify the listener, if one is set, before dismissing; with no listener
        // they just close. The confirm button passes an empty string to onConfirm.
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
     * 判断点击位置是否在指定视图内
     */
    public final boolean isInsideView(View dialog, float x, float y, View targetView) {
        // Bounds are exclusive. For a view at (100, 200) sized 300 by 400, x must lie strictly
        // between 100 and 400 and y between 200 and 600, so a press exactly on an edge counts as
        // outside.
        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        int viewX1 = location[0];
        int viewY1 = location[1];
        int viewX2 = viewX1 + targetView.getWidth();
        int viewY2 = viewY1 + targetView.getHeight();
        return x > viewX1 && x < viewX2 && y > viewY1 && y < viewY2;

    }

    /**
     * Overrides both labels after initView, including any buttonText given at construction.
     */
    public void setButtonTexts(String sureBtnText, String cancelBtnText) {
        binding.sure.setText(sureBtnText);
        binding.cancel.setText(cancelBtnText);
    }

    public void setDismissible(boolean canDismiss) {
        this.dismissible = canDismiss;
    }

    /**
     * The click handlers read this field when pressed, so the callback can be set at any time
     * after construction.
     */
    public void setListener(ResultCallback persenter) {
        this.listener = persenter;
    }

    public TextView getTitleView() {
        return binding.tips;
    }


}
