/*
 * Keeps encrypted JSON copies of network responses in files and tracks per-URL settings in memory.
 * Each request key is joined to baseUrl by buildCacheKey, and that full key, the request object
 * src and the URL's ignored keys are passed to NetCache.buildCachePathFromObject to choose the
 * file. Writes serialize with Gson and encrypt with aesKey to Base64, and reads reverse this, so
 * aesKey needs the same value for both. cacheMap holds a CacheConfig per full key with an enabled
 * flag and the ignored-key list; reads made while the network is connected set that flag.
 */
package com.valsanix.lib_network.cache

import android.text.TextUtils

import com.google.gson.Gson
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_utils.util.AESEncrypt
import com.valsanix.lib_utils.util.AppGlobals
import com.valsanix.lib_utils.util.BuildProperties
import com.valsanix.lib_utils.util.EmptyUtil
import com.valsanix.lib_utils.util.FileUtil
import com.valsanix.lib_utils.util.NetworkUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 缓存辅助类
 */
object CacheHelper {

    /**
     * baseUrl
     */
    var baseUrl = BuildProperties.getBuildConfigValue(
        AppGlobals.get(),
        "BASE_URL"
    ) as String

    /**
     * 缓存的key集合
     */
    private val cacheKeys: MutableList<String> = mutableListOf()

    /**
     * 缓存的Map集合
     */
    private val cacheMap: HashMap<String?, CacheConfig> = HashMap<String?, CacheConfig>()

    /**
     * AES加解密使用的key
     */
    @JvmField
    var aesKey = ""

    /**
     * 异步方法获取缓存数据
     * @param url 缓存数据的key
     * @param src 给出一个对象，或字符串内容均可
     * @param backListener 调用的接口回调
     */
    @JvmStatic
    fun getCacheData(url: String, src: Any?, backListener: JsonCacheCallback<*>?) {
        // Runs on the main dispatcher, so the callback is invoked on the main thread after the
        // read finishes.
        GlobalScope.launch(Dispatchers.Main) {
            if (NetworkUtils.isConnected()) {
                markCacheDirty(buildCacheKey(url))
            }

            // Stays empty if the read throws, which sends the caller down the onError path.
            var originValue = ""
            try {
                originValue = readCacheData(url, src)
            } catch (e: Exception) {
            }

            if (null != backListener) {
                if (TextUtils.isEmpty(originValue)) {
                    backListener.onError()
                } else {
                    backListener.onResult(originValue)
                }
            }
        }
    }


    /**
     * 阻塞方法获取缓存数据
     * @param key 缓存key
     * @param src 给出一个对象，或字符串内容均可
     * @return 返回缓存数据
     */
    @Suppress("SwallowedException")
    @JvmStatic
    suspend fun <T> getCacheData(key: String, src: Any?, respondClazz: Class<T>?): T? {
        // Only marks the entry while connected; offline reads leave the enabled flag unchanged.
        if (NetworkUtils.isConnected()) {
            markCacheDirty(buildCacheKey(key))
        }

        var originValue = ""
        // Any failure in reading, decrypting or parsing is logged with the raw text and turned
        // into a null result.
        return try {
            originValue = readCacheData(key, src)
            Gson().fromJson(originValue, respondClazz)
        } catch (e: Throwable) {
            HiLog.logWarnNew("$originValue ### $e")
            null
        }
    }

    /**
     * Failures in serializing, encrypting or writing are only logged, so the caller gets no signal
     * that nothing was saved.
     */
    @JvmStatic
    suspend fun saveCacheData(key: String, src: Any?, originData: Any?) {
        try {
            val newValue: String = Gson().toJson(originData)
            writeCacheData(key, src, newValue)
        } catch (e: Throwable) {
            HiLog.logWarnNew("saveCacheData failed$e")
        }
    }

    private suspend fun readCacheData(key: String, src: Any?): String {
        val source =
            FileUtil.readFileGetString(
                NetCache.buildCachePathFromObject(
                    AppGlobals.get(),
                    buildCacheKey(key),
                    src,
                    getRemoveKeys(buildCacheKey(key))
                )
            )
        // Decrypts with the same aesKey that writeCacheData uses for encryption.
        return AESEncrypt.decryptBase642String(aesKey, EmptyUtil.getNotNullString(source))
    }

    private suspend fun writeCacheData(key: String, src: Any?, newValue: String?) {
        FileUtil.writeStringToFile(
            NetCache.buildCachePathFromObject(
                AppGlobals.get(), buildCacheKey(key), src,
                getRemoveKeys(buildCacheKey(key))
            ),
            AESEncrypt.encryptString2Base64(
                aesKey,
                EmptyUtil.getNotNullString(newValue)
            )
        )
    }

