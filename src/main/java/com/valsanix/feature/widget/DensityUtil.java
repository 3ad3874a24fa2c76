/*
 * Converts dp sizes to pixels and back, and shares a bitmap by saving it and then sending an
 * ACTION_SEND intent, either to a fixed app package or through a chooser. The public share and
 * install-check methods are thin aliases over share and isInstalled. The dp methods differ in
 * rounding and in which display metrics they read.
 */
package com.valsanix.feature.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.TypedValue;
import android.widget.Toast;

import java.io.IOException;

/**
 * dp/pixel conversion, and sharing a picture to LINE, X (Twitter), Instagram or any app that
 * takes images.
 */
public class DensityUtil {
    /**
     * Package names used both to check installation and as the explicit target of the share
     * intent.
     */
    private static final String LINE = "jp.naver.line.android";
    private static final String TWITTER = "com.twitter.android";
    private static final String INSTAGRAM = "com.instagram.android";

    /**
     * Adds 0.5 before the int cast to round to the nearest pixel: at density 2.75, 10 dp gives
     * 27.5 + 0.5 = 28.0, so 28.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float toPx(float dp, Resources resources) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /** A size from the design (in dp) in screen pixels. */
    public static float designToScreen(float designValue) {
        // Reads Resources.getSystem(), the system display metrics, not any context's resources.
        return designValue * Resources.getSystem().getDisplayMetrics().density;
    }

    /** A size in screen pixels back in design units (dp). */
    public static float screenToDesign(float screenValue) {
        return screenValue / Resources.getSystem().getDisplayMetrics().density;
    }

    public static boolean isLineInstalled(Context context) {
        return isInstalled(context, LINE);
    }

    public static boolean isTwitterInstalled(Context context) {
        return isInstalled(context, TWITTER);
    }

    public static boolean isInstagramInstalled(Context context) {
        return isInstalled(context, INSTAGRAM);
    }

    public static boolean isLineAvailable(Context context) {
        return isLineInstalled(context);
    }

    public static boolean isTwitterAvailable(Context context) {
        return isTwitterInstalled(context);
    }

    public static boolean isInstagramAvailable(Context context) {
        return isInstagramInstalled(context);
    }

    public static void shareToLine(Context context, Bitmap bitmap) {
        share(context, bitmap, LINE);
    }

    public static void shareToTwitter(Context context, Bitmap bitmap) {
        share(context, bitmap, TWITTER);
    }

    public static void shareToInstagram(Context context, Bitmap bitmap) {
        share(context, bitmap, INSTAGRAM);
    }

    public static void shareImageToLine(Context context, Bitmap bitmap) {
        shareToLine(context, bitmap);
    }

    public static void shareImageToTwitter(Context context, Bitmap bitmap) {
        shareToTwitter(context, bitmap);
    }

    public static void shareImageToInstagram(Context context, Bitmap bitmap) {
        shareToInstagram(context, bitmap);
    }

    /** Lets the user pick any app that takes images. */
    public static void shareToMore(Context context, Bitmap bitmap) {
        share(context, bitmap, null);
    }

    public static void shareToOther(Context context, Bitmap bitmap) {
        shareToMore(context, bitmap);
    }

    public static void shareToOthers(Context context, Bitmap bitmap) {
        shareToMore(context, bitmap);
    }

    public static void shareImage(Context context, Bitmap bitmap) {
        shareToMore(context, bitmap);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot see, and that is read as
     * not installed.
     */
    private static boolean isInstalled(Context context, String packageName) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Saves the picture to the gallery and sends it to the app with the given package, or through
     * the system chooser when packageName is null.
     */
    private static void share(Context context, Bitmap bitmap, String packageName) {
        // share does not call isInstalled first. A targeted share to an absent app ends in the
        // ActivityNotFoundException branch below.
        if (context == null || bitmap == null) {
            return;
        }
        Uri uri;
        try {
            uri = LayoutImageUtils.insertImage(context, bitmap);
        } catch (IOException | RuntimeException e) {
            // String.valueOf keeps the toast from failing on a null message, which then shows as
            // the text null.
            Toast.makeText(context, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/png");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the image through the uri.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser gets a null title. setPackage returns the same intent, so a named app
        // receives the send intent directly.
        Intent intent = packageName == null ? Intent.createChooser(send, null) : send.setPackage(packageName);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // When no receiver is found, the exception message is shown in a toast instead of reaching
        // the caller.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
        }
    }
}
