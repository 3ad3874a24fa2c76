/*
 * Shows toasts in several custom layouts: centred icon toasts for completion, error and warning,
 * an icon-less variant, a top toast, a multi-line toast that slides and fades, and a plain system
 * toast. Most public methods only forward to showIconToast, showNoIcon, showMultiLine or
 * showSimple. showIconToast, showMultiLine and showTopToast drop empty text, and they use
 * isDuplicate and its static lastMessage and lastShowTime to drop text repeated within
 * minInterval. Those three show only on the main thread. Each toast that is shown goes through
 * showToast, which first tries to wrap the toast's inner handler by reflection so that exceptions
 * during display are caught.
 */
package com.valsanix.lib_common_ui.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_utils.util.AppGlobals;
import com.valsanix.lib_utils.util.HiDisplayUtil;
import com.valsanix.lib_utils.util.StringUtils;

import java.lang.reflect.Field;

public class ToastUtil {
    /**
     * Default characters per line: the maximum text width is this count times the width returned
     * by StringUtils.getOneChineseCharacterWidth.
     */
    public static final int DEFAULT_MAX_CHARS = 14;
    public static final int SHORT_TEXT_LIMIT = 12; // 短文本字符阈值
    /**
     * Only isDuplicate writes this field and lastShowTime, and they are shared by all
     * de-duplicated toasts whatever their layout, so the same text shown through two different
     * methods still counts as a repeat.
     */
    public static String lastMessage;
    public static long lastShowTime = 0;
    /**
     * Milliseconds during which a repeated message stays suppressed; it can be changed through
     * setMinInterval.
     */
    public static long minInterval = 2000;

    // 静态Field缓存
    public static Field tnField;
    /**
     * tnField reads a toast's inner object and handlerField reads that object's Handler;
     * installSafeHandler does nothing while tnField is null.
     */
    public static Field handlerField;

    public static void installSafeHandler(Toast toast) {
        try {
            if (tnField == null) return;

            // Reads the inner object, then its Handler, and swaps in a wrapper around that
            // Handler. Any reflection error along the way, including a null handlerField, falls to
            // the catch, and the toast keeps its own handler.
            Object tn = tnField.get(toast);
            Handler originHandler = (Handler) handlerField.get(tn);
            SafeToastHandler safeHandler = new SafeToastHandler(originHandler);
            handlerField.set(tn, safeHandler);
        } catch (Exception ignored) {
            // 降级方案：反射失败时保留原生Toast
        }
    }

    /**
     * Messages without a callback reach the wrapped handler's handleMessage, and any exception
     * thrown while dispatching is caught and dropped.
     */
    public static class SafeToastHandler extends Handler {
        public final Handler target;

        public SafeToastHandler(Handler target) {
            this.target = target;
        }

