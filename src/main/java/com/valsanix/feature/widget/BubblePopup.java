/*
 * Shows a short message in a popup with a blurred background, placed below an anchor view, and
 * fades it in. The constructor does all setup once: it inflates the bubble layout, sets the text,
 * attaches the blur to the layout, configures the PopupWindow, measures the content and records
 * the screen size. show() may be called repeatedly: it closes any bubble already on screen, then
 * shows it again under the given anchor.
 */
package com.valsanix.feature.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valsanix.feature.R;

import eightbitlab.com.blurview.BlurView;

public class BubblePopup {

    public final PopupWindow popupWindow;
    public final View contentView;
    public final Context context;
    public final int screenSize[] = new int[2];
    public final int contentWidth;
    public final int contentHeight;

    /**
     * Inflating with a null root means the root view's XML layout params are not applied, so the
     * WRAP_CONTENT sizes given to the PopupWindow decide the size.
     */
    public BubblePopup(@NonNull Context contexts, @NonNull String message) {
        context=contexts;
        // 加載自定義佈局
        contentView = LayoutInflater.from(context).inflate(R.layout.bubble_layout, null, false);

        LinearLayout layout = contentView.findViewById(R.id.ll_bubble);

        TextView textView = contentView.findViewById(R.id.tv_bubble);
        textView.setText(message);

        BlurView blurView = contentView.findViewById(R.id.blurView);

        // The blur is drawn from the bubble's own LinearLayout, and that layout's background is
        // used to clear each blurred frame.
        blurView.setupWith(layout)
                .setFrameClearDrawable(layout.getBackground());




        // 初始化 PopupWindow
        popupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT, // 設置為 WRAP_CONTENT
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true); // 設為可獲取焦點

        // 設置透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Together with the transparent background set just above and focusable=true, these let a
        // tap outside the bubble or the back key dismiss it.
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog); // 可選動畫


        // 在這裡可以先進行測量
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED gives the content's natural size with no width or height
        // limit.
        contentWidth = contentView.getMeasuredWidth();
        contentHeight = contentView.getMeasuredHeight();

        // 獲取屏幕大小
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenSize[0] = displayMetrics.widthPixels;
        screenSize[1] = displayMetrics.heightPixels;
    }

    public void show(@NonNull View anchorView) {
        // PopupWindow ignores a show call while it is already showing, so dismissing first lets a
        // second show() move the bubble to the new anchor.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        int[] location = new int[2];
        anchorView.getLocationOnScreen(location); // Get the position on the screen

        int anchorX = location[0];
        int anchorY = location[1];
        int anchorWidth = anchorView.getWidth();
        int anchorHeight = anchorView.getHeight();

        // Show the PopupWindow below the anchor view
        int offsetX = -80; // Set the offset if needed
        // The bubble hangs below the anchor's bottom-left corner, shifted 80 px to the left, with
        // no vertical gap.
        int offsetY = 0;   // Set the offset if needed

        // 設置顯示的位置
        popupWindow.showAsDropDown(anchorView, offsetX, offsetY);
        // 添加動畫
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        // This 300 ms fade from fully transparent to opaque runs on the content view, on top of
        // the window's own dialog animation.
        anim.setDuration(300); // 動畫持續時間
        contentView.startAnimation(anim);
    }
}
