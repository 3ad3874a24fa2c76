/*
 * Shows the same Lottie touch animation in two ways: as a custom-view Toast placed by pixel
 * offsets, or as a standalone overlay view added straight to the WindowManager. The constructor
 * inflates the toast layout once and keeps its animation view, which showAtOffset reuses.
 * showOnWindow inflates a fresh layout each time and points the animationView field at the new
 * one. playScaleAnimation scales and fades any view and hides the toast when done.
 */
package com.valsanix.core.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.valsanix.core.R;
import com.valsanix.lib_log.HiLog;
import com.valsanix.lib_utils.util.HiDisplayUtil;

public class ClickToast extends Toast {
    public ImageView clickImage;
    public LottieAnimationView animationView;

    /**
     * The toast layout is inflated once per instance. setView makes it the toast's content, and
     * LENGTH_SHORT, not the animation, sets how long the system keeps it on screen.
     */
    public ClickToast(Context context) {
        super(context);
        // 加载XML布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
        setView(view);
        // 设置布局控件
       clickImage = view.findViewById(R.id.click_iv);
        animationView = view.findViewById(R.id.lottainmationview);
        setDuration(LENGTH_SHORT);
    }

    public void showAtOffset(Context context, int xOffset, int yOffset) {
        int width = HiDisplayUtil.dp2px(40f);
        int height = HiDisplayUtil.dp2px(40f);
        HiLog.e("xOffset=="+xOffset+"==yOffset="+yOffset);
        // NO_GRAVITY applies no edge or centre alignment, so xOffset and yOffset alone set where
        // the toast appears.
        setGravity(Gravity.NO_GRAVITY, xOffset, yOffset);
        show();
        // Configured after show() queues the toast. RESTART with a repeat count of 0 plays the
        // touch animation once per call.
        animationView.setImageAssetsFolder("click/");
        animationView.setAnimation("touch_animate.json");
        animationView.setRepeatMode(ValueAnimator.RESTART);
        animationView.setRepeatCount(0);
        animationView.playAnimation();
    }

    /**
     * The view is added straight to WindowManager rather than shown as a toast. The window is
     * removed when the click animation ends or is cancelled.
     */
    public void showOnWindow(String message, Context context) {
        // A fresh view is inflated on every call, so several overlays can be on screen at once.
        // Each listener removes only the view it captured.
        final View view = View.inflate(context, R.layout.custom_toast, null);
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmlp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        wmlp.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wmlp.format = PixelFormat.TRANSLUCENT;
        // TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps permission, and addView throws
        // without it. NOT_TOUCHABLE and NOT_FOCUSABLE let touches and keys pass to whatever lies
        // underneath, and TRANSLUCENT keeps the transparent parts of the layout see-through.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // START|TOP with no x or y set pins the overlay to the top-left corner of the screen.
        params.gravity = Gravity.START | Gravity.TOP;
        params.setTitle("Toast");
        wm.addView(view, params);
        // The shared field now refers to this overlay's animation view. The listener is attached
        // before playAnimation, so the end of the run is seen.
        animationView = view.findViewById(R.id.lottainmationview);
        animationView.setImageAssetsFolder("click/");
        animationView.setAnimation("touch_animate.json");
        animationView.setRepeatMode(ValueAnimator.RESTART);
        animationView.setRepeatCount(0);
        // The adapter lets only end and cancel be overridden. Both route to removeOverlay, so the
        // overlay goes away whether the run finishes or is stopped.
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeOverlay(wm, view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                removeOverlay(wm, view);
            }
        });
        animationView.playAnimation();
    }

    /**
     * Removes the view only while it is still attached. A repeated call, or one after the window
     * is gone, does nothing instead of making removeView throw for a view it does not hold.
     */
    private static void removeOverlay(WindowManager wm, View view) {
        if (view.isAttachedToWindow()) {
            wm.removeView(view);
        }
    }

    // 淡入淡出动画效果
    public final void playScaleAnimation(View toastView) {
        // Same scale-and-fade as the popup version, but over 500 ms, and alpha only rises from 0.5
        // to 1.0, so the view ends fully opaque.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(toastView, "scaleX", 0.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(toastView, "scaleY", 0.2f, 1f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(toastView, "alpha", 0.5f, 1.0f);

        scaleX.setDuration(500);
        scaleY.setDuration(500);
        alpha.setDuration(500);

        scaleX.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleY.setInterpolator(new AccelerateDecelerateInterpolator());
        alpha.setInterpolator(new AccelerateDecelerateInterpolator());


        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, alpha);

        // 添加动画监听器
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            // cancel() here is Toast.cancel. It hides this toast once the set finishes; it does
            // not stop the animator.
            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束时执行的操作
                cancel();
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
}
