/*
 * Chooses a CameraX aspect ratio from the display size once, at construction, and applies it to
 * image analysis only; the selector and preview are built as in the base class.
 */
package camera;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;

import permission.AppLogger;

public final class AspectRatioConfig extends BaseCameraConfig {
    public int aspectRatio;

    public AspectRatioConfig(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        aspectRatio = pickAspectRatio(metrics.widthPixels, metrics.heightPixels);
        AppLogger.log("aspectRatio:" + aspectRatio);
    }

    @NonNull
    @Override
    public CameraSelector buildSelector(@NonNull CameraSelector.Builder builder) {
        return super.buildSelector(builder);
    }

    @NonNull
    @Override
    public ImageAnalysis buildImageAnalysis(@NonNull ImageAnalysis.Builder builder) {
        builder.setTargetAspectRatio(aspectRatio);
        return super.buildImageAnalysis(builder);
    }

    @NonNull
    @Override
    public Preview buildPreview(@NonNull Preview.Builder builder) {
        return super.buildPreview(builder);
    }

    public final int pickAspectRatio(float width, float height) {
        // Dividing the longer side by the shorter makes the ratio independent of orientation, so
        // 1080x2400 and 2400x1080 both give about 2.22, which is nearer 16/9 (1.78) than 4/3
        // (1.33) and picks RATIO_16_9; because the comparison is strict, a tie also goes to 16:9.
        float v = Math.max(width, height) / Math.min(width, height);
        float standard_ratio1 = 4f / 3;
        float standard_ratio2 = 16f / 9;
        return Math.abs(v - standard_ratio1) < Math.abs(v - standard_ratio2)
                ? AspectRatio.RATIO_4_3 : AspectRatio.RATIO_16_9;
    }
}
