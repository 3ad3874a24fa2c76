/*
 * Wraps a PopupWindow together with a PopupController that holds the content view and applies
 * settings. The Builder gathers options into PopupController.Params. build() creates the popup and
 * lets the params push content, size, touch, alpha and animation into the controller. It then
 * notifies the listener for layout-based content and measures the content with unspecified specs.
 * getWidth and getHeight report that measured size instead of the window's set size, and dismiss
 * restores the host window to full opacity.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class Popup extends PopupWindow {

    public PopupController controller;

    public Popup(Context context, OnViewReadyListener builder) {
        this(context);

    }

    public Popup(Context context) {
        controller = new PopupController(context, this);
    }

    @Override
    public int getHeight() {
        // Needs a content view, and is only meaningful after a measure pass such as the one in
        // build().
        return controller.contentView.getMeasuredHeight();
    }

    @Override
    public int getWidth() {
        return controller.contentView.getMeasuredWidth();
    }

    public static PopupController getController(Popup popupView) {
        return popupView.controller;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        controller.setWindowAlpha(1.0f);
    }

    public static class Builder {
        public final PopupController.Params params;
        public OnViewReadyListener listener;

        public Builder(Context context) {
            params = new PopupController.Params(context);
        }

        public Popup build() {
            Popup popupView = new Popup(params.context, null);
            // Throws IllegalArgumentException when neither a content view nor a layout was set.
            params.apply(getController(popupView));
            // Only layout-based content reaches the listener, which receives the freshly inflated
            // view and its layout id.
            if (listener != null && params.layoutResId != 0) {
                listener.onViewReady(getController(popupView).contentView, params.layoutResId);
            }
            // UNSPECIFIED specs let the content take its natural size, which getWidth and
            // getHeight then return.
            getController(popupView).contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            return popupView;
        }

        public Builder setAnimationStyle(int animationStyle) {
            params.hasAnimation = true;
            params.animationStyle = animationStyle;
            return this;
        }

        public Builder setAlpha(float alpha) {
            // The alpha is applied to the host activity's window during build(), not to the popup
            // itself.
            params.hasAlpha = true;
            params.alpha = alpha;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            params.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setContentViewLayout(int layoutId) {
            params.contentView = null; // Reset contentView when layout is set
            params.layoutResId = layoutId; // Set new layoutResId
            return this;
        }

        public Builder setContentView(View view) {
            params.contentView = view; // Set the contentView directly
            params.layoutResId = 0; // Clear layoutResId since contentView is provided directly
            return this;
        }

        public Builder setOnViewReadyListener(OnViewReadyListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A zero in either dimension makes the popup wrap its content on both sides.
         */
        public Builder setSize(int width, int height) {
            params.width = width;
            params.height = height;
            return this;
        }
    }

    public interface OnViewReadyListener {
        void onViewReady(View view, int layoutResId);
    }
}
