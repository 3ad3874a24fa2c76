/*
 * Shows short toasts from custom layouts; each call inflates a fresh view and builds a new Toast,
 * with no shared state and no suppression of repeats. The two showText overloads put a string
 * resource or literal text into the content view of chat_toast, centred vertically, and show and
 * showWarning only forward to them. showAltText does the same with chat_toast1 stretched across
 * the width, while showLockedToast only switches which of three views in toast_decoration_head are
 * visible.
 */
package com.valsanix.lib_common_ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valsanix.lib_common_ui.R;

/**
 * 使用自定义布局显示的 toast
 */
public class ChatToast {

    public static void showText(Context context, int resId) {
        // With a null parent, the layout_ attributes on the layout's root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.chat_toast, null);
        TextView textView = view.findViewById(R.id.content);
        // setText(int) resolves the resource ID, so an invalid ID throws before the toast is
        // built.
        textView.setText(resId);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }



    /**
     * The String argument is shown as literal text and is not looked up as a resource.
     */
    public static void showText(Context context, String resId) {
        View view = LayoutInflater.from(context).inflate(R.layout.chat_toast, null);
        TextView textView = view.findViewById(R.id.content);
        textView.setText(resId);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    public static void show(Context context, String text) {
        showText(context, text);
    }

    public static void show(Context context, int resId) {
        showText(context, resId);
    }

    public static void showWarning(Context context, String text) {
        showText(context, text);
    }

    public static void showAltText(Context context, String resId) {
        View view = LayoutInflater.from(context).inflate(R.layout.chat_toast1, null);
        TextView textView = view.findViewById(R.id.content);
        textView.setText(resId);

        Toast toast = new Toast(context);
        // FILL_HORIZONTAL stretches the toast across the screen width, unlike the vertical-only
        // centring in showText.
        toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }


    public static void showLockedToast(Context context, String  resId) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_decoration_head, null);

        TextView content2 = view.findViewById(R.id.content2);
        TextView content = view.findViewById(R.id.content);
        TextView name = view.findViewById(R.id.name);
        // The value "1" hides both content views and leaves only name visible; any other string
        // shows all three, each with whatever text the layout holds.
        if (resId.equals("1")) {
            content2.setVisibility(View.GONE);
            content.setVisibility(View.GONE);
            name.setVisibility(View.VISIBLE);
        } else {
            content2.setVisibility(View.VISIBLE);
            content.setVisibility(View.VISIBLE);
            name.setVisibility(View.VISIBLE);
        }

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

}
