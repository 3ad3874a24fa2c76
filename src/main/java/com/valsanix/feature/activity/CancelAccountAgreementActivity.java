/*
 * Account-cancellation agreement screen: it shows the nickname and avatar passed in the intent
 * and, once the agreement checkbox is ticked, opens a CancelDialog over a blurred background. When
 * that dialog reports a result, a tracking event is sent and SettingViewModel.loadFlag runs.
 * Success writes an empty string through SPUtil and restarts at InitActivity, while failure runs
 * AppInitializer again and shows a try-later ConfirmDialog. The canRequest flag keeps a second
 * CancelDialog from opening until the first is dismissed.
 */
package com.valsanix.feature.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import app.dialog2.CancelDialog;
import app.image.ImageLoader;
import app.prefs.AppConfig;

import com.valsanix.core.track.TrackerApi;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.core.ui.widget.ConfirmDialog;
import com.valsanix.core.util.AppInitializer;
import com.valsanix.feature.R;
import com.valsanix.feature.databinding.ActivityCancelAccountAgreementBinding;
import com.valsanix.feature.viewModel.SettingViewModel;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_utils.util.SPUtil;

import callback.ResultCallback;

/**
 * 账号注销的协议页面。
 */
public class CancelAccountAgreementActivity extends CommonActivity {

    public ActivityCancelAccountAgreementBinding binding;
    public String nickName, avatarUrl;
    /**
     * Guards the confirm button: it is false while a CancelDialog is open and is reset by that
     * dialog's dismiss listener.
     */
    public Boolean canRequest = true;

    @Override
    public void initEvents() {
        Intent intent = getIntent();
        nickName = intent.getStringExtra("nick_name");
        avatarUrl = intent.getStringExtra("avatar");
        binding.tvName.setText(nickName);
        ImageLoader.getInstance().loadCircleImage(binding.ivAvatar, avatarUrl);


    }

    @Override
    public void initPresenters() {
        // 设置事件监听器
        binding.rlBack.setOnClickListener(view -> finish());
        binding.sure.setOnClickListener(view -> {
            // Without the checkbox ticked, only a toast is shown and no dialog opens.
            if (!binding.checkBox.isChecked()) {
                ChatToast.show(this, getString(R.string.string_agreement_tip));
            } else {
                initLanguage();
                if (canRequest) {
                    canRequest = false;
                    // The dialog receives the nickname and the value stored under AppConfig's
                    // transition-id key, or an empty string when nothing is stored there.
                    CancelDialog cancelDialog = new CancelDialog(this, SPUtil.get(AppConfig.INSTANCE.getTransitionIdKey(), "").toString(), nickName);
                    cancelDialog.show();
                    binding.blurView.setVisibility(View.VISIBLE);
                    // The back button is hidden while the dialog is up; dismissal restores it.
                    binding.rlBack.setVisibility(View.GONE);
                    cancelDialog.setCallback(new ResultCallback() {
                        @Override
                        public void onResult(Object data) {
                            TrackerApi.INSTANCE.sendEvent("m6rvim");
                            // A new view model is created and observed for each callback, and its
                            // flag LiveData decides the outcome.
                            SettingViewModel settingViewModel = new SettingViewModel();
                            settingViewModel.loadFlag();
                            settingViewModel.getFlagData().observe(CancelAccountAgreementActivity.this, success -> {
                                if (success) {
                                    // On success an empty string is written through SPUtil, and
                                    // the flow restarts from InitActivity and closes this screen.
                                    SPUtil.put(AppConfig.INSTANCE.getTransitionId(), "");
                                    Intent intent = new Intent(CancelAccountAgreementActivity.this, InitActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // On failure the app initialisation runs again before the
                                    // error dialog is shown; that dialog's only action dismisses
                                    // it.
                                    AppInitializer appInitializer=new AppInitializer();
                                    appInitializer.init(CancelAccountAgreementActivity.this);

                                    ConfirmDialog dialog = new ConfirmDialog(CancelAccountAgreementActivity.this, CancelAccountAgreementActivity.this.getString(R.string.cancel_failture), CancelAccountAgreementActivity.this.getString(R.string.shaohou_chongshi),
                                            false, true, R.color.cc6a97f);
                                    dialog.show();
                                    dialog.setListener(new ResultCallback() {
                                        @Override
                                        public void onResult(Object data) {
                                            dialog.dismiss();
                                        }
                                    });
                                }


                            });

                        }
                    });

                    // Dismissal removes the blur, shows the back button again and re-arms
                    // canRequest.
                    cancelDialog.setOnDismissListener(dialog -> {
                        binding.blurView.setVisibility(View.GONE);
                        binding.rlBack.setVisibility(View.VISIBLE);
                        canRequest = true;
                    });

                }

            }

        });
        // With AppConfig enabled, a loading dialog is shown and playLoadingAnimation dismisses it
        // at the end of its run.
        if (AppConfig.INSTANCE.getEnabled()) {
            showLoadingDialog(getString(R.string.jiazaizhong));
            playLoadingAnimation();
        }
    }

    @Override
    public void initViews() {
        binding.blurView
                .setupWith(binding.constraintLayout)                   // 指定模糊区域
                .setFrameClearDrawable(getWindow().getDecorView().getBackground())     // 指定背景
                .setBlurRadius(15f);                         // 设置模糊半径

    }

    /**
     * Drives the loading dialog from 0 to 100 over the configured timeout. the loading dialog is dismissed
     * on the final frame, when the value reaches 100.
     */
    private void playLoadingAnimation() {
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                updateLoadingProgress(progress);

                if (progress == 100) {
                    dismissLoadingDialog();

                }
            }
        });

        animator.setDuration(AppConfig.INSTANCE.getTimeoutMillis());
        animator.start();
    }

    @Override
    public View getBindingView() {
        binding = ActivityCancelAccountAgreementBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Supplies binding.clickIv to CommonActivity as the touch view.
     */
    @Override
    public View getTouchView() {
        return binding.clickIv;
    }
}
