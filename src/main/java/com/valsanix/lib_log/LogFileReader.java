/*
 * Reads log files back as whole text, splits each on LogConfig.separator into entries and returns
 * them in a map keyed by file path. It handles either one file or every entry in a directory.
 * LogUploader.uploadLogs posts each map value. Files that are missing, unreadable or empty after
 * trimming get no key.
 */
package com.valsanix.lib_log;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class LogFileReader {

    public static HashMap<String, List<String>> readFileMap(String filePath) {

        HashMap<String, List<String>> logMap = new HashMap<>();

        // An empty or null path gives an empty map rather than an exception.
        if (TextUtils.isEmpty(filePath)) {
            return logMap;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            return logMap;
        }


        //读取出来是一个整体的大字符串
        String content = readFile(file);
        // String.split takes a regex and drops trailing empty pieces, so "a--##--b--##--" yields
        // [a, b].
        if (!TextUtils.isEmpty(content)) {
            //用来分割
            logMap.put(file.getPath(), Arrays.asList(content.split(LogConfig.separator)));
        }

        return logMap;
    }

    public static HashMap<String, List<String>> readDirectoryMap(String path) {

        HashMap<String, List<String>> logMap = new HashMap<>();

        File dir = new File(path);
        // listFiles returns null when the path is not a directory or cannot be read.
        File[] files = dir.listFiles();


        if (files == null) {
            return logMap;
        } else {

            for (File file : files) // 遍历目录下所有的文件
            {
                // Subdirectories pass this check, but FileInputStream throws when opening one, so
                // readFile returns an empty string and no key is added.
                if (file.exists()) {
                    //读取出来是一个整体的大字符串
                    String content = readFile(file);
                    if (!TextUtils.isEmpty(content)) {
                        logMap.put(file.getPath(), Arrays.asList(content.split(LogConfig.separator)));
                    }
                }
            }

        }
        return logMap;
    }

    public static String readFile(File file) {

        FileInputStream fis =
                null;
        InputStreamReader inputStreamReader = null;
        BufferedReader br = null;

        StringBuilder sb = new StringBuilder();

        try {
            fis = new FileInputStream(file);
            inputStreamReader = new InputStreamReader(fis);
            br = new BufferedReader(inputStreamReader);

            String line = null;

            // readLine strips line endings, so \r\n and \n both become a single \n here.
            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (Exception e) {
            // Failures are only printed, and whatever was read so far is still returned.
            e.printStackTrace();
        } finally {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Trimming drops the newline added after the last line, along with any leading or trailing
        // whitespace.
        return sb.toString().trim();
    }
}
