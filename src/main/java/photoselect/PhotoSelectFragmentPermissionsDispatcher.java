/*
 * Keeps one pending GrantableRequest per permission group, in a slot indexed by the same number it
 * uses as the request code. check either runs the fragment's granted method at once, or stores a
 * Request and asks the user, directly or through a rationale. onRequestPermissionsResult, which
 * the fragment must forward its results to, later reads that slot, dispatches the outcome and
 * clears it.
 */
package photoselect;

import android.Manifest;

import androidx.annotation.NonNull;

import com.valsanix.lib_common_ui.photo_select.PhotoSelectFragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Runs PhotoSelectFragment's permission-guarded actions the way its PermissionsDispatcher
 * annotations describe: the @NeedsPermission method runs at once when the permissions are held;
 * otherwise the rationale is shown or the permissions are requested, and the result leads to
 * the guarded method, the @OnPermissionDenied method or (when the user chose not to be asked
 * again) the @OnNeverAskAgain method.
 */
public final class PhotoSelectFragmentPermissionsDispatcher {
    /**
     * Each constant is at once an index into PERMISSIONS and pending and the request code passed
     * to requestPermissions. Adding a group means growing both arrays and every if-chain below,
     * whose final else stands for CAMERA.
     */
    private static final int STORAGE = 0;
    private static final int MEDIA = 1;
    private static final int CAMERA = 2;
    private static final String[][] PERMISSIONS = {
            {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
            {Manifest.permission.READ_MEDIA_IMAGES},
            {Manifest.permission.CAMERA},
    };
    /** The action waiting for each request code's result. */
    private static final GrantableRequest[] pending = new GrantableRequest[3];

    private PhotoSelectFragmentPermissionsDispatcher() {
    }

    public static void onStoragePermissionGrantedWithPermissionCheck(@NonNull PhotoSelectFragment target, SelectCallback callback) {
        check(target, STORAGE, callback);
    }

    public static void onMediaPermissionGrantedWithPermissionCheck(@NonNull PhotoSelectFragment target, SelectCallback callback) {
        check(target, MEDIA, callback);
    }

    public static void onCameraPermissionGrantedWithPermissionCheck(@NonNull PhotoSelectFragment target, SelectCallback callback) {
        check(target, CAMERA, callback);
    }

    /** Routes a permission result to the action that asked for it. */
    public static void onRequestPermissionsResult(@NonNull PhotoSelectFragment target, int requestCode, int[] grantResults) {
        // Codes outside 0..2 belong to the fragment's other requests and are ignored.
        if (requestCode < 0 || requestCode >= pending.length) {
            return;
        }
        // verifyPermissions needs every requested permission granted; for storage, one denial out
        // of its two sends the flow to the branches below.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            if (pending[requestCode] != null) {
                pending[requestCode].grant();
            }
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS[requestCode])) {
            // After a denial, the rationale is withheld when the user chose not to be asked again,
            // so that case opens the settings dialog instead of the plain denial.
            neverAskAgain(target, requestCode);
        } else {
            denied(target, requestCode);
        }
        // The slot is cleared whatever the outcome, so a late or repeated result for the same code
        // finds nothing to grant.
        pending[requestCode] = null;
    }

    private static void check(PhotoSelectFragment target, int code, SelectCallback callback) {
        // requireActivity throws when the fragment is not attached, so this check must happen
        // while it is.
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSIONS[code])) {
            granted(target, code, callback);
            return;
        }
        // Stored before the rationale is shown, because the rationale's proceed or cancel acts
        // through this object. A second check with the same code before the result arrives
        // replaces the first waiting action.
        pending[code] = new Request(target, code, callback);
        if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS[code])) {
            if (code == STORAGE) {
                target.showStorageRationale(pending[code]);
            } else if (code == MEDIA) {
                target.showMediaRationale(pending[code]);
            } else {
                target.showCameraRationale(pending[code]);
            }
        } else {
            target.requestPermissions(PERMISSIONS[code], code);
        }
    }

    private static void granted(PhotoSelectFragment target, int code, SelectCallback callback) {
        if (code == STORAGE) {
            target.onStoragePermissionGranted(callback);
        } else if (code == MEDIA) {
            target.onMediaPermissionGranted(callback);
        } else {
            target.onCameraPermissionGranted(callback);
        }
    }

    private static void denied(PhotoSelectFragment target, int code) {
        if (code == STORAGE) {
            target.onStoragePermissionDenied();
        } else if (code == MEDIA) {
            target.onMediaPermissionDenied();
        } else {
            target.onCameraPermissionDenied();
        }
    }

    private static void neverAskAgain(PhotoSelectFragment target, int code) {
        if (code == STORAGE) {
            target.showStorageSettingsDialog();
        } else if (code == MEDIA) {
            target.showMediaSettingsDialog();
        } else {
            target.showCameraSettingsDialog();
        }
    }

    /** A guarded action held while the user is asked; the fragment is held weakly. */
    private static final class Request implements GrantableRequest {
        /**
         * Held weakly so that a waiting request does not keep a destroyed fragment alive; once the
         * fragment is gone, every action below does nothing.
         */
        private final WeakReference<PhotoSelectFragment> targetRef;
        private final int code;
        private final SelectCallback callback;

        Request(PhotoSelectFragment target, int code, SelectCallback callback) {
            this.targetRef = new WeakReference<>(target);
            this.code = code;
            this.callback = callback;
        }

        @Override
        public void proceed() {
            PhotoSelectFragment target = targetRef.get();
            if (target != null) {
                // Asks again with the same code, so the result lands in this request's slot.
                target.requestPermissions(PERMISSIONS[code], code);
            }
        }

        @Override
        public void cancel() {
            PhotoSelectFragment target = targetRef.get();
            if (target != null) {
                denied(target, code);
            }
        }

        @Override
        public void grant() {
            PhotoSelectFragment target = targetRef.get();
            if (target != null) {
                granted(target, code, callback);
            }
        }
    }
}
