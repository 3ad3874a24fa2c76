/*
 * Headless fragment that gets image permissions and then opens the system album or camera,
 * returning the result through a SelectCallback. requestAlbumPermission and
 * requestCameraPermission show a tip dialog when the permission is missing, then hand over to the
 * generated PermissionsDispatcher. The dispatcher calls the @NeedsPermission method, or the
 * rationale, denied or never-ask-again handler. openAlbum and openCamera make a temp file, wrap it
 * in a FileProvider Uri, and keep the callback, path and Uri in fields that onActivityResult reads
 * later. The fragment must be attached and created first, because activity and authority are set
 * there.
 */
package com.valsanix.lib_common_ui.photo_select;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import photoselect.PhotoSelectFragmentPermissionsDispatcher;
import photoselect.SelectCallback;

import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_common_ui.widget.PermissionDialog;
import com.valsanix.lib_common_ui.widget.PermissionTipDialog;
import com.valsanix.lib_common_ui.widget.ToastUtil;
import com.valsanix.lib_utils.util.FileCreateHelper;
import com.valsanix.lib_utils.util.FileUtil;
import com.valsanix.lib_utils.util.PermissionUtils;

import java.io.File;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 图片选择分装
 */
@RuntimePermissions
public class PhotoSelectFragment extends Fragment{

    // 相册选择requestCode
    public static final int REQUEST_CODE_ALBUM = 100;
    // 相机选择requestCode
    public static final int REQUEST_CODE_CAMERA = 200;
    // 第三方选择requestCode
    public static final int REQUEST_CODE_THIRD = 300;

    public static final String OPEN_ALBUM_SOURCE = "open_album";
    /**
     * On camera success this goes out as the callback's fourth argument; album success sends an
     * empty string, and failures send a message there instead.
     */
    public static final String OPEN_CAMERA_SOURCE = "open_camera";
    /**
     * Set in onAttach and onCreate; every open and request method assumes onCreate has already run.
     */
    public FragmentActivity activity;
    // 临时文件的路径
    public String tempFilePath;
    // 图片资源的Uri
    public Uri tempUri;
    // FileProvider authority
    public String authority;
    // 权限提示框
    public PermissionTipDialog loadingDialog;
    // 回调
    public SelectCallback callback;

    public static PhotoSelectFragment newInstance() {
        return new PhotoSelectFragment();
    }

    public PhotoSelectFragment() {
    }


    /**
     * @param selectCallback 打开系统相册
     */
    public void openAlbum(final SelectCallback selectCallback) {
        // The callback is replaced before the temp-file check, so even an open that fails
        // overwrites the one from an earlier call.
        callback = selectCallback;
        final File tempFile = FileCreateHelper.createTempFile(activity);
        // With no temp file, only a toast appears; no intent starts and the callback is never
        // invoked.
        if (tempFile == null) {
            ToastUtil.show(activity, R.string.tip_image_select_error);
            return;
        }

        tempFilePath = tempFile.getAbsolutePath();
        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // under its configured paths, or getUriForFile throws IllegalArgumentException.
        tempUri = FileProvider.getUriForFile(activity, authority, tempFile);
        // 跳转到相册
        Intent openAlbumIntent = new Intent();
        openAlbumIntent.setAction(Intent.ACTION_PICK);
        openAlbumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // On album success, onActivityResult reports data.getData() as the Uri while still passing
        // this tempFilePath as the path.
        openAlbumIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        // If no app can handle the intent, nothing launches and the callback is never called, even
        // though the temp file already exists.
        if (openAlbumIntent.resolveActivity(activity.getPackageManager()) != null) {
            startActivityForResult(openAlbumIntent, REQUEST_CODE_ALBUM);
        }
    }

