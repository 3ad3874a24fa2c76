/*
 * Helpers for plain java.io.File work: recursive deletion, counting and listing the direct entries
 * of a directory, and reading a file's size in megabytes. listFilesByModified builds on
 * listFilesInto and sorts entries oldest first. getLatestFileName and getLatestFilePath scan that
 * order from its end to pick the newest regular file. Failures are absorbed rather than thrown:
 * deletion and size lookup catch exceptions and print the trace, and the listing helpers give an
 * empty list, zero or null when the path is not a listable directory.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class FileUtils2 {

    /**
     * Delete the given file or directory.
     *
     * @param file the file to delete
     */
    public static void deleteRecursively(File file) {
        // Any exception stops the walk part way and is only printed, so callers cannot tell
        // whether everything was removed.
        try {
            if (!file.exists()) return;
            File[] files = file.listFiles();
            // listFiles gives null for a regular file or an unreadable directory and an empty
            // array for an empty one; either way the path itself is deleted directly.
            if (files == null || files.length == 0) {
                file.delete();
                return;
            }
            // Entries that are neither regular files nor directories are skipped here, which
            // leaves the parent non-empty.
            for (File child : files) {
                if (child.isFile()) {
                    child.delete();
                } else if (child.isDirectory()) {
                    FileUtils2.deleteRecursively(child);
                }
            }
            // The parent goes last because File.delete fails on a directory that still has
            // entries.
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deletePath(String filePath) {
        deleteRecursively(new File(filePath));
    }

    /**
     * Counts only regular files directly inside basePath, not in subdirectories; 0 when the path
     * cannot be listed.
     */
    public static int countFiles(String basePath) {
        File[] files = new File(basePath).listFiles();
        if (files != null) {
            int count = 0;
            for (File file : files) {
                if (file.isFile()) {
                    count++;
                }
            }
            return count;
        }
        return 0;
    }

    /**
     * Size of the file in MB rounded to two decimals; creates the file when it is missing.
     */
    public static double getFileSizeMb(String path, String fileName) {
        double fileSize = 0.0d;
        try {
            long size;
            File file = new File(path, fileName);
            if (file.exists()) {
                try (FileInputStream inputStream = new FileInputStream(file)) {
                    // available() is taken as the byte count; 1572864 bytes gives 1.5 MB.
                    size = inputStream.available();
                }
            } else {
                size = 0;
                file.createNewFile();
            }
            // Locale.US fixes the decimal separator to a dot so parseDouble can read the text
            // back; 0 bytes formats as ".00", which parses to 0.0.
            DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
            fileSize = Double.parseDouble(df.format(size / 1048576.0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileSize;
    }

    /**
     * Appends into the caller's list and returns that same list, unchanged when basePath is not a
     * directory.
     */
    public static List<File> listFilesInto(String basePath, List<File> paths ) {
        File basePathFile = new File(basePath);
        if (basePathFile.isDirectory()) {
            File[] files = basePathFile.listFiles();
            if (files != null) {
                paths.addAll(Arrays.asList(files));
            }
        }
        return paths;
    }

    public static String getLatestFileName(String basePath) {
        List<File> pathList = listFilesByModified(basePath);
        if (pathList.size() > 0) {
            // Walking back from the end of the oldest-first list finds the newest regular file
            // first; directories are passed over, and null means none was found.
            for (int i = pathList.size() - 1; i >= 0; i--) {
                if (pathList.get(i).isFile()) {
                    return pathList.get(i).getName();
                }
            }
        }
        return null;
    }

    public static String getLatestFilePath(String basePath) {
        List<File> pathList = listFilesByModified(basePath);
        if (pathList.size() > 0) {
            for (int i = pathList.size() - 1; i >= 0; i--) {
                if (pathList.get(i).isFile()) {
                    return pathList.get(i).getPath();
                }
            }
        }
        return null;
    }

    /**
     * 获得指定文件夹中的文件列表(按修改时间升序排列，旧的文件在前)
     */
    public static List<File> listFilesByModified(String basePath) {
        List<File> fileList = listFilesInto(basePath, new ArrayList<>());
        if (fileList.size() > 0 ) {
            Collections.sort(fileList, new Comparator<File>() {
                @Override
                public int compare(File lhs, File rhs) {
                    // Long.compare avoids the overflow a subtraction cast to int could hit;
                    // Collections.sort is stable, so equal times keep listFiles order.
                    return Long.compare(lhs.lastModified(), rhs.lastModified());
                }
            });
        }
        return fileList;
    }

}
