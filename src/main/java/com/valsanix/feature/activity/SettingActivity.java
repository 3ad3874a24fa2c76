/*
 * Hosts the settings screen. It wires three volume sliders to the shared VolumeManager through
 * SettingViewModel, redeems reward codes entered in a dialog, opens the agreement pages and
 * account cancellation, and confirms logout. Each slider saves all three percentages through the
 * view model. The volume-result observer then pushes only the slider named by lastChangedIndex
 * into VolumeManager, scaled to 0–1. The flags inputEnabled and logoutEnabled are shared between
 * click handlers, observers and dismiss listeners, so that a redeem request or a logout dialog
 * cannot be stacked while one is pending.
 */
package com.valsanix.feature.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.SeekBar;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.valsanix.core.data.configManager.VolumeManager;
import com.valsanix.core.model.network.personal.RedeemRewardsResponse;
import com.valsanix.core.track.TrackerApi;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.core.ui.widget.ConfirmDialog;
import com.valsanix.core.util.AppInitializer;
import com.valsanix.feature.R;
import com.valsanix.feature.databinding.ActivitySettingBinding;
import com.valsanix.feature.viewModel.SettingViewModel;
import com.valsanix.lib_common_ui.widget.ChatToast;

import callback.ResultCallback;

import style.ViewStyler;

import app.dialog2.RewardDialog2;
import app.dialog2.WelfareRedemptionDialog;

/**
 * @Description 设置界面
 */
public class SettingActivity extends CommonActivity {
    /**
     * Assigned in getBindingView; every other method reaches its views through it, so it must have
     * run before they do.
     */
    public ActivitySettingBinding binding;

    /**
     * Read from the launching intent in initEvents and forwarded unchanged to
     * CancelAccountAgreementActivity.
     */
    public String nickName;
    public String avatar;
    public AudioManager audioManager;
    public SettingViewModel viewModel;
    /**
     * Slider percentages in the range 0–100, filled from VolumeManager's 0–1 floats and updated by
     * the three sliders; first is background music, second is NPC, third is TTS.
     */
    public int firstVolume = 0;
    public int thirdVolume = 0;
    public int secondVolume = 0;
    /**
     * Identifies which slider moved last (1, 2 or 3), so the volume-result observer applies only
     * that one; 0 means no slider has moved yet.
     */
    public int lastChangedIndex = 0;
    /**
     * Gate for redeeming: cleared when a code is submitted and set again by the redeem response or
     * by the dialog's dismissal, so repeated submits send only one request.
     */
    public Boolean inputEnabled = true;
    /**
     * Gate for the logout dialog: cleared when the dialog opens and set again on dismiss, so
     * repeated taps cannot open more than one dialog.
     */
    public Boolean logoutEnabled = true;

    @Override
    public View getBindingView() {
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public View getTouchView() {
        return binding.clickImage;
    }

    @Override
    public void initViews() {
        // The blur view samples containerLayout and clears each frame with the window background
        // before blurring at radius 15.
        binding.blurView.setupWith(binding.containerLayout)
                .setFrameClearDrawable(getWindow().getDecorView().getBackground()).setBlurRadius(15.0F);
    }

    @Override
    public void initEvents() {
        Intent intent = getIntent();
        nickName = intent.getStringExtra("nick_name");
        avatar = intent.getStringExtra("avatar");

        // Scoping to this activity keeps the same SettingViewModel instance across configuration
        // changes.
        viewModel = new ViewModelProvider(SettingActivity.this).get(SettingViewModel.class);

        viewModel.getRedeemData().observe(SettingActivity.this, new Observer<RedeemRewardsResponse>() {
            @Override
            public void onChanged(RedeemRewardsResponse s) {
                initLanguage();
                // Re-enables submission once a response has arrived, whatever its outcome.
                inputEnabled = true;
                // Matching uses contains, so any error text that includes the code triggers the
                // toast; a null error falls through to the reward dialog, which shows s.getList().
                if (s.getErr() != null && s.getErr().contains("60001")) {
                    ChatToast.show(SettingActivity.this, getString(R.string.string_invalid_exchange_code));
                } else if (s.getErr() != null && s.getErr().contains("60002")) {
                    ChatToast.show(SettingActivity.this, getString(R.string.string_exchange_code_expired));
                } else {
                    RewardDialog2 rewardDialog2 = new RewardDialog2(SettingActivity.this,
                            s.getList());
                    rewardDialog2.show();
                }
            }
        });

        // The String payload is ignored; the observer only takes the saved result as the signal to
        // apply the last changed slider, e.g. firstVolume 35 becomes setBgmVolume(0.35f).
        viewModel.getVolumeResultData().observe(SettingActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {

                // With index 0 no case matches, so a result that arrives before any slider moves
                // changes nothing.
                switch (lastChangedIndex) {
                    case 1:
                        VolumeManager.INSTANCE.setBgmVolume(firstVolume / 100f);
                        break;
                    case 2:
                        VolumeManager.INSTANCE.setNpcVolume(secondVolume / 100f);
                        break;
                    case 3:
                        VolumeManager.INSTANCE.setTTSVolume(thirdVolume / 100f);
                        break;
                }
            }
        });
    }

