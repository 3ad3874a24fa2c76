/*
 * Plays a named Lottie animation in a non-focusable, non-touchable overlay window at a given
 * offset. A single GlobalLottieView is reused. Each show detaches it if it is attached, writes the
 * new x and y into the shared layout params, starts the animation and adds the view again so the
 * new position takes effect. Hide only detaches it.
 */
package com.valsanix.core.ui.baseview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.WindowManager;

public class GlobalLottieWindow {
    public final Context context;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public GlobalLottieView lottieView;

    public GlobalLottieWindow(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, // 悬浮窗，不可触摸、不获取焦点
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT
        );
        lottieView = new GlobalLottieView(context);
    }

    public void hide() {
        if (this.lottieView.getParent() != null) {
            this.windowManager.removeView(this.lottieView);
        }
    }

    public void show(String resName, int x, int y) {
        if (this.lottieView.getParent() != null) {
            this.windowManager.removeView(this.lottieView);
        }

        layoutParams.x = x;
        layoutParams.y = y;
        this.lottieView.setGlobalAnimation(resName);
        // Images referenced by the animation are looked up under the click folder of the app's
        // assets.
        this.lottieView.setImageAssetsFolder("click/");
        this.lottieView.playAnimation();
        this.windowManager.addView(this.lottieView, layoutParams);
    }
}
