package photoselect;

import android.net.Uri;

/**
 * Result of picking a photo from the album or taking one with the camera.
 */
public interface SelectCallback {
    /**
     * @param uri      the picked or taken image, null on failure
     * @param filePath the local file the image goes to, "" on failure
     * @param success  whether an image was obtained
     * @param message  the source tag on success, the failure text otherwise
     */
    void onSelected(Uri uri, String filePath, boolean success, String message);
}