    /**
     * 获取要忽略的key列表
     */
    @JvmStatic
    fun getRemoveKeys(url: String): MutableList<String> {
        // When no config is stored for this url, a new one is built and not put in cacheMap, so
        // the list returned holds only the defaults.
        val cacheConfig: CacheConfig = getOrCreateConfig(url)
        if (cacheConfig.ignoredKeys == null) {
            cacheConfig.ignoredKeys = ArrayList()
        }
        // An empty list is filled with the defaults; a list that already has entries is returned
        // as it is.
        if (cacheConfig.ignoredKeys.size == 0) {
            cacheConfig.ignoredKeys.addAll(NetCache.defaultIgnoredKeys())
        }
        return cacheConfig.ignoredKeys
    }

    /**
     * 获取/创建CacheConfig对象
     */
    private fun getOrCreateConfig(key: String): CacheConfig {
        return cacheMap[key] ?: CacheConfig()
    }

    /**
     * 将当前缓存数据进行标记
     * 如果当前缓存数据需要更新，把这里标记为叫待更新缓存
     */
    @JvmStatic
    fun markCacheDirty(url: String) {
        val cacheConfig: CacheConfig = getOrCreateConfig(url)
        // Sets the flag that hasValidCache reports for this key.
        cacheConfig.setCacheEnabled(true)
        // Storing the config lets later lookups for this key find and change the same object.
        cacheMap[url] = cacheConfig
    }

    // 构建缓存key的方法
    @JvmStatic
    fun buildCacheKey(url: String): String {
        val stbKey = StringBuilder()
        stbKey.append(baseUrl)
        if (!TextUtils.isEmpty(url)) {

            // With baseUrl "B", "user" becomes "B/user", while "v1/user" already has a slash and
            // becomes "Bv1/user"; an empty url gives just "B".
            if (!url.contains("/")) {
                stbKey.append("/")
            }
            stbKey.append(url)
        }
        return stbKey.toString()
    }

    // 判断当前缓存是否有效，有效返回true，反之false
    @JvmStatic
    fun hasValidCache(url: String): Boolean {
        // Uses url directly as the map key, so callers pass the full key from buildCacheKey to
        // match what getCacheData stored.
        val cacheConfig: CacheConfig = getOrCreateConfig(url)
        if (cacheConfig == null) {
            return false
        }
        return cacheConfig.isCacheEnabled()
    }

    // 强制删除某项缓存
    @JvmStatic
    fun removeCache(url: String) {
        // Like hasValidCache, the argument is the full key; an unknown key leaves the map
        // unchanged.
        if (null != cacheMap[url]) {
            cacheMap.remove(url)
        }
    }

    /**
     * 要删除的key
     * @param removeKey 要删除的key
     */
    fun addRemoveKey(removeKey: String?, url: String) {
        val cacheConfig: CacheConfig = getOrCreateConfig(buildCacheKey(url))
        if (cacheConfig.ignoredKeys == null) {
            cacheConfig.ignoredKeys = ArrayList()
        }
        if (cacheConfig.ignoredKeys.size == 0) {
            cacheConfig.ignoredKeys.addAll(NetCache.defaultIgnoredKeys())
        }
        // The list allows duplicates, so adding a key twice stores it twice.
        cacheConfig.ignoredKeys.add(removeKey)
        // Stores the config so the extended ignoredKeys persists across calls.
        if (null != cacheMap[buildCacheKey(url)]) {
            cacheMap.replace(buildCacheKey(url), cacheConfig)
        } else {
            cacheMap[buildCacheKey(url)] = cacheConfig
        }
    }

    /**
     * 要删除的key列表
     * @param removeKeys 要删除的key列表
     */
    @JvmStatic
    fun addRemoveKeys(removeKeys: MutableList<String>?, url: String) {
        val cacheConfig: CacheConfig = getOrCreateConfig(buildCacheKey(url))
        if (cacheConfig.ignoredKeys == null) {
            cacheConfig.ignoredKeys = ArrayList()
        }
        if (cacheConfig.ignoredKeys.size == 0) {
            cacheConfig.ignoredKeys.addAll(NetCache.defaultIgnoredKeys())
        }
        // removeKeys must not be null, since the !! throws NullPointerException before anything is
        // stored.
        cacheConfig.ignoredKeys.addAll(removeKeys!!)
        if (null != cacheMap[buildCacheKey(url)]) {
            cacheMap.replace(buildCacheKey(url), cacheConfig)
        } else {
            cacheMap[buildCacheKey(url)] = cacheConfig
        }
    }
}
