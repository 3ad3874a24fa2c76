/*
 * Holds a PopupWindow and its content, and makes the concrete window changes that Popup's builder
 * asks for. Params.apply() pushes builder options in a fixed order: content first (failing if
 * there is none), then size, then background and touch behavior, then optional host-window alpha
 * and optional animation. The static apply helpers forward to the instance methods. Content comes
 * either from inflating a layout resource or from a supplied view, and setting one clears the
 * other before inflation.
 */
package popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupController {
    public PopupWindow popupWindow;
    public View contentView;
    public int layoutResId;
    public Window window;
    public Context context;
    public View customView;

    public PopupController(Context context, PopupWindow popupWindow) {
        this.context = context;
        this.popupWindow = popupWindow;
    }

    public final void inflateContent() {
        if (layoutResId != 0) {
            // With a null parent, the root element's layout attributes are not resolved against a
            // container.
            contentView = LayoutInflater.from(context).inflate(layoutResId, null);
        } else if (customView != null) {
            contentView = customView;
        }
        // If neither source is set, contentView keeps its previous value, which may be null.
        popupWindow.setContentView(contentView);
    }

    public final void setAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
    }

    public void setWindowAlpha(float alpha) {
        // Casts the context to Activity, so a non-Activity context throws ClassCastException; the
        // alpha dims or restores the whole activity window.
        window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    public final void configurePopup(boolean outsideTouchable) {
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(outsideTouchable);
        // Focusability follows the same flag, so a popup that outside touches can reach also takes
        // focus.
        popupWindow.setFocusable(outsideTouchable);
    }

    public void setContentViewLayout(int layoutResId) {
        this.layoutResId = layoutResId;
        this.customView = null;
        inflateContent();
    }

    public void setContentViewInstance(View view) {
        this.customView = view;
        this.layoutResId = 0;
        inflateContent();
    }

    public final void updateSize(int width, int height) {
        // Example: (300, 0) gives WRAP_CONTENT on both sides, not a width of 300.
        if (width == 0 || height == 0) {
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
        }
    }

    public static class Params {
        public boolean outsideTouchable = true;
        public int layoutResId;
        public View contentView;
        public Context context;
        public int width;
        public int height;
        public boolean hasAnimation;
        public int animationStyle;
        public boolean hasAlpha;
        public float alpha;

        public Params(Context context) {
            this.context = context;
        }

        public void apply(PopupController popupController) {
            // A direct view wins over a layout id; the Builder setters clear each other, so
            // normally only one is present.
            if (contentView != null) {
                popupController.setContentViewInstance(contentView);
            } else if (layoutResId != 0) {
                popupController.setContentViewLayout(layoutResId);
            } else {
                throw new IllegalArgumentException("PopupView's contentView is null");
            }
            applySize(popupController, width, height);

            applyOutsideTouchable(popupController, outsideTouchable);
            // The window alpha set here stays until Popup.dismiss resets it to 1.0f.
            if (hasAlpha) popupController.setWindowAlpha(alpha);
            if (hasAnimation) applyAnimationStyle(popupController, animationStyle);
        }
    }

    public static void applySize(PopupController popupController, int width, int height) {
        popupController.updateSize(width, height);
    }

    public static void applyAnimationStyle(PopupController popupController, int animationStyle) {
        popupController.setAnimationStyle(animationStyle);
    }

    public static void applyOutsideTouchable(PopupController popupController, boolean outsideTouchable) {
        popupController.configurePopup(outsideTouchable);
    }


}
