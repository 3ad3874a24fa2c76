/*
 * Wraps Android runtime-permission checks, requests and result handling. Callers check with
 * hasPermission and request through the Activity or Fragment overloads, where a single permission
 * is wrapped into a one-element array. They then pass the callback's permissions and grantResults
 * arrays to isPermissionGranted or verifyPermissions, which rely on the two arrays being
 * index-aligned.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionUtils2 {

    /**
     * Throws on construction, so the class is used only through its static methods.
     */
    public PermissionUtils2() {
        throw new AssertionError();
    }

    /**
     *
     * 判断是否拥有某个权限
     */
    public static boolean hasPermission(@NonNull final Context context, @NonNull final String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     *
     * 请求某个权限
     */
    public static void requestPermission(@NonNull final Activity activity, @NonNull final String permission,
                                         @IntRange(from = 0x0) final int requestCode) {
        requestPermissions(activity, new String[]{permission}, requestCode);
    }

    public static void requestPermission(@NonNull final Fragment fragment, @NonNull final String permission,
                                         @IntRange(from = 0x0) final int requestCode) {
        requestPermissions(fragment, new String[]{permission}, requestCode);
    }

    public static void requestPermissions(@NonNull final Activity activity, @NonNull final String[] permissions,
                                          @IntRange(from = 0x0) final int requestCode) {
        // Activity requests go through ActivityCompat, while Fragment requests go through the
        // fragment itself.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void requestPermissions(@NonNull final Fragment fragment, @NonNull final String[] permissions,
                                          @IntRange(from = 0x0) final int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }

    /**
     *
     * 判断请求权限回调结果中某个权限是否已授予
     */
    public static boolean isPermissionGranted(@NonNull final String permission,
                                              @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        // Returns true at the first matching entry that was granted, so a denied duplicate entry
        // does not override it. No matching entry returns false.
        int size = permissions.length;
        for (int i = 0; i < size; i++) {
            if (permission.equals(permissions[i])) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                    return true;
            }
        }
        return false;
    }

    /**
     *
     * 验证是否全部同意所需权限
     */
    public static boolean verifyPermissions(@NonNull final String[] permissions,
                                            @NonNull final String[] requestedPermissions, @NonNull final int[] grantResults){
        int requestSize = requestedPermissions.length;
        int grantSize = permissions.length;
        // Every requested permission found in the results must be granted. A requested permission
        // absent from permissions is skipped, so empty results return true. For example, requested
        // {A, B} with results {A granted} gives true.
        for (int i = 0; i < requestSize; i++) {
            for (int j = 0; j < grantSize; j++) {
                // grantResults is indexed by the position in permissions, so the two arrays must
                // be the same length.
                if (permissions[j].equals(requestedPermissions[i])) {
                    if (grantResults[j] != PackageManager.PERMISSION_GRANTED)
                        return false;
                }
            }
        }
        return true;
    }
}
