/*
 * Shows a card pool's group photo, offers to switch it between an old and a new image, and opens a
 * memory-message sheet. MapViewModel loads the group photo and the companion's link detail. The
 * observers copy their fields into this activity's state, and the update dialog and the memory
 * fragment later read that state. The update dialog stores the chosen image in displayImage before
 * asking for a new photo, and the regeneration observer then displays that stored image.
 */
package com.valsanix.feature.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.valsanix.core.model.network.accompany.UserGroupPhotoResponse;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.R;
import com.valsanix.feature.databinding.ActivityLookPhotoBinding;
import com.valsanix.feature.fragment.MemoryMessageFragment;
import com.valsanix.feature.viewModel.MapViewModel;
import com.valsanix.feature.widget.BackgroundDimmer;
import com.valsanix.feature.widget.TaggedItem;
import com.valsanix.lib_utils.util.SPUtil;

import org.greenrobot.eventbus.EventBus;

import app.prefs.AppConfig;

import app.dialog2.PhotoUpdateDialog;

public class LookPhotoActivity extends CommonActivity {

    private ActivityLookPhotoBinding binding;
    /**
     * Read from the "route" extra, defaulting to 0. Route 1 shows the header and hides the back
     * button; any other value does the reverse.
     */
    private int route;
    private MapViewModel viewModel;
    private String npcUid;
    private String cardUid;
    private MemoryMessageFragment memoryFragment;
    private String avatarImageUrl;
    private String uid;
    private String image;// 老图片
    private String newImage;// 新图片
    private String displayImage;// 当前显示的图片
    private String groupUid;
    /**
     * The update button only opens the dialog when this is 2.
     */
    private int updateType;

    @Override
    public View getBindingView() {
        binding = ActivityLookPhotoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        binding.headerView.setVisibility(1 == route ? View.VISIBLE :

                View.GONE);
        binding.ivBack.setVisibility(1 != route ? View.VISIBLE :
                View.GONE);

        // The language code is stored under the key AppConfig provides and defaults to "2". "2"
        // selects the Chinese background; any other value selects the Japanese one.
        String lid = (String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2");
        binding.ivBackground.setImageResource("2".equals(lid) ? R.mipmap.bg_look_photo_chinese :
                R.mipmap.bg_look_photo_japanese);
        // attach the overlay to the content layout, using the window background as its base
        binding.overlayView
                .setupWith(binding.contentLayout)
                .setFrameClearDrawable(this.getWindow().getDecorView().getBackground());
    }

    @Override
    public void initEvents() {

        String cardPoolUid = getIntent().getStringExtra("cardPoolUid");
        npcUid = getIntent().getStringExtra("npcUid");
        viewModel = new ViewModelProvider(this).get(MapViewModel.class);

        viewModel.loadGroupPhoto(this, cardPoolUid);
        viewModel.getGroupPhoto().observe(this, userGroupPhotoResponse -> {
            // These fields feed the update dialog (image, newImage, uid, groupUid) and the memory
            // fragment (cardUid).
            UserGroupPhotoResponse.GroupPhoto data = userGroupPhotoResponse.getData();
            cardUid = data.getCard_uid();
            uid = data.getUid();
            groupUid = data.getNew_uid();
            image = data.getImage();
            newImage = data.getNew_image();
            updateType = data.getUpdate_type();
            binding.btnUpdate.setVisibility(data.getShow_update_button() ? View.VISIBLE
                    : View.GONE);
            // While the update button is visible, the old image is shown. Without the button, the
            // new image is shown unless it is empty. For example, with show_update_button false
            // and an empty new_image, image is shown.
            displayImage = image;// 默认显示第一个image
            if (!data.getShow_update_button()) {
                displayImage = TextUtils.isEmpty(newImage) ? image
                        : newImage;
            }
            // Nothing is loaded when the chosen image is empty, so the view keeps its current
            // content.
            if (!TextUtils.isEmpty(displayImage)) {
                Glide.with(LookPhotoActivity.this)
                        .load(displayImage)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.ivPhoto);
            }
        });

        viewModel.loadLinkDetail(npcUid);
        viewModel.getLinkDetail().observe(this, data -> {
            if (data != null) {
                // Stays null until the link detail arrives. The memory fragment only captures it
                // when the fragment is first built.
                avatarImageUrl = data.getAvatar_image_url();
            }
        });

        // Fires after a regeneration request. It shows the image chosen in the dialog, hides the
        // update button and posts a "refreshUpDataStatus" item through EventBus.getDefault().
        viewModel.getPhotoGenMessageData().observe(this, data -> {
            // displayImage here was already set to the image picked in the update dialog.
            if (!TextUtils.isEmpty(displayImage)) {
                Glide.with(LookPhotoActivity.this)
                        .load(displayImage)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.ivPhoto);
            }

            binding.btnUpdate.setVisibility(View.GONE);
            TaggedItem item = new TaggedItem("refreshUpDataStatus");
            EventBus.getDefault().post(item);
        });

    }

    @Override
    public void initPresenters() {
        route = getIntent().getIntExtra("route", 0);
        bindClickListeners();
    }

    private void bindClickListeners() {

        binding.ivBack.setOnClickListener(view -> {
            this.finish();
        });

        binding.btnUpdate.setOnClickListener(view -> {
            // The condition holds only when updateType is 2.
            if (updateType != 1
                    && updateType == 2) {
                showUpdateDialog();
            }
        });

        binding.btnMemory.setOnClickListener(view -> showMemoryDialog());
    }

    public final void showUpdateDialog() {
        initLanguage();
        // The dialog gets both versions so the user can choose between them.
        PhotoUpdateDialog dialog = new PhotoUpdateDialog(this, image, newImage);
        dialog.show();

        // The window is dimmed to 0.8 after the dialog opens and brought back to full opacity when
        // it closes.
        dialog.setOnDismissListener(dialog1 -> BackgroundDimmer.setBackgroundAlpha(LookPhotoActivity.this, 1.0F));

        dialog.setCallback(result -> {
            // Type 2 selects the new version (groupUid and newImage); any other value selects the
            // old one (uid and image). displayImage is set before the request so the regeneration
            // observer shows the chosen picture.
            int type = (Integer) result;
            String uidStr = 2 == type ?
                    groupUid
                    :
                    uid;
            displayImage = 2 == type ?
                    newImage
                    :
                    image;
            viewModel.loadPhotoGenMessage(this, uidStr);
        });
        BackgroundDimmer.setBackgroundAlpha(this, 0.8F);
    }

    private void showMemoryDialog() {
        // The overlay is visible only while the memory sheet is open; the dismiss listener hides
        // it again.
        binding.overlayView.setVisibility(View.VISIBLE);
        // The fragment is built once and then reused, so npcUid, cardUid and avatarImageUrl keep
        // the values they had at the first tap.
        if (memoryFragment == null) {
            memoryFragment = MemoryMessageFragment.newInstance(npcUid, cardUid, avatarImageUrl);
        }
        memoryFragment.show(getSupportFragmentManager(), "MyAlertDialogFragment");

        memoryFragment.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                binding.overlayView.setVisibility(View.GONE);
            }
        });
    }
}
