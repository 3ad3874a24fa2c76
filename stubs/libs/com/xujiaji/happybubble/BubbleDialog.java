// Stand-in for happy-bubble's BubbleDialog (com.xujiaji.happybubble), written from the project's
// callers: a title-less Dialog that shows its content view inside a rounded white bubble. The callers
// give it no clicked view, so the positions place the bubble at those sides of the screen (TOP and
// LEFT: the top-left corner), below the status bar when calBar(true); setTransParentBackground() drops
// the dimming behind it. The chain returns the dialog itself.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BubbleDialog extends android.app.Dialog {
    public enum Position { LEFT, TOP, RIGHT, BOTTOM }

    private final FrameLayout bubble;
    private Position[] positions = new Position[0];
    private boolean calBar;
    private boolean transparentBackground;

    public BubbleDialog(Context context) {
        super(context);
        // The bubble is in place at once, so a window size the caller sets before show() is kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        bubble = new FrameLayout(context);
        // A plain rounded rectangle with no arrow. The library's bubble also draws an arrow that
        // points at the clicked view.
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.WHITE);
        shape.setCornerRadius(8 * density);
        bubble.setBackground(shape);
        int padding = (int) (8 * density);
        bubble.setPadding(padding, padding, padding, padding);
        setContentView(bubble);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public BubbleDialog addContentView(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        bubble.removeAllViews();
        bubble.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public BubbleDialog setPosition(Position... positions) {
        this.positions = positions;
        return this;
    }

    public BubbleDialog calBar(boolean cal) {
        calBar = cal;
        return this;
    }

    public BubbleDialog setTransParentBackground() {
        transparentBackground = true;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (transparentBackground) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        int gravity = 0;
        // In happy-bubble the positions are an order of preference, tried in turn around the
        // clicked view until one has room. Here every position is combined into one window
        // gravity, and an axis left unset is centred.
        for (Position position : positions) {
            switch (position) {
                case LEFT: gravity |= Gravity.LEFT; break;
                case TOP: gravity |= Gravity.TOP; break;
                case RIGHT: gravity |= Gravity.RIGHT; break;
                case BOTTOM: gravity |= Gravity.BOTTOM; break;
            }
        }
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == 0) gravity |= Gravity.CENTER_HORIZONTAL;
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) gravity |= Gravity.CENTER_VERTICAL;
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = gravity;
        attributes.x = 0;
        attributes.y = calBar && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP ? statusBarHeight() : 0;
        window.setAttributes(attributes);
    }

    private int statusBarHeight() {
        int id = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : getContext().getResources().getDimensionPixelSize(id);
    }
}
