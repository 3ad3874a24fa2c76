/*
 * Inflates the sweet-sleep-talk layout and wires the back button to finish. For type "moment" it
 * swaps the background to sleep_bg2 and fetches a sleep story at index 1 of a fixed uid through
 * SleepViewModel. When AppConfig is enabled, a loading dialog is shown and its progress is
 * animated until completion.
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

public class MapGalleryActivity extends CommonActivity {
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
        // A missing type extra compares unequal here, which leaves the default background and
        // makes no request.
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
        // With AppConfig disabled, the screen opens without any loading dialog.
        if (AppConfig.INSTANCE.getEnabled()) {
            showLoadingDialog("正在加载中.....");//显示加载对话框
            animateLoadingProgress();
        }
    }


    /**
     * Progress runs from 0 to 100 as ints over getTimeoutMillis(), and the listener forwards every
     * value to updateLoadingProgress.
     */
    private void animateLoadingProgress() {
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                updateLoadingProgress(progress);
                // Dismisses when 100 is reached. With a 3000 ms timeout, that happens about three
                // seconds after start.
                if (progress == 100) {
                    dismissLoadingDialog();
                }
            }
        });
        animator.setDuration(AppConfig.INSTANCE.getTimeoutMillis());
        animator.start();
    }
}
