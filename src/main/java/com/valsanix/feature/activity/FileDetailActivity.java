/*
 * Shows one CG group as a swipeable gallery with a dot indicator and page counter, name and
 * signature panels, and a chat entry. initViews reads the names and npc_uid from the intent.
 * initPresenters builds the list, adapter and listeners. initEvents asks MapViewModel to load the
 * group by groupId and observes it. Each result refills cgList, rebuilds the dots, keeps the last
 * CG's status and image, and toggles chat against the lock icon; page changes then move the
 * highlighted dot.
 */
package com.valsanix.feature.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.valsanix.core.model.network.accompany.UserCgsGroupResponse;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.R;
import com.valsanix.feature.adapter.ImageAdapter;
import com.valsanix.feature.databinding.ActivityFileDetailBinding;
import com.valsanix.feature.viewModel.MapViewModel;
import com.valsanix.feature.widget.BgmCatalog;
import com.valsanix.feature.widget.DensityUtil;
import com.valsanix.lib_utils.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import app.prefs.AppConfig;

public class FileDetailActivity extends CommonActivity {

    public ActivityFileDetailBinding binding;
    public ImageAdapter imageAdapter;
    /**
     * The same list object is handed to imageAdapter; the observer clears and refills it in place
     * and then calls notifyDataSetChanged.
     */
    public List<UserCgsGroupResponse.UserCgGroupModel> cgList;
    public String npcUid;
    public String cgImage;
    public String groupId;
    public List<ImageView> indicators;
    public boolean infoVisible;
    public MapViewModel viewModel;
    /**
     * Status of the last CG in the loaded list; the value 1 triggers loadFirstShare.
     */
    public int status;
    public UserCgsGroupResponse response;

