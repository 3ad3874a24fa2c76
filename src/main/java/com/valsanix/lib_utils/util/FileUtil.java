package com.valsanix.lib_utils.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * File checks, reads and writes. Every write creates the missing parent directories and reports
 * failure by returning false instead of throwing.
 */
public class FileUtil {

    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isFileExist(File file) {
        return file != null && file.exists();
    }

    /** True when the file exists and is not empty. */
    public static boolean isFileValid(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }

    /** Creates every missing parent directory of filePath and returns the file itself. */
    public static File ensureMultiLevelDirectories(String filePath) {
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file;
    }

    /** The whole file as UTF-8 text, or null when it is missing or unreadable. */
    public static String readFileGetString(String path) {
        if (!isFileExist(path)) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean writeStringToFile(String path, String content) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(ensureMultiLevelDirectories(path))) {
            out.write((content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Writes the bitmap as PNG when the file name ends in .png, otherwise as JPEG. */
    public static boolean writeBitmapToFile(File file, Bitmap bitmap) {
        if (file == null || bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        ensureMultiLevelDirectories(file.getAbsolutePath());
        Bitmap.CompressFormat format = file.getName().toLowerCase(java.util.Locale.ROOT).endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Copies the stream into the file at path and closes the stream. */
    public static boolean writeFileToSDCard(String path, InputStream stream) {
        if (TextUtils.isEmpty(path) || stream == null) {
            return false;
        }
        try (InputStream in = stream; OutputStream out = new FileOutputStream(ensureMultiLevelDirectories(path))) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /** Deletes the directory at path with everything in it. */
    public static boolean deleteFolder(String path) {
        return !TextUtils.isEmpty(path) && deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
