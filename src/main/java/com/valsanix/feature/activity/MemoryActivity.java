/*
 * Menu screen for one NPC's memories. It opens the phonograph, memorandum or diary screen for that
 * NPC. initEvents reads npcUid and bondLevel from the intent, and the click listeners read those
 * fields at click time. Only MemorandumActivity receives bondLevel. The liushengji button is
 * enabled only when the stored language type is "1".
 */
package com.valsanix.feature.activity;

import android.content.Intent;
import android.view.View;

import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.databinding.ActivityMemoryBinding;
import com.valsanix.lib_utils.util.SPUtil;

import app.prefs.AppConfig;

public class MemoryActivity extends CommonActivity {

    public ActivityMemoryBinding binding;

    @Override
    public View getBindingView() {
        binding = ActivityMemoryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public View getTouchView() {
        return binding.touchView;
    }

    @Override
    public void initViews() {

    }

    public String npcUid;
    public int bondLevel;

    @Override
    public void initEvents() {
        npcUid = getIntent().getStringExtra("npcUid");
        // Defaults to 0 when the caller passes no bondLevel. npcUid may be null and is forwarded
        // as it is.
        bondLevel = getIntent().getIntExtra("bondLevel", 0);
    }

    @Override
    public void initPresenters() {
        // An unset preference yields "", which leaves liushengji disabled. A disabled view
        // delivers no clicks, so PhonoGraphActivity can be reached only under language type "1".
        String strLanguageType = (String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "");
        binding.liushengji.setEnabled(strLanguageType.equals("1"));
        setupClickListeners();
    }

    /**
     * 设置点击事件监听器
     */
    private void setupClickListeners() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Reads npcUid when the click happens, not when the listener is set, so the value from
        // initEvents is the one sent.
        binding.liushengji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MemoryActivity.this, PhonoGraphActivity.class);
                intent.putExtra("npcUid", npcUid);
                startActivity(intent);
            }
        });

        /**
         * 备忘录点击事件
         */
        binding.beiwanglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MemoryActivity.this, MemorandumActivity.class);
                intent.putExtra("npcUid", npcUid);
                intent.putExtra("bondLevel", bondLevel);
                startActivity(intent);

            }
        });

        binding.riji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MemoryActivity.this, DiaryActivity.class);
                intent.putExtra("npcUid", npcUid);
                startActivity(intent);
            }
        });
    }

}
