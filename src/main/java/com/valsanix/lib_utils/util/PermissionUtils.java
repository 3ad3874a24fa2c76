/*
 * Checks runtime permissions through ContextCompat and sends the user to a screen where they can
 * be granted. gotoMiuiPermission tries the vendor permission editor first. It opens the standard
 * app details screen only when that start throws.
 */
package com.valsanix.lib_utils.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks and the way to the system screen where the user grants them.
 */
public class PermissionUtils {

    /** True when every one of the permissions is granted. */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        // A null context counts as not granted, before any permission is looked at.
        if (context == null) {
            return false;
        }
        // With no permissions passed the loop never runs, so the answer is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the app's permission editor: MIUI's own screen where it exists, otherwise the
     * system's app details screen.
     */
    public static void gotoMiuiPermission(Context context) {
        if (context == null) {
            return;
        }
        Intent miui = new Intent("miui.intent.action.APP_PERM_EDITOR");
        miui.putExtra("extra_pkgname", context.getPackageName());
        // The context may not be an Activity, and starting an activity from any other context
        // needs a new task.
        miui.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(miui);
            // Returning here keeps the standard screen from opening as well as the vendor one.
            return;
        } catch (ActivityNotFoundException | SecurityException ignored) {
            // not MIUI: fall through to the standard screen
        }
        // The package: URI points the details screen at this app and not at another one.
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(details);
        } catch (ActivityNotFoundException ignored) {
            // no settings app to open
        }
    }
}
