/*
 * Derives a target analysis resolution from the display size at construction: the shorter side is
 * capped at 1080, and the longer side follows 4:3 or 16:9 depending on how square the screen is.
 * Only image analysis receives this size; the selector and preview keep the base defaults.
 */
package camera;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;

import permission.AppLogger;

public class ResolutionConfig extends BaseCameraConfig {
    public Size targetSize;

    public ResolutionConfig(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        AppLogger.log(String.format("displayMetrics:%d x %d", width, height));
        int targetWidth, targetHeight;
        // In portrait, 1080x2400 gives width/height 0.45, not above 0.7, so the target is
        // 1080x1920; a 1200x1600 display gives 0.75, so targetWidth is 1080 and targetHeight is
        // 1440.
        if (width < height) {
            targetWidth = Math.min(width, 1080);
            if ((float) width / (float) height > 0.7f) {
                targetHeight = (int) ((float) targetWidth / 3 * 4);
            } else {
                targetHeight = (int) ((float) targetWidth / 9 * 16);
            }
        } else {
            // Landscape and square displays land here, so width and height swap roles; a square
            // screen has ratio 1 and takes the 4:3 branch.
            targetHeight = Math.min(height, 1080);
            if ((float) height / (float) width > 0.7f) {
                targetWidth = (int) ((float) targetHeight / 3 * 4);
            } else {
                targetWidth = (int) ((float) targetHeight / 9 * 16);
            }
        }
        this.targetSize = new Size(targetWidth, targetHeight);
        AppLogger.log("targetSize:" + this.targetSize);
    }

    @NonNull
    @Override
    public CameraSelector buildSelector(@NonNull CameraSelector.Builder builder) {
        return super.buildSelector(builder);
    }

    @NonNull
    @Override
    public ImageAnalysis buildImageAnalysis(@NonNull ImageAnalysis.Builder builder) {
        builder.setTargetResolution(targetSize);
        return super.buildImageAnalysis(builder);
    }

    @NonNull
    @Override
    public Preview buildPreview(@NonNull Preview.Builder builder) {
        return super.buildPreview(builder);
    }
}
