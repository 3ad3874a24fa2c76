/*
 * Image-loading event carrying a nullable key and value. It keeps its own copy of the key, because
 * the base constructor discards it, and exposes both through final getters.
 */
package com.valsanix.lib_common_ui.imageloading.loadingEvent;

import org.jetbrains.annotations.Nullable;

/**
 * description: 图片加载事件(带参数)
 */
public class LoadingEventPair extends LoadingEventBase {

    @Nullable
    public final String key;
    @Nullable
    public final String value;

    public LoadingEventPair(@Nullable String key, @Nullable String value) {
        super(key);
        this.key = key;
        this.value = value;
    }

    @Nullable
    public final String getValue() {
        return value;
    }

    @Nullable
    public final String getKey() {
        return key;
    }
}
