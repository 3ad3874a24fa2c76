/*
 * Default hooks that build a camera selector, image analysis and preview straight from the
 * caller's builders; subclasses set builder options first and then delegate here to build.
 */
package camera;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;

public class BaseCameraConfig {
    @NonNull
    public CameraSelector buildSelector(@NonNull CameraSelector.Builder builder) {
        return builder.build();
    }

    @NonNull
    public ImageAnalysis buildImageAnalysis(@NonNull ImageAnalysis.Builder builder) {
        return builder.build();
    }

    @NonNull
    public Preview buildPreview(@NonNull Preview.Builder builder) {
        return builder.build();
    }
}