    @Override
    public void initPresenters() {

        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        // The AudioManager is fetched only if it is not already set.
        if (audioManager == null) {
            audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }

        VolumeManager manager = VolumeManager.INSTANCE;
        // Stored volumes are 0–1 floats; multiplying by 100 and casting truncates, so 0.355
        // becomes 35.
        firstVolume = (int) (manager.getBgmVolume() * 100);
        secondVolume = (int) (manager.getNpcVolume() * 100);
        thirdVolume = (int) (manager.getTtsVolume() * 100);

        binding.musicTitleTextView.setText(getString(R.string.volume_control1) + "&" + getString(R.string.volume_control4));
        // Progress is set before the listeners are attached, so these initial values neither save
        // nor send tracking events.
        binding.volumeSeekBar1.setProgress(firstVolume);
        binding.volumeSeekBar2.setProgress(secondVolume);
        binding.volumeSeekBar3.setProgress(thirdVolume);

        // onProgressChanged runs on every progress step, not only on release, so a single drag
        // saves all three values and sends the event many times.
        binding.volumeSeekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                firstVolume = seekBar.getProgress();
                lastChangedIndex = 1;
                viewModel.saveVolume(firstVolume, secondVolume, thirdVolume);
                TrackerApi.INSTANCE.sendEvent("dgbl3l");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.volumeSeekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                secondVolume = seekBar.getProgress();
                lastChangedIndex = 2;
                viewModel.saveVolume(firstVolume, secondVolume, thirdVolume);
                TrackerApi.INSTANCE.sendEvent("dgbl3l");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.volumeSeekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Like the other two sliders, this sends all three current values rather than only
                // its own.
                thirdVolume = seekBar.getProgress();
                lastChangedIndex = 3;
                viewModel.saveVolume(firstVolume, secondVolume, thirdVolume);
                TrackerApi.INSTANCE.sendEvent("dgbl3l");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.welfareRedemptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLanguage();
                WelfareRedemptionDialog WelfareRedemptionDialog =
                        new WelfareRedemptionDialog(SettingActivity.this);
                WelfareRedemptionDialog.show();
                // The blur stays visible while the dialog is open and is hidden again in the
                // dismiss listener below.
                binding.blurView.setVisibility(View.VISIBLE);
                WelfareRedemptionDialog.setCallback(new ResultCallback() {
                    @Override
                    public void onResult(Object o) {
                        // Only the first submission passes until inputEnabled is reset; the result
                        // object's toString() is taken as the code.
                        if (inputEnabled) {
                            inputEnabled = false;
                            String code = o.toString();
                            viewModel.redeem(code);
                        }
                    }
                });

                WelfareRedemptionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        binding.blurView.setVisibility(View.GONE);
                        // Re-opens the gate so that a later dialog can submit even if no response
                        // came back.
                        inputEnabled = true;
                    }
                });
            }
        });

        binding.privacyAgreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both agreement rows open ContractActivity, passing the page address in the "url"
                // extra.
                TrackerApi.INSTANCE.sendEvent("vmaaoo");
                Intent intent = new Intent(SettingActivity.this, ContractActivity.class);
                intent.putExtra("url", "https://service.example/newPrivacy");
                SettingActivity.this.startActivity(intent);
            }
        });
        binding.userTermsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerApi.INSTANCE.sendEvent("em4m9o");
                Intent intent = new Intent(SettingActivity.this, ContractActivity.class);
                intent.putExtra("url", "https://service.example/newTermOfUse");
                SettingActivity.this.startActivity(intent);
            }
        });
        binding.exitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerApi.INSTANCE.sendEvent("gxubjr");
                // AppInitializer is created and initialised on every tap, before the gate check,
                // even if a dialog is already showing.
                AppInitializer appInitializer = new AppInitializer();
                appInitializer.init(SettingActivity.this);
                if (logoutEnabled) {
                    logoutEnabled = false;
                    // The title and message come from string resources; the boolean flags and the
                    // colour resources are passed to ConfirmDialog as they stand.
                    ConfirmDialog dialog = new ConfirmDialog(SettingActivity.this,
                            getResources().getText(R.string.string_setting_row_logout).toString(),
                            getResources().getText(R.string.string_logout_tips).toString(),
                            true, true, R.color.cd5d5e8,
                            R.color.cC6A97F, false);
                    dialog.show();

                    // Confirming starts InitActivity and finishes this screen.
                    dialog.setListener(new ResultCallback() {
                        @Override
                        public void onResult(Object o) {
                            Intent intent = new Intent(SettingActivity.this, InitActivity.class);
                            SettingActivity.this.startActivity(intent);
                            SettingActivity.this.finish();
                        }
                    });

                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // Dismissal, whether by confirming or cancelling, re-enables the
                            // logout button.
                            binding.blurView.setVisibility(View.GONE);
                            logoutEnabled = true;
                        }
                    });
                }


            }
        });
        binding.cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackerApi.INSTANCE.sendEvent("altn0l");
                Intent intent = new Intent(SettingActivity.this, CancelAccountAgreementActivity.class);
                // Forwards the nick name and avatar from this screen's own intent; either may be
                // null if the launcher did not supply it.
                SettingActivity.this.startActivity(intent.putExtra("nick_name", nickName).putExtra("avatar", avatar));
            }
        });
        applyStyles();
    }

    public final void applyStyles() {

        // Styling uses the inherited context field and applies only to the build-info text view.
        ViewStyler styler = ViewStyler.INSTANCE;

        styler.apply(context, binding.buildInfoTextView);
    }
}
