/*
 * Lets the user pick a photo, upload it, send it with a text prompt to start an avatar generation
 * task, wait for the task by polling, and then choose one generated image to apply. A picked image
 * goes through a permission check, the system picker and onActivityResult. That method resolves a
 * file path or copies the content to a cache file, uploads it, and keeps the returned URL in
 * uploadedImageUrl. Submitting sends that URL and the prompt through the view model; the returned
 * group id starts a 5 s poll of the task group until it reports has_finish, which stops polling
 * and reloads the character history shown in the pager. initEvents attaches observers to
 * viewModel, which initPresenters creates, so initPresenters has to run first. Choosing an image
 * and pressing sure either posts it on the EventBus and finishes (type 1) or asks the view model
 * to upload it, finishing once that succeeds.
 */
package com.valsanix.feature.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.valsanix.core.model.network.personal.FromNewGuideResponse;
import com.valsanix.core.model.network.personal.HistoryCharacterResponse;
import com.valsanix.core.model.network.personal.ImageTaskGroupResponse;
import com.valsanix.core.model.network.personal.ImageTaskPromptResponse;
import com.valsanix.core.model.network.resource.ImageUploadResponse;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.R;
import com.valsanix.feature.adapter.AvatarPageAdapter;
import com.valsanix.feature.databinding.ActivityChangeAvatarBinding;
import com.valsanix.feature.viewModel.ChangeAvatarModel;
import com.valsanix.feature.widget.BubblePopup;
import com.valsanix.feature.widget.TaggedItem;
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_network.bean.ErrorResponse;
import com.valsanix.lib_utils.util.SPUtil;

import api.client.ApiClient;
import callback.ApiCallback;
import app.prefs.AppConfig;
import app.dialog2.LoadingDialog;
import app.font.FontLoader;
import app.image.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * State is shared across callbacks through public fields: groupId drives polling, uploadedImageUrl
 * and the prompt feed submission, and selectedUid and selectedImage carry the user's pick to the
 * sure button.
 */
public class ChangeAvatarActivity extends CommonActivity {
    public ActivityChangeAvatarBinding binding;
    public LoadingDialog loadingDialog3;
    public AudioManager audioManager;
    /**
     * Used both as the delay before the first poll and as the gap between later polls.
     */
    public static final long POLL_INTERVAL_MS = 5000L; // 5 seconds
    public ChangeAvatarModel viewModel;
    /**
     * Serves as the permission request code and as the picker's activity request code; the two
     * results arrive in different callbacks, so sharing the value does not mix them up.
     */
    public int pickRequestCode = 1001;
    public int resultRequestCode = 1002;
    public AvatarPageAdapter pageAdapter;
    /**
     * Id of the task group being polled; empty until the avatar guide or a new-guide result
     * supplies one.
     */
    public String groupId = "";