    /**
     * @param selectCallback 打开相机
     * <p>
     * 使用{@link FileProvider}为临时文件生成Uri
     */
    public void openCamera(final SelectCallback selectCallback) {
        callback = selectCallback;
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The temp file is created after the intent, but its failure still returns before any flag
        // or extra is set.
        final File tempFile = FileCreateHelper.createTempFile(activity);

        if (tempFile == null) {
            ToastUtil.show(activity, R.string.tip_image_select_error);
            return;
        }

        tempFilePath = tempFile.getAbsolutePath();
        // 临时授权目标应用读写该Uri
        openCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        tempUri = FileProvider.getUriForFile(activity, authority, tempFile);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        // The camera result relies on tempUri and tempFilePath, not on returned data, so both must
        // be set before launch.
        if (openCameraIntent.resolveActivity(activity.getPackageManager()) != null) {
            startActivityForResult(openCameraIntent, REQUEST_CODE_CAMERA);
        }
    }


    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStoragePermissionDenied() {
        // The dispatcher calls this when storage permission is refused without "never ask again";
        // the user only sees a toast.
        ToastUtil.show(activity, R.string.permissionDeny);
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showStorageSettingsDialog() {
        // The dispatcher calls this after storage permission is refused permanently; the positive
        // button leads to the system permission screen through gotoSettingsForStorage.
        PermissionDialog permissionDialog = new PermissionDialog(activity);
        permissionDialog.setContentAndButtons(
                activity.getString(R.string.permission_sd_card_title),
                activity.getString(R.string.permission_sd_card_content),
                activity.getString(R.string.permission_goto),
                activity.getString(R.string.permission_cancel),
                v -> gotoSettingsForStorage(permissionDialog, v));
        permissionDialog.show();
    }

    /**
     * The view argument goes unused; it opens the permission screen and then closes the dialog.
     * The camera and media versions below do the same.
     */
    public final void gotoSettingsForStorage(PermissionDialog alertDialog, View v) {
        //打开小米系统权限管理界面
        PermissionUtils.gotoMiuiPermission(activity);
        alertDialog.dismiss();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA})
    public void onCameraPermissionDenied() {
        ToastUtil.show(activity, R.string.permissionDeny);
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA})
    public void showCameraSettingsDialog() {
        // Camera counterpart of the storage settings dialog; only the title, content and
        // cancel-label resources differ.
        final PermissionDialog permissionDialog = new PermissionDialog(activity);
        permissionDialog.setContentAndButtons(
                activity.getString(R.string.permission_camera_title),
                activity.getString(R.string.permission_camera_content),
                activity.getString(R.string.permission_goto),
                activity.getString(R.string.string_cancel),
                v -> gotoSettingsForCamera(permissionDialog, v));
        permissionDialog.show();
    }

    /**
     * Only reachable on API 33 or higher, because READ_MEDIA_IMAGES is requested only there.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @OnPermissionDenied({Manifest.permission.READ_MEDIA_IMAGES})
    public void onMediaPermissionDenied() {
        ToastUtil.show(activity, R.string.permissionDeny);
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @OnNeverAskAgain({Manifest.permission.READ_MEDIA_IMAGES})
    public void showMediaSettingsDialog() {
        // Reuses the storage title with media-specific content for the API 33 permission.
        final PermissionDialog permissionDialog = new PermissionDialog(activity);
        permissionDialog.setContentAndButtons(
                activity.getString(R.string.permission_sd_card_title),
                activity.getString(R.string.permission_media_image_video),
                activity.getString(R.string.permission_goto),
                activity.getString(R.string.permission_cancel),
                v -> gotoSettingsForMedia(permissionDialog, v));
        permissionDialog.show();
    }

    public final void gotoSettingsForCamera(PermissionDialog alertDialog, View v) {
        //打开小米系统权限管理界面
        PermissionUtils.gotoMiuiPermission(activity);
        alertDialog.dismiss();
    }

    public final void gotoSettingsForMedia(PermissionDialog alertDialog, View v) {
        //打开小米系统权限管理界面
        PermissionUtils.gotoMiuiPermission(activity);
        alertDialog.dismiss();
    }

    /**
     * The dispatcher calls this only once both storage permissions are granted; calling it
     * directly skips the permission check.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStoragePermissionGranted(SelectCallback selectCallback) {
        openAlbum(selectCallback);
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @NeedsPermission({Manifest.permission.READ_MEDIA_IMAGES})
    public void onMediaPermissionGranted(SelectCallback selectCallback) {
        // API 33 path, reached through onMediaPermissionGrantedWithPermissionCheck once
        // READ_MEDIA_IMAGES is granted.
        openAlbum(selectCallback);
    }

    @NeedsPermission({Manifest.permission.CAMERA})
    public void onCameraPermissionGranted(SelectCallback selectCallback) {
        // Reached only through onCameraPermissionGrantedWithPermissionCheck after CAMERA is
        // granted.
        openCamera(selectCallback);
    }


    /**
     * @param selectCallback 申请相册内存权限
     */
    public void requestAlbumPermission(SelectCallback selectCallback) {
        // API 33 and higher ask for READ_MEDIA_IMAGES; older versions ask for read and write
        // external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 33 相册内存权限 READ_MEDIA_IMAGES
            if (!com.valsanix.lib_utils.util.PermissionUtils.hasSelfPermissions(activity, Manifest.permission.READ_MEDIA_IMAGES)) {
                // The tip dialog appears only while the permission is missing. It is kept in
                // loadingDialog so onRequestPermissionsResult can close it once the system prompt
                // answers.
                loadingDialog = new PermissionTipDialog(activity, this.getString(R.string.common_permission_media_title), this.getString(R.string.common_permission_media_content));
                loadingDialog.show();
            }
            // If the permission is already held, the dispatcher calls onMediaPermissionGranted at
            // once; otherwise it shows the rationale or requests the permission.
            PhotoSelectFragmentPermissionsDispatcher.onMediaPermissionGrantedWithPermissionCheck(this, selectCallback);
        } else {
            // 其他 读/写 内存权限
            if (!com.valsanix.lib_utils.util.PermissionUtils.hasSelfPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                loadingDialog = new PermissionTipDialog(activity, this.getString(R.string.common_permission_storage_title), this.getString(R.string.common_permission_storage_content));
                loadingDialog.show();
            }
            // Same flow for older versions, ending in onStoragePermissionGranted and so openAlbum.
            PhotoSelectFragmentPermissionsDispatcher.onStoragePermissionGrantedWithPermissionCheck(this, selectCallback);
        }
    }

    /**
     * 申请相机权限
     */
    public void requestCameraPermission(SelectCallback selectCallback) {
        // Only a missing CAMERA permission brings up the tip dialog; with it granted, openCamera
        // runs directly through the dispatcher.
        if (!com.valsanix.lib_utils.util.PermissionUtils.hasSelfPermissions(activity, Manifest.permission.CAMERA)) {
            loadingDialog = new PermissionTipDialog(activity, this.getString(R.string.common_permission_camera_title), this.getString(R.string.common_permission_camera_content));
            loadingDialog.show();
        }
        PhotoSelectFragmentPermissionsDispatcher.onCameraPermissionGrantedWithPermissionCheck(this, selectCallback);
    }

    /**
     * 内存读写权限提示弹框
     */
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showStorageRationale(final PermissionRequest request) {
        // Single-button rationale dialog; its click calls handleStorageRationaleClick, which
        // resumes the pending request.
        final PermissionDialog permissionDialog = new PermissionDialog(activity);
        permissionDialog.setSingleButton(
                activity.getString(R.string.permission_sd_card_title),
                activity.getString(R.string.permission_sd_card_content),
                view -> handleStorageRationaleClick(request, permissionDialog, view));
        permissionDialog.show();
    }


    /**
     * 相机权限提示弹框
     */
    @OnShowRationale({Manifest.permission.CAMERA})
    public void showCameraRationale(final PermissionRequest request) {
        // Camera rationale; its only button resumes the pending CAMERA request.
        final PermissionDialog permissionDialog = new PermissionDialog(activity);
        permissionDialog.setSingleButton(
                activity.getString(R.string.permission_camera_title),
                activity.getString(R.string.permission_camera_content),
                view -> handleCameraRationaleClick(request, permissionDialog, view));
        permissionDialog.show();

    }

    /**
     * 33相册内存权限提示弹框
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @OnShowRationale({Manifest.permission.READ_MEDIA_IMAGES})
    public void showMediaRationale(final PermissionRequest request) {
        // API 33 rationale for READ_MEDIA_IMAGES, built like the storage one but with media
        // content.
        final PermissionDialog permissionDialog = new PermissionDialog(activity);
        permissionDialog.setSingleButton(
                activity.getString(R.string.permission_sd_card_title),
                activity.getString(R.string.permission_media_image_video),
                view -> handleMediaRationaleClick(request, permissionDialog, view));
        permissionDialog.show();

    }

    /**
     * 内存读写权限提示弹框点击
     */
    public static void handleStorageRationaleClick(PermissionRequest request, PermissionDialog permissionDialog, View v) {
        // proceed() launches the system permission prompt, whose answer comes back through
        // onRequestPermissionsResult; the dialog is closed right after.
        request.proceed();
        permissionDialog.dismiss();
    }

    /**
     * 相机权限提示弹框点击
     */
    public static void handleCameraRationaleClick(PermissionRequest request, PermissionDialog permissionDialog, View v) {
        // Same as the storage click: resume the request, then close the dialog.
        request.proceed();
        permissionDialog.dismiss();
    }


    /**
     * 33相册内存时权限提示弹框点击
     */
    public static void handleMediaRationaleClick(PermissionRequest request, PermissionDialog permissionDialog, View v) {
        // Same pattern for the media permission.
        request.proceed();
        permissionDialog.dismiss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Setting activity here makes it available before onCreate runs.
        activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps callback, tempFilePath and tempUri across configuration
        // changes while the album or camera is open.
        setRetainInstance(true);
        activity = getActivity();
        // Package name plus ".fileProvider"; for example, package com.example.app gives
        // com.example.app.fileProvider, which must match the manifest provider.
        authority = activity.getApplicationInfo().packageName + ".fileProvider";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK and RESULT_CANCELED are handled; any other result code does nothing.
        if (resultCode == Activity.RESULT_OK) {
            // An OK result with any other request code falls through the switch and does nothing.
            switch (requestCode) {
                // 从相册内选择
                case REQUEST_CODE_ALBUM:
                    if (null != callback) {
                        if (data != null) {
                            // Album success sends the picked Uri, the temp path and an empty
                            // source string.
                            callback.onSelected(data.getData(), tempFilePath, true, "");
                        } else {
                            callback.onSelected(null, "", false, activity.getResources().getString(R.string.tip_photo_select_fail));
                        }
                    }
                    break;
                case REQUEST_CODE_CAMERA:
                    if (null != callback) {
                        // The photo was written to tempUri, so success depends on that field
                        // rather than on the returned intent.
                        if (null != tempUri) {
                            callback.onSelected(tempUri, tempFilePath, true, OPEN_CAMERA_SOURCE);
                        } else {
                            callback.onSelected(null, "", false, activity.getResources().getString(R.string.tip_photo_select_fail));
                        }
                    }
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancel deletes the temp file for either request code, then reports failure with
            // the fail message.
            FileUtil.deleteFile(tempFilePath);
            if (null != callback) {
                callback.onSelected(null, "", false, activity.getResources().getString(R.string.tip_photo_select_fail));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Closes the tip dialog before forwarding results, then nulls it so a later result does
        // not try to close it again.
        if (null != loadingDialog) {
            loadingDialog.dismissIfNeeded(activity);
            loadingDialog = null;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher routes the result to the granted, denied or never-ask-again method for
        // this request code.
        PhotoSelectFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}