    @Override
    public void initPresenters() {
        cgList = new ArrayList<>();
        imageAdapter = new ImageAdapter(cgList);
        binding.viewPager.setAdapter(imageAdapter);
        binding.viewPager.setOffscreenPageLimit(2); // 预加载左右页

        setupListeners();
        updateOperationIcon();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        binding.back.setOnClickListener(view -> finish());

        binding.chatLayout.setOnClickListener(view -> {
            // Reads response, so it depends on group data having arrived. npcUid comes from
            // initViews and groupId from initEvents.
            Intent intent = new Intent(FileDetailActivity.this, AccompanyCgActivity.class);
            intent.putExtra("userCgUid", response.getUser_cg_uid());
            intent.putExtra("npcUid", npcUid);
            intent.putExtra("groupId", groupId);

            startActivity(intent);
        });

        imageAdapter.setListener(data -> {
            // Only the "itemClick" event is handled. The first image tap hides bottomLayout and
            // the next tap shows it again.
            if(((String) data).equals("itemClick")){
                infoVisible = !infoVisible;
                binding.bottomLayout.setVisibility(infoVisible ? View.GONE : View.VISIBLE);
            }
        });

        // ------------------ 页码变化 ------------------
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectIndicator(position);
            }
        });
    }

    /**
     * Needs indicators from buildIndicators. The dot at position gets point_fff at full scale and
     * every other dot gets point_939695 at 0.8 scale. With 3 images and position 1 the counter
     * reads CG2/3.
     */
    public final void selectIndicator(int position) {
        int size = indicators.size();
        for (int i = 0; i < size; i++) {
            ImageView point = indicators.get(i);
            if (i == position) {
                point.setImageResource(R.drawable.point_fff);
                scaleUp(point);
            } else {
                point.setImageResource(R.drawable.point_939695);
                scaleDown(point);
            }
        }

        binding.page.setText("CG"+(position + 1) + "/" + indicators.size());
    }

    @Override
    public View getBindingView() {
        binding = ActivityFileDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initEvents() {
        groupId = getIntent().getStringExtra("groupId");

        viewModel = new ViewModelProvider(this).get(MapViewModel.class);
        viewModel.loadUserCgsGroup(this, groupId);

        viewModel.getUserCgsGroupData().observe(this, new Observer<UserCgsGroupResponse>() {
            @Override
            public void onChanged(UserCgsGroupResponse go) {
                // Cleared on every emission, so a null result leaves an empty gallery; the adapter
                // is notified in both cases.
                cgList.clear();
                if (go != null){
                    response = go;
                    List<UserCgsGroupResponse.UserCgGroupModel> model = go.getList();
                    if(!model.isEmpty()){
                        cgList.addAll(model);
                        buildIndicators(cgList.size()); // 构建小圆点
                        // The last entry, not the current page, supplies status and cgImage.
                        UserCgsGroupResponse.UserCgGroupModel data = cgList.get(cgList.size()-1);
                        status = data.getStatus();
                        cgImage = data.getCg_image();

                        // Status 1 requests the first share for this group's user_cg_uid; any
                        // other status loads nothing more.
                        if(status == 1){
                            viewModel.loadFirstShare(FileDetailActivity.this, response.getUser_cg_uid());
                        }
                    }

                    // The two views are exclusive: can_chat true shows chatLayout and hides
                    // cgLock, and false does the reverse. This holds even when the list is empty.
                    binding.cgLock.setVisibility(go.getCan_chat() ? View.GONE : View.VISIBLE);
                    binding.chatLayout.setVisibility(!go.getCan_chat() ? View.GONE : View.VISIBLE);
                }

                imageAdapter.notifyDataSetChanged();
            }
        });

        viewModel.getLoading().observe(this, loading -> {
            if (loading) {
                showProgressDialog();
            } else {
                dismissProgressDialog();
            }
        });

    }

    /**
     * Creates one dot per image, each 10dp square with 5dp on either side, so 4 images take 4 ×
     * 20dp = 80dp of row. Only dot 0 starts as point_fff, and no dot is scaled until a page is
     * selected.
     */
    public final void buildIndicators(int size) {
        indicators = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            ImageView iv = new ImageView(this);

            int size1 = DensityUtil.dp2px(this, 10f); // 尺寸
            int margin = DensityUtil.dp2px(this, 5f); // 间距

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size1, size1);
            params.setMargins(margin, 0, margin, 0);
            iv.setLayoutParams(params);

            iv.setImageResource(R.drawable.point_939695);

            if (i == 0) {
                iv.setImageResource(R.drawable.point_fff);
            }

            indicators.add(iv);
            binding.dotContainer.addView(iv);
        }
    }

    /**
     * Both animations run 200ms toward a fixed scale, so repeating the call on a dot already at
     * that size shows no change.
     */
    public final void scaleUp(ImageView view) {
        view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(200)
                .start();
    }

    public final void scaleDown(ImageView view) {
        view.animate()
                .scaleX(0.8f)
                .scaleY(0.8f)
                .setDuration(200)
                .start();
    }

    @Override
    public void initViews() {
        // The language type defaults to "2" when unset. Only "1" shows the Japanese layout; any
        // other value shows the Chinese one, and both name pairs are filled either way.
        String lang = (String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2");
        binding.japaneseLayout.setVisibility(lang.equals("1") ? View.VISIBLE : View.GONE);
        binding.chineseLayout.setVisibility(!lang.equals("1") ? View.VISIBLE : View.GONE);

        String actorName = getIntent().getStringExtra("npc_name");
        String userCgName = getIntent().getStringExtra("user_cg_name");
        npcUid = getIntent().getStringExtra("npc_uid");

        binding.nameChinese.setText(actorName);
        binding.nameJapanese.setText(actorName);
        binding.cgNameChinese.setText(userCgName);
        binding.cgNameJapanese.setText(userCgName);

        // An npc_uid matching neither the Ryo nor the Ryuto key falls through to the Haru
        // signature.
        if(npcUid.equals(BgmCatalog.INSTANCE.getRyoKey())){
            binding.signature.setImageResource(R.mipmap.zi_ly);//Ryo
        }else if(npcUid.equals(BgmCatalog.INSTANCE.getRyutoKey())){
            binding.signature.setImageResource(R.mipmap.zi_lyt);//Ryuto
        }else {
            binding.signature.setImageResource(R.mipmap.zi_hl);//Haru
        }
    }

    /**
     * languageType comes from CommonActivity. "2" picks the _zh icon; every other value, null
     * included, picks the _js icon.
     */
    public final void updateOperationIcon() {
        if ("2".equals(languageType)) {
            binding.iconOperation.setImageResource(R.drawable.icon_card_operation_zh);
        } else {
            binding.iconOperation.setImageResource(R.drawable.icon_card_operation_js);
        }
    }

}