        @Override
        public void dispatchMessage(@NonNull Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
                // 仅捕获异常 不上报
            }
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            target.handleMessage(msg); // 确保原始逻辑执行
        }
    }

    //判断是否显示相同的toast
    public static boolean isDuplicate(String message) {


        // New or different text is remembered with the current time and allowed through.
        if (TextUtils.isEmpty(lastMessage) || !lastMessage.equals(message)) {
            lastMessage = message;
            lastShowTime = System.currentTimeMillis();
            return false;
        }

        lastMessage = message;
        long now = System.currentTimeMillis();
        // The same text again is shown only if more than minInterval has passed since it was last
        // shown. With 2000 ms, text shown at 0 ms is dropped at 1500 ms and shown at 2100 ms,
        // because a dropped call does not reset the time.
        if (now - lastShowTime > minInterval) {
            lastShowTime = now;
            return false;
        }

        return true;
    }

    public static void showToast(Toast toast) {
        // The handler swap has to happen before show so that the toast's messages pass through the
        // wrapper.
        installSafeHandler(toast);
        toast.show();
    }

    public static void setMinInterval(long minInterval1) {
        minInterval = minInterval1;
    }

    /**
     * @param showIcon 是否显示图标，文本过长时仍会隐藏图标
     * @param gravity  Toast 的显示位置
     */

    public static void showIconToast(Context context, int iconRes, String content, int maxLengthPerLine,
                                      boolean showIcon, int gravity, int xOffset, int yOffset) {
        try {
            if (TextUtils.isEmpty(content)) {
                return;
            }

            if (isDuplicate(content)) {
                return;
            }

            // The Toast is made from AppGlobals.INSTANCE.get(), while the view is inflated with
            // the caller's context; the custom view set below replaces the empty text.
            Toast toast = Toast.makeText(AppGlobals.INSTANCE.get(), "", Toast.LENGTH_SHORT);
            LayoutInflater inflate = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflate.inflate(R.layout.toast_layout, null);
            ImageView ivIcon = v.findViewById(R.id.ivLeftIcon);
            TextView tvContent = v.findViewById(R.id.tvToastContent);
            float fontWidth = StringUtils.getOneChineseCharacterWidth(tvContent);
            // The cast applies to fontWidth alone. A width of 14.6 pixels with 14 per line gives
            // 14 x 14 = 196 pixels.
            tvContent.setMaxWidth((int) fontWidth * maxLengthPerLine);
            if (iconRes != 0) {
                ivIcon.setImageResource(iconRes);
            }
            tvContent.setText(content);
            if (showIcon) {
                float contentWidth = StringUtils.getTextWidth(tvContent, content);
                // Text wider than SHORT_TEXT_LIMIT character widths hides the icon even when
                // showIcon is true.
                if (contentWidth > StringUtils.getOneChineseCharacterWidth(tvContent) * SHORT_TEXT_LIMIT) {
                    ivIcon.setVisibility(View.GONE);
                } else {
                    ivIcon.setVisibility(View.VISIBLE);
                }
            } else {
                ivIcon.setVisibility(View.GONE);
            }

            toast.setGravity(gravity, xOffset, yOffset);
            toast.setView(v);
            // The toast is shown only on the main thread; on any other thread it is built and then
            // dropped without notice.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                showToast(toast);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * showComplete, showError and showWarning differ only in the icon: each centres the toast with
     * 14 characters per line and lets a long text hide the icon.
     */
    public static void showComplete(@NonNull Context context, int resid) {
        showIconToast(context, R.drawable.ic_toast_complete, context.getResources().getString(resid), DEFAULT_MAX_CHARS, true,
                Gravity.CENTER, 0, 0);
    }

    /**
     * 操作完成提示
     */
    public static void showComplete(@NonNull Context context, String text) {
        showIconToast(context, R.drawable.ic_toast_complete, text, DEFAULT_MAX_CHARS, true, Gravity.CENTER,
                0, 0);
    }

    public static void showError(@NonNull Context context, int resid) {
        showIconToast(context, R.drawable.ic_toast_error, context.getResources().getString(resid), DEFAULT_MAX_CHARS, true,
                Gravity.CENTER, 0, 0);
    }

    public static void showError(@NonNull Context context, String text) {
        showIconToast(context, R.drawable.ic_toast_error, text, DEFAULT_MAX_CHARS, true, Gravity.CENTER,
                0, 0);
    }

    public static void showMultiLine(Context context, String text) {

        try {
            if (TextUtils.isEmpty(text)) {
                return;
            }

            if (isDuplicate(text)) {
                return;
            }

            // LENGTH_LONG keeps the window up longer than the two-second animation set below.
            Toast toast = Toast.makeText(AppGlobals.INSTANCE.get(), "", Toast.LENGTH_LONG);
            LayoutInflater inflate = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflate.inflate(R.layout.toast_multi_line_layout, null);
            TextView tvContent = v.findViewById(R.id.tvMultiLine);
            View mLlToastContainer = v.findViewById(R.id.ll_toast_container);
            float fontWidth = StringUtils.getOneChineseCharacterWidth(tvContent);
            int maxLengthPerLine = DEFAULT_MAX_CHARS;
            tvContent.setMaxWidth((int) fontWidth * maxLengthPerLine);
            tvContent.setText(text);
            // The toast window is offset 110 dp from the top, and the animation below moves the
            // container up by the same amount.
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, HiDisplayUtil.dp2px(110));
            toast.setView(v);


            if (Looper.getMainLooper() == Looper.myLooper()) {

                ObjectAnimator moveUp = ObjectAnimator.ofFloat(mLlToastContainer,
                        "translationY", -1 * HiDisplayUtil.dp2px(110)
                );
                moveUp.setDuration(500);

                ObjectAnimator alphaOut = ObjectAnimator.ofFloat(mLlToastContainer,
                        "alpha", 1f, 0f);
                alphaOut.setDuration(1000);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(moveUp);
                // alphaOut waits for both moveUp (500 ms) and a separate 1000 ms delay, each timed
                // from the set's start, so the fade runs from about 1000 ms to 2000 ms.
                animatorSet.play(alphaOut).after(moveUp).after(1000);


                animatorSet.start();

                showToast(toast);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public static void showNoIcon(@NonNull Context context, String text) {
        showIconToast(context, 0, text, DEFAULT_MAX_CHARS, false, Gravity.CENTER, 0, 0);
    }

    public static void showSimple(int resourceid) {
        try {
            // Uses the system toast layout, centred, with no custom view and no duplicate check.
            Toast toast = Toast.makeText(AppGlobals.INSTANCE.get(), "", Toast.LENGTH_SHORT);
            toast.setText(resourceid);
            toast.setGravity(Gravity.CENTER, 0, 0);
            showToast(toast);
        } catch (Exception e) {
            // Fallback for a thread with no Looper: the toast is made and shown on the main thread,
            // and the calling thread goes on at once.
            new Handler(Looper.getMainLooper()).post(() -> {
                Toast toast = Toast.makeText(AppGlobals.INSTANCE.get(), "", Toast.LENGTH_SHORT);
                toast.setText(resourceid);
                toast.setGravity(Gravity.CENTER, 0, 0);
                showToast(toast);
            });
        }

    }

    public static void showNoIcon(@NonNull Context context, int resId) {
        showIconToast(context, 0, context.getResources().getString(resId), DEFAULT_MAX_CHARS, false,
                Gravity.CENTER, 0, 0);

    }

    /**
     * Works like showIconToast but always hides the icon, sets no width limit and places the toast
     * at the top with no offset; an unknown strRes throws inside the try and is only printed.
     */
    public static void showTopToast(Context context, int strRes) {
        try {


            String content = context.getString(strRes);
            if (TextUtils.isEmpty(content)) {
                return;
            }

            if (isDuplicate(content)) {
                return;
            }


            Toast toast = Toast.makeText(AppGlobals.INSTANCE.get(), "", Toast.LENGTH_SHORT);
            LayoutInflater inflate = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflate.inflate(R.layout.toast_layout, null);
            ImageView ivIcon = v.findViewById(R.id.ivLeftIcon);
            TextView tvContent = v.findViewById(R.id.tvToastContent);

            tvContent.setText(content);
            ivIcon.setVisibility(View.GONE);
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.setView(v);
            if (Looper.getMainLooper() == Looper.myLooper()) {
                showToast(toast);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void showWarning(@NonNull Context context, int resid) {
        showIconToast(context, R.drawable.ic_toast_warning, context.getResources().getString(resid), DEFAULT_MAX_CHARS, true,
                Gravity.CENTER, 0, 0);
    }

    public static void showWarning(@NonNull Context context, String text) {
        showIconToast(context, R.drawable.ic_toast_warning, text, DEFAULT_MAX_CHARS, true, Gravity.CENTER,
                0, 0);
    }

    /**
     * show, showToast and showRes with a Context all go to showNoIcon; showRes(int) goes to
     * showSimple and needs no Context.
     */
    public static void show(Context context, String text) {
        showNoIcon(context, text);
    }

    public static void show(Context context, int resId) {
        showNoIcon(context, resId);
    }

    public static void showToast(Context context, String text) {
        showNoIcon(context, text);
    }

    public static void showToast(Context context, int resId) {
        showNoIcon(context, resId);
    }

    public static void showRes(Context context, int resId) {
        showNoIcon(context, resId);
    }

    public static void showRes(int resId) {
        showSimple(resId);
    }

    /**
     * Both showLongToast overloads go to showMultiLine; the int overload resolves the string
     * first.
     */
    public static void showLongToast(Context context, String text) {
        showMultiLine(context, text);
    }

    public static void showLongToast(Context context, int resId) {
        showMultiLine(context, context.getString(resId));
    }

    public static void showErrorToast(Context context, String text) {
        showError(context, text);
    }

    public static void showSuccess(Context context, int resId) {
        showComplete(context, resId);
    }
}
