/*
 * Lottie view whose constructors all apply CENTER_INSIDE scaling, so an animation is shrunk to fit
 * its bounds but never enlarged. Loading and playback are handed to the LottieCache instance
 * looked up from the context. setGlobalAnimation binds an asset through it, attaching to a window
 * calls its resumeAll, and detaching calls its pauseAll.
 */
package com.valsanix.core.ui.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

public class GlobalLottieView extends LottieAnimationView {

    public GlobalLottieView(Context context) {
        super(context);
        configureScaleType();
    }

    public GlobalLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureScaleType();
    }

    public GlobalLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureScaleType();
    }

    public final void configureScaleType() {
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LottieCache.getInstance(getContext()).resumeAll();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LottieCache.getInstance(getContext()).pauseAll();
    }

    public void setGlobalAnimation(String assetName) {
        LottieCache.getInstance(getContext()).bindAnimation(this, assetName);
    }
}
