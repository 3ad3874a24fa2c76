/*
 * Shows a chat diary with an NPC in two views. One is a list of past messages, each of which can
 * be selected, and the other is a two-column album of group photos. The selected messages are
 * rebuilt as chat bubbles inside a detached share layout, which is captured as a bitmap. That
 * bitmap is then sent to LINE, Twitter, Instagram or a generic share, or saved to the gallery.
 * Launching a share sets shared. The next onResume then asks MemoryViewModel for the first-share
 * reward, and that observer clears the flag and shows a coin reward dialog over the blur view.
 * Chat paging follows the same page and lastId cursor scheme as the history screen.
 */
package com.valsanix.feature.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valsanix.core.model.network.accompany.ChatHistoryResponse;
import com.valsanix.core.model.network.personal.Redemption;
import com.valsanix.core.model.network.personal.UserGroupPhoto;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.R;
import com.valsanix.feature.adapter.AlbumAdapter;
import com.valsanix.feature.adapter.DiaryAdapter;
import com.valsanix.feature.databinding.ActivityDiaryBinding;
import com.valsanix.feature.viewModel.AccompanyViewMode;
import com.valsanix.feature.viewModel.MemoryViewModel;
import com.valsanix.feature.widget.BgmCatalog;
import com.valsanix.feature.widget.DensityUtil;
import com.valsanix.feature.widget.LayoutImageUtils;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_utils.util.SPUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import callback.ResultCallback;

import app.prefs.AppConfig;

import app.dialog2.RewardDialog2;

import app.image.ImageLoader;

public class DiaryActivity extends CommonActivity {

    /**
     * Request code that links requestStoragePermission to the matching branch in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_WRITE_STORAGE = 100;
    private String npcUid;
    private long lastId;
    private ActivityDiaryBinding binding;

    private int page = 1;
    /**
     * The list objects created in initPresenters are the same instances the adapters hold, so they
     * are only ever changed in place.
     */
    private List<ChatHistoryResponse.Messages> messages;
    private List<ChatHistoryResponse.Messages> selectedMessages;

    private DiaryAdapter diaryAdapter;
    private AlbumAdapter albumAdapter;
    private MemoryViewModel memoryViewModel;
    private AccompanyViewMode accompanyViewModel;
    /**
     * Whether selection mode and the share panel are currently open; it is toggled only by the
     * shareView button.
     */
    private boolean expanded = false;

