/*
 * Plain settings holder for response caching: whether caching is on, and which parameter names to
 * leave out when building the cache key. The fields are public and are also exposed through
 * getters and setters.
 */
package com.valsanix.lib_network.cache;

import java.util.List;

public class CacheConfig {
    /**
     * 是否启用缓存
     */
    public boolean cacheEnabled;

    /**
     * 生成Key时忽略的参数名称
     */
    public List<String> ignoredKeys;

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public List<String> getIgnoredKeys() {
        return ignoredKeys;
    }

    public void setIgnoredKeys(List<String> ignoredKeys) {
        this.ignoredKeys = ignoredKeys;
    }
}
