/*
 * Lets the user pick one of three companions (Ryo, Haru, Ryuto) and returns the choice to the
 * calling screen. The portrait whose key matches the "meet_npc_uid" extra starts out with its
 * selected image. Tapping a portrait highlights it, records which one was picked in selectedIndex
 * and asks RouseViewModel to bind it to the "card_pool_uid" extra. When the bind result arrives,
 * the observer turns selectedIndex into a key and a display name, returns them as "npc_uid" and
 * "name" with RESULT_OK, and closes the screen. The click handlers call the viewModel that
 * initEvents assigns.
 */
package com.valsanix.feature.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.R;
import com.valsanix.feature.databinding.ActivityIdentityBinding;
import com.valsanix.feature.viewModel.RouseViewModel;
import com.valsanix.feature.widget.BgmCatalog;
import com.valsanix.lib_network.bean.ValsanixBaseResponse;

import app.prefs.AppConfig;

public class IdentityActivity extends CommonActivity {

    private RouseViewModel viewModel;
    private String npcUid;
    private String npcName;
    /**
     * Holds 1 for Ryo, 2 for Haru or 3 for Ryuto, and stays 0 until a portrait is tapped; the bind
     * observer reads it to decide which companion to return.
     */
    private int selectedIndex;

    private ActivityIdentityBinding binding;


    @Override
    public View getBindingView() {
        binding = ActivityIdentityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {

    }

    /**
     * The launching intent, read in initPresenters. The bind observer builds its own local Intent
     * for the result instead of reusing this one.
     */
    private Intent intent;

    @Override
    public void initEvents() {
        viewModel = new ViewModelProvider(this).get(RouseViewModel.class);
        // The response contents are never read, so any emission counts as a finished bind. If
        // selectedIndex is still 0, no branch runs and npcUid and npcName keep their previous
        // values, which are null on the first emission.
        viewModel.getBindResultData().observe(this, new Observer<ValsanixBaseResponse>() {
            @Override
            public void onChanged(ValsanixBaseResponse valsanixBaseResponse) {
                Intent intent = new Intent();
                if (selectedIndex == 1) {
                    npcUid = BgmCatalog.INSTANCE.getRyoKey();
                    npcName = getResources().getString(R.string.Ryo);
                } else if (selectedIndex == 2) {
                    npcUid = BgmCatalog.INSTANCE.getHaruKey();
                    npcName = getResources().getString(R.string.Haru);
                } else if (selectedIndex == 3) {
                    npcUid = BgmCatalog.INSTANCE.getRyutoKey();
                    npcName = getResources().getString(R.string.Ryuto);
                }

                // The calling screen reads the result under these two keys.
                intent.putExtra("npc_uid", npcUid);
                intent.putExtra("name", npcName);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initPresenters() {
        intent = getIntent();
        String cardPoolUid = intent.getStringExtra("card_pool_uid");
        String meetNpcUid = intent.getStringExtra("meet_npc_uid");
        // Only the portrait matching the incoming key gets its selected image here; the other two
        // keep whatever the layout gives them.
        if (meetNpcUid.equals(BgmCatalog.INSTANCE.getRyoKey())) {
            binding.ivRyo.setImageResource(R.mipmap.ic_rouse_lyxz);
        } else if (meetNpcUid.equals(BgmCatalog.INSTANCE.getHaruKey())) {
            binding.ivHaru.setImageResource(R.mipmap.ic_rouse_hlxz);
        } else if (meetNpcUid.equals(BgmCatalog.INSTANCE.getRyutoKey())) {
            binding.ivRyuto.setImageResource(R.mipmap.ic_rouse_lytxz);
        }
        binding.ivBack.setOnClickListener(view -> finish());
        // Each handler sets its own portrait to the selected image and the other two to the plain
        // one, so only one looks selected. selectedIndex is set before bindAccount so the observer
        // returns the companion that was actually tapped.
        binding.ivRyo.setOnClickListener(view -> {
            binding.ivRyo.setImageResource(R.mipmap.ic_rouse_lyxz);
            binding.ivHaru.setImageResource(R.mipmap.ic_rouse_hl);
            binding.ivRyuto.setImageResource(R.mipmap.ic_rouse_lyt);
            selectedIndex = 1;
            viewModel.bindAccount(cardPoolUid, BgmCatalog.INSTANCE.getRyoKey());
        });
        binding.ivHaru.setOnClickListener(view -> {
            binding.ivHaru.setImageResource(R.mipmap.ic_rouse_hlxz);
            binding.ivRyo.setImageResource(R.mipmap.ic_rouse_ly);
            binding.ivRyuto.setImageResource(R.mipmap.ic_rouse_lyt);
            selectedIndex = 2;
            viewModel.bindAccount(cardPoolUid, BgmCatalog.INSTANCE.getHaruKey());
        });
        binding.ivRyuto.setOnClickListener(view -> {
            binding.ivRyuto.setImageResource(R.mipmap.ic_rouse_lytxz);
            binding.ivHaru.setImageResource(R.mipmap.ic_rouse_hl);
            binding.ivRyo.setImageResource(R.mipmap.ic_rouse_ly);
            selectedIndex = 3;
            viewModel.bindAccount(cardPoolUid, BgmCatalog.INSTANCE.getRyutoKey());
        });
    }

    /**
     * Animates a value from 0 to 100 over AppConfig's timeout in milliseconds, passing each value
     * to updateLoadingProgress and closing the loading dialog when it reaches 100.
     */
    private void startProgressAnimation() {
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                updateLoadingProgress(progress);

                // A ValueAnimator's last frame lands on its end value, so the check for 100 fires
                // once, when the animation ends.
                if (progress == 100) {
                    dismissLoadingDialog();
                }
            }
        });

        long timeoutMillis = AppConfig.INSTANCE.getTimeoutMillis();
        animator.setDuration(timeoutMillis);
        animator.start();
    }

}
