/*
 * Builds file paths for cached network responses and clears the cache. A cache key is the caller's
 * key plus the request parameters as JSON, with volatile parameters removed, hashed with MD5. The
 * file then sits in a directory named by the static cacheFolder. Because that field is shared,
 * each path reflects whichever folder was set last.
 */
package com.valsanix.lib_network.cache;

import android.content.Context;

import com.google.gson.Gson;
import com.valsanix.lib_utils.util.EmptyUtil;
import com.valsanix.lib_utils.util.FileCreateHelper;
import com.valsanix.lib_utils.util.FileUtil;
import com.valsanix.lib_utils.util.MD5Util;
import com.valsanix.lib_utils.util.SPUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import com.google.gson.reflect.TypeToken;

public class NetCache {

    /**
     * Preferences key for the flag that records that clearCacheOnce has already run.
     */
    public static final String CLEAR_ALL_CACHE_KEY = "clearAllCache";

    /**
     * Default folder name used until setCacheFolder runs; it is stored unhashed, unlike names
     * passed to the setter.
     */
    public static String cacheFolder = "other";

    public static final String CACHE_ROOT_PATH = "/cacheJsonRoot/";

    /**
     * 将参数javaBean转换成json后生成key，再得到缓存路径
     *
     * @param obj：参数javaBean
     * @param ignoredKeys：忽略生成key的参数
     */
    public static String buildCachePathFromObject(Context context, String key,
                                                  Object obj, List<String> ignoredKeys) {
        String realKey = buildKeyFromObject(key, obj, ignoredKeys);

        return resolveCachePath(context, getCacheFolder(), realKey);
    }

    /**
     * @param json：网络请求的json请求参数
     * @param ignoredKeys：参数名固定，不生成key的参数
     */
    public static String buildCachePathFromJson(Context context, String key, String json, List<String> ignoredKeys) {
        String realKey = buildKeyFromJson(key, json, ignoredKeys);

        return resolveCachePath(context, getCacheFolder(), realKey);
    }

    public static String resolveCachePath(Context context, String cacheFolder, String keyMd5) {
        String cachePath = "";
        File directory = FileCreateHelper.getInnerNetCacheDirectory(context, cacheFolder);
        try {
            // If the directory lookup yields nothing usable, the exception is caught and the empty
            // string is returned instead of a path.
            cachePath = directory.getPath() + "/" + keyMd5;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachePath;
    }

    /**
     * 做md5加密
     */
    public static String buildKeyFromObject(String key,
                                            Object obj,
                                            List<String> ignoredKeys) {
        // The bean is turned into JSON so that the same ignored-key filtering as buildKeyFromJson
        // applies.
        String json = new Gson().toJson(obj);
        String realKey = EmptyUtil.getNotNullString(key + removeIgnoredKeys(json, ignoredKeys));

        return MD5Util.getMd5(realKey);
    }

    public static String buildKeyFromJson(String key, String json, List<String> ignoredKeys) {
        String realKey = EmptyUtil.getNotNullString(key + removeIgnoredKeys(json, ignoredKeys));

        return MD5Util.getMd5(realKey);
    }

    public static String getCacheFolder() {
        return cacheFolder;
    }


    /**
     * Parses content as a JSON object into an insertion-ordered map, drops the named keys and
     * reserializes the rest. Requests that differ only in, say, Timestamp or Signature therefore
     * hash alike. With null or empty ignoredKeys, or when content is not a JSON object, content
     * comes back unchanged.
     */
    public static String removeIgnoredKeys(String content, List<String> ignoredKeys) {
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<LinkedHashMap<String, Object>>() {
            }.getType();
            LinkedHashMap<String, Object> hashMap = gson.fromJson(content, type);
            if (ignoredKeys != null && ignoredKeys.size() > 0) {
                for (int i = 0; i < ignoredKeys.size(); i++) {
                    hashMap.remove(ignoredKeys.get(i));
                }
                // Gson's default Object mapping turns numbers into doubles, so 1 comes back as
                // 1.0; the key stays consistent but differs from the original text.
                return gson.toJson(hashMap);
            }
        } catch (Exception e) {

        }
        return content;
    }

    public static void setCacheFolder(String cacheFolder) {

        // The name is hashed, so the directory on disk is the MD5 of the given name.
        NetCache.cacheFolder = MD5Util.getMd5(cacheFolder);
    }

    public static List<String> defaultIgnoredKeys() {
        // A fresh mutable list each call, so withDefaultIgnoredKeys can append to it without
        // touching other callers.
        List<String> ignoredKeys = new ArrayList<>();
        ignoredKeys.add("Timestamp");
        ignoredKeys.add("Signature");
        ignoredKeys.add("Salt");
        ignoredKeys.add("IsWifi");
        return ignoredKeys;
    }

    /**
     * 在默认参数的基础上，再做扩展
     */
    public static List<String> withDefaultIgnoredKeys(List<String> ignoredKeys) {
        List<String> list = defaultIgnoredKeys();
        list.addAll(ignoredKeys);
        return list;
    }

    /**
     * 获得系统缓存路径
     */
    public static String getCachePath(Context context) {
        return FileCreateHelper.getInnerCachePath(context);
    }

    /**
     * 获得自定义缓存保存的路径
     */
    public static String getNetCachePath(Context context) {
        String path = "";
        File directory = FileCreateHelper.getInnerNetCacheDirectory(context, cacheFolder);
        try {
            path = directory.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * 只清空一次缓存，是否已清空记录在SP中
     */
    public static void clearCacheOnce(Context context) {
        // The flag is written before deleting, so a deletion that fails part way is not retried on
        // later calls.
        boolean flag = SPUtil.get(CLEAR_ALL_CACHE_KEY, Boolean.FALSE);
        if (!flag) {
            SPUtil.put(CLEAR_ALL_CACHE_KEY, Boolean.TRUE);
            FileUtil.deleteFolder(getCachePath(context));
            FileUtil.deleteFolder(getNetCachePath(context));
        }
    }


}
