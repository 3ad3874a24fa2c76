/*
 * Plays a 600 ms loading animation and then forwards to the screen named in the "className" extra.
 * One ValueAnimator counting from 0 to 100 drives both progress bars, the percentage text and two
 * dividers that slide in from opposite sides. At 100 it hides the first divider, starts the target
 * activity with the same intent and finishes itself.
 */
package com.valsanix.feature.activity;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.LoadingCallBack;
import com.valsanix.feature.databinding.ActivityLoadingBinding;
import com.valsanix.lib_log.HiLog;
import com.valsanix.lib_utils.util.ScreenUtil;

public class LoadingActivity extends CommonActivity {

    private ActivityLoadingBinding binding;
    private LoadingCallBack callback;

    @Override
    public View getBindingView() {
        binding = ActivityLoadingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initPresenters() {
        callback = (LoadingCallBack) getIntent().getSerializableExtra("callback");
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
        HiLog.logDebug("width=xs=" + binding.progressBar1.getWidth());
        // Half the screen width is the furthest the dividers travel. For example, on a 1080 px
        // screen width is 540.
        float width = (float) (ScreenUtil.INSTANCE.getScreenWidth(this) / 2.0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int prograss = (int) animation.getAnimatedValue();
                binding.progressBar1.setProgress(prograss);
                binding.progressBar2.setProgress(prograss);
                binding.progressText.setText(prograss + "%");

                // On the final frame the margins are left alone: the first divider is hidden and
                // the target screen is launched.
                if (prograss == 100) {
                    binding.divider1.setVisibility(View.INVISIBLE);
                    launchTargetActivity();

                } else {

                    ViewGroup.MarginLayoutParams lp1 = (ViewGroup.MarginLayoutParams) binding.divider1.getLayoutParams();
                    // Maps progress to a margin between 0 and width and truncates it. For example,
                    // 540 * 33 / 100 = 178.2 gives 178.
                    int left_margin = (int) (width * prograss / (float) 100);
                    lp1.leftMargin = left_margin;
                    binding.divider1.setLayoutParams(lp1);
                    ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) binding.divider2.getLayoutParams();
                    // The second divider gets the same offset as a right margin, so the two move
                    // toward each other.
                    lp2.rightMargin = left_margin;
                    binding.divider2.setLayoutParams(lp2);
                }
            }
        });
        valueAnimator.setDuration(600);
        valueAnimator.start();
    }

    public final void launchTargetActivity() {
        // The incoming intent is reused with only its component changed, so every other extra
        // reaches the target. "className" is removed first so the target does not get it. A name
        // equal to this class is skipped so the loading screen does not start itself again. A
        // class that cannot be found is only logged.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("className") != null) {
            String clazz = getIntent().getExtras().getString("className");
            getIntent().removeExtra("className");
            if (clazz != null && !clazz.equals(this.getClass().getName())) {
                try {
                    ComponentName componentName = new ComponentName(this, Class.forName(clazz));
                    startActivity(getIntent().setComponent(componentName));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        // The screen finishes in every case, whether or not a target was started.
        finish();
    }
}
