/*
 * Classifies a media URL as image or video by its file extension. The URL is cut down to scheme,
 * host and path, dropping query and fragment. The text after the last dot is then matched,
 * ignoring case, against fixed extension lists, and anything unrecognised counts as an image.
 */
package com.valsanix.lib_network.downloadfile;

import android.net.Uri;

import com.valsanix.lib_utils.util.EmptyUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaTypeUtil {

    /**
     * 图片
     */
    public static final int TYPE_IMAGE = 10001;

    /**
     * 视频
     */
    public static final int TYPE_VIDEO = 10002;

    public static int getFileType(String fileUrl) {
        String type = getFileExtension(getUrlPath(fileUrl));
        List<String> imageTypes = getImageExtensions();
        if (imageTypes.contains(type.toLowerCase())) {
            return TYPE_IMAGE;
        }
        List<String> videoTypes = getVideoExtensions();
        if (videoTypes.contains(type.toLowerCase())) {
            return TYPE_VIDEO;
        }

        return TYPE_IMAGE;
    }

    public static String getFileExtension(String urlPath) {
        urlPath = getUrlPath(urlPath);
        String type = ".jpg";

        int prefix = urlPath.lastIndexOf(".");
        if (prefix > -1) {
            // The extension keeps its original case; only the comparison is lowercased.
            type = urlPath.substring(prefix);
            List<String> imageTypes = getImageExtensions();
            List<String> videoTypes = getVideoExtensions();
            if (!imageTypes.contains(type.toLowerCase()) && !videoTypes.contains(type.toLowerCase())) {
                type = ".jpg";
            }
        }

        return type;
    }

    public static final String[] IMAGE_EXTENSIONS = new String[]{
            ".jpg", ".png", ".gif", ".bmp", ".jpeg", ".tif", ".exif", ".svg",
            ".pcx", ".tga", ".fpx", ".psd", ".cdr", ".pcd", ".dxf", ".ufo", ".eps", ".ai",
            ".raw", ".wmf", ".webp", ".avif", ".apng"
    };

    public static List<String> getImageExtensions() {
        // A new list is built from the array on each call, so callers may change it freely.
        List<String> imageTypes = new ArrayList<>();
        Collections.addAll(imageTypes, IMAGE_EXTENSIONS);

        return imageTypes;
    }

    public static final String[] VIDEO_EXTENSIONS = new String[]{
            ".mp4", ".3gp", ".wmv", ".asf", ".asx", ".rm", ".rmvb", ".mov", ".m4v",
            ".avi", ".dat", ".mkv", ".flv", ".vob"
    };

    public static List<String> getVideoExtensions() {
        List<String> videoTypes = new ArrayList<>();
        Collections.addAll(videoTypes, VIDEO_EXTENSIONS);

        return videoTypes;
    }

    public static String getUrlPath(String fileUrl) {
        Uri uri = Uri.parse(fileUrl);
        return EmptyUtil.getNotNullString(getUrlScheme(fileUrl) + uri.getHost() + uri.getPath());
    }

    /**
     * Only http and https are recognised; for other schemes the rebuilt path has no scheme at all.
     */
    public static String getUrlScheme(String fileUrl) {
        if (fileUrl.startsWith("https://")) {
            return "https://";
        }

        if (fileUrl.startsWith("http://")) {
            return "http://";
        }

        return "";
    }
}
