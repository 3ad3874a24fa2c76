/*
 * Shows a full-screen photo loaded from the "show_photo_url" extra. A button opens
 * MemoryMessageFragment as a dialog for the NPC and card identifiers passed in the intent,
 * blurring the screen behind it until the dialog is dismissed.
 */
package com.valsanix.feature.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.databinding.ActivityShowPhotoBinding;
import com.valsanix.feature.fragment.MemoryMessageFragment;
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;

public class ShowPhotoActivity extends CommonActivity {
    public ActivityShowPhotoBinding binding;
    public MemoryMessageFragment memoryFragment;
    /**
     * These three extras are read in initPresenters and used only when the memory fragment is
     * first created.
     */
    public String npcUid;
    public String cardUid;
    public String npcImageUrl;

    @Override
    public View getBindingView() {
        binding = ActivityShowPhotoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        // No blur radius is set here, so the blur view keeps its own default.
        binding.blurView.setupWith(binding.containerLayout)
                .setFrameClearDrawable(getWindow().getDecorView().getBackground());
    }

    @Override
    public void initEvents() {
        Intent intent = getIntent();
        // A missing extra passes null as the URL to ImageLoadUtil.
        ImageLoadUtil.loadImage(ShowPhotoActivity.this, intent.getStringExtra("show_photo_url")
                , binding.photoImage);
    }

    @Override
    public void initPresenters() {
        npcUid = getIntent().getStringExtra("npcUid");
        cardUid = getIntent().getStringExtra("cardUid");
        npcImageUrl = getIntent().getStringExtra("npcImageUrl");
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.memoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMemoryFragment();
            }
        });
    }

    /**
     * 显示回忆道具卡
     */
    private void showMemoryFragment() {
        binding.blurView.setVisibility(View.VISIBLE);
        // The fragment is created once and reused, so every later tap shows it with the
        // identifiers captured on the first tap.
        if (memoryFragment == null) {
            memoryFragment = MemoryMessageFragment.newInstance(npcUid, cardUid, npcImageUrl);
        }
        memoryFragment.show(getSupportFragmentManager(), "MyAlertDialogFragment");
        // The listener is set again on each show; its only job is to hide the blur when the dialog
        // closes.
        memoryFragment.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                binding.blurView.setVisibility(View.GONE);
            }
        });
    }
}
