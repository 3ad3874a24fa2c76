/*
 * Shows a web page whose URL comes from the "url" intent extra, with JavaScript, DOM storage, wide
 * viewport and zoom controls turned on. When AppConfig reports isBaidu, a loading dialog appears
 * and a timer drives its progress instead of the page load. The back button finishes the activity,
 * and onDestroy releases the WebView.
 */
package com.valsanix.feature.activity;

import android.animation.ValueAnimator;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.R;
import com.valsanix.feature.databinding.LayoutContractBinding;

import app.prefs.AppConfig;

public class ContractActivity extends CommonActivity {
    private LayoutContractBinding binding;

    @Override
    public View getBindingView() {
        binding = LayoutContractBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initPresenters() {
        WebView webView = binding.webView;
        // A plain WebViewClient makes links open inside this WebView instead of being passed to
        // another app.
        webView.setWebViewClient(new WebViewClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);

        webView.loadUrl(getIntent().getStringExtra("url"));

        if (AppConfig.INSTANCE.isBaidu()) {
            showLoadingDialog(getString(R.string.jiazaizhong));
            startProgressAnimation();
        }

        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

    }

    @Override
    public void initEvents() {
        binding.back.setOnClickListener(v -> {
            finish();
        });
    }

    private void startProgressAnimation() {
        // Progress counts from 0 to 100 over getTimeoutMillis milliseconds, however far the page
        // has actually loaded. The dialog closes when the value reaches 100.
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                updateLoadingProgress(value);
                if (value == 100) {
                    dismissLoadingDialog();
                }
            }
        });
        animator.setDuration(AppConfig.INSTANCE.getTimeoutMillis());
        animator.start();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed after super.onDestroy so its resources are freed once the
        // activity goes away.
        super.onDestroy();
        WebView webView = binding.webView;
        if (webView != null) {
            webView.destroy();
        }
    }
}
