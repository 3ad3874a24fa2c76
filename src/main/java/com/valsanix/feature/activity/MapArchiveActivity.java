/*
 * Shows a screen built on the sweet-sleep-talk layout, with a back button and, when AppConfig is
 * enabled, a loading dialog whose progress animates from 0 to 100. For intent type "moment" it
 * switches the background to sleep_bg2. It also asks SleepViewModel for the sleep story at index 1
 * of a fixed uid and observes the alternate sleep-story LiveData.
 */
package com.valsanix.feature.activity;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.valsanix.core.model.network.sleep.SleepStoryResponse;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.R;
import com.valsanix.feature.databinding.ActivitySweetSleepTalkBinding;
import com.valsanix.feature.viewModel.SleepViewModel;

import app.prefs.AppConfig;

public class MapArchiveActivity extends CommonActivity {

    public ActivitySweetSleepTalkBinding binding;
    public SleepViewModel viewModel;

    @Override
    public View getBindingView() {
        binding = ActivitySweetSleepTalkBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {
        viewModel = new ViewModelProvider(this).get(SleepViewModel.class);
        getIntent().getStringExtra("stroy_id");
        // "moment" is the receiver of equals, so a missing type extra (null) simply skips the
        // block and makes no request.
        if ("moment".equals(getIntent().getStringExtra("type"))) {
            binding.rootView.setBackgroundResource(R.mipmap.sleep_bg2);
            String uid = "qvMkn0c2tGyEH6H9fFE6u";
            int num = 1;
            viewModel.fetchSleepStoryAt(uid, num);
            viewModel.getSleepStoryAltLiveData().observe(this, new Observer<SleepStoryResponse>() {
                @Override
                public void onChanged(SleepStoryResponse sleepStoryResponse) {

                }
            });
        }
    }

    @Override
    public void initPresenters() {
        binding.back.setOnClickListener(v -> finish());
        // When this is disabled, no loading dialog is shown and the animation never starts.
        if (AppConfig.INSTANCE.getEnabled()) {
            showLoadingDialog("正在加载中.....");//显示加载对话框
            animateLoadingProgress();
        }
    }


    /**
     * An int animator from 0 to 100, running for AppConfig's timeout in milliseconds, pushes each
     * frame's value to updateLoadingProgress.
     */
    private void animateLoadingProgress() {
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                updateLoadingProgress(progress);
                // IntEvaluator truncates, so 100 appears only at fraction 1.0, on the last frame.
                // The dialog is therefore dismissed once, and never if the animator is
                // cancelled.
                if (progress == 100) {
                    dismissLoadingDialog();
                }
            }
        });
        // For example, a 1000 ms timeout fills the bar and closes the dialog about one second
        // after start.
        animator.setDuration(AppConfig.INSTANCE.getTimeoutMillis());
        animator.start();
    }
}
