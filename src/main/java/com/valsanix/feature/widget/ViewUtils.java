/*
 * Hit-tests a touch point against a RelativeLayout's children, and also reads the status-bar
 * height and fits or checks text in a TextView. The three finder methods walk the children in
 * index order and return the first match, judging each one by a pixel of a background bitmap at
 * the touch point. findTransparentChildAt and findImageViewAt consider only hidden or partly
 * transparent children and require a non-zero pixel, while findViewAt checks every child and
 * requires a pixel equal to 0. Every bitmap comes from toBitmap, so those backgrounds must be
 * BitmapDrawables; findImageViewAt also changes timevb's background as it goes.
 */
package com.valsanix.feature.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsanix.feature.R;
import com.valsanix.lib_log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewUtils {

    /**
     * Casts without checking, so any drawable that is not a BitmapDrawable throws
     * ClassCastException, and a null drawable fails on getBitmap.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        BitmapDrawable bd = (BitmapDrawable) drawable;
        return bd.getBitmap();
    }

    /**
     * x and y are relative to the container, since they are compared with getLeft and getTop,
     * which are positions inside the parent.
     */
    public static View findTransparentChildAt(int x, int y, RelativeLayout container) {
        //判断是否透明

        List<View> tempList = new ArrayList<>();

        // 获取容器的全局位置
        int[] containerLocation = new int[2];
        container.getLocationOnScreen(containerLocation);
        float containerX = containerLocation[0];
        float containerY = containerLocation[1];

        for (int i = 0; i < container.getChildCount(); i++) {
            View view = container.getChildAt(i);
            //0:可见，VISIBLE
            //4:不可见，INVISIBLE
            //8:不可见，GONE
            if (view.getVisibility() == View.INVISIBLE) {

                // 判断点击位置是否在当前子View的范围内
                if (view.getLeft() <= x && view.getRight() >= x && view.getTop() <= y && view.getBottom() >= y) {

                    tempList.add(view);
                    LogUtil.e("view=的是=i=" + i);
                    // 换算点击位置相对于该子View的位置
                    //位置偏移
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    float relativeX = location[0];
                    // Subtracting the child's screen offset from the container's turns the point
                    // into child coordinates: with the container at screen (0,200) and the child
                    // at (50,300), a touch at (70,130) reads pixel (20,30).
                    float relativeY = y - (location[1] - containerY);

                    Bitmap bitmap = ViewUtils.toBitmap(view.getBackground());

                    LogUtil.e("view=的是=i=" + i);

                    int relativeX1 = (int) (x - (relativeX - containerX));

                    // The offset is used directly as a bitmap pixel, so the result matches what is
                    // shown only when the background bitmap is drawn at one pixel per view pixel;
                    // a pixel value of 0 counts as transparent.
                    if (relativeX1 < bitmap.getWidth() && (int) relativeY < bitmap.getHeight() && bitmap.getPixel(relativeX1, (int) relativeY) != 0) {// 当前点不是透明就行

                        LogUtil.e("进入的view=透明的是=i=" + i);

                        return view;
                    }
                }
            }
        }

        return null;
    }

    public static ImageView findImageViewAt(int x, int y, View timevb, RelativeLayout container, Context context) {
        //判断是否透明

        List<ImageView> tempList = new ArrayList<>();

        // 获取容器的全局位置
        int[] containerLocation = new int[2];
        container.getLocationOnScreen(containerLocation);
        float containerX = containerLocation[0];
        float containerY = containerLocation[1];

        for (int i = 0; i < container.getChildCount(); i++) {
            // The unchecked cast throws if any child of the container is not an ImageView.
            ImageView view = (ImageView) container.getChildAt(i);
            // Only children with alpha below 1 are candidates.
            if (view.getAlpha() < 1) {

                // 判断点击位置是否在当前子View的范围内
                if (view.getLeft() <= x && view.getRight() >= x && view.getTop() <= y && view.getBottom() >= y) {

                    tempList.add(view);
                    LogUtil.e("view=的是=i=" + i);
                    // 换算点击位置相对于该子View的位置
                    //位置偏移
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    float relativeX = location[0];
                    float relativeY = location[1];

                    float relativeXF = x - (relativeX - containerX);
                    float relativeYF = y - (relativeY - containerY);

                    ViewUtils.toBitmap(context.getDrawable(R.mipmap.fragmentbg0));

                    // 按子View序号选择对应的遮罩图，超出范围时保留原背景
                    Drawable pr = null;
                    if (i==0){
                        pr = context.getDrawable(R.mipmap.fb_m0);
                    }else if (i==1){
                        pr = context.getDrawable(R.mipmap.fb_m1);
                    }else if (i==2){
                        pr = context.getDrawable(R.mipmap.fb_m2);
                    }else if (i==3){
                        pr = context.getDrawable(R.mipmap.fb_m3);
                    }else if (i==4){
                        pr = context.getDrawable(R.mipmap.fb_m4);
                    }else if (i==5){
                        pr = context.getDrawable(R.mipmap.fb_m5);
                    }else if (i==6){
                        pr = context.getDrawable(R.mipmap.fb_m6);
                    }else if (i==7){
                        pr = context.getDrawable(R.mipmap.fb_m7);
                    }else if (i==8){
                        pr = context.getDrawable(R.mipmap.fb_m8);
                    }else if (i==9){
                        pr = context.getDrawable(R.mipmap.fb_m9);
                    }else if (i==10){
                        pr = context.getDrawable(R.mipmap.fb_m10);
                    }else if (i==11){
                        pr = context.getDrawable(R.mipmap.fb_m11);
                    }else if (i==12){
                        pr = context.getDrawable(R.mipmap.fb_m12);
                    }else if (i==13){
                        pr = context.getDrawable(R.mipmap.fb_m13);
                    }else if (i==14){
                        pr = context.getDrawable(R.mipmap.fb_m14);
                    }
                    if (pr != null) {
                        timevb.setBackground(pr);
                    }
                    // The hit test reads timevb's background, which is now the mask for child i,
                    // not the child's own background.
                    Bitmap bitmap = ViewUtils.toBitmap(timevb.getBackground());

                    LogUtil.e("view=的是=i=" + i);

                    if ((int) relativeXF < bitmap.getWidth() && (int) relativeYF < bitmap.getHeight() && bitmap.getPixel((int) relativeXF, (int) relativeYF) != 0) {// 当前点不是透明就行

                        LogUtil.e("进入的view=透明的是=i=" + i);

                        return view;
                    }
                }
            }
        }

        return null;
    }


    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 if the lookup
     * finds no resource.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Unlike the two methods above, x and y here are screen coordinates, because isPointInView
     * compares them with getLocationOnScreen.
     */
    public static View findViewAt(float x, float y, ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);

            // 判断点击位置是否在当前子View的范围内
            if (isPointInView(x, y, child)) {

                LogUtil.e("进入的view==i=" + i);

                Bitmap bitmap =   ViewUtils.toBitmap(child.getBackground());

                if (bitmap != null) {
                    int[] childLocation = new int[2];
                    child.getLocationOnScreen(childLocation);
                    // For example, a child at screen (100,400) touched at (130,450) reads pixel
                    // (30,50).
                    int px = (int) (x - childLocation[0]);
                    int py = (int) (y - childLocation[1]);
                    // isPointInView includes the right and bottom edges, so these checks reject
                    // points that fall one pixel past the bitmap.
                    if (px >= 0 && py >= 0 && px < bitmap.getWidth() && py < bitmap.getHeight() && bitmap.getPixel(px, py) == 0) {

                        LogUtil.e("进入的view=透明的是=i=" + i);

                        return child;
                    }
                }

            }
        }

        return null;
    }


    // 获取View在窗口中的位置信息
    public static int[] getViewLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // 考虑状态栏高度（如果适用）
        int statusBarHeight = getStatusBarHeight(view.getContext());
        // For example, a view at screen y 300 under a 72-pixel status bar gets y 228.
        location[1] -= statusBarHeight;

        return location;
    }

    public static boolean isPointInView(float x, float y, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int viewX = location[0];
        int viewY = location[1];

        // Both edges count as inside, so a view 100 wide at screen x 50 accepts x from 50 through
        // 150.
        return (x >= viewX && x <= viewX + view.getWidth()) && (y >= viewY && y <= viewY + view.getHeight());
    }

    /**
     * Compares the text layout's size with the view's full size; getLayout returns null until the
     * view is laid out, and this method then throws.
     */
    public static boolean fitsLayout(TextView textView) {
        Layout textLayout = textView.getLayout();

        int viewWidth = textView.getWidth();
        int viewHeight = textView.getHeight();
        int textWidth = textLayout.getWidth();
        int textHeight = textLayout.getHeight();

        LogUtil.d("viewWidth=" + viewWidth);

        return textWidth <= viewWidth && textHeight <= viewHeight;
    }

    public static void setTextFit(TextView textView, String text, int maxWidth) {
        // 检查文本宽度是否超过最大宽度
        Paint ppppaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float startTextSize = 20f;
        ppppaint.setTextSize(startTextSize);
        ppppaint.setColor(Color.BLACK);
        float textSize = 11f;

        // The first check measures at 20, but sizes only go down from 11: text that fits at 20
        // gets 11; otherwise the size drops one step at a time from 10 and stops at the first size
        // that fits, or at 4.
        while (ppppaint.measureText(text) > maxWidth && textSize > 4f) {
            textSize -= 1f;
            ppppaint.setTextSize(textSize);
        }
        textView.setText(text);
        // The size goes straight onto the view's Paint in pixels instead of going through
        // TextView.setTextSize.
        textView.getPaint().setTextSize(textSize);
    }

    /**
     * Only the last line is checked for ellipsis, and a view with no layout yet counts as not
     * ellipsized.
     */
    public static boolean isNotEllipsized(TextView textView) {
        // 获取Layout对象
        Layout textLayout = textView.getLayout();
        // 检查最后一行是否被省略
        if (textLayout != null) {
            int lineCount = textLayout.getLineCount();
            if (lineCount > 0 && textLayout.getEllipsisCount(lineCount - 1) > 0) {
                return false;
            }
        }
        return true;
    }


}
