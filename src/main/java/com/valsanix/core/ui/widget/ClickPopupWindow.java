/*
 * Shows a small transparent popup that plays a Lottie touch animation centred on a given point,
 * then closes itself when that animation ends. The constructor inflates the layout, fixes the size
 * at 100dp square and keeps the animation view. showAtLocation and the four-argument
 * showAsDropDown shift the position by half that size, start the animation and attach a listener
 * that dismisses the popup. playScaleAnimation is a separate path: it scales and fades any view
 * over 400 ms and dismisses the popup when done.
 */
package com.valsanix.core.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.valsanix.core.R;
import com.valsanix.lib_log.HiLog;
import com.valsanix.lib_utils.util.HiDisplayUtil;

public class ClickPopupWindow extends PopupWindow {
    public ImageView clickImage;
    public LottieAnimationView animationView;

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // Width and height are the fixed values from the constructor. The popup is shifted left by
        // half its width and down by half its height: with a 300 px popup, xoff 500 and yoff 200
        // give diffX 350 and diffY 350.
        int width = getWidth();
        int height = getHeight();
        int diffX = xoff - (width / 2);
        int diffY = yoff + (height / 2);
        super.showAsDropDown(anchor, diffX, diffY, gravity);


        // The animation is loaded and started only after the popup is on screen, because the view
        // it plays in belongs to the popup's content.
        animationView.setImageAssetsFolder("click/");
        animationView.setAnimation("touch_animate.json");
        animationView.playAnimation();


        // Registered right after playback starts, before the run can finish. When the run ends,
        // the popup is dismissed; cancel and repeat events do nothing.
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                dismiss();
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
    }

    public ClickPopupWindow(Context context) {
        // 加载XML布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.custom_toast_click, null);
        setContentView(view);
        // 设置背景颜色
        view.setBackgroundColor(context.getColor(R.color.transparent));
        // 设置布局控件
        animationView = view.findViewById(R.id.lottainmationview);

        // dp2px turns the 100dp square into pixels. The show methods read these values back
        // through getWidth and getHeight to work out their offsets.
        float widthSize = 100f;
        float heightSize = 100f;
        int width = HiDisplayUtil.dp2px(widthSize);
        int height = HiDisplayUtil.dp2px(heightSize);
        setWidth(width);
        setHeight(height);

        // Not focusable, so keys and focus stay with the window underneath. Outside touches go to
        // the popup, and the empty BitmapDrawable gives it a non-null background, which older
        // platform versions require before an outside touch dismisses a PopupWindow.
        setFocusable(false);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());

    }

    // 淡入淡出动画效果
    public final void playScaleAnimation(View toastView) {
        // Scales the given view from 20% to full size, while alpha goes from 0.5 up to 1.0 and
        // back down to 0.3, so the view ends faint. All three run over 400 ms with the same
        // easing.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(toastView, "scaleX", 0.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(toastView, "scaleY", 0.2f, 1f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(toastView, "alpha", 0.5f, 1.0f, 0.3f);

        scaleX.setDuration(400);
        scaleY.setDuration(400);
        alpha.setDuration(400);

        scaleX.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleY.setInterpolator(new AccelerateDecelerateInterpolator());
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());


        // playTogether starts the three animators at once. The end listener dismisses this popup
        // whichever view was animated, so the popup closes even if toastView is not part of it.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, alpha);

        // 添加动画监听器
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束时执行的操作
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        animatorSet.start();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Centres the popup on (x, y). With a 300 px popup, a call at (540, 960) is placed at
        // (390, 810). The width is read before the super call, which receives the adjusted values.
        int width = getWidth();
        // 以给定坐标为中心显示
        y = y - getHeight() / 2;
        HiLog.e("==click---x=" + x + "=dd=y=" + y);
        super.showAtLocation(parent, gravity, x - width / 2, y);
        animationView.setImageAssetsFolder("click/");
        animationView.setAnimation("touch_animate.json");
        animationView.playAnimation();

        // Same dismiss-on-end listener as the drop-down path. The popup closes when the touch
        // animation finishes.
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                dismiss();
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
    }
}