    /**
     * Detached layout inflated once in prepareShareView and reused for every capture.
     */
    private View shareView;
    private List<UserGroupPhoto> photos;
    /**
     * Set when a share is launched and cleared by the first-share observer. Until that observer
     * fires, every resume asks for the first-share reward again.
     */
    private boolean shared;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_WRITE_STORAGE) {
            // Only the first grant result is checked, because exactly one permission is requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveSelectedToGallery();
            } else {
                ChatToast.show(this, ContextCompat.getString(this, R.string.quanxian));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from a share app triggers the reward check, because shared was set just before
        // the share was launched.
        if (shared) {
            memoryViewModel.loadFirstShare(1);
        }
    }

    @Override
    public View getBindingView() {
        binding = ActivityDiaryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public View getTouchView() {
        return binding.touchView;
    }

    @Override
    public void initViews() {
        binding.blurView.setupWith(binding.rootLayout)
                .setFrameClearDrawable(getWindow().getDecorView().getBackground())
                .setBlurRadius(15f);

        // The share layout is inflated here, before any capture needs it, and its avatar and name
        // are filled in at that point.
        prepareShareView();
    }

    private void loadMessages() {
        // Unlike the history screen, this request passes 0 as the first argument and an empty
        // string in place of a user CG uid.
        accompanyViewModel.loadChatHistory(0, page, lastId, npcUid, "");
    }

    private void setupListeners() {
        binding.backImage.setOnClickListener(v -> {
            finish();
        });

        // initPresenters creates albumAdapter before calling setupListeners, so the adapter exists
        // by the time this listener is attached.
        albumAdapter.setListener(new ResultCallback() {
            @Override
            public void onResult(Object result) {
                UserGroupPhoto userGroupPhoto = (UserGroupPhoto) result;
                // The avatar is read from SPUtil under the key returned by AppConfig.getNpcAvatar,
                // falling back to an empty string.
                String avatar = (String) SPUtil.get(AppConfig.INSTANCE.getNpcAvatar(), "");
                Intent intent = new Intent(DiaryActivity.this, ShowPhotoActivity.class);
                intent.putExtra("show_photo_url", userGroupPhoto.getImage());
                intent.putExtra("cardUid", userGroupPhoto.getCard_uid());
                intent.putExtra("npcUid", npcUid);
                intent.putExtra("npcImageUrl", avatar);
                startActivity(intent);
            }
        });

        binding.diaryImage.setOnClickListener(v -> {
        });

        // Switches to the album view: swaps both tab icons, hides the share buttons and the diary
        // list, and shows the photo grid.
        binding.albumImage.setOnClickListener(v -> {
            binding.diaryImage.setImageResource(R.mipmap.diary_hui);
            binding.albumImage.setImageResource(R.mipmap.bg_album);
            binding.shareBtnLayout.setVisibility(View.GONE);
            binding.swipeRefreshLayout.setVisibility(View.GONE);
            binding.recycleViewAlbum.setVisibility(View.VISIBLE);
        });

        binding.shareView.setOnClickListener(v -> {
            int selectedCount = diaryAdapter.getSelectedCount();
            // While any message is selected this click is ignored, so selection mode cannot be
            // closed with selections still in place.
            if (selectedCount > 0) {
                return;
            }
            expanded = !expanded;
            diaryAdapter.setSelectionMode(expanded);
            binding.shareLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
        });

        // Each of these buttons maps to one shareToPlatform type: click to 0 (LINE), download to 1
        // (Twitter), instagram to 2 and more to 3 (generic share).
        binding.clickImage.setOnClickListener(v -> {
            shareToPlatform(0);
        });

        binding.downloadImage.setOnClickListener(v -> {
            shareToPlatform(1);
        });

        binding.instagramImage.setOnClickListener(v -> {
            shareToPlatform(2);
        });

        binding.twitterImage.setOnClickListener(v -> {
            // The twitter button saves to the gallery rather than sharing. When isShareAllowed is
            // false it asks for storage permission instead, and a granted result then runs the
            // save.
            if (isShareAllowed()) {
                saveSelectedToGallery();
            } else {
                requestStoragePermission();
            }
        });

        binding.moreImage.setOnClickListener(v -> {
            shareToPlatform(3);
        });

        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            page = page + 1;
            loadMessages();
        });
    }

    @Override
    public void initPresenters() {
        // The view models are built directly with new rather than through ViewModelProvider.
        memoryViewModel = new MemoryViewModel();
        accompanyViewModel = new AccompanyViewMode();
        messages = new ArrayList<>();
        selectedMessages = new ArrayList<>();
        photos = new ArrayList<>();
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        diaryAdapter = new DiaryAdapter(this, messages);
        binding.recycleView.setAdapter(diaryAdapter);
        binding.recycleViewAlbum.setLayoutManager(new GridLayoutManager(this, 2));
        albumAdapter = new AlbumAdapter(this, photos);
        binding.recycleViewAlbum.setAdapter(albumAdapter);
        setupListeners();
        // When AppConfig.getEnabled is true, a loading dialog runs on the same timed 0 to 100
        // progress used in startProgressAnimation.
        if (AppConfig.INSTANCE.getEnabled()) {
            showLoadingDialog("正在加载中.....");
            startProgressAnimation();
        }
    }

    @Override
    public void initEvents() {
        // npcUid has to be read before loadMessages and loadGroupPhotos, because both requests
        // pass it.
        npcUid = getIntent().getStringExtra("npcUid");
        loadMessages();
        accompanyViewModel.getChatHistory().observe(this, chatHistoryResponse -> {
            binding.swipeRefreshLayout.setRefreshing(false);
            // A last_id of -200 leaves lastId and the message list untouched; only the refresh
            // spinner stops.
            if (chatHistoryResponse.getLast_id() == -200) {
                return;
            }
            lastId = chatHistoryResponse.getLast_id();
            List<ChatHistoryResponse.Messages> messagesList = chatHistoryResponse.getMessages();
            if (messagesList != null && messagesList.size() > 0) {
                // Each batch is reversed and placed in front of the loaded messages: a batch [c,
                // b, a] before [d] gives [a, b, c, d]. Only the first page scrolls to the bottom.
                Collections.reverse(messagesList);
                messages.addAll(0, messagesList);
                diaryAdapter.notifyDataSetChanged();
                if (page == 1) {
                    binding.recycleView.scrollToPosition(messages.size() - 1);
                }
            }
        });
        memoryViewModel.loadRewards();
        memoryViewModel.getRewards().observe(this, rewardsResponse -> {
            if (rewardsResponse != null) {
                boolean has_share = rewardsResponse.getData().getDaily_first_share_rewards().getHas_share();
                // has_share true hides the share badge; false shows it.
                binding.shareValueImage.setVisibility(has_share ? View.GONE : View.VISIBLE);
            }
        });
        memoryViewModel.getFirstShare().observe(this, firstShareResponse -> {
            // Any value from this stream resets shared, hides the badge and shows the reward,
            // without looking at the response.
            shared = false;
            binding.shareValueImage.setVisibility(View.GONE);
            showCoinReward();
        });
        memoryViewModel.loadGroupPhotos(npcUid);
        memoryViewModel.getGroupPhotos().observe(this, userGroupPhotosResponse -> {
            // Clearing first means a null response leaves the album empty rather than showing old
            // photos.
            photos.clear();
            if (userGroupPhotosResponse != null) {
                List<UserGroupPhoto> list = userGroupPhotosResponse.getList();
                if (!list.isEmpty()) {
                    photos.addAll(list);
                }
            }
            albumAdapter.notifyDataSetChanged();
        });
    }

    private void showCoinReward() {
        // initLanguage runs before the reward dialog is built. The dialog lists a single
        // Redemption with "20" and "Coin".
        initLanguage();
        List<Redemption> prompt = new ArrayList<>();
        prompt.add(new Redemption("20", "", "Coin"));
        RewardDialog2 dialog2 = new RewardDialog2(this, prompt);
        dialog2.show();
        dialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                binding.blurView.setVisibility(View.GONE);
            }
        });
        // The blur view stays visible while the reward dialog is open and is hidden again by the
        // dismiss listener.
        binding.blurView.setVisibility(View.VISIBLE);
    }

    /**
     * Captures the share layout after it has been refilled with the current selectedMessages.
     */
    private Bitmap captureChat() {
        View view = buildChatView();
        return LayoutImageUtils.captureView(view);
    }

    /**
     * Builds a bubble for messages with send_source 1. It has a 16dp left margin, a 20dp top
     * margin, a 242dp maximum width, 14sp text and the chat_left background.
     */
    private TextView createLeftBubble(String content) {
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int paddingLeft = DensityUtil.dp2px(this, 16f);
        int paddingTop = DensityUtil.dp2px(this, 20f);
        int maxWidth = DensityUtil.dp2px(this, 242);
        params.setMargins(paddingLeft, paddingTop, 0, 0);
        textView.setLayoutParams(params);
        textView.setMaxWidth(maxWidth);
        textView.setText(content);
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#626375"));
        textView.setGravity(Gravity.LEFT);
        textView.setBackgroundResource(R.drawable.chat_left);
        return textView;
    }

    /**
     * Builds a bubble for every other send_source. It is aligned to the end, with a 30dp right
     * margin, a 20dp top margin and the same 242dp maximum width, using the chat_right background.
     */
    private TextView createRightBubble(String content) {
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int paddingLeft = DensityUtil.dp2px(this, 30f);
        int paddingTop = DensityUtil.dp2px(this, 20f);
        int maxWidth = DensityUtil.dp2px(this, 242);
        params.setMargins(0, paddingTop, paddingLeft, 0);
        params.gravity = Gravity.END;
        textView.setLayoutParams(params);
        textView.setMaxWidth(maxWidth);
        textView.setText(content);
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#363740"));
        textView.setGravity(Gravity.END);
        textView.setBackgroundResource(R.drawable.chat_right);
        return textView;
    }

    private void prepareShareView() {
        String npcAvatar = (String) SPUtil.get(AppConfig.INSTANCE.getNpcAvatar(), "");
        // Inflating with a null parent leaves the view detached; it is only ever drawn through
        // LayoutImageUtils.captureView.
        shareView = LayoutInflater.from(this).inflate(R.layout.share_layout, null);
        ImageView image = shareView.findViewById(R.id.image);
        TextView name = shareView.findViewById(R.id.name);
        ImageLoader.getInstance().loadCircleImage(image, npcAvatar);
        name.setText(BgmCatalog.StoryLineIds.getNpcName(npcUid));
    }

    private View buildChatView() {
        LinearLayout chatLayout = shareView.findViewById(R.id.chatLayout);
        // Clearing old bubbles first stops repeated shares from stacking earlier selections into
        // the same layout.
        chatLayout.removeAllViews();
        for (ChatHistoryResponse.Messages msg : selectedMessages) {
            TextView bubble = msg.getSend_source() == 1 ? createLeftBubble(msg.getContent()) : createRightBubble(msg.getContent());
            chatLayout.addView(bubble);
        }
        return shareView;
    }

    /**
     * Collects the selected messages in list order, then sends one capture according to type.
     * Types 0 to 2 need the matching app to be installed, otherwise a toast is shown; type 3
     * always shares. Any other type collects the messages but sends nothing.
     */
    private void shareToPlatform(int type) {
        int selectedCount = diaryAdapter.getSelectedCount();
        // With nothing selected the method stops at a toast and leaves selectedMessages as it was.
        if (selectedCount == 0) {
            ChatToast.show(DiaryActivity.this, ContextCompat.getString(DiaryActivity.this, R.string.string_no_chat_choose));
            return;
        }

        selectedMessages.clear();
        for (ChatHistoryResponse.Messages e : messages) {
            if (!e.isSelect()) continue;
            selectedMessages.add(e);
            // The loop stops once selectedCount matches are found. With messages [a*, b, c*, d*,
            // e] and a count of 3 it collects [a, c, d] and never looks at e.
            if (selectedMessages.size() == selectedCount) {
                break;
            }
        }


        if (type == 0) {
            if (DensityUtil.isLineInstalled(this)) {
                Bitmap bitmap = captureChat();
                // shared is set only when a share is actually launched, never when the app is
                // missing.
                shared = true;
                DensityUtil.shareToLine(this, bitmap);
            } else {
                ChatToast.show(DiaryActivity.this, ContextCompat.getString(DiaryActivity.this, R.string.line));
            }
        } else if (1 == type) {
            if (DensityUtil.isTwitterInstalled(this)) {
                Bitmap bitmap = captureChat();
                shared = true;
                DensityUtil.shareToTwitter(this, bitmap);
            } else {
                ChatToast.show(DiaryActivity.this, ContextCompat.getString(DiaryActivity.this, R.string.twittwe));
            }
        } else if (2 == type) {
            if (DensityUtil.isInstagramInstalled(this)) {
                Bitmap bitmap = captureChat();
                shared = true;
                DensityUtil.shareToInstagram(this, bitmap);
            } else {
                ChatToast.show(DiaryActivity.this, ContextCompat.getString(DiaryActivity.this, R.string.instagram));
            }
        } else if (3 == type) {
            Bitmap bitmap = captureChat();
            shared = true;
            DensityUtil.shareToOthers(this, bitmap);
        }

    }

    /**
     * Uses the same empty check and collection steps as shareToPlatform, then saves the rebuilt
     * layout instead of sharing it.
     */
    private void saveSelectedToGallery() {
        int selectedCount = diaryAdapter.getSelectedCount();
        if (selectedCount == 0) {
            ChatToast.show(DiaryActivity.this, ContextCompat.getString(DiaryActivity.this, R.string.string_no_chat_choose));
            return;
        }

        selectedMessages.clear();
        for (ChatHistoryResponse.Messages e : messages) {
            if (!e.isSelect()) continue;
            selectedMessages.add(e);
            if (selectedMessages.size() == selectedCount) {
                break;
            }
        }

        saveViewAsImage(buildChatView());
    }

    private boolean isShareAllowed() {
        return true;
    }

    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
    }

    private void saveViewAsImage(View layoutView) {
        Bitmap bitmap = LayoutImageUtils.captureView(layoutView);
        // A null bitmap from captureView ends the save with a fixed toast message before anything
        // is written.
        if (bitmap == null) {
            Toast.makeText(this, "布局未正确初始化", Toast.LENGTH_SHORT).show();
            return;
        }

        // The outcome arrives through the two callbacks: success calls onImageSaved and failure
        // calls onImageSaveFailed.
        LayoutImageUtils.saveLayoutImage(this, bitmap,
                uri -> onImageSaved(uri),
                error -> onImageSaveFailed(error)
        );
    }

    /**
     * The saved uri is not used; only a confirmation toast is shown.
     */
    private void onImageSaved(Uri uri) {
        String saved = ContextCompat.getString(DiaryActivity.this, R.string.string_image_saved);
        ChatToast.show(DiaryActivity.this, saved);
    }

    /**
     * The error text is not shown to the user; a fixed failure string is displayed instead.
     */
    private void onImageSaveFailed(String error) {
        String failed = ContextCompat.getString(DiaryActivity.this, R.string.saveImageFail);
        ChatToast.show(DiaryActivity.this, failed);
    }

    /**
     * Animates integers from 0 to 100 over getTimeoutMillis milliseconds, pushes each value to the
     * loading dialog and closes it at 100, whatever the state of the requests.
     */
    private void startProgressAnimation() {
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                updateLoadingProgress(value);
                if (value == 100) {
                    dismissLoadingDialog();
                }
            }
        });
        animator.setDuration(AppConfig.INSTANCE.getTimeoutMillis());
        animator.start();
    }
}