    public LoadingDialog generateDialog;
    /**
     * Set by a successful upload in onActivityResult; submit sends it as it stands, so it is still
     * empty if no upload has succeeded yet.
     */
    public String uploadedImageUrl = "";
    /**
     * The currently scheduled poll; startPolling replaces it, and the task-group observer and
     * onDestroy remove it from handler.
     */
    public Runnable pollRunnable;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity, the main thread, where pollRunnable then runs.
     */
    public Handler handler = new Handler();
    /**
     * Uid from the launching intent; the history observer marks the generated image with this uid
     * as selected.
     */
    public String imageUrlId = "";
    public BubblePopup imageTipDialog;
    public String nickName;
    public String avatarUrl;
    /**
     * Read from the intent in initPresenters, defaulting to 2. Value 1 makes submit call
     * fetchNewGuide and makes sure post the pick on the EventBus; any other value uses
     * fetchGuideOrError and a server upload.
     */
    public int type = -1;
    /**
     * Blocks repeated submits; the submit handler clears it, and a new-guide result or an error
     * sets it back to true.
     */
    public boolean canSubmit = true;
    /**
     * A tap on ivNotice while this is true shows blurViewBg and direction and sets it false; a tap
     * while false hides them and sets it true.
     */
    public boolean panelVisible = true;
    @Override
    public View getBindingView() {
        binding = ActivityChangeAvatarBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public View getTouchView() {
        return binding.clickIv;
    }

    @Override
    public void initViews() {
        // Both blur views blur the content of main and clear each frame with the window's decor
        // background; blurViewBg is the one the notice toggle shows and hides.
        binding.blurView.setupWith(binding.main).setFrameClearDrawable(getWindow().getDecorView().getBackground());
        binding.blurViewBg.setupWith(binding.main).setFrameClearDrawable(getWindow().getDecorView().getBackground());
    }

    @Override
    public void initEvents() {
        Intent intent = getIntent();
        // nick_name is only stored; avatar chooses between the placeholder image and a circular
        // load of the given URL.
        nickName = intent.getStringExtra("nick_name");
        avatarUrl = intent.getStringExtra("avatar");
        // Requested before the observer below is attached; LiveData hands its latest value to a
        // newly attached observer, so a result that arrives first is not lost.
        viewModel.fetchAvatarGuide();
        if(TextUtils.isEmpty(avatarUrl)){
            binding.ivAvatarBg.setImageResource(R.mipmap.ic_avatar_kong);
        }else {
            ImageLoader.getInstance().loadCircleImage(binding.ivAvatarBg, avatarUrl);
        }
        viewModel.getAvatarGuide().observe(this, new Observer<FromNewGuideResponse>() {
            @Override
            public void onChanged(FromNewGuideResponse fromNewGuideResponse) {
                fromNewGuideResponse.getGroup_id();
                // A non-empty group id means there is a task group to follow, so the
                // non-cancelable generating dialog is shown and polling starts; an empty id leaves
                // the screen idle.
                if(!fromNewGuideResponse.getGroup_id().isEmpty()){
                    groupId = fromNewGuideResponse.getGroup_id();
                    initLanguage();
                    generateDialog = new LoadingDialog(ChangeAvatarActivity.this, getString(R.string.string_loading_avator), 2);
                    generateDialog.setCancelable(false); // 禁止外部点击取消
                    generateDialog.show();
                    startPolling();
                }
            }
        });

        viewModel.getCharacterHistory().observe(this, new Observer<HistoryCharacterResponse>() {
            @Override
            public void onChanged(HistoryCharacterResponse historyCharacterResponse) {
                // Remaining generations are 3 minus the number of characters in the history. With
                // 2 characters the counter shows 1; with an empty list it stays 3 and the
                // first-use tips are shown instead of the pager.
                int integer = 3;
                if (!historyCharacterResponse.getList().isEmpty()) {
                    binding.ivAvatarBg.setVisibility(View.GONE);
                    binding.tvFirstTips.setVisibility(View.GONE);
                    binding.tvFirstTips2.setVisibility(View.GONE);
                    integer = integer - historyCharacterResponse.getList().size();
                    List<com.valsanix.core.model.network.personal.Character> characters = historyCharacterResponse.getList();
                    for (com.valsanix.core.model.network.personal.Character aCharacter : characters) {
                        for (ImageTaskGroupResponse.ImageGroupDetil groupDetil : aCharacter.getTask_detail_list()) {
                            // Pre-marks the image whose uid equals imageUrlId so the pager shows
                            // it as selected. This does not set selectedUid, so sure does nothing
                            // until the user taps an item.
                            if(!TextUtils.isEmpty(imageUrlId)){
                                if(groupDetil.getUid().equals(imageUrlId)){
                                    groupDetil.setSelect(true);
                                }
                            }
                        }
                    }
                    pageAdapter = new AvatarPageAdapter(characters);
                    binding.viewPager.setAdapter(pageAdapter);
                    pageAdapter.setListener(new AvatarPageAdapter.OnItemSelectListener() {
                        @SuppressLint("NotifyDataSetChanged")
                        @Override
                        public void onItemSelected(int groupPos, int itemPos) {
                            // Records the tapped image for the sure button and switches llSure to
                            // its active background.
                            selectedUid = characters.get(groupPos).getTask_detail_list().get(itemPos).getUid();
                            selectedImage = characters.get(groupPos).getTask_detail_list().get(itemPos).getImage();
                            binding.llSure.setBackgroundResource(R.mipmap.bg_btn_sure);
                        }
                    });
                    // One dot per character page, with the first one selected.
                    createIndicatorDots(characters);

                    // During a scroll, position is the first page currently displayed, so the
                    // highlighted dot changes as soon as that page changes.
                    binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                            updateIndicatorSelection(position);
                        }
                    });
                } else {
                    binding.ivAvatarBg.setVisibility(View.VISIBLE);
                    binding.tvFirstTips.setVisibility(View.VISIBLE);
                    binding.tvFirstTips2.setVisibility(View.VISIBLE);
                }

                binding.tvRemainTimes.setText(String.valueOf(integer));
                // A count of 0 or less greys out tvSubmit; its click handler then disables the
                // button instead of submitting.
                if(integer > 0){
                    binding.tvSubmit.setBackgroundResource(R.mipmap.sure_dialog);
                    binding.tvSubmit.setTextColor(getColor(R.color.white));
                }else {
                    binding.tvSubmit.setBackgroundResource(R.mipmap.sure_dialog_an);
                    binding.tvSubmit.setTextColor(getColor(R.color.cor_fff50));
                }
            }
        });

        viewModel.getPromptTask().observe(this, new Observer<ImageTaskPromptResponse>() {
            @Override
            public void onChanged(ImageTaskPromptResponse imageTaskPromptResponse) {
                // Fills the prompt box with the prompt fetched through tvRandomDesc; the text
                // watcher then updates the counter.
                binding.editText.setText(imageTaskPromptResponse.getPrompt());
            }
        });

        viewModel.getNewGuide().observe(this, new Observer<FromNewGuideResponse>() {
            @Override
            public void onChanged(FromNewGuideResponse fromNewGuideResponse) {
                // Takes the group id returned for a submit and restarts polling for it, while the
                // dialog shown by submit stays up.
                canSubmit = true;
                groupId = fromNewGuideResponse.getGroup_id();
                startPolling();
            }
        });

        viewModel.getTaskGroup().observe(this, new Observer<ImageTaskGroupResponse>() {
            @Override
            public void onChanged(ImageTaskGroupResponse fromNewGuideResponse) {
                // Only a finished group acts: history is reloaded, which updates the pager and the
                // remaining count, the poll is cancelled and the dialog plays its closing
                // animation. Unfinished results leave the self-rescheduling poll running.
                if (fromNewGuideResponse.getHas_finish()) {
                    viewModel.fetchCharacterHistory();
                    // 停止轮询
                    handler.removeCallbacks(pollRunnable);
                    if(generateDialog != null) {
                        generateDialog.startFinalAnimation();
                    }
                }
            }
        });

        viewModel.getUploading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // True means the server upload of the chosen image succeeded: a refreshPersonal
                // item carrying the image is posted and the screen closes. False keeps the screen
                // open with a failure toast.
                if (aBoolean) {
                    TaggedItem refesh_image = new TaggedItem("refreshPersonal");
                    refesh_image.setLabel(selectedImage);
                    EventBus.getDefault().post(refesh_image);

                    finish();
                } else {
                    ChatToast.show(ChangeAvatarActivity.this, getResources().getString(R.string.change_fail));
                }
            }
        });
        viewModel.getErrors().observe(this, new Observer<ErrorResponse>(){
            @Override
            public void onChanged(ErrorResponse fromNewGuideResponse) {
                // Re-enables submit and closes the generating dialog so the user can try again.
                canSubmit = true;
                if(generateDialog != null){
                    generateDialog.dismiss();
                }
                ChatToast.show(ChangeAvatarActivity.this, getResources().getString(R.string.string_create_failed));
            }
        });
    }

    /**
     * Set only by the pager's item callback; null until the user taps an image.
     */
    public String selectedImage, selectedUid;

    @Override
    public void initPresenters() {
        // image_url_id may be missing and come back null, which the history observer treats like
        // an empty value.
        type = getIntent().getIntExtra("type", 2);
        imageUrlId = getIntent().getStringExtra("image_url_id");
        // Shows the permission hint while the stored new-guide progress, read with a default of 0,
        // is below 10.
        if(SPUtil.get(AppConfig.INSTANCE.getNewGuideProgress(), 0) < 10){
            isBound = false;
            showPermissionHint();
        }
        binding.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // viewModel is created here, before initEvents attaches observers to it, and the first
        // history fetch follows immediately.
        viewModel = new ViewModelProvider(this).get(ChangeAvatarModel.class);
        viewModel.fetchCharacterHistory();
        binding.ivNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(panelVisible){
                    panelVisible = false;
                    binding.blurViewBg.setVisibility(View.VISIBLE);
                    binding.direction.setVisibility(View.VISIBLE);
                }else {
                    panelVisible = true;
                    binding.blurViewBg.setVisibility(View.GONE);
                    binding.direction.setVisibility(View.GONE);
                }
            }
        });
        // Gives blurViewBg a rounded outline with a 10 px radius; setClipToOutline below makes the
        // view actually clip to it.
        binding.blurViewBg.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10f); // 圆角半径
            }
        });
        binding.blurViewBg.setClipToOutline(true);
        // The camera image and the overlay on top of it both start the same permission check;
        // after a failed upload the overlay shows a refresh icon and acts as a retry.
        binding.ivCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissionAndPickImage();
            }
        });
        binding.ivCTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissionAndPickImage();
            }
        });

        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With text, the hint view textView24 hides and the left padding drops to 0; when
                // the box is empty the hint returns with 50 px of left padding.
                int length = s.length();
                if(length > 0){
                    binding.editText.setPadding(0,0,0,0);
                    binding.textView24.setVisibility(View.INVISIBLE);
                }else {
                    binding.textView24.setVisibility(View.VISIBLE);
                    binding.editText.setPadding(50,0,0,0);
                }

                binding.tvNumWords.setText(String.valueOf(length));
                // The counter turns red above 120 characters, for example at 121, and white from 1
                // to 120; at 0 it keeps its last colour.
                if(length > 120){
                    binding.tvNumWords.setTextColor(getColor(R.color.base_red_ff2600));
                }else if(length > 0) {
                    binding.tvNumWords.setTextColor(getColor(R.color.white));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.tvRandomDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.fetchPromptTask();
            }
        });
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remaining count is parsed back from tvRemainTimes, as written by the history
                // observer; at 0 or below the button is disabled instead.
                if(Integer.parseInt(binding.tvRemainTimes.getText().toString().trim()) > 0){
                    if(canSubmit){
                        // Both requests send the uploaded URL and the current prompt text.
                        if(type == 1){
                            viewModel.fetchNewGuide(uploadedImageUrl, binding.editText.getText().toString());
                        }else {
                            viewModel.fetchGuideOrError(uploadedImageUrl, binding.editText.getText().toString());
                        }
                        // Cleared as soon as a request is sent, so repeated taps are ignored. A
                        // getNewGuide result or an error sets it true again.
                        canSubmit = false;
                        initLanguage();
                        // Shown before any result arrives, and closed by the task-group finish
                        // animation or by the error observer.
                        generateDialog = new LoadingDialog(ChangeAvatarActivity.this, getString(R.string.string_loading_avator), 2);
                        generateDialog.setCancelable(false); // 禁止外部点击取消
                        generateDialog.show();
                    }
                }else {
                    binding.tvSubmit.setEnabled(false);
                }
            }
        });
        Typeface typeface = FontLoader.loadSourceHanSerifBold(this);
        binding.sure.setTypeface(typeface);
        binding.textView.setTypeface(typeface);
        binding.tvSubmit.setTypeface(typeface);

        binding.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until an image has been tapped in the pager.
                if(TextUtils.isEmpty(selectedUid)){
                    return;
                }
                // Type 1 hands the pick back through a refesh_generate_image item, with the uid as
                // extra and the image as label, frees the adapter caches and closes without a
                // server call. Other types ask the view model to upload the uid and wait for
                // getUploading.
                if(type == 1){
                    TaggedItem mTaggedItem = new TaggedItem("refesh_generate_image");
                    mTaggedItem.setExtra(selectedUid);
                    mTaggedItem.setLabel(selectedImage);
                    EventBus.getDefault().post(mTaggedItem);
                    if(pageAdapter != null){
                        pageAdapter.releaseAdapterCaches();
                    }
                    finish();

                }else {
                    viewModel.uploadImage(selectedUid);
                }
            }
        });

        // When the config flag is on, a loading dialog is shown here; onDestroy force-dismisses
        // it.
        if (AppConfig.INSTANCE.getEnabled()){
            initLanguage();
            loadingDialog3 = new LoadingDialog(this,getString(R.string.string_loading),1);
            loadingDialog3.show();

        }
        updateTitleTextSize();
    }

    /**
     * Checks only READ_MEDIA_IMAGES from API 33 or READ_EXTERNAL_STORAGE below it, but requests
     * more: video from API 33 and selected-media access from API 34. If the checked permission is
     * held the picker opens at once; otherwise onRequestPermissionsResult opens it after a grant.
     */
    public final void checkPermissionAndPickImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)!= PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO,Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED}, pickRequestCode);
            } else {
                launchImagePicker();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)!= PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO}, pickRequestCode);
            } else {
                launchImagePicker();
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, pickRequestCode);
            } else {
                launchImagePicker();
            }
        }
    }

    public final void launchImagePicker() {
        // ACTION_PICK limited to images; the chosen URI comes back to onActivityResult under
        // pickRequestCode.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, pickRequestCode);
    }
    /**
     * Deletes existing temporary files in the cache directory
     */
    public final void deleteTempImages() {
        // Removes only regular files directly inside temp_images, the ones copyUriToTempFile
        // makes; failed deletes are ignored and any exception is only logged. Called from
        // onDestroy.
        try {
            // Get temp directory
            File tempDir = new File(getCacheDir(), "temp_images");
            if (tempDir.exists() && tempDir.isDirectory()) {
                File[] files = tempDir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.isFile()) {
                            file.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("ChangeAvatarActivity", "清理临时文件失败: " + e.getMessage());
        }
    }
    /**
     * Copies file content from URI to a temporary file
     * @param uri URI of the file to copy
     * @return Path string of the temporary file if successful, null otherwise
     */
    public final String copyUriToTempFile(Uri uri) {
        // Returns null for a null URI, a stream that cannot be opened, a copy of zero bytes or any
        // exception; otherwise it returns the absolute path of the new cache file.
        if (uri == null) {
            Log.e("ChangeAvatarActivity", "URI为空，无法复制文件");
            return null;
        }

        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            Log.i("ChangeAvatarActivity", "开始复制URI到临时文件: " + uri.toString());

            // 创建临时文件
            File tempDir = new File(getCacheDir(), "temp_images");
            if (!tempDir.exists()) {
                boolean created = tempDir.mkdirs();
                Log.i("ChangeAvatarActivity", "创建临时目录: " + created);
            }

            // Names are unique only to the second, so two copies made within one second share a
            // name and the later one overwrites the earlier.
            String timestamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss"));
            File tempFile = new File(tempDir, "temp_image_" + timestamp + ".jpg");
            Log.i("ChangeAvatarActivity", "临时文件路径: " + tempFile.getAbsolutePath());

            // 打开输入流
            inputStream = getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                Log.e("ChangeAvatarActivity", "无法打开输入流");
                return null;
            }

            // 打开输出流
            outputStream = new FileOutputStream(tempFile);

            // 复制数据
            byte[] buffer = new byte[8192]; // 8KB buffer
            int bytesRead;
            int totalBytesRead = 0;

            // Copies chunk by chunk until read returns -1 at the end of the stream; totalBytesRead
            // is kept only for the log line.
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
                totalBytesRead += bytesRead;
            }

            outputStream.flush();
            Log.i("ChangeAvatarActivity", "临时文件创建成功: " + tempFile.getAbsolutePath() + ", 大小: " + totalBytesRead + " bytes");

            // 验证文件是否存在且不为空
            if (tempFile.exists() && tempFile.length() > 0) {
                return tempFile.getAbsolutePath();
            } else {
                Log.e("ChangeAvatarActivity", "临时文件创建失败或文件大小为0");
                return null;
            }

        } catch (Exception e) {
            Log.e("ChangeAvatarActivity", "创建临时文件失败: " + e.getMessage());
            e.printStackTrace();
            return null;
        } finally {
            // 关闭流
            try {
                // Closing happens in finally so the streams are released on every return path,
                // including the early null and exception returns.
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            } catch (Exception e) {
                Log.e("ChangeAvatarActivity", "关闭流失败: " + e.getMessage());
            }
        }
    }

    /**
     * 从URI获取真实文件路径
     * @param context 上下文
     * @param uri 内容URI
     * @return 真实文件路径，失败返回null
     */
    public String getRealPathFromUri(Context context, Uri uri) {
        // Resolves a path without copying: a file-scheme URI gives its own path, otherwise the
        // MediaStore DATA column of the first row is read. A null URI, no rows, or a query that
        // throws, such as one on a provider without that column, gives null. The column value may
        // itself be null, which the caller handles like a failure.
        if (uri == null) {
            return null;
        }

        // 如果是file scheme，直接返回路径
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }

        // 尝试直接查询媒体数据库获取路径
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                return cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            Log.e("ChangeAvatarActivity", "无法获取真实路径: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Rebuilds the dots from scratch, one per character, so repeated history results do not stack
     * extra dots; margins are 8 px on each side.
     */
    public final void createIndicatorDots(List<com.valsanix.core.model.network.personal.Character> characters) {
        binding.dotLayout.removeAllViews();
        for (int i = 0; i < characters.size(); i++) {
            ImageView dotView = new ImageView(this);
            if (i == 0) {
                dotView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_dot_select));
            } else {
                dotView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_dot_unselect));
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 0, 8, 0);
            dotView.setLayoutParams(params);
            binding.dotLayout.addView(dotView);
        }
    }
    /**
     * False for a null or empty path, a missing or unreadable file, or an exception; decides
     * whether the resolved path can be uploaded directly or needs a cache copy.
     */
    public final boolean isFileReadable(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        
        try {
            File file = new File(filePath);
            // 检查文件是否存在且可读
            return file.exists() && file.canRead();
        } catch (Exception e) {
            Log.e("ChangeAvatarActivity", "检查文件访问权限失败: " + e.getMessage());
            return false;
        }
    }

    /**
     * The second tip uses 10 sp text when languageType is "1" and 12 sp otherwise.
     */
    public final void updateTitleTextSize(){
        if("1".equals(languageType)){
            binding.tvFirstTips2.setTextSize(10);
        }else {
            binding.tvFirstTips2.setTextSize(12);
        }
    }

    /**
     * Polling runs until the task group reports has_finish or the activity is destroyed. Each call
     * removes the previous runnable before replacing pollRunnable.
     */
    public final void startPolling() {
        handler.removeCallbacks(pollRunnable);
        // The first fetch happens one interval after the call, not at once; each run then reposts
        // itself, so with 5000 ms the fetches fall at about 5 s, 10 s and 15 s.
        pollRunnable = new Runnable() {
            @Override
            public void run() {
                // Poll the API
                viewModel.fetchTaskGroup(groupId);
                // Schedule the next poll
                handler.postDelayed(this, POLL_INTERVAL_MS);
            }
        };
        // Start the first poll
        handler.postDelayed(pollRunnable, POLL_INTERVAL_MS);
    }
    /**
     * Highlights the dot at position and resets every other child of dotLayout; a position past
     * the last dot leaves none highlighted.
     */
    public final void updateIndicatorSelection(int position) {
        for (int i = 0; i < binding.dotLayout.getChildCount(); i++) {
            ImageView dotView = (ImageView) binding.dotLayout.getChildAt(i);
            if (i == position) {
                dotView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_dot_select));
            } else {
                dotView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_dot_unselect));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here without changing anything.
        if (requestCode == resultRequestCode && resultCode == RESULT_OK) {

        } else if (requestCode == pickRequestCode && resultCode == RESULT_OK) {
            Uri selectedImageUri = data.getData();
            // Shows the picked image as a preview before the upload and hides the overlay; the
            // failure paths bring the overlay back with a refresh icon.
            ImageLoadUtil.loadImage(this, selectedImageUri.toString(), binding.ivCamera);
            binding.ivCTop.setVisibility(View.GONE);

            // 获取当前日期时间
            String dateTimeStr = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));

            // 首先尝试获取真实文件路径
            String imagePath = getRealPathFromUri(this, selectedImageUri);

            // 如果无法获取真实路径或文件不可读，则创建临时文件
            if (TextUtils.isEmpty(imagePath) || !isFileReadable(imagePath)) {
                // Falls back to a cache copy when no path is found or the path cannot be read.
                imagePath = copyUriToTempFile(selectedImageUri);
            }

            // The upload name is "avat" plus the yyyy-MM-dd HH:mm:ss timestamp plus ".jpg", so it
            // contains a space and colons.
            if (!TextUtils.isEmpty(imagePath)) {
                // 使用文件路径方式上传
                ApiClient.getInstance().uploadImageFromPath(
                        "avat" + dateTimeStr + ".jpg", imagePath).enqueue(new ApiCallback<ImageUploadResponse>() {
                    @Override
                    public void onSuccess(ImageUploadResponse response) {
                        // Stores the URL that the next submit sends and marks the notice as done.
                        uploadedImageUrl = response.getImage_url();
                        binding.tvNotice.setText(getString(R.string.image_upload_success));
                        binding.tvNotice.setTextColor(getColor(R.color.cor_fff50));
                    }

                    @Override
                    public void onFailure(@NonNull Throwable code) {
                        binding.ivCTop.setImageResource(R.mipmap.ic_refresh);
                        binding.ivCTop.setVisibility(View.VISIBLE);
                        binding.tvNotice.setText(R.string.image_upload_error2);
                        binding.tvNotice.setTextColor(getColor(R.color.base_red_ff2600));
                        ChatToast.show(ChangeAvatarActivity.this, getString(R.string.string_upload_failed));
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        // Two error codes get their own toasts; any other error goes to the
                        // ApiCallback default handling. In every case the retry overlay and the
                        // red notice are shown.
                        if("ErrInternal.130001".equals(errorResponse.getErr())){
                            ChatToast.show(ChangeAvatarActivity.this, getString(R.string.the_image_size_over_the_limit));
                        } else if("ErrInternal.130002".equals(errorResponse.getErr())){
                            ChatToast.show(ChangeAvatarActivity.this, getString(R.string.the_image_format_is_not_supported));
                        }else {
                            super.onError(errorResponse);
                        }
                        binding.ivCTop.setImageResource(R.mipmap.ic_refresh);
                        binding.ivCTop.setVisibility(View.VISIBLE);
                        binding.tvNotice.setText(R.string.image_upload_error2);
                        binding.tvNotice.setTextColor(getColor(R.color.base_red_ff2600));
                    }
                });
            } else {
                // No usable path even after copying: the same retry UI as a failed upload, without
                // sending any request.
                Log.e("ChangeAvatarActivity", "无法获取图片文件路径");
                binding.ivCTop.setImageResource(R.mipmap.ic_refresh);
                binding.ivCTop.setVisibility(View.VISIBLE);
                binding.tvNotice.setText(R.string.image_upload_error2);
                binding.tvNotice.setTextColor(getColor(R.color.base_red_ff2600));
                ChatToast.show(ChangeAvatarActivity.this, getString(R.string.string_upload_failed));
            }
        }
    }
    @Override
    public void onDestroy() {
        // Cancels the pending poll, force-dismisses both dialogs and clears the cache copies made
        // for uploads.
        super.onDestroy();
        handler.removeCallbacks(pollRunnable);
        if (generateDialog != null) {
            generateDialog.forceDismiss();
            generateDialog = null;
        }
        if (loadingDialog3 != null) {
            loadingDialog3.forceDismiss();
            loadingDialog3 = null;
        }
        deleteTempImages();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == pickRequestCode){//请求当时指定码
            // The first result, READ_MEDIA_IMAGES or READ_EXTERNAL_STORAGE, decides, or on Android 14
            // and later a partial grant. Video grants alone take the refusal path.
            if(grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED))){//同意权限
                // A grant opens the picker directly; a refusal only shows a toast and logs.
                launchImagePicker();
                Log.d("HL111","youquanxian！");
            }else {
                Toast.makeText(this, "你拒绝使用存储权限！",Toast.LENGTH_SHORT).show(); //给个提示权限被拒绝
                Log.d("HL","你拒绝使用存储权限！");
            }
        }
    }

}
